/*
 * When an offer's relatedTo2 reference is edited, fills several offer fields from the CRM analysis
 * that reference points to and returns them in a ListOfGenericValues.
 */
package com.alrito.crm.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.crm.contracts.entities.DTOCRMAnalysis;

@ActionsClass(entityTypes = "CRMOffers")
public class CRMOffersPostActions {

	@PostActor(value = "relatedTo2", contextFields = { "relatedTo" })
	public ListOfGenericValues postAnalysisInfo(ActionContext actionContext, EntityReferenceData relatedTo) {
		ListOfGenericValues result = new ListOfGenericValues();		
		// The reference is read from the edited field's value, not from the relatedTo parameter
		// supplied through contextFields.
		EntityReferenceData ref = actionContext.fieldValue();
		// Only a CRMAnalysis reference copies fields, and any other type returns an empty result.
		// A null reference or a null entity type also returns an empty result.
		if(ref != null && "CRMAnalysis".equals(ref.getEntityType())) {
			// getReference loads the analysis record named by ref through the action context. Its
			// fields are then copied under keys with the same names.
			DTOCRMAnalysis analysis = ActionContextUtils.getReference(actionContext, ref);
			result.addValue("product", analysis.getProduct());
			result.addValue("type", analysis.getType());
			result.addValue("status", analysis.getStatus());
			result.addValue("clientRepresentative", analysis.getClientRepresentative());
			result.addValue("responsibleEmployee", analysis.getResponsibleEmployee());			
			result.addValue("responsibleEmployee", analysis.getResponsibleEmployee());
		}
		return result;
	}
	
}
