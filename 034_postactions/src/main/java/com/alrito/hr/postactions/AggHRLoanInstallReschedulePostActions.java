/*
 * When a loan document is chosen on a reschedule line, fills that line's employee, original loan
 * amount, total remaining amount and count of remaining installments from the document. The
 * handler looks up the document behind the chosen reference and returns the values for the screen
 * to apply. When the lookup gives an empty or null result, nothing is filled.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.entities.DTOHRLoanDocument;

@ActionsClass(entityTypes = { "AggHRLoanInstallReschedule" })
public class AggHRLoanInstallReschedulePostActions {

	@PostActor("lines.loanDocument")
	public ListOfGenericValues postLoanDocument(ActionContext context) {

		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData loanDocRef = (EntityReferenceData) context.fieldValue();
		DTOHRLoanDocument loanDoc = ActionContextUtils.getReference(context, loanDocRef);
		// ObjectChecker covers both the null and the empty case, so a blank selection ends here
		// with an empty set.
		if (ObjectChecker.isEmptyOrNull(loanDoc)) {
			return values;
		}
		values.addValue("lines.employee", loanDoc.getEmployee());
		// The loan amount is unwrapped to its plain amount, while the remaining figures come from
		// the document's installment details.
		values.addValue("lines.loanAmount", loanDoc.getLoanAmount().getAmount());
		values.addValue("lines.remainingLoanAmount", loanDoc.getInstallmentDetails().getTotalRemaining());
		values.addValue("lines.remainInstallmentsCount", loanDoc.getInstallmentDetails().getRemainInstallmentsCount());

		return values;
	}

}
