/*
 * Binds BaseEntityServiceProxy to DTOFRMPurchasePriceList with EntityReferenceData references, and
 * passes the entity name "FRMPurchasePriceList" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMPurchasePriceList;

public class FRMPurchasePriceListWS extends BaseEntityServiceProxy<DTOFRMPurchasePriceList, EntityReferenceData> {

    public FRMPurchasePriceListWS() {
        super("FRMPurchasePriceList");
    }
}
