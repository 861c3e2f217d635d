/*
 * Binds the generic entity service proxy to the "JODamageDoc" entity name, typed for
 * DTOJODamageDoc records and EntityReferenceData references.
 */
package com.alrito.modules.joborder.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.joborder.contracts.entities.DTOJODamageDoc;

public class JODamageDocWS extends BaseEntityServiceProxy<DTOJODamageDoc, EntityReferenceData> {
    public JODamageDocWS() {
        super("JODamageDoc");
    }
}
