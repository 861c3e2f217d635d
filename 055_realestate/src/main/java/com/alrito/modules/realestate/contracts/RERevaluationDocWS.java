/*
 * Specializes BaseEntityServiceProxy for DTORERevaluationDoc and EntityReferenceData, passing the
 * fixed entity name "RERevaluationDoc" to the superclass constructor.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTORERevaluationDoc;

public class RERevaluationDocWS extends BaseEntityServiceProxy<DTORERevaluationDoc, EntityReferenceData>{

	public RERevaluationDocWS() {
		super("RERevaluationDoc");
	}
	
}
