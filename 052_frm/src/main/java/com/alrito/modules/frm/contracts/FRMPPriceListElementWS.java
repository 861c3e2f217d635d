/*
 * Binds BaseEntityServiceProxy to DTOFRMPPriceListElement with EntityReferenceData references, and
 * passes the entity name "FRMPPriceListElement" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMPPriceListElement;

public class FRMPPriceListElementWS extends BaseEntityServiceProxy<DTOFRMPPriceListElement, EntityReferenceData> {

    public FRMPPriceListElementWS() {
        super("FRMPPriceListElement");
    }
}
