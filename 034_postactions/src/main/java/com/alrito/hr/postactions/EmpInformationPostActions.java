/*
 * Supports the employment-information form. A new element line takes the header's HR calendar.
 * Collecting employees appends one line per employee in the range and then drops any line without
 * an employee. Collecting vacations builds vacation lines from the vacation types that apply to
 * the first line's employee, each with that type's default days. Picking a vacation type on a line
 * fills in its default days.
 */
package com.alrito.hr.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.humanresource.contracts.VacationTypeWS;
import com.alrito.modules.humanresource.contracts.details.DTOEmployementInfoComponentLine;
import com.alrito.modules.humanresource.contracts.details.DTOOfferVacationLine;
import com.alrito.modules.humanresource.contracts.entities.DTOVacationType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.alrito.common.layout.edit.NaMaText.text;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;

@ActionsClass(entityTypes = "EmployementInformation")
public class EmpInformationPostActions {

	@GridActor(fieldId = "elementLines", actions = GridAction.InsertLine, contextFields = "calendar")
	public ListOfGenericValues insertLine(ActionContext actionContext, EntityReferenceData calendar) {
		// The header calendar is copied into the new line's hrCalendar so each element line starts
		// with it.
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("elementLines.hrCalendar", calendar);
		return values;
	}

	@GUIAction(id = "collectEmployees", contextFields = { "elementLines", "empRange" })
	public GUIActionResult collectEmployees(ActionContext actionContext, List<DTOEmployementInfoComponentLine> elementLines,
			FlatObject flatObject) {
		GUIActionResult result = new GUIActionResult();
		// Only the employee range is used here; there is no dailyWageWork filter, and matches are
		// appended after the lines already in the grid.
		DTOCriteria criteria = SalarySheetPostActions.bulidSearchingCriteria(actionContext, null, null, null, flatObject, false,
				null);
		EmployeeWS employeeWS = (EmployeeWS) ServiceUtility.getServiceClient("Employee");
		ListResult<EntityReferenceData> employees = employeeWS
				.listPageMatchingRef(new ListPageMatchingRequest("Employee", criteria));
		if (isNotEmptyOrNull(employees) && isNotEmptyOrNull(employees.getList())) {
			for (EntityReferenceData currentEmp : employees.getList()) {
				DTOEmployementInfoComponentLine line = new DTOEmployementInfoComponentLine();
				line.setEmployee(currentEmp);
				elementLines.add(line);
			}
		}

		// The loop runs backwards so that removing by index does not shift the lines not yet
		// checked. For lines [A, empty, B]: i=2 keeps B, i=1 removes the empty line, and i=0 keeps
		// A.
		for (int i = elementLines.size() - 1; i >= 0; i--) {
			if (isEmptyOrNull(elementLines.get(i).getEmployee())) {
				elementLines.remove(i);
			}
		}

		FlatObjectList flatLines = FlatObjectUtilies.processCollection(elementLines, "elementLines");
		result.addUpdatedValues("elementLines", flatLines);
		return result;
	}

	@GUIAction(id = "collectVacations", contextFields = { "elementLines" })
	public GUIActionResult collectVacations(ActionContext actionContext, List<DTOEmployementInfoComponentLine> elementLines) {
		GUIActionResult result = new GUIActionResult();
		// Fails with an Arabic and English message when the grid has no lines, since the first
		// line's employee is needed below.
		if (isEmptyOrNull(elementLines)) {
			return result.failure(text("يجب علي الأقل إدخال موظف واحد في مفردات الرواتب",
					"You must enter at least one employee in element Lines"));
		}
		// Only the first line's employee decides which vacation types apply; all vacation types
		// are listed and then filtered through JobOfferPostActions.getApplicableVacations.
		EntityReferenceData employee = elementLines.get(0).getEmployee();
		VacationTypeWS typeWS = (VacationTypeWS) ServiceUtility.getServiceClient("VacationType");
		ListResult<EntityReferenceData> vacationTypes = typeWS
				.listPageMatchingRef(new ListPageMatchingRequest("VacationType"));
		List<EntityReferenceData> applicableVacations = JobOfferPostActions.getApplicableVacations(vacationTypes,
				employee);
		List<DTOOfferVacationLine> vacationLines = new ArrayList<>();
		for (EntityReferenceData vacationType : applicableVacations) {
			DTOOfferVacationLine dtoOfferVacationLine = new DTOOfferVacationLine();
			dtoOfferVacationLine.setVacationType(vacationType);
			DTOVacationType dtoVacationType = (DTOVacationType) ActionContextUtils.getReference(actionContext, vacationType);
			// Default days are set only when present and nonzero as an int; intValue drops any
			// fraction, so 21.5 becomes 21.
			if (isNotEmptyOrNull(dtoVacationType.getDefaultVacationDays()) && dtoVacationType.getDefaultVacationDays().intValue() != 0) {
				dtoOfferVacationLine.setAssignedVacationsDays(new BigDecimal(toZeroIfNull(dtoVacationType.getDefaultVacationDays()).intValue()));
			}

			vacationLines.add(dtoOfferVacationLine);
		}
		// The offer vacation lines are replaced by the newly built list.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(vacationLines, "offerVacationLines");
		result.addUpdatedValues("offerVacationLines", flatLines);
		return result;
	}

	@PostActor(value = { "offerVacationLines.vacationType" })
	public ListOfGenericValues postVacationType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData vacTypeRef = (EntityReferenceData) actionContext.fieldValue();
		// When a type is chosen, its default days are copied as they are, with no truncation; when
		// the type is cleared, the assigned days are cleared as well.
		if (isNotEmptyOrNull(vacTypeRef)) {
			DTOVacationType dtoVacationType = (DTOVacationType) ActionContextUtils.getReference(actionContext, vacTypeRef);
			values.addValue("offerVacationLines.assignedVacationsDays", dtoVacationType.getDefaultVacationDays());
		} else {
			values.addValue("offerVacationLines.assignedVacationsDays", null);
		}

		return values;
	}
}
