/*
 * Builds the rows of a meal delivery plan and changes their status in bulk, as two GUI actions on
 * the MealDeliveryPlan entity. collectMeals lists employees whose codes fall in the chosen range,
 * together with the meal types whose ranges cover the chosen bounds. It then gives each employee
 * the covering meal type with the lowest priority value and writes the result to the "details"
 * grid. updateStatus edits the statuses of those grid rows by delivery date and current status,
 * and sends the grid back. Both actions return a GUIActionResult whose updated values replace the
 * whole "details" field.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.humanresource.contracts.MealTypeWS;
import com.alrito.modules.humanresource.contracts.details.DTOMealDeliveryLine;
import com.alrito.modules.humanresource.contracts.entities.DTOMealType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActionsClass(entityTypes = "MealDeliveryPlan")
public class MealDelPlanPostActions {
	
	/**
	 * Builds a filter for meal types whose own from/to bounds enclose the requested bounds, so
	 * each lower bound uses lessThanOrEqual and each upper bound uses greaterThanOrEqual. For
	 * example, a fromEmployee code "E010" keeps only meal types whose fromEmployee code is "E010"
	 * or lower. An empty or null argument adds no condition, so with all six empty the filter is
	 * just the starting expression.
	 */
	public static DTOCriteria bulidMealsCriteria(ActionContext context, EntityReferenceData fromEmployee, EntityReferenceData toEmployee,
			EntityReferenceData fromDepart, EntityReferenceData toDepart, EntityReferenceData fromPos, EntityReferenceData toPos) {
		// Each present bound is chained onto this starting expression with and(), so the
		// conditions add up in order.
		DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
		if(ObjectChecker.isNotEmptyOrNull(fromEmployee)) {
			expression = expression.and().field("fromEmployee.code").lessThanOrEqual(fromEmployee.getCode());
		}
		if(ObjectChecker.isNotEmptyOrNull(toEmployee)) {
			expression.and().field("toEmployee.code").greaterThanOrEqual(toEmployee.getCode());
		}
		if(ObjectChecker.isNotEmptyOrNull(fromDepart)) {
			expression.and().field("fromEmpDepartment.code").lessThanOrEqual(fromDepart.getCode());
		}
		if(ObjectChecker.isNotEmptyOrNull(toDepart)) {
			expression.and().field("toEmpDepartment.code").greaterThanOrEqual(toDepart.getCode());
		}
		if(ObjectChecker.isNotEmptyOrNull(fromPos)) {
			expression.and().field("fromPostion.code").lessThanOrEqual(fromPos.getCode());
		}
		if(ObjectChecker.isNotEmptyOrNull(toPos)) {
			expression.and().field("toPostion.code").greaterThanOrEqual(toPos.getCode());
		}
		return expression.build();
	}
		
	/**
	 * Context fields map by position onto the six reference parameters after the context.
	 */
	@GUIAction(id = "collectMeals", contextFields = {"fromEmployee", "toEmployee", "fromEmpDepartment", "toEmpDepartment", "fromPostion", "toPostion"})
	public GUIActionResult collectMeals(ActionContext actionContext, EntityReferenceData fromEmp, EntityReferenceData toEmp,
			EntityReferenceData fromDep, EntityReferenceData toDep, EntityReferenceData fromPos, EntityReferenceData toPos){
		GUIActionResult result = new GUIActionResult();
		List<DTOMealDeliveryLine> lines = new ArrayList<>();
		// Employee codes are compared as strings, so "E10" sorts before "E9"; both bounds are
		// inclusive, and an empty bound leaves that side open.
		DTOExpressionBuilder employeeCriteria = DTOCriteriaBuilder.create().dummy();
		if(ObjectChecker.isNotEmptyOrNull(fromEmp)) {
			employeeCriteria.and().field("code").greaterThanOrEqual(fromEmp.getCode());
		}
		if(ObjectChecker.isNotEmptyOrNull(toEmp)) {
			employeeCriteria.and().field("code").lessThanOrEqual(toEmp.getCode());
		}
		EmployeeWS employeesWS = (EmployeeWS) ServiceUtility.getServiceClient("Employee");
		ListResult<EntityReferenceData> employees = employeesWS.listPageMatchingRef(new ListPageMatchingRequest("Employee", employeeCriteria.build()));
		List<EntityReferenceData> employeeList = employees.getList();
		
		DTOCriteria mealsCriteria = bulidMealsCriteria(actionContext, fromEmp, toEmp, fromDep, toDep, fromPos, toPos);
		MealTypeWS mealsWS = (MealTypeWS) ServiceUtility.getServiceClient("MealType");
		ListResult<EntityReferenceData> mealsTypes = mealsWS.listPageMatchingRef(new ListPageMatchingRequest("MealType", mealsCriteria));
		
		// Only the employee code range is checked per meal type below, so the department and
		// position bounds act only through the meal type filter built above.
		for(EntityReferenceData employeeRef  : employeeList) {
			// Created per employee and keyed by that employee, so it holds at most one entry: the
			// best meal type found so far.
			Map <EntityReferenceData, EntityReferenceData> mealsWithPriority = new HashMap<>();
			DTOEmployee employee = (DTOEmployee) ActionContextUtils.getReference(actionContext, employeeRef);
			for(EntityReferenceData mealRef : mealsTypes.getList()){
				DTOMealType meal = (DTOMealType) ActionContextUtils.getReference(actionContext, mealRef);
				String fromEmpCode = meal.getFromEmployee().getCode();
				String toEmpCode = meal.getToEmployee().getCode();
				String currentEmpCode = employee.getCode();
				// Inclusive string comparison: an employee with code "E05" matches a meal type
				// ranging from "E01" to "E09".
				if((currentEmpCode.compareTo(fromEmpCode) >= 0) && (currentEmpCode.compareTo(toEmpCode) <= 0)) {
					// keep the matching meal type with the lowest priority value
					EntityReferenceData empMeal = mealsWithPriority.get(employeeRef);
					if(ObjectChecker.isNotEmptyOrNull(empMeal)) {
						DTOMealType dtoMeal = (DTOMealType) ActionContextUtils.getReference(actionContext, empMeal);
						// On equal priority the earlier meal type in the service's list order is
						// kept, because only a strictly lower value replaces it.
						if(meal.getPriority() < dtoMeal.getPriority()) {
							mealsWithPriority.put(employeeRef, mealRef);
						}
					}else {
						mealsWithPriority.put(employeeRef, mealRef);
					}
				}
			}
			// The map is empty only when no meal type covered this employee, and then no row is
			// added for them.
			if(ObjectChecker.isNotEmptyOrNull(mealsWithPriority)) {
				DTOMealDeliveryLine line = new DTOMealDeliveryLine();
				line.setEmployee(employeeRef);
				line.setMealType(mealsWithPriority.get(employeeRef));
				lines.add(line);
			}
		}
		// The new rows replace whatever was in the grid, so existing rows are not merged.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}
	
	/**
	 * Questions are asked of the user before the action runs; both status answers are restricted
	 * to Planned, Delivered or Cancelled.
	 */
	@GUIAction(id = "updateStatus", contextFields = "details",
			questions = {"fromDate", "toDate", "fromStatus", "toStatus"}, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "fromDate", type = FieldType.Date),
					@GuiField(id = "toDate", type = FieldType.Date),
					@GuiField(id = "fromStatus", type = FieldType.Enum, allowedValues = {"Planned", "Delivered", "Cancelled"}),
					@GuiField(id = "toStatus", type = FieldType.Enum, allowedValues = {"Planned", "Delivered", "Cancelled"}) }))
	public GUIActionResult updateStatus(ActionContext actionContext, List<DTOMealDeliveryLine> details, Date fromDate, Date toDate, String fromStatus, String toStatus) {
		GUIActionResult result = new GUIActionResult();
		if(ObjectChecker.isEmptyOrNull(toStatus)) {
			return result.failure(TranslationUtil.translatedText("To Status should not be empty"));
		}
		if(ObjectChecker.isEmptyOrNull(fromDate)) {
			return result.failure(TranslationUtil.translatedText("From Date should not be empty"));
		}
		// Each row needs a delivery date, since every branch calls methods on it. Date bounds are
		// exclusive: a row dated exactly fromDate or exactly toDate is not changed.
		for(DTOMealDeliveryLine line : details) {
			// Case with both toDate and fromStatus given: a row changes only if its date lies
			// strictly between the two dates and its status equals fromStatus. The remaining three
			// checks cannot match this case, since each one needs toDate or fromStatus to be
			// empty.
			if(ObjectChecker.areAllNotEmptyOrNull(toDate, fromStatus) && line.getDeliveryDate().after(fromDate) && line.getDeliveryDate().before(toDate) &&
					ObjectChecker.areEqual(line.getStatus(), fromStatus)) {
				line.setStatus(toStatus);
			}
			// Case with neither given: every row dated after fromDate gets toStatus, whatever its
			// current status.
			if(ObjectChecker.areAllEmptyOrNull(toDate, fromStatus)) {
				if(line.getDeliveryDate().after(fromDate)) {
					line.setStatus(toStatus);
				}
				continue;
			}
			// Case with fromStatus only: the row must be dated after fromDate and be in
			// fromStatus.
			if(ObjectChecker.isEmptyOrNull(toDate) && ObjectChecker.isNotEmptyOrNull(fromStatus)) {
				if(line.getDeliveryDate().after(fromDate) && ObjectChecker.areEqual(line.getStatus(), fromStatus)) {
					line.setStatus(toStatus);
				}
				continue;
			}
			// Case with toDate only: any row strictly between the two dates changes, whatever its
			// current status.
			if(ObjectChecker.isNotEmptyOrNull(toDate) && ObjectChecker.isEmptyOrNull(fromStatus)) {
				if(line.getDeliveryDate().after(fromDate) && line.getDeliveryDate().before(toDate)) {
					line.setStatus(toStatus);
				}
			}
		}
		// The full list is returned, changed and unchanged rows alike, so the grid keeps its row
		// order.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(details, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}
	
}
