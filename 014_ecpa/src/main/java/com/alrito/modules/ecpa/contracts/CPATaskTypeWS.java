/*
 * Types the generic entity service base to DTOCPATaskType and EntityReferenceData, naming the
 * entity "CPATaskType" through the base constructor.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPATaskType;

public class CPATaskTypeWS extends BaseEntityServiceProxy<DTOCPATaskType , EntityReferenceData> {

    public CPATaskTypeWS() {
        super("CPATaskType");
    }
}
