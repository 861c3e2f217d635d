/*
 * Binds BaseEntityServiceProxy to DTOFRMBillOfLadingType with EntityReferenceData references, and
 * passes the entity name "FRMBillOfLadingType" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMBillOfLadingType;

public class FRMBillOfLadingTypeWS extends BaseEntityServiceProxy<DTOFRMBillOfLadingType, EntityReferenceData> {

    public FRMBillOfLadingTypeWS() {
        super("FRMBillOfLadingType");
    }
}
