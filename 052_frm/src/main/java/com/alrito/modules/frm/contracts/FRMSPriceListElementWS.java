/*
 * Binds BaseEntityServiceProxy to DTOFRMSPriceListElement with EntityReferenceData references, and
 * passes the entity name "FRMSPriceListElement" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMSPriceListElement;

public class FRMSPriceListElementWS extends BaseEntityServiceProxy<DTOFRMSPriceListElement, EntityReferenceData> {

    public FRMSPriceListElementWS() {
        super("FRMSPriceListElement");
    }
}
