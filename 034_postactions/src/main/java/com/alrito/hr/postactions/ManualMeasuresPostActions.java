/*
 * Backs the manual measures form. The collectEmployees action fetches working employees for the
 * chosen HR period from the Employee service, sorts them by code, and fills the details grid with
 * one measure line per employee. Searcher filters limit indicator pickers to manual performance
 * indicators, the employee picker to working employees, and group range pickers to groups whose
 * type is Employee.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.commonbasic.enums.EmployeeState;
import com.alrito.modules.humanresource.contracts.details.DTOManualMeasureLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHRPeriod;
import com.alrito.modules.humanresource.enums.PerformanceIndicatorType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "ManualMeasures")
public class ManualMeasuresPostActions {

	/**
	 * empRange arrives as a FlatObject. Together with salaryGenerationRange and the period's start
	 * and end dates, it is handed to SalarySheetPostActions.bulidSearchingCriteria along with the
	 * Working state. Without a period, the result carries no updates.
	 */
	@GUIAction(id = "collectEmployees", contextFields = { "hrPeriod", "empRange", "salaryGenerationRange" })
	public GUIActionResult collectEmployees(ActionContext actionContext, EntityReferenceData period,
			FlatObject flatObject, EntityReferenceData salaryGenerationRange) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isNotEmptyOrNull(period)) {
			DTOHRPeriod dtoPeriod = ActionContextUtils.getReference(actionContext, period);
			// The Employee service client is looked up by name on every call.
			EmployeeWS employeeWS = (EmployeeWS) ServiceUtility.getServiceClient("Employee");
			List<EntityReferenceData> employees = new ArrayList<EntityReferenceData>();
			DTOCriteria bulidSearchingCriteria = SalarySheetPostActions.bulidSearchingCriteria(actionContext,
					dtoPeriod.getStartDate(), dtoPeriod.getEndDate(), salaryGenerationRange, flatObject, false,
					EmployeeState.Working.toString());
			List<EntityReferenceData> empList = employeeWS
					.listPageMatchingRef(new ListPageMatchingRequest("Employee", bulidSearchingCriteria)).getList();
			// Sorting by code gives the generated lines a stable order in the grid.
			empList.sort(Comparator.comparing(EntityReferenceData::getCode));
			employees.addAll(empList);
			createLines(result, employees);
		}
		return result;
	}

	/**
	 * One filter serves both the header indicator field and the indicator on each detail line.
	 */
	@SearcherContexts(value = { @SearcherContext(fieldId = "indicator"),
			@SearcherContext(fieldId = "details.indicator") })
	public DTOCriteria filterIndicators(ActionContext context) {
		return DTOCriteriaBuilder.create().field("indicatorType")
				.equal(PerformanceIndicatorType.Manual.name()).build();
	}

	/**
	 * Each employee becomes a DTOManualMeasureLine with only its employee set. The list is
	 * flattened under the "details" path and sent as that field's updated value. A null or empty
	 * list adds nothing, so details is not touched.
	 */
	private void createLines(GUIActionResult result, List<EntityReferenceData> employees) {
		if (employees != null && employees.size() > 0) {
			List<DTOManualMeasureLine> lines = new ArrayList<>();
			for (EntityReferenceData employee : employees) {
				DTOManualMeasureLine dtoManualMeasureLine = new DTOManualMeasureLine();
				dtoManualMeasureLine.setEmployee(employee);
				lines.add(dtoManualMeasureLine);
			}
			FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "details");
			result.addUpdatedValues("details", flatLines);
		}
	}

	/**
	 * Matches working employees whose commencement date is on or before the period end. The date
	 * is turned into the criteria's text form through FieldTypesUtils as a Date field.
	 */
	private static DTOCriteriaBuilder.DTOExpressionBuilder createBasicExpression(Date hrPeriodEndDate) {
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().field("employeeState")
				.equal(EmployeeState.Working.toString()).and().field("commencementDate")
				.lessThanOrEqual(FieldTypesUtils.toString(FieldType.Date, hrPeriodEndDate));
		return expression;
	}

	@SearcherContext(fieldId = "employee")
	public DTOCriteria filterEmployees(ActionContext context) {
		return DTOCriteriaBuilder.create().field("employeeState").equal(EmployeeState.Working.name())
				.build();
	}

	/**
	 * Both ends of the employee group range share this filter, so each can only select groups
	 * whose type is Employee.
	 */
	@SearcherContexts(value = { @SearcherContext(fieldId = "empRange.fromGroup"),
			@SearcherContext(fieldId = "empRange.toGroup") })
	public DTOCriteria filterFromAndToGroup(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("Employee").build();
	}
}
