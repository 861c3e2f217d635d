/*
 * Binds the generic entity service proxy to the "JOOperationsExecution" entity name, typed for
 * DTOJOOperationsExecution records and EntityReferenceData references, with no added behaviour.
 */
package com.alrito.modules.joborder.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.joborder.contracts.entities.DTOJOOperationsExecution;

public class JOOperationsExecutionWS extends BaseEntityServiceProxy<DTOJOOperationsExecution, EntityReferenceData> {
    public JOOperationsExecutionWS() {
        super("JOOperationsExecution");
    }
}
