/*
 * Binds the shared entity service base to DTOCPAProjectSubType records with EntityReferenceData
 * references, registering it under the entity name "CPAProjectSubType".
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProjectSubType;

public class CPAProjectSubTypeWS extends BaseEntityServiceProxy<DTOCPAProjectSubType , EntityReferenceData>{

    public CPAProjectSubTypeWS() {
        super("CPAProjectSubType");
    }
}
