/*
 * Restricts the employee lookup on assignment lines of campaigns, leads and potentials to
 * employees flagged as salesmen.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "CRMCampaign", "CRMLead", "CRMPotential" })
public class CRMCampaignPostActions {
   
	@SearcherContext(fieldId = "assignedTo.employee")
	public DTOCriteria filterLineEmp(ActionContext actionContext) {
		// Compares against the string "true", the same form used for boolean fields in the call
		// searcher.
		return DTOCriteriaBuilder.create().field("salesMan").equal("true").build();
	}

}
