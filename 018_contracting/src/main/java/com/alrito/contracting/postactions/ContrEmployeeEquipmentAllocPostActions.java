/*
 * Handles picks in the employeeOrEquipment field of ContrEmployeeEquipmentAlloc. A non-empty
 * reference is copied into details.employeeOrEquipment. An empty or null pick returns an empty
 * value list, so no other field is changed.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "ContrEmployeeEquipmentAlloc")
public class ContrEmployeeEquipmentAllocPostActions {

	@PostActor("employeeOrEquipment")
	public ListOfGenericValues postEmployeeOrEquipment(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData employeeOrEquipment = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(employeeOrEquipment)){
			return values;
		}
		values.addValue("details.employeeOrEquipment", employeeOrEquipment);
		return values;
	}

}
