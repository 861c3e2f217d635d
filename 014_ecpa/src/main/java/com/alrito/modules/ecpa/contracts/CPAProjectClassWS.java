/*
 * Binds the shared entity service base to DTOCPAProjectClass records with EntityReferenceData
 * references, registering it under the entity name "CPAProjectClass".
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProjectClass;

public class CPAProjectClassWS extends BaseEntityServiceProxy<DTOCPAProjectClass, EntityReferenceData> {

    public CPAProjectClassWS() {
        super("CPAProjectClass");
    }
}
