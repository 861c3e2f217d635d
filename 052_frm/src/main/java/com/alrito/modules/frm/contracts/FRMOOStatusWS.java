/*
 * Binds BaseEntityServiceProxy to DTOFRMOOStatus with EntityReferenceData references, and passes
 * the entity name "FRMOOStatus" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMOOStatus;

public class FRMOOStatusWS extends BaseEntityServiceProxy<DTOFRMOOStatus, EntityReferenceData> {

    public FRMOOStatusWS() {
        super("FRMOOStatus");
    }
}
