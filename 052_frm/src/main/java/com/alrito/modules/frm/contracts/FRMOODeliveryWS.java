/*
 * Binds BaseEntityServiceProxy to DTOFRMOODelivery with EntityReferenceData references, and passes
 * the entity name "FRMOODelivery" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMOODelivery;

public class FRMOODeliveryWS extends BaseEntityServiceProxy<DTOFRMOODelivery, EntityReferenceData> {

    public FRMOODeliveryWS() {
        super("FRMOODelivery");
    }
}
