/*
 * Types the generic entity service base to DTOCPAStageExtensionReasonType with EntityReferenceData
 * references, and the no-argument constructor hands the entity name "CPAStageExtensionReasonType"
 * to the base.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAStageExtensionReasonType;

/**
 * * CPA Stage Extension Reason Type Web Service.
 *
 */
public class CPAStageExtensionReasonTypeWS extends BaseEntityServiceProxy<DTOCPAStageExtensionReasonType , EntityReferenceData>{

    public CPAStageExtensionReasonTypeWS() {
        super("CPAStageExtensionReasonType");
    }
}
