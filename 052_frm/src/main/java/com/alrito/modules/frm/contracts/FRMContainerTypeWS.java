/*
 * Binds BaseEntityServiceProxy to DTOFRMContainerType with EntityReferenceData references, and
 * passes the entity name "FRMContainerType" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMContainerType;

public class FRMContainerTypeWS extends BaseEntityServiceProxy<DTOFRMContainerType, EntityReferenceData> {

    public FRMContainerTypeWS() {
        super("FRMContainerType");
    }
}
