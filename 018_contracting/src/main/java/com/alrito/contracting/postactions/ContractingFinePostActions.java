/*
 * Supplies term-code suggestions and dependent-field fill-ins for fine lines on project and
 * contractor contract fines, and for some fields on daily labor books. Each handler picks a
 * contract reference based on the entity type, and the post action also looks at the field id. It
 * then resolves that contract and reads its term lines. Suggestions come from ExecutionPostActions
 * with ContractingExtractPostActions, or from MiscContractingInvPostActions. The post action
 * copies standard term, category, remarks and work area from the term line whose code matches the
 * entered value. Handlers keep no state between calls.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.entities.DTOAbstractContract;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;

import java.util.List;

@ActionsClass(entityTypes = { "ProjectContractFine", "ContractorContractFine" })
public class ContractingFinePostActions {

	// Suggests term codes from the project contract's terms, filtered by the line's standard term,
	// category, remarks and work area. With no project contract it returns an empty list.
	@SuggestionProvider(fieldId = "fineLines.projTermCode", contextFields = { "projContract",
			"fineLines.standardTerm", "fineLines.termCategory", "fineLines.termRemarks", "fineLines.workArea" })
	public SuggestionList filterProjectTermCode(ActionContext actionContext, EntityReferenceData projContract,
			EntityReferenceData standardTerm, EntityReferenceData termCategory, String termRemarks,
			EntityReferenceData workArea) {
		SuggestionList suggestionList = new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(projContract)) {
			return suggestionList;
		}
		suggestTerms(actionContext, projContract, standardTerm, termCategory, termRemarks, workArea, suggestionList);

		return suggestionList;
	}

	@SuggestionProvider(fieldId = "fineLines.termCode", contextFields = { "projContract", "contractorContract",
			"fineLines.standardTerm", "fineLines.termCategory", "fineLines.termRemarks", "fineLines.workArea" })
	public SuggestionList filterTermCode(ActionContext actionContext, EntityReferenceData projContract,
			EntityReferenceData contractorContract, EntityReferenceData standardTerm, EntityReferenceData termCategory,
			String termRemarks, EntityReferenceData workArea) {
		SuggestionList suggestionList = new SuggestionList();
		EntityReferenceData theContract = projContract;
		// Contractor fines take codes from the contractor contract, and every other entity type
		// uses the project contract.
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "ContractorContractFine")) {
			theContract = contractorContract;
		}
		if (ObjectChecker.isEmptyOrNull(theContract)) {
			return suggestionList;
		}
		suggestTerms(actionContext, theContract, standardTerm, termCategory, termRemarks, workArea, suggestionList);
		return suggestionList;
	}

	// Shared by both term-code providers. It fetches the given contract's terms and lets the
	// extract post actions add each line that passes the filters to the caller's list.
	private void suggestTerms(ActionContext actionContext, EntityReferenceData contract,
			EntityReferenceData standardTerm, EntityReferenceData termCategory, String termRemarks,
			EntityReferenceData workArea, SuggestionList suggestionList) {
		List<? extends DTOAbsContrTermLine> contractTerms = ExecutionPostActions.fetchContractTerms(actionContext,
				contract);

		ContractingExtractPostActions.addSuggestionForLineIfApplicable(workArea, termCategory, standardTerm, termRemarks,
				suggestionList, contractTerms, actionContext);
	}

	// Fills a fine line's or cost line's dependent fields when a term code is chosen, from the
	// chosen contract's term lines whose code equals the entered value. An empty or unresolved
	// contract returns an empty list.
	@PostActors(value = {
			@PostActor(entityTypes = { "ProjectContractFine", "ContractorContractFine",
					"DailyLaborBook" }, value = "fineLines.termCode", contextFields = { "projContract",
							"contractorContract", "contract" }),
			@PostActor(entityTypes = { "ProjectContractFine", "DailyLaborBook", "ContractorContractFine" }, value = "fineLines.estimatedTermCode", contextFields = { "projContract",
					"contractorContract", "contract" }),
			@PostActor(entityTypes = { "ProjectContractFine", "DailyLaborBook", "ContractorContractFine" }, value = "fineLines.executiveTermCode", contextFields = { "projContract",
							"contractorContract", "contract" }) })
	public static ListOfGenericValues postFineTermCode(ActionContext context, EntityReferenceData projContractRef,
			EntityReferenceData contractorContractRef, EntityReferenceData contract) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData theContractRef = projContractRef;
		// On a contractor fine, estimated and executive codes still come from the project
		// contract, and only the plain term code uses the contractor contract. For example,
		// fineLines.executiveTermCode on ContractorContractFine resolves projContract.
		if (ObjectChecker.areEqual(context.getEntityType(), "ContractorContractFine")) {
			if ((context.getFieldId().contains("estimatedTermCode")
					|| context.getFieldId().contains("executiveTermCode"))) {
				theContractRef = projContractRef;
			} else {
				theContractRef = contractorContractRef;
			}
		}
		// Daily labor books carry a single contract field, which overrides the choice made above.
		if (ObjectChecker.areEqual(context.getEntityType(), "DailyLaborBook")) {
			theContractRef = contract;
		}
		DTOAbstractContract theContract = ActionContextUtils.getReference(context, theContractRef);
		if (ObjectChecker.isEmptyOrNull(theContract)) {
			return values;
		}

		// For a project contract, estimated and executive codes are looked up in the linked
		// estimated or executive budget when one is set; otherwise the contract's own terms are
		// searched.
		if (theContract instanceof DTOProjectContract) {
			if (context.getFieldId().contains("estimatedTermCode")
					&& ((DTOProjectContract) theContract).getEstimatedBudget() != null) {
				theContract = ActionContextUtils
						.getReference(context, ((DTOProjectContract) theContract).getEstimatedBudget());
			} else if (context.getFieldId().contains("executiveTermCode")
					&& ((DTOProjectContract) theContract).getExecutiveBudget() != null) {
				theContract = ActionContextUtils
						.getReference(context, ((DTOProjectContract) theContract).getExecutiveBudget());
			}
		}

		// Each term line whose code matches adds its values, in list order.
		for (DTOAbsContrTermLine line : theContract.fetchContractTerms()) {
			if (ObjectChecker.areEqual(context.fieldValue(), line.getTermCode())) {
				if (context.getFieldId().contains("fineLines")) {
					values.addValue("fineLines.standardTerm", line.getStandardTerm());
					values.addValue("fineLines.termCategory", line.getTermCategory());
					// Estimated and executive codes send the remarks to their own remark field
					// rather than to termRemarks.
					if (!context.getFieldId().contains("estimatedTermCode")
							&& !context.getFieldId().contains("executiveTermCode")) {
						values.addValue("fineLines.termRemarks", line.getRemarks());
					}
					values.addValue("fineLines.workArea", line.getWorkArea());

					if (context.getFieldId().contains("estimatedTermCode")) {
						values.addValue("fineLines.estimatedTermRemark", line.getRemarks());
					}
					if (context.getFieldId().contains("executiveTermCode")) {
						values.addValue("fineLines.executiveTermRemark", line.getRemarks());
					}
				} else if (context.getFieldId().contains("costLines")) {
					values.addValue("costLines.standardTerm", line.getStandardTerm());
					values.addValue("costLines.remarks", line.getRemarks());

					if (context.getFieldId().contains("estimatedTermCode")) {
						values.addValue("costLines.estimatedTermRemark", line.getRemarks());
					}
					if (context.getFieldId().contains("executiveTermCode")) {
						values.addValue("costLines.executiveTermRemark", line.getRemarks());
					}
				}
			}
		}

		return values;
	}

	@SuggestionProviders(value = {
			@SuggestionProvider(entityTypes = { "ProjectContractFine", "ContractorContractFine",
					"DailyLaborBook" }, fieldId = "fineLines.estimatedTermCode", contextFields = { "projContract",
							"contract" }),
			@SuggestionProvider(entityTypes = { "ProjectContractFine", "ContractorContractFine",
					"DailyLaborBook" }, fieldId = "fineLines.executiveTermCode", contextFields = { "projContract",
							"contract" }) })
	public SuggestionList suggestEstimatedAndExecutiveCode(ActionContext context, EntityReferenceData projContract,
			EntityReferenceData contract) {

		SuggestionList list = new SuggestionList();
		EntityReferenceData theContract = projContract;
		// Daily labor books use their contract field, and fines, including contractor fines, use
		// the project contract.
		if (ObjectChecker.areEqual(context.getEntityType(), "DailyLaborBook")) {
			theContract = contract;
		}
		MiscContractingInvPostActions.termCodeSuggestion(context, theContract, list);
		return list;
	}
}
