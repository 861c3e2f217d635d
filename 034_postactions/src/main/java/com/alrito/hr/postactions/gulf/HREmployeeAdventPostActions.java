/*
 * Fills the employee name on a registration detail line when that line's employee reference
 * changes. The post actor reads the edited reference from the action context, resolves it to an
 * employee through ActionContextUtils, and returns that employee's getName1 value for the sibling
 * field details.employeeName.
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

@ActionsClass(entityTypes = "HREmpAdventRegisteration")
public class HREmployeeAdventPostActions {

	@PostActor("details.employee")
	public ListOfGenericValues postEmployee(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData employeeRef = (EntityReferenceData) actionContext.fieldValue();
		// An empty or null reference returns an empty value list, so no name is sent back.
		if (ObjectChecker.isNotEmptyOrNull(employeeRef)) {
			DTOEmployee employee = ActionContextUtils.getReference(actionContext, employeeRef);
			listOfGenericValues.addValue("details.employeeName", employee.getName1());
		}
		return listOfGenericValues;
	}

}
