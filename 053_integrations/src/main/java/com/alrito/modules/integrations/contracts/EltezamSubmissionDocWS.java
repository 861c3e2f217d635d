/*
 * Binds the generic entity service proxy to DTOEltezamSubmissionDoc records with
 * EntityReferenceData references, passing the name "EltezamSubmissionDoc" to its constructor.
 */
package com.alrito.modules.integrations.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.integrations.contracts.entities.DTOEltezamSubmissionDoc;

public class EltezamSubmissionDocWS extends BaseEntityServiceProxy<DTOEltezamSubmissionDoc, EntityReferenceData> {

	public EltezamSubmissionDocWS() {
		super("EltezamSubmissionDoc");
	}

}
