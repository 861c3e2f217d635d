/*
 * Supplies form reactions for the loan relief document. When a source loan document ("fromDoc") is
 * picked, it loads that loan and its employee, then fills in the employee, job position, loan
 * amount and remaining amount. Handling of installment line codes and their suggestions is
 * delegated to LoanCommonPostActions, with the selected fromDoc passed along as context.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.humanresource.contracts.entities.DTOHRLoanDocument;

@ActionsClass(entityTypes = "HRLoanReliefDocument")
public class LoanReliefPostActions {

	/**
	 * The contextFields entry makes the framework pass the current fromDoc value as loanDoc, so
	 * the shared logic works against the loan being relieved.
	 */
	@PostActor(value = "installmentsLines.code", contextFields = { "fromDoc" })
	public ListOfGenericValues postInstCode(ActionContext context, EntityReferenceData loanDoc) {
		ListOfGenericValues result = new ListOfGenericValues();
		LoanCommonPostActions.postInstallmentCode(context, loanDoc, result);
		return result;
	}

	@PostActor(value = "fromDoc")
	public ListOfGenericValues postReliefFromDoc(ActionContext context) {
		// fieldValue holds the newly chosen value of the field this post actor is bound to, which
		// here is fromDoc.
		EntityReferenceData fromDocRef = (EntityReferenceData) context.fieldValue();
		return calEmpAndJobPositionFromDoc(context, fromDocRef);
	}

	/**
	 * Public and static so other action classes can reuse it. An empty or null reference yields an
	 * empty value list, which sets no fields on the form.
	 */
	public static ListOfGenericValues calEmpAndJobPositionFromDoc(ActionContext context, EntityReferenceData fromDocRef) {
		ListOfGenericValues result = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(fromDocRef)) {
			DTOHRLoanDocument dtoLoanDoc = ActionContextUtils.getReference(context, fromDocRef);
			EntityReferenceData employeeRef = dtoLoanDoc.getEmployee();
			// A second lookup is needed because the job position is read from the employee record,
			// not from the loan.
			DTOEmployee dtoEmployee = ActionContextUtils.getReference(context, employeeRef);
			result.addValue("employee", dtoLoanDoc.getEmployee());
			result.addValue("jobPosition", dtoEmployee.getJobPosition());
			result.addValue("loanAmount", dtoLoanDoc.getLoanAmount().getAmount());
			// The remaining amount is taken from the loan's installment details, not derived from
			// the loan amount.
			result.addValue("remainingLoanAmount", dtoLoanDoc.getInstallmentDetails().getTotalRemaining());
		}
		return result;
	}

	/**
	 * Like postInstCode, this passes fromDoc as loanDoc so the suggested codes come from the
	 * selected loan.
	 */
	@SuggestionProvider(fieldId = "installmentsLines.code", contextFields = { "fromDoc" })
	public SuggestionList suggestInstallmentsCode(ActionContext context, EntityReferenceData loanDoc) {
		SuggestionList result = new SuggestionList();
		LoanCommonPostActions.suggestInstallmentCodes(context, loanDoc, result);
		return result;
	}

}
