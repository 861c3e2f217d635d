/*
 * Adds contract-aware term handling to cost lines on the financial and labor documents named in
 * the annotation. Four handlers pick a contract the same way: the header contract first, otherwise
 * the first non-empty of projContract and the line's own contract. They then fill term details,
 * offer term code suggestions or limit analysis cards to that contract. The header contract and
 * the estimated/executive term codes are passed on to helpers in DailyEngineeringDoingPostActions
 * and ContractingFinePostActions.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.entities.DTOAbstractContract;

@ActionsClass(entityTypes = { "JournalEntry", "PaymentOrder", "PaymentVoucher", "ReceiptOrder", "ReceiptVoucher", "BankTransfer",
		"DailyLaborBook", "PVRequest", "RVRequest" })
public class ContractingCostPostActions {

	@PostActor("contract")
	public ListOfGenericValues postContract(ActionContext actionContext) {
		// The header contract post-action is passed unchanged to the daily engineering helper.
		return DailyEngineeringDoingPostActions.postHeaderContract(actionContext);
	}

	@PostActor(value = "costLines.termCode", contextFields = { "contract", "projContract", "costLines.contract" })
	public ListOfGenericValues postTermCode(ActionContext context, EntityReferenceData contractRef, EntityReferenceData projContract,
			EntityReferenceData costLineContract) {
		ListOfGenericValues list = new ListOfGenericValues();
		EntityReferenceData theContract = contractRef;
		// The fallback runs only when the header contract is null; a non-null but empty reference
		// is kept. Example: contract null, projContract empty, line contract C, so C is used.
		if (theContract == null) {
			theContract = ObjectChecker.getFirstNotEmptyObj(projContract, costLineContract);
		}
		DTOAbstractContract contract = ActionContextUtils.getReference(context, theContract);
		// If no contract can be resolved, the term fields are left untouched.
		if (ObjectChecker.isEmptyOrNull(contract)) {
			return list;
		}
		String termCode = (String) context.fieldValue();
		// The selected term code is looked up among the contract's term lines; a code that matches
		// no line also returns an empty list.
		DTOAbsContrTermLine termLine = ExecutionPostActions.fetchLineFromContract(termCode, contract.fetchContractTerms());
		if (ObjectChecker.isEmptyOrNull(termLine)) {
			return list;
		}
		// The term's standard term and category are copied to the cost line, and its remarks are
		// written to both remarks and termRemarks.
		list.addValue("costLines.standardTerm", termLine.getStandardTerm());
		list.addValue("costLines.remarks", termLine.getRemarks());
		list.addValue("costLines.termRemarks", termLine.getRemarks());
		list.addValue("costLines.termCategory", termLine.getTermCategory());
		return list;
	}

	@SuggestionProviders({
			// fineLines.termCode also uses this provider, but its last fallback is still
			// costLines.contract rather than a fine-line contract.
			@SuggestionProvider(fieldId = "costLines.termCode", contextFields = { "contract", "projContract", "costLines.contract" }),
			@SuggestionProvider(fieldId = "costLines.executiveTermCode", contextFields = { "contract", "projContract",
					"costLines.contract" }),
			@SuggestionProvider(fieldId = "costLines.estimatedTermCode", contextFields = { "contract", "projContract",
					"costLines.contract" }),
			@SuggestionProvider(fieldId = "fineLines.termCode", contextFields = { "contract", "projContract",
					"costLines.contract" }) })
	public SuggestionList suggestTermCode(ActionContext actionContext, EntityReferenceData contract, EntityReferenceData projContract,
			EntityReferenceData costLineContract) {
		SuggestionList list = new SuggestionList();
		EntityReferenceData theContract = contract;
		if (theContract == null) {
			theContract = ObjectChecker.getFirstNotEmptyObj(projContract, costLineContract);
		}
		// Uses the same contract resolution as postTermCode; the helper fills list with whatever
		// contract results, which may still be empty.
		MiscContractingInvPostActions.termCodeSuggestion(actionContext, theContract, list);
		return list;
	}

	@SuggestionProvider(fieldId = "costLines.analysisTermCode", contextFields = { "contract", "costLines.termAnalysisCardRef",
			"costLines.termCode", "projContract", "costLines.contract" })
	public SuggestionList suggestAnalysisTermCode(ActionContext actionContext, EntityReferenceData contract,
			EntityReferenceData lineAnalysisCard, String termCode, EntityReferenceData projContract,
			EntityReferenceData costLineContract) {
		EntityReferenceData theContract = contract;
		if (theContract == null) {
			theContract = ObjectChecker.getFirstNotEmptyObj(projContract, costLineContract);
		}
		// The suggestions are narrowed by the chosen analysis card and term code as well as by the
		// resolved contract.
		return MiscContractingInvPostActions.analysisTermCodeSuggestion(actionContext, theContract, lineAnalysisCard, termCode);
	}

	@SearcherContext(fieldId = "costLines.termAnalysisCardRef", contextFields = { "contract", "projContract", "costLines.contract" })
	public DTOCriteria filterAnalysisCard(ActionContext actionContext, EntityReferenceData contract, EntityReferenceData projContract,
			EntityReferenceData costLineContract) {
		// Starting from dummy() lets the project-contract condition be added with and() only when
		// a contract is known; otherwise the builder's starting criteria is returned as it is.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		EntityReferenceData theContract = contract;
		if (theContract == null) {
			theContract = ObjectChecker.getFirstNotEmptyObj(projContract, costLineContract);
		}
		if (ObjectChecker.isNotEmptyOrNull(theContract)) {
			builder = builder.and().field("projectContract.id").equal(theContract.getId());
		}
		return builder.build();
	}

	@PostActors({
			@PostActor(value = "costLines.estimatedTermCode", contextFields = { "projContract", "contractorContract", "contract" }),
			@PostActor(value = "costLines.executiveTermCode", contextFields = { "projContract", "contractorContract",
					"contract" }) })
	public ListOfGenericValues postCostTermCode(ActionContext context, EntityReferenceData projContractRef,
			EntityReferenceData contractorContractRef, EntityReferenceData contract) {
		// Estimated and executive term codes reuse the fine-line logic. Unlike the handlers above,
		// it also receives contractorContract and does no contract resolution of its own here.
		return ContractingFinePostActions.postFineTermCode(context, projContractRef, contractorContractRef, contract);
	}

}
