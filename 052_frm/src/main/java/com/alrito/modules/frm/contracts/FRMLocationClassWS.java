/*
 * Binds BaseEntityServiceProxy to DTOFRMLocationClass with EntityReferenceData references, and
 * passes the entity name "FRMLocationClass" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMLocationClass;

public class FRMLocationClassWS extends BaseEntityServiceProxy<DTOFRMLocationClass, EntityReferenceData> {

    public FRMLocationClassWS() {
        super("FRMLocationClass");
    }
}
