/*
 * Types the generic entity service base to DTOCPAStageExtensionReason with EntityReferenceData
 * references, and the no-argument constructor hands the entity name "CPAStageExtensionReason" to
 * the base.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAStageExtensionReason;

/**
 * * CPA Stage Extension Reason Web Service.
 *
 */
public class CPAStageExtensionReasonWS extends BaseEntityServiceProxy<DTOCPAStageExtensionReason , EntityReferenceData>{

    public CPAStageExtensionReasonWS() {
        super("CPAStageExtensionReason");
    }
}
