/*
 * When the fromDoc field of an extending-visa request is set, this loads the referenced exit
 * re-entry visa request. It copies that request's employee, visa end date and issued-visa count
 * into form values. It then adds the residency number and end date from that employee's record.
 */
package com.alrito.hr.postactions.gulf;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.humanresource.contracts.entities.DTOHOExitReEntryVisaReq;

@ActionsClass(entityTypes = { "HOExtendingVisaReq" })
public class HRExtendVisaPostActions {

	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		// An empty or null reference returns the empty list, so no values are sent back.
		if (ObjectChecker.isEmptyOrNull(ref))
			return listOfGenericValues;
		DTOHOExitReEntryVisaReq document = ActionContextUtils.getReference(actionContext, ref);
		listOfGenericValues.addValue("employee", document.getEmployee());
		listOfGenericValues.addValue("visaEndDate", document.getVisaEndDate());
		// The source request's issued-visa count is sent under the numOfExitVisa key.
		listOfGenericValues.addValue("numOfExitVisa", document.getNumOfIssuedVisa());

		// The employee is loaded from the reference stored on the source request, not from any
		// field of the current form.
		DTOEmployee employee = ActionContextUtils.getReference(actionContext, document.getEmployee());
		// Without a residency, the residency fields are cleared so no earlier values remain.
		if (ObjectChecker.isNotEmptyOrNull(employee.getResidency())) {
			listOfGenericValues.addValue("residency", employee.getResidency().getNumber());
			listOfGenericValues.addValue("residencyEndDate", employee.getResidency().getEnd());
		} else {
			listOfGenericValues.addValue("residency", null);
			listOfGenericValues.addValue("residencyEndDate", null);
		}
		return listOfGenericValues;

	}
}
