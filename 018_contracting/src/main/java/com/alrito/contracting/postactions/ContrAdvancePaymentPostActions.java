/*
 * Supplies field-level GUI actions for contract-linked payment, fine and material documents: term
 * code suggestions and remarks, enabling of percent or value inputs by payment method, copying of
 * a term's settings, planned totals per contracting condition, and two-way tax percent and value
 * calculation. Each method is bound by annotation to a field id and entity types. The changed
 * field's value arrives through the ActionContext, and the annotation's context fields arrive as
 * parameters in the order listed. The class has no fields, so every call builds a fresh result
 * from its inputs alone.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.enums.AdvancePaymentMethod;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.entities.DTOAbstractContract;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = { "ContractorAdvancePayment", "ProjectContractFine", "ContractorContractFine", "ContractorMaterialIssue",
		"ContractorMaterialIssueRequest", "ContractorMaterialReturn", "ContractorOtherPayment", "ProjectAdvancePayment" })

public class ContrAdvancePaymentPostActions {

	@SuggestionProvider(fieldId = "termCode", contextFields = { "contractorContract", "projContract" })
	public SuggestionList suggestTermCode(ActionContext actionContext, EntityReferenceData contractorContract,
			EntityReferenceData projContract) {
		SuggestionList suggestionList = new SuggestionList();
		// The contractor contract is tried first and the project contract second, so one provider
		// serves documents that carry either field.
		EntityReferenceData theContract = ObjectChecker.getFirstNotEmptyObj(contractorContract, projContract);
		if (ObjectChecker.isEmptyOrNull(theContract)) {
			return suggestionList;
		}

		List<? extends DTOAbsContrTermLine> contractTerms = ExecutionPostActions.fetchContractTerms(actionContext, theContract);
		// Null filters and an empty string are passed, so the shared helper fills suggestionList
		// from the fetched terms without narrowing them by line.
		ContractingExtractPostActions.addSuggestionForLineIfApplicable(null, null, null, "", suggestionList, contractTerms, actionContext);
		return suggestionList;
	}

	@SuggestionProvider(entityTypes = { "DebitNote", "CreditNote" }, fieldId = "termCode", contextFields = "contract")
	public SuggestionList suggestCNDNTermCode(ActionContext actionContext, EntityReferenceData contract) {
		// Debit and credit notes have a single contract field, so it goes in the contractor slot
		// and there is no project contract fallback.
		return suggestTermCode(actionContext, contract, null);
	}

	@PostActor(entityTypes = { "ProjectContractFine", "ContractorContractFine", "ContractorAdvancePayment", "ContractorOtherPayment",
			"ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn", "ProjectAdvancePayment" }, value = "paymentMethod", fieldsToPrevalidate = {
					"paymentPercent", "paymentValue" })
	public ListOfGenericValues postPaymentMethod(ActionContext context) {
		// The list is always empty. The change matters only through fieldsToPrevalidate, which
		// names the percent and value fields whose prevalidators below depend on paymentMethod.
		return new ListOfGenericValues();
	}

	@PreValidator(entityTypes = { "ProjectContractFine", "ContractorContractFine", "ContractorAdvancePayment", "ContractorOtherPayment",
			"ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn",
			"ProjectAdvancePayment" }, value = "paymentPercent", contextFields = "paymentMethod")
	public WidgetState prevalidatePaymentPercent(ActionContext context, String paymentMethod) {
		// Percent is editable only for the two percentage-per-extract methods, and every other
		// method disables it.
		if (ObjectChecker.isAnyEqualToFirst(paymentMethod, new Serializable[] { AdvancePaymentMethod.PercentageWithEveryExtract,
				AdvancePaymentMethod.PercentageFromDueValueWithEveryExtract })) {
			return WidgetState.Enabled;
		} else {
			return WidgetState.Disabled;
		}
	}

	@PreValidator(entityTypes = { "ProjectContractFine", "ContractorContractFine", "ContractorAdvancePayment", "ContractorOtherPayment",
			"ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn",
			"ProjectAdvancePayment" }, value = "paymentValue", contextFields = "paymentMethod")
	public WidgetState prevalidatePaymentValue(ActionContext context, String paymentMethod) {
		// Only the fixed-value method enables this field, so no payment method enables both
		// percent and value.
		if (ObjectChecker.areEqual(paymentMethod, AdvancePaymentMethod.FixedValueWithEveryExtract)) {
			return WidgetState.Enabled;
		} else {
			return WidgetState.Disabled;
		}
	}

	@PostActor(value = "contractingCondition", contextFields = { "projContract" })
	public ListOfGenericValues postContractingCondtion(ActionContext context, EntityReferenceData projectContract) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Without both a chosen condition and a project contract there is nothing to total, and
		// money.amount is left as it is.
		if (ObjectChecker.isAnyEmptyOrNull(context.fieldValue(), projectContract)) {
			return values;
		}
		DTOProjectContract projContract = ActionContextUtils.getReference(context, projectContract);
		// Sums the addition planned values of the condition lines matching the chosen condition.
		// For example, matching lines of 100 and 50 give 150.
		BigDecimal totalAdditionPlannedValue = NaMaMath.totalizeDecimalStream(projContract.fetchContractConditions().stream()
				.filter(l -> ObjectChecker.areEqual(l.getContractingCondition(), context.getFieldValue()))
				.map(l -> l.getAdditionPlannedValue()));
		BigDecimal totalDeductionPlannedValue = NaMaMath.totalizeDecimalStream(
				projContract.fetchContractConditions().stream().filter(l -> ObjectChecker.areEqual(l.getContractingCondition(), context.getFieldValue())).map(l -> l.getDeductionPlannedValue()));
		// The addition total is preferred. The deduction total is used when the addition total is
		// empty or zero, so additions of 0 with deductions of 80 set the amount to 80.
		values.addValue("money.amount", ObjectChecker.getFirstNotEmptyOrZero(totalAdditionPlannedValue, totalDeductionPlannedValue));
		return values;
	}

	@PostActor(entityTypes = { "ContractorAdvancePayment", "ContractorOtherPayment", "ContractorContractFine", "ProjectContractFine",
			"ProjectAdvancePayment" }, value = "term")
	public ListOfGenericValues postTerm(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The cast expects the term field to hold an entity reference. If the lookup yields null,
		// nothing is changed.
		DTODocumentTerm term = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (term == null) {
			return values;
		}
		// Copies the term's configured payment method, percent, value and condition onto the
		// document, so the document starts from the term's settings.
		values.addValue("paymentMethod", term.getTermConfig().getFieldValue("paymentMethod"));
		values.addValue("paymentPercent", term.getTermConfig().getFieldValue("paymentPercent"));
		values.addValue("paymentValue", term.getTermConfig().getFieldValue("paymentValue"));
		values.addValue("contractingCondition", term.getTermConfig().getFieldValue("contractingCondition"));
		return values;
	}

	@PostActor(value = "termCode", contextFields = { "contractorContract", "projContract" })
	public ListOfGenericValues postHeaderTermCode(ActionContext context, EntityReferenceData contractorContract,
			EntityReferenceData projContract) {
		ListOfGenericValues values = new ListOfGenericValues();
		String termCode = (String) context.fieldValue();
		EntityReferenceData theContract = ObjectChecker.getFirstNotEmptyObj(contractorContract, projContract);
		// A null contract, for example when neither reference is set, returns no values.
		DTOAbstractContract contract = ActionContextUtils.getReference(context, theContract);
		if (contract == null) {
			return values;
		}
		List<? extends DTOAbsContrTermLine> terms = contract.fetchContractTerms();
		// Only the first term with a matching code is used. A code with no match leaves
		// termRemarks unchanged.
		DTOAbsContrTermLine termLine = terms.stream().filter(l -> ObjectChecker.areEqual(l.getTermCode(), termCode)).findFirst().orElse(null);
		if (termLine == null) {
			return values;
		}
		values.addValue("termRemarks", termLine.getRemarks());
		return values;
	}

	// Both tax fields share one handler, and money.amount is bound to the total parameter.
	@PostActors({ @PostActor(value = "taxPercent", contextFields = { "taxPercent", "taxValue", "money.amount" }), @PostActor(value = "taxValue", contextFields = { "taxPercent", "taxValue", "money.amount" }) })
	public ListOfGenericValues postTaxPercentAndValue(ActionContext context, BigDecimal taxPercent, BigDecimal taxValue,
			BigDecimal total) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Which field changed decides the direction. Editing the percent recomputes the value, and
		// editing the value recomputes the percent, so the field just typed is never overwritten.
		// If calcPercentageValue takes total times percent over 100, a total of 1000 at 14 percent
		// gives a tax value of 140.
		if (context.getFieldId().contains("taxPercent")) {
			values.addValue("taxValue", NaMaMath.calcPercentageValue(total, taxPercent));
		} else {
			values.addValue("taxPercent", NaMaMath.calcPercentage(total, taxValue));
		}
		return values;
	}

}
