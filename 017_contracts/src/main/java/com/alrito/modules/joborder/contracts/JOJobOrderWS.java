/*
 * Binds the generic entity service proxy to the "JOJobOrder" entity name, typed for DTOJOJobOrder
 * records and EntityReferenceData references.
 */
package com.alrito.modules.joborder.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.joborder.contracts.entities.DTOJOJobOrder;

public class JOJobOrderWS extends BaseEntityServiceProxy<DTOJOJobOrder, EntityReferenceData> {
    public JOJobOrderWS() {
        super("JOJobOrder");
    }
}
