/*
 * Supplies term code suggestions for the three term code fields on equipment statement cost lines.
 * suggestTermCode chooses which contract reference to search and hands it to termCodeSuggestion,
 * which passes it straight to MiscContractingInvPostActions.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "EquipmentStatementDoc" })
public class EquipmentStatementDocPostActions {
    @SuppressWarnings("unchecked")
    @SuggestionProviders({
	    @SuggestionProvider(fieldId = "costLines.termCode", contextFields = {
		    "contract", "project", "costLines.contract" }),
	    @SuggestionProvider(fieldId = "costLines.executiveTermCode", contextFields = {
		    "contract", "project", "costLines.contract" }),
	    @SuggestionProvider(fieldId = "costLines.estimatedTermCode", contextFields = {
		    "contract", "project", "costLines.contract" }) })
    public SuggestionList suggestTermCode(ActionContext actionContext, EntityReferenceData contract, EntityReferenceData projContract,
	    EntityReferenceData detailContract) {
	SuggestionList list = new SuggestionList();
	// Plain term codes come from the header contract, or from the line's own contract when the
	// header one is empty. Executive and estimated codes check the project context field first,
	// then fall back in the same order.
	EntityReferenceData theContract = ObjectChecker.getFirstNotEmptyObj(contract, detailContract);
	if (actionContext.getFieldId().contains("executiveTermCode")
		|| actionContext.getFieldId().contains("estimatedTermCode")) {
	    theContract = ObjectChecker.getFirstNotEmptyObj(projContract, contract, detailContract);
	}
	termCodeSuggestion(actionContext, theContract, list);
	return list;
    }

    public static void termCodeSuggestion(ActionContext actionContext, EntityReferenceData contract, SuggestionList list) {
	MiscContractingInvPostActions.termCodeSuggestion(actionContext, contract, list);
    }
}
