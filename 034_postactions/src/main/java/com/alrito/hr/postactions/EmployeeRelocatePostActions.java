/*
 * Form actions shared by employee relocation documents and relocation requests. Picking an
 * employee copies that employee's current dimensions and organization position. Editing any of the
 * five new-dimension fields recomputes the related new dimensions through GenericPostActions.
 * Choosing a relocation request as the source document copies the employee, position, reason and
 * both dimension sets from it.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GenericPostActions;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.humanresource.contracts.entities.DTOEmployeeRelocateRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = { "EmployeeRelocate", "EmployeeRelocateRequest" })
public class EmployeeRelocatePostActions {

	@PostActor(value = "employee")
	public ListOfGenericValues postemployee(ActionContext context) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData employeeRef = (EntityReferenceData) context.fieldValue();
		// An empty employee reference writes nothing, so the previous dimensions and position are
		// not cleared.
		if (ObjectChecker.isNotEmptyOrNull(employeeRef)) {
			DTOEmployee employee = ActionContextUtils.getReference(context, employeeRef);
			// The current dimensions are built by HRPostActionsUtiles from the resolved employee.
			// They are stored as a flat object because the form holds nested values in that form.
			DTOGenericDimensions employeeDimensions = HRPostActionsUtiles.createEmployeeDimension(employee);

			genericValues.addValue("employeeDimensions", FlatObjectUtilies.createFlatObject(employeeDimensions));
			genericValues.addValue("organizationPosition", employee.getOrganizationPosition());
		}
		return genericValues;
	}

	// One handler serves all five dimension fields. Whichever one changed is the starting point
	// for deriving the others.
	@PostActors({ @PostActor(value = "newEmpDimensions.legalEntity"),
			@PostActor(value = "newEmpDimensions.analysisSet"),
			@PostActor(value = "newEmpDimensions.sector"),
			@PostActor(value = "newEmpDimensions.branch"),
			@PostActor(value = "newEmpDimensions.department") })
	public ListOfGenericValues postLineDimensions(ActionContext actionContext) {

		ListOfGenericValues values = new ListOfGenericValues();
		// The prefix keeps derived values under newEmpDimensions, so the employee's current
		// dimensions are left untouched.
		String perfix = "newEmpDimensions";
		if (ObjectChecker.isNotEmptyOrNull(actionContext.fieldValue())) {
			EntityReferenceData dimension = (EntityReferenceData) actionContext.fieldValue();

			values.addAll(GenericPostActions.calcDimensionsFromDimension(dimension, perfix, false).getDetails());
		}
		return values;
	}

	@PostActor(value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData requestRef = (EntityReferenceData) context.fieldValue();
		// The source reference is read only when it points at an EmployeeRelocateRequest. Any
		// other entity type leaves the form as it is.
		if (ObjectChecker.isNotEmptyOrNull(requestRef)
				&& ObjectChecker.areEqual(requestRef.getEntityType(), "EmployeeRelocateRequest")) {
			var request = (DTOEmployeeRelocateRequest) ActionContextUtils.getReference(context, requestRef);

			genericValues.addValue("employee", request.getEmployee());
			genericValues.addValue("organizationPosition", request.getOrganizationPosition());
			genericValues.addValue("relocateReason", request.getRelocateReason());
			// Both dimension sets are copied as flat objects, so the form gets the request's
			// current and new dimensions together.
			genericValues.addValue("employeeDimensions", FlatObjectUtilies.createFlatObject(request.getEmployeeDimensions()));
			genericValues.addValue("newEmpDimensions", FlatObjectUtilies.createFlatObject(request.getNewEmpDimensions()));
		}
		return genericValues;
	}

}
