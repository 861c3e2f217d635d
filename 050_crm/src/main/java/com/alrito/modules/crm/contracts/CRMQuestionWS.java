/*
 * Binds the shared entity service proxy to DTOCRMQuestion with EntityReferenceData, passing the
 * entity name "CRMQuestion" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestion;

public class CRMQuestionWS extends BaseEntityServiceProxy<DTOCRMQuestion, EntityReferenceData> {

	public CRMQuestionWS() {
		super("CRMQuestion");
	}

}
