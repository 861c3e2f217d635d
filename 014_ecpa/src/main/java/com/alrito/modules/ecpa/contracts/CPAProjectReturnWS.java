/*
 * Binds the shared entity service base to DTOCPAProjectReturn records with EntityReferenceData
 * references, registering it under the entity name "CPAProjectReturn".
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProjectReturn;

public class CPAProjectReturnWS extends BaseEntityServiceProxy<DTOCPAProjectReturn , EntityReferenceData>{

    public CPAProjectReturnWS() {
        super("CPAProjectReturn");
    }
}
