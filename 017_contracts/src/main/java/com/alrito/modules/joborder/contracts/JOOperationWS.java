/*
 * Binds the generic entity service proxy to the "JOOperation" entity name, typed for
 * DTOJOOperation records and EntityReferenceData references.
 */
package com.alrito.modules.joborder.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.joborder.contracts.entities.DTOJOOperation;

public class JOOperationWS extends BaseEntityServiceProxy<DTOJOOperation, EntityReferenceData> {
    public JOOperationWS() {
        super("JOOperation");
    }
}
