/*
 * Fills in and locks the employee's previous work place on each details line of a work place
 * update.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;

@ActionsClass(entityTypes = "WorkPlaceUpdate")
public class WorkPlaceUpdatePostActions {

	@PostActor("details.employee")
	public ListOfGenericValues postEmpAction(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData empRef = (EntityReferenceData) actionContext.fieldValue();
		// A cleared employee returns no values, so previousEmpWP keeps whatever it held before.
		if (empRef == null)
			return values;
		// The full employee record is loaded to read its current work place, which becomes the
		// line's previous work place.
		DTOEmployee dtoEmp = ActionContextUtils.getReference(actionContext, empRef);
		values.addValue("details.previousEmpWP", dtoEmp.getEmpWorkPlace());

		return values;
	}

	@PreValidator("details.previousEmpWP")
	public WidgetState validatePrevEmpWP(ActionContext actionContext) {
		return WidgetState.Disabled;
	}
}
