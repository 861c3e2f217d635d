/*
 * Binds BaseEntityServiceProxy to DTOFRMEditPurchasePriceList with EntityReferenceData references,
 * and passes the entity name "FRMEditPurchasePriceList" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMEditPurchasePriceList;

public class FRMEditPurchasePriceListWS extends BaseEntityServiceProxy<DTOFRMEditPurchasePriceList, EntityReferenceData> {

    public FRMEditPurchasePriceListWS() {
        super("FRMEditPurchasePriceList");
    }
}
