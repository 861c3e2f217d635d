/*
 * Types the generic entity service base to DTOCPATask and EntityReferenceData, naming the entity
 * "CPATask" through the base constructor.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPATask;

public class CPATaskWS extends BaseEntityServiceProxy<DTOCPATask, EntityReferenceData> {

    public CPATaskWS() {
        super("CPATask");
    }
}
