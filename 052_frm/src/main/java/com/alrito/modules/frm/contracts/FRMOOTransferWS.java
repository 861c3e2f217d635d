/*
 * Binds BaseEntityServiceProxy to DTOFRMOOTransfer with EntityReferenceData references, and passes
 * the entity name "FRMOOTransfer" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMOOTransfer;

public class FRMOOTransferWS extends BaseEntityServiceProxy<DTOFRMOOTransfer, EntityReferenceData> {

    public FRMOOTransferWS() {
        super("FRMOOTransfer");
    }
}
