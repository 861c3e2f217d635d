/*
 * Binds BaseEntityServiceProxy to DTOFRMUOM with EntityReferenceData references, and passes the
 * entity name "FRMUOM" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMUOM;

public class FRMUOMWS extends BaseEntityServiceProxy<DTOFRMUOM, EntityReferenceData> {

    public FRMUOMWS() {
        super("FRMUOM");
    }
}
