/*
 * Binds BaseEntityServiceProxy to DTOFRMPurchaseReturn with EntityReferenceData references, and
 * passes the entity name "FRMPurchaseReturn" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMPurchaseReturn;

public class FRMPurchaseReturnWS extends BaseEntityServiceProxy<DTOFRMPurchaseReturn, EntityReferenceData> {

    public FRMPurchaseReturnWS() {
        super("FRMPurchaseReturn");
    }
}
