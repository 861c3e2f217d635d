/*
 * Binds BaseEntityServiceProxy to DTOFRMLocation with EntityReferenceData references, and passes
 * the entity name "FRMLocation" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMLocation;

public class FRMLocationWS extends BaseEntityServiceProxy<DTOFRMLocation, EntityReferenceData> {

    public FRMLocationWS() {
        super("FRMLocation");
    }
}
