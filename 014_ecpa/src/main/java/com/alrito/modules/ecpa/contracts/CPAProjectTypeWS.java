/*
 * Binds the shared entity service base to DTOCPAProjectType records with EntityReferenceData
 * references, registering it under the entity name "CPAProjectType".
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProjectType;

public class CPAProjectTypeWS extends BaseEntityServiceProxy<DTOCPAProjectType , EntityReferenceData>{

    public CPAProjectTypeWS() {
        super("CPAProjectType");
    }
}
