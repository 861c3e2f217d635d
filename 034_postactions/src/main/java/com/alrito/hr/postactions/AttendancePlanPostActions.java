/*
 * Drives the AttendancePlan form's lines. Each line's employee and employeeDepartment are mutually
 * exclusive: filling either one clears the other, and a filled value disables the other field.
 * postFromDoc copies lines from a referenced WorkPlaceUpdate document, and collectEmployees
 * rebuilds the lines from an employee range through SalarySheetPostActions. The department section
 * lookup is narrowed to the line's department.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.details.DTOAttendancePlanLine;
import com.alrito.modules.humanresource.contracts.details.DTOWorkPlaceUpdateLine;
import com.alrito.modules.humanresource.contracts.details.IDTOHasEmployeeLine;
import com.alrito.modules.humanresource.contracts.entities.DTOWorkPlaceUpdate;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = {"AttendancePlan"})
public class AttendancePlanPostActions {
	
	@PostActor(value = "lines.employee", fieldsToPrevalidate = {"lines.employeeDepartment"})
	public ListOfGenericValues postEmployeeAction(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Only a non-empty employee clears the department, so clearing the employee leaves the
		// department as it is.
		if(ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			listOfGenericValues.addValue("lines.employeeDepartment", null);
		}
		return listOfGenericValues;
	}
	
	@PostActor(value = "fromDoc", contextFields = {"lines"})
	public ListOfGenericValues postFromDoc(ActionContext actionContext, List<DTOAttendancePlanLine> lines) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fromDocRef = (EntityReferenceData)actionContext.fieldValue();
		// Reacts only to a WorkPlaceUpdate reference. Any other entity type, or a null reference,
		// returns an empty value list and leaves the lines unchanged.
		if(fromDocRef!=null && ObjectChecker.areEqual(fromDocRef.getEntityType(), "WorkPlaceUpdate")) {
			DTOWorkPlaceUpdate workPlaceUpdate = ActionContextUtils.getReference(actionContext, fromDocRef);
			List<DTOWorkPlaceUpdateLine> details = workPlaceUpdate.getDetails();
			// Resizes lines toward the size of details, creating new plan lines as needed. The
			// loop below reads lines.get(i) for every index of details, so lines must be at least
			// that long afterwards.
			CollectionsUtility.makeSecondSameSize(details, lines, () -> new DTOAttendancePlanLine());
			for(int i=0; i < details.size(); i++) {
				DTOWorkPlaceUpdateLine placeUpdateLine = details.get(i);
				DTOAttendancePlanLine attendancePlanLine = lines.get(i);
				// Copies only the dates, employee and work place. Any other fields on a reused
				// existing line keep their old values.
				attendancePlanLine.setFromDate(placeUpdateLine.getFromDate());
				attendancePlanLine.setToDate(placeUpdateLine.getToDate());
				attendancePlanLine.setEmployee(placeUpdateLine.getEmployee());
				attendancePlanLine.setEmpWorkPlace(placeUpdateLine.getEmpWorkPlace());
			}
			values.addValue("lines", FlatObjectUtilies.processCollection(lines, "lines"));
			return values;
		}
		return values;
	}

	@PreValidator(value = "lines.employeeDepartment", contextFields = {"lines.employee"})
	public WidgetState prevalidateEmployeeDepartment(ActionContext context,EntityReferenceData employeeRef) {
		// The department stays editable only while the line has no employee.
		if(ObjectChecker.isEmptyOrNull(employeeRef))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}
	
	@PostActor(value = "lines.employeeDepartment", fieldsToPrevalidate = {"lines.employee"})
	public ListOfGenericValues postDepartmentAction(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		if(ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			listOfGenericValues.addValue("lines.employee", null);
		}
		return listOfGenericValues;
	}
	
	@PreValidator(value = "lines.employee", contextFields = {"lines.employeeDepartment"})
	public WidgetState prevalidateEmployee(ActionContext context,EntityReferenceData departmentRef) {
		if(ObjectChecker.isEmptyOrNull(departmentRef))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}
	
	@SearcherContext(fieldId = "lines.departmentSection", contextFields = {"lines.employeeDepartment"})
	public DTOCriteria filterDepSection(ActionContext context, EntityReferenceData empDepartment) {
		// Returns null when the line has no department. Otherwise the criteria matches sections
		// whose employeeDepartment equals the department's id.
		if(ObjectChecker.isEmptyOrNull(empDepartment))
			return null;
		return DTOCriteriaBuilder.create().field("employeeDepartment").equal(empDepartment.getId()).build();
	}
	@GUIAction(id = "collectEmployees", contextFields = { "lines", "empRange" })
	public GUIActionResult collectEmployees(ActionContext actionContext, List<DTOAttendancePlanLine> lines, FlatObject empRange) {
		GUIActionResult result = new GUIActionResult();

		// Passes only the current lines and empRange, with every other filter argument null. A
		// null or empty result returns with no updated values, so the existing lines are kept.
		List<? extends IDTOHasEmployeeLine> empLines = SalarySheetPostActions.collectHrEmployees(actionContext, null,
				null, null, lines, null, null, empRange, null, null, null, null, null, null);
		if (ObjectChecker.isEmptyOrNull(empLines))
			return result;

		// Drops collected entries that have no employee. Each remaining entry becomes a fresh plan
		// line that carries only its employee, and the new list replaces all current lines.
		List<DTOAttendancePlanLine> data = empLines.stream().filter(l -> ObjectChecker.isNotEmptyOrNull(l.getEmployee()))
				.map(this::toAttendancePlanLine).collect(Collectors.toList());

		FlatObjectList flatLines = FlatObjectUtilies.processCollection(data, "lines");
		result.addUpdatedValues("lines", flatLines);
		return result;
	}
	
	private DTOAttendancePlanLine toAttendancePlanLine(IDTOHasEmployeeLine line) {
		DTOAttendancePlanLine l = new DTOAttendancePlanLine();
		EntityReferenceData employee = line.getEmployee();
		l.setEmployee(employee);
		return l;
	}
	
}
