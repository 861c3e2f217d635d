/*
 * Fills dependent fields on the detail lines of an AggHRLoanDocument whenever a user picks a value
 * in one of two reference fields. Each handler reads the chosen reference from the action context,
 * looks up the full record and returns a set of field/value pairs for the screen to apply. When
 * the lookup yields null, an empty set is returned and the screen is left unchanged.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.humanresource.contracts.entities.DTOHRLoanType;

@ActionsClass(entityTypes = { "AggHRLoanDocument" })
public class AggHRLoanDocumentPostActions {

	@PostActor("details.loanType")
	public ListOfGenericValues postLoanType(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The value of the edited field itself is a reference; the record behind it is looked up
		// before its fields can be read.
		EntityReferenceData loanDocRef = (EntityReferenceData) context.fieldValue();
		DTOHRLoanType loanType = ActionContextUtils.getReference(context, loanDocRef);
		if (loanType == null) {
			return values;
		}
		// Only the salary component is copied from the loan type onto the same detail line.
		values.addValue("details.salaryComponent", loanType.getSalaryComponent());
		return values;
	}

	@PostActor("details.employee")
	public ListOfGenericValues postEmployee(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData loanDocRef = (EntityReferenceData) context.fieldValue();
		// Same lookup pattern as above, here resolving the selected employee.
		DTOEmployee employee = ActionContextUtils.getReference(context, loanDocRef);
		if (employee == null) {
			return values;
		}
		// Department, section and job position are all copied from the employee onto the line, so
		// these three follow whichever employee is picked.
		values.addValue("details.employeeDepartment", employee.getEmployeeDepartment());
		values.addValue("details.departmentSection", employee.getDepartmentSection());
		values.addValue("details.jobPosition", employee.getJobPosition());
		return values;
	}

}
