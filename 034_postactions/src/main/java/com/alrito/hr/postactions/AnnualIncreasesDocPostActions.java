/*
 * Builds the employee and exception lists of an annual increases document. The collectEmployees
 * action looks up the selected HR period, queries working employees as of the period end within
 * the chosen range, and appends any that are missing to the existing employee lines. The
 * collectEmployeesWithComponents action crosses those employees with the increase detail lines to
 * produce one exception line per pair. A post-actor on the period delegates to the salary sheet
 * helper to fill dependent header fields.
 */
package com.alrito.hr.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.commonbasic.enums.EmployeeState;
import com.alrito.modules.humanresource.contracts.details.DTOAnnualIncreaseEmployeeLine;
import com.alrito.modules.humanresource.contracts.details.DTOAnnualIncreaseExceptionLine;
import com.alrito.modules.humanresource.contracts.details.DTOAnnualIncreasesLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHRPeriod;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "AnnualIncreasesDoc" })
public class AnnualIncreasesDocPostActions {

	@GUIAction(id = "collectEmployees", contextFields = {"hrPeriod", "employeeLines", "empRange"})
	public GUIActionResult collectEmployees(ActionContext actionContext, EntityReferenceData hrPeriod,
			List<DTOAnnualIncreaseEmployeeLine> employeeLines, FlatObject empRange) {
		GUIActionResult result = new GUIActionResult();

		// Without a resolvable period there is no end date to filter employees on, so the action
		// fails with a bilingual message.
		DTOHRPeriod period = ActionContextUtils.getReference(actionContext, hrPeriod);
		if (ObjectChecker.isEmptyOrNull(period)) {
			return result.failure(
					NaMaText.text("من فضلك اختر الفترة", "Please select period"));
		}
		// Employees are matched as of the period's end date, within the screen's range, and only
		// those in the working state.
		DTOCriteria criteria = SalarySheetPostActions.bulidSearchingCriteria(actionContext, null, period.getEndDate(),
				null, empRange, false, EmployeeState.Working.toString());
		EmployeeWS employeeWS = ServiceUtility.getServiceClient("Employee");
		ListResult<EntityReferenceData> employees = employeeWS
				.listPageMatchingRef(new ListPageMatchingRequest("Employee", criteria));
		// A missing list is treated as empty so new employees can still be appended.
		if (employeeLines == null)
			employeeLines = new ArrayList<>();

		List<String> empIds = new ArrayList<>();
		// The loop walks backwards so removing a line without an employee does not shift lines not
		// yet visited. Remaining employee ids are collected to skip duplicates.
		for (int i = employeeLines.size() - 1; i >= 0; i--) {
			DTOAnnualIncreaseEmployeeLine object = employeeLines.get(i);
			if (ObjectChecker.isEmptyOrNull(object.getEmployee()))
				employeeLines.remove(i);
			else
				empIds.add(object.getEmployee().getId());
		}

		// When the search returns nothing, the result carries no updated values and the screen's
		// lines stay as they were.
		if (ObjectChecker.isEmptyOrNull(employees) || ObjectChecker.isEmptyOrNull(employees.getList()))
			return result;
		for (EntityReferenceData currentEmp : employees.getList()) {
			// Employees already on a line are skipped. Recording each added id also stops a
			// repeated search hit from adding a second line.
			if (empIds.contains(currentEmp.getId()))
				continue;
			DTOAnnualIncreaseEmployeeLine line = new DTOAnnualIncreaseEmployeeLine();
			line.setEmployee(currentEmp);
			employeeLines.add(line);
			empIds.add(currentEmp.getId());
		}
		// The whole merged list is sent back, so existing lines are kept and new lines follow
		// them.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(employeeLines, "employeeLines");
		result.addUpdatedValues("employeeLines", flatLines);
		return result;
	}

	@PostActor(value = { "hrPeriod" })
	public ListOfGenericValues postPeriod(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData hrPeriodRef = (EntityReferenceData) actionContext.fieldValue();
		// Header fields derived from the chosen period are filled by the salary sheet helper.
		SalarySheetPostActions.fillYearAndCal(actionContext, values, hrPeriodRef);
		return values;
	}

	@GUIAction(id = "collectEmployeesWithComponents", contextFields = { "employeeLines", "details" })
	public GUIActionResult collectEmployeesWithComponents(ActionContext context,
			List<DTOAnnualIncreaseEmployeeLine> employeeLines, List<DTOAnnualIncreasesLine> details) {
		// Nothing is generated unless both employees and increase details are present.
		if (ObjectChecker.isAnyEmptyOrNull(employeeLines, details))
			return new GUIActionResult();

		// distinct() removes repeated employees and nulls are then dropped, so each employee gets
		// only one set of exceptions.
		List<EntityReferenceData> employees = employeeLines.stream().map(DTOAnnualIncreaseEmployeeLine::getEmployee)
				.distinct().filter(Objects::nonNull).collect(Collectors.toList());
		if (ObjectChecker.isEmptyOrNull(employees))
			return new GUIActionResult();

		List<DTOAnnualIncreaseExceptionLine> newExceptions = new ArrayList<>();
		for (EntityReferenceData employee : employees) {
			for (DTOAnnualIncreasesLine detail : details) {
				// A detail counts only if it names a target component or, failing that, a
				// component type; details with neither are skipped.
				EntityReferenceData targetComponent = ObjectChecker.getFirstNotNullObj(detail.getTargetComponant(),
						detail.getComponentType());
				if (ObjectChecker.isEmptyOrNull(targetComponent))
					continue;
				// Each employee and detail pair becomes one exception copying the detail's
				// component, increase type, percentage and target. For example, 3 employees and 2
				// usable details give 6 lines.
				DTOAnnualIncreaseExceptionLine line = new DTOAnnualIncreaseExceptionLine();
				line.setId(SequentialUUID.guiUUID());
				line.setEmployee(employee);
				line.setComponentType(detail.getComponentType());
				line.setIncreaseType(detail.getIncreaseType());
				line.setIncreasePercentage(detail.getIncreasePercentage());
				line.setTargetComponant(detail.getTargetComponant());
				newExceptions.add(line);
			}
		}
		// The generated list replaces the whole exceptions collection rather than adding to it.
		return new GUIActionResult().addUpdatedValues("exceptions",
				FlatObjectUtilies.processCollection(newExceptions, "exceptions"));
	}
}
