/*
 * Binds BaseEntityServiceProxy to DTOFRMContainer with EntityReferenceData references, and passes
 * the entity name "FRMContainer" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMContainer;

public class FRMContainerWS extends BaseEntityServiceProxy<DTOFRMContainer, EntityReferenceData> {

    public FRMContainerWS() {
        super("FRMContainer");
    }
}
