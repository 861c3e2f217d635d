/*
 * Handles the vacancy form. Choosing a vacancy type loads the full type and copies its
 * organization position and department into the vacancy. The changeStatus action asks the user for
 * Open, Closed or Pending and writes the answer to both status and userStatus.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.entities.DTOHRVacancyType;

@ActionsClass(entityTypes = "HRVacancy")
public class HRVacancyPostActions {

	

	@PostActor(value = "vacancyType")
	public ListOfGenericValues postVacancyType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData vacTypeRef = actionContext.fieldValue();
		if(ObjectChecker.isNotEmptyOrNull(vacTypeRef)) {
			DTOHRVacancyType vacancyType = ActionContextUtils.getReference(actionContext, vacTypeRef);
			// Each value is copied only when the type has one, so a blank value on the type leaves
			// the vacancy's field unchanged; clearing the type sends no values at all.
			if(ObjectChecker.isNotEmptyOrNull(vacancyType.getOrganizationPosition()))
				values.addValue("organizationPosition", vacancyType.getOrganizationPosition());
			if(ObjectChecker.isNotEmptyOrNull(vacancyType.getEmployeeDepartment()))
				values.addValue("employeeDepartment", vacancyType.getEmployeeDepartment());
		}
		return values;
	}

	@GUIAction(id = "changeStatus",questions = "changeStatus",questionsMetadata = @GUIFields(
            fields = @GuiField(id = "changeStatus",type = FieldType.Enum,allowedValues = {"Open","Closed","Pending"})))
	public GUIActionResult changeStatus(ActionContext actionContext, String changeType) {
		GUIActionResult result = new GUIActionResult();
		// An empty answer returns a result with no updates, leaving both status fields as they
		// were.
		if (ObjectChecker.isNotEmptyOrNull(changeType)) {
			result.addUpdatedValues("status", changeType);
			result.addUpdatedValues("userStatus", changeType);
		}
		return result;
	}
}
