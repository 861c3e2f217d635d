/*
 * Binds BaseEntityServiceProxy to DTOFRMContainerSize with EntityReferenceData references, and
 * passes the entity name "FRMContainerSize" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMContainerSize;

public class FRMContainerSizeWS extends BaseEntityServiceProxy<DTOFRMContainerSize, EntityReferenceData> {

    public FRMContainerSizeWS() {
        super("FRMContainerSize");
    }
}
