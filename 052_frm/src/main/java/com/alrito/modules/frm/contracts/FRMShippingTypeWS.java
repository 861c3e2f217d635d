/*
 * Binds BaseEntityServiceProxy to DTOFRMShippingType with EntityReferenceData references, and
 * passes the entity name "FRMShippingType" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMShippingType;

public class FRMShippingTypeWS extends BaseEntityServiceProxy<DTOFRMShippingType, EntityReferenceData> {

    public FRMShippingTypeWS() {
        super("FRMShippingType");
    }
}
