/*
 * Specializes the generic entity service base for DTOCPAProjectStageExtension with
 * EntityReferenceData references, and its no-argument constructor passes the
 * "CPAProjectStageExtension" entity name upward.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProjectStageExtension;

public class CPAProjectStageExtensionWS extends BaseEntityServiceProxy<DTOCPAProjectStageExtension, EntityReferenceData> {

    public CPAProjectStageExtensionWS() {
        super("CPAProjectStageExtension");
    }
}
