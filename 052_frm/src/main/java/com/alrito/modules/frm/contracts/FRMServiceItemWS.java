/*
 * Binds BaseEntityServiceProxy to DTOFRMServiceItem with EntityReferenceData references, and
 * passes the entity name "FRMServiceItem" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMServiceItem;

public class FRMServiceItemWS extends BaseEntityServiceProxy<DTOFRMServiceItem, EntityReferenceData> {

    public FRMServiceItemWS() {
        super("FRMServiceItem");
    }
}
