/*
 * Reacts to a change of loanDocument on HRLoanDisableDocument forms by passing the chosen
 * reference to LoanReliefPostActions.calEmpAndJobPositionFromDoc and returning the field values it
 * produces.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "HRLoanDisableDocument" })
public class LoanDisableDocumentPostActions {

	@PostActor("loanDocument")
	public ListOfGenericValues postReliefFromDoc(ActionContext context) {
		return LoanReliefPostActions.calEmpAndJobPositionFromDoc(context, (EntityReferenceData) context.fieldValue());

	}

}
