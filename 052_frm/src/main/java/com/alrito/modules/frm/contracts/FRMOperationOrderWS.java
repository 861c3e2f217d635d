/*
 * Binds BaseEntityServiceProxy to DTOFRMOperationOrder with EntityReferenceData references, and
 * passes the entity name "FRMOperationOrder" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMOperationOrder;

public class FRMOperationOrderWS extends BaseEntityServiceProxy<DTOFRMOperationOrder, EntityReferenceData> {

    public FRMOperationOrderWS() {
        super("FRMOperationOrder");
    }
}
