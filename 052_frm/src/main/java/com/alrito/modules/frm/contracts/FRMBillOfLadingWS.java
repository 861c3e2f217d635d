/*
 * Binds BaseEntityServiceProxy to DTOFRMBillOfLading with EntityReferenceData references, and
 * passes the entity name "FRMBillOfLading" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMBillOfLading;

public class FRMBillOfLadingWS extends BaseEntityServiceProxy<DTOFRMBillOfLading, EntityReferenceData> {

    public FRMBillOfLadingWS() {
        super("FRMBillOfLading");
    }
}
