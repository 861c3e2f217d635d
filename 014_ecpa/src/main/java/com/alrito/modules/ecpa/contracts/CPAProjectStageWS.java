/*
 * Binds the shared entity service base to DTOCPAProjectStage records with EntityReferenceData
 * references, registering it under the entity name "CPAProjectStage".
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProjectStage;

public class CPAProjectStageWS extends BaseEntityServiceProxy<DTOCPAProjectStage, EntityReferenceData> {

    public CPAProjectStageWS() {
        super("CPAProjectStage");
    }
}
