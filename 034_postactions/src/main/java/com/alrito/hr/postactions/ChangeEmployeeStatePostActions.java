/*
 * Fills a change-employee-state form from a chosen vacation document: the employee is copied, and
 * the target state is taken from the document's vacation type when that type can be loaded.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.entities.DTOVacationDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOVacationType;

@ActionsClass(entityTypes = "ChangeEmployeeState")
public class ChangeEmployeeStatePostActions {
	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		var ref = (EntityReferenceData) context.fieldValue();
		// Any other source entity type, or an empty reference, returns an empty value list.
		if (ObjectChecker.isNotEmptyOrNull(ref) && ObjectChecker.areEqual(ref.getEntityType(), "VacationDocument")) {
			var doc = (DTOVacationDocument) ActionContextUtils.getReference(context, ref);
			listOfGenericValues.addValue("employee", doc.getEmployee());

			// The vacation type needs a second lookup; if it comes back empty, only the employee
			// is set.
			var vacationType = (DTOVacationType) ActionContextUtils.getReference(context, doc.getVacationType());
			if (ObjectChecker.isNotEmptyOrNull(vacationType))
				listOfGenericValues.addValue("changeEmployeeStateTo", vacationType.getChangeEmployeeStateTo());
		}
		return listOfGenericValues;
	}

}
