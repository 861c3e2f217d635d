/*
 * Keeps the pickup plan's header choices in step with its detail lines. A chosen car or driver is
 * copied into every existing line, and the whole details grid is sent back. A newly inserted line
 * takes the header car. Choosing an employee on a line fills its remarks from the employee's first
 * address line.
 */
package com.alrito.hr.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.humanresource.contracts.details.DTOPickupPlanLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "PickupPlan" })
public class PickUpPlanPostActions {

	@PostActor(value = "car", contextFields = "details")
	public ListOfGenericValues postCarAction(ActionContext actionContext, List<DTOPickupPlanLine> details) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// A missing grid is treated as empty, so the returned details value is an empty collection
		// rather than absent.
		if (ObjectChecker.isEmptyOrNull(details)) {
			details = new ArrayList<>();
		}
		// Clearing the car leaves each line's car as it was, but the details grid is still
		// returned unchanged.
		if (ObjectChecker.isNotEmptyOrNull(actionContext.fieldValue())) {
			EntityReferenceData car = (EntityReferenceData) actionContext.fieldValue();
			for (DTOPickupPlanLine pickupPlanLine : details) {
				pickupPlanLine.setCar(car);
			}
		}
		listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
		return listOfGenericValues;
	}

	@GridActor(fieldId = "details", actions = GridAction.InsertLine, contextFields = "car")
	public ListOfGenericValues insertLineAction(ActionContext actionContext, EntityReferenceData car) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Only the new line's car is set, taken from the header car at insert time; changing the
		// header car later goes through postCarAction.
		listOfGenericValues.addValue("details.car", car);
		return listOfGenericValues;
	}

	@PostActor(value = "details.employee")
	public ListOfGenericValues postEmployeeAction(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Removing the employee blanks the line's remarks.
		if (ObjectChecker.isEmptyOrNull(actionContext.fieldValue())) {
			listOfGenericValues.addValue("details.remarks", "");
		} else {
			EntityReferenceData email = (EntityReferenceData) actionContext.fieldValue();
			DTOEmployee dtoEmployee = ActionContextUtils.getReference(actionContext, email);
			// Remarks are written only when the contact info, the address and address1 are all
			// present; otherwise no value is returned and the existing remarks remain.
			if (ObjectChecker.isNotEmptyOrNull(dtoEmployee.getContactInfo())
					&& ObjectChecker.isNotEmptyOrNull(dtoEmployee.getContactInfo().getAddress())
					&& ObjectChecker.isNotEmptyOrNull(dtoEmployee.getContactInfo().getAddress().getAddress1())) {
				listOfGenericValues.addValue("details.remarks",
						dtoEmployee.getContactInfo().getAddress().getAddress1());
			}
		}
		return listOfGenericValues;
	}

	@PostActor(value = "driver", contextFields = "details")
	public ListOfGenericValues postDriverAction(ActionContext actionContext, List<DTOPickupPlanLine> details) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// When the driver is cleared nothing is returned, so driverName and the lines keep their
		// old values.
		if (ObjectChecker.isNotEmptyOrNull(actionContext.fieldValue())) {
			// Only the reference's name1 is used, both for the header driverName and for each
			// line's driverName.
			String driverName = ((EntityReferenceData) actionContext.fieldValue()).getName1();
			listOfGenericValues.addValue("driverName", driverName);
			if (ObjectChecker.isEmptyOrNull(details)) {
				details = new ArrayList<>();
			}
			for (DTOPickupPlanLine dtoPickupPlanLine : details) {
				dtoPickupPlanLine.setDriverName(driverName);
			}
			listOfGenericValues.addValue("details",
					FlatObjectUtilies.processCollection(details, "details"));
		}
		return listOfGenericValues;
	}

}
