/*
 * Keeps the automatic and manual payment flags of a loan type from both being true: setting either
 * one to true sends false for the other.
 */
package com.alrito.hr.postactions;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "HRLoanType")
public class LoanTypePostActions {

	/**
	 * Setting a flag to false returns an empty list and leaves the other flag as it is, so both
	 * flags can end up false.
	 */
	@PostActor("automaticPayment")
	public ListOfGenericValues postAutomaticPaymentAction(ActionContext actionContext) {
		ListOfGenericValues result = new ListOfGenericValues();
		if (ObjectChecker.isTrue((Boolean) actionContext.fieldValue())) {
			result.addValue("manualPayment", false);
		}
		return result;
	}

	@PostActor("manualPayment")
	public ListOfGenericValues postManualPaymentAction(ActionContext actionContext) {
		ListOfGenericValues result = new ListOfGenericValues();
		if (ObjectChecker.isTrue((Boolean) actionContext.fieldValue())) {
			result.addValue("automaticPayment", false);
		}
		return result;
	}

}
