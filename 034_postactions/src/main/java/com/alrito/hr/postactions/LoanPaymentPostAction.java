/*
 * Form hooks for loan payment documents: choosing the source loan document fills in the employee
 * and currency, and the payment date and payment value cells of the installment lines are kept
 * read-only.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.entities.DTOHRLoanDocument;

@ActionsClass(entityTypes = {"HRLoanPaymentDocument"})
public class LoanPaymentPostAction {
	
	// Reads the employee and the loan amount's currency from the referenced loan document; an
	// empty reference returns no values.
	@PostActor("fromDoc")
	public ListOfGenericValues postLoanFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData loanRef = (EntityReferenceData) context.fieldValue();
		if(ObjectChecker.isNotEmptyOrNull(loanRef)) {
			DTOHRLoanDocument loanDocument = (DTOHRLoanDocument) ActionContextUtils.getReference(context, loanRef);
			EntityReferenceData employee = loanDocument.getEmployee();
			values.addValue("employee", employee);
			values.addValue("currency",loanDocument.getLoanAmount().getCurrency());
		}
		return values;
	}
	
	// Returns Disabled unconditionally, so both cells stay non-editable in every row.
	@PreValidators({
		@PreValidator("installmentsLines.paymentDate"),
		@PreValidator("installmentsLines.paymentValue")})
	public WidgetState prevalidateInstallments(ActionContext actionContext) {
	return WidgetState.Disabled;
	}

}
