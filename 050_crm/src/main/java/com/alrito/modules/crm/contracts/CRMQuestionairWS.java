/*
 * Binds the shared entity service proxy to DTOCRMQuestionair with EntityReferenceData, passing the
 * entity name "CRMQuestionair" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestionair;

public class CRMQuestionairWS extends BaseEntityServiceProxy<DTOCRMQuestionair, EntityReferenceData> {

	public CRMQuestionairWS() {
		super("CRMQuestionair");
	}

}
