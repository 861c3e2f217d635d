/*
 * Binds BaseEntityServiceProxy to DTOFRMOOReceipt with EntityReferenceData references, and passes
 * the entity name "FRMOOReceipt" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMOOReceipt;

public class FRMOOReceiptWS extends BaseEntityServiceProxy<DTOFRMOOReceipt, EntityReferenceData> {

    public FRMOOReceiptWS() {
        super("FRMOOReceipt");
    }
}
