/*
 * Post actors and suggestions for the contract-linked fields of daily engineering doing and
 * equipment statement documents. Picking a header contract fills the project and responsible
 * engineer. In daily engineering doings, the detail term code field is offered the contract's term
 * lines, and picking a code fills that line's remarks, standard term and term remarks. Fetching
 * contract terms is delegated to ExecutionPostActions, and building suggestions to
 * ContractingExtractPostActions.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.entities.DTOAbstractContract;

import java.util.List;

@SuppressWarnings({ "unchecked", "deprecation" })
@ActionsClass(entityTypes = { "DailyEngineeringDoings", "EquipmentStatementDoc" })
public class DailyEngineeringDoingPostActions {

    @PostActor("contract")
    public ListOfGenericValues postContract(ActionContext actionContext) {
	return postHeaderContract(actionContext);
    }

    // Public and static so other action classes can reuse the header-contract fill. An empty
    // contract reference returns an empty list before any lookup is made.
    public static ListOfGenericValues postHeaderContract(ActionContext actionContext) {
	ListOfGenericValues values = new ListOfGenericValues();
	EntityReferenceData contractRef = (EntityReferenceData) actionContext.fieldValue();
	if (ObjectChecker.isEmptyOrNull(contractRef)) {
	    return values;
	}
	DTOAbstractContract contract = ActionContextUtils.getReference(actionContext, contractRef);
	values.addValue("project", contract.getProject());
	values.addValue("responsibleEngineer",
		contract.getResponsibleEngineer());
	return values;
    }

    @SuggestionProvider(fieldId = "details.termCode", contextFields = "contract", entityTypes = {
	    "DailyEngineeringDoings" })
    public SuggestionList suggestItemCodes(ActionContext context, EntityReferenceData contractRef) {
	SuggestionList list = new SuggestionList();
	List<? extends DTOAbsContrTermLine> contractTerms = ExecutionPostActions
		.fetchContractTerms(context, contractRef);
	ContractingExtractPostActions.addSuggestionForLineIfApplicable(null, null, null, "", list, contractTerms, context);
	return list;
    }

    @PostActor(value = "details.termCode", contextFields = "contract")
    public ListOfGenericValues postTermCode(ActionContext context, EntityReferenceData contract) {
	ListOfGenericValues list = new ListOfGenericValues();
	String termCode = (String) context.fieldValue();
	DTOAbstractContract abstractContract = ActionContextUtils.getReference(context, contract);
	// Returns no values when the contract cannot be resolved or when the entered code matches no
	// term line of that contract.
	if (ObjectChecker.isEmptyOrNull(abstractContract)) {
	    return list;
	}
	DTOAbsContrTermLine termLine = ExecutionPostActions.fetchLineFromContract(termCode,
			    abstractContract.fetchContractTerms());
	if (ObjectChecker.isEmptyOrNull(termLine)) {
	    return list;
	}
	list.addValue("details.remarks", termLine.getRemarks());
	list.addValue("details.standardTerm", termLine.getStandardTerm());
	list.addValue("details.termRemarks", termLine.fetchTermRemark());
	return list;
    }

}
