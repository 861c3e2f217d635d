/*
 * Recomputes the money fields of daily salary lines as the user edits them, and fills the line
 * list with matching employees. postDailyTotals recomputes only the product whose inputs changed
 * and then rebuilds the net value from all totals. postDate derives an inclusive day count from
 * the two dates and hands it, with the other totals, to postDailySalary, which writes the daily
 * total and net value. collectEmployees searches employees in a range that work on a daily wage
 * and builds one new line per employee. Each method returns its changes as field and value pairs.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.hijri.CalendarUtils;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.humanresource.contracts.details.DTODailySalaryLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.alrito.common.SequentialUUID.guiUUID;
import static com.alrito.common.utilities.NaMaMath.add;
import static com.alrito.common.utilities.NaMaMath.multiply;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;

@ActionsClass(entityTypes = "DailySalary")
public class DailySalaryPostActions {

	/**
	 * Runs when any of the eight trigger fields changes; the eleven parameters after the context
	 * follow the order of contextFields.
	 */
	@PostActor(value = { "details.daysCount", "details.overtimeHours", "details.deductionHours", "details.otherAdditions",
			"details.otherDeductions", "details.overTimeHourWage", "details.dailyWage",
			"details.deductionHourWage" }, contextFields = { "details.daysCount", "details.dailyWage", "details.dailyWageTotal",
					"details.overtimeHours", "details.overTimeHourWage", "details.overTimeTotal", "details.otherAdditions",
					"details.deductionHours", "details.deductionHourWage", "details.deductionTotal",
			"details.otherDeductions" })
	public ListOfGenericValues postDailyTotals(ActionContext context, BigDecimal daysCount, BigDecimal dailyWage,
			BigDecimal dailyWageTotal, BigDecimal overtimeHours, BigDecimal overTimeHourWage, BigDecimal overTimeTotal,
			BigDecimal otherAdditions, BigDecimal deductionHours, BigDecimal deductionHourWage, BigDecimal deductionTotal,
			BigDecimal otherDeductions) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Matching uses contains on the changed field's id, so one check covers the full path such
		// as "details.overtimeHours".
		String fieldId = context.getFieldId();
		if (fieldId.contains("overtimeHours") || fieldId.contains("overTimeHourWage")) {
			// Only the total whose factors changed is recomputed; the other totals keep their
			// context values. For example, 3 overtime hours at a wage of 20 give an overtime total
			// of 60.
			overTimeTotal = multiply(overtimeHours, overTimeHourWage);
			values.addValue("details.overTimeTotal", overTimeTotal);
		}
		if (fieldId.contains("daysCount") || fieldId.contains("dailyWage")) {
			dailyWageTotal = multiply(daysCount, dailyWage);
			values.addValue("details.dailyWageTotal", dailyWageTotal);
		}
		if (fieldId.contains("deductionHours") || fieldId.contains("deductionHourWage")) {
			deductionTotal = multiply(deductionHours, deductionHourWage);
			values.addValue("details.deductionTotal", deductionTotal);
		}
		// The net value is sent on every trigger, even when no total changed. With totals of 60
		// overtime, 500 daily and 40 other additions, and deductions of 10 other plus 30 hours,
		// the net is 600 minus 40, which is 560.
		values.addValue("details.netValue",
					add(overTimeTotal, dailyWageTotal, otherAdditions).subtract(add(otherDeductions, deductionTotal)));
		return values;
	}

	@PostActors(value = { @PostActor(value = "details.fromDate", contextFields = { "details.fromDate", "details.toDate", "details.dailyWage", "details.overTimeTotal", "details.deductionTotal", "details.otherAdditions", "details.otherDeductions" }),
			@PostActor(value = "details.toDate", contextFields = { "details.fromDate", "details.toDate", "details.dailyWage", "details.overTimeTotal", "details.deductionTotal", "details.otherAdditions", "details.otherDeductions" }) })
	public ListOfGenericValues postDate(ActionContext context, Date fromDate, Date toDate, BigDecimal dailyWage, BigDecimal overTimeTotal, BigDecimal deductionTotal, BigDecimal otherAdditions, BigDecimal otherDeductions) {
			ListOfGenericValues values = new ListOfGenericValues();
		// Until both dates are filled there is no day count, and the line is left as it is.
		if (isAnyEmptyOrNull(fromDate, toDate)) {
			return values;
		}
		// The one added counts both end dates, so if getDaysBetween gives 4 the line gets 5 days.
		BigDecimal daysCount = BigDecimal.valueOf(CalendarUtils.getDaysBetween(fromDate, toDate)).add(BigDecimal.ONE);
		values.addValue("details.daysCount", daysCount);
		// The day count just derived feeds the daily total at once. The overtime and deduction
		// totals come unchanged from the context.
		postDailySalary(daysCount, dailyWage, overTimeTotal, deductionTotal, otherAdditions, otherDeductions, values);
			return values;
		}

	/**
	 * Writes into the caller's values list instead of returning a new one.
	 */
	private static void postDailySalary(BigDecimal daysCount, BigDecimal dailyWage, BigDecimal overTimeTotal, BigDecimal deductionTotal, BigDecimal otherAdditions, BigDecimal otherDeductions, ListOfGenericValues values) {
		BigDecimal dailyTotal = multiply(daysCount, dailyWage);
		values.addValue("details.dailyWageTotal", dailyTotal);
		// Here the net value is built as in postDailyTotals: the daily total, overtime total and
		// other additions, minus the deduction total and other deductions, empty ones as zero.
		values.addValue("details.netValue", add(dailyTotal, overTimeTotal, otherAdditions).subtract(add(deductionTotal, otherDeductions)));
	}

	@GUIAction(id = "collectEmployees", contextFields = "empRange")
	public GUIActionResult collectEmployees(ActionContext context, FlatObject empRange) {
		GUIActionResult result = new GUIActionResult();
		// Base criteria come only from the employee range; the other filters are passed as null.
		DTOCriteria criteria = SalarySheetPostActions.bulidSearchingCriteria(context, null, null, null, empRange, false, null);
		// Adding the dailyWageWork condition with AND keeps only employees paid by the day.
		DTOCriteria dailySalaryCriteria = DTOCriteriaBuilder.and(criteria,DTOCriteriaBuilder.create().field("dailyWageWork").equal(true).build());
		EmployeeWS employeeWS = (EmployeeWS) ServiceUtility.getServiceClient("Employee");
		// Only entity references are fetched, which is all a new line needs for its employee.
		ListResult<EntityReferenceData> employees = employeeWS.listPageMatchingRef(new ListPageMatchingRequest("Employee",dailySalaryCriteria));
		List<DTODailySalaryLine> dailySalaryLines = new ArrayList<>();
		// With no match, the result carries no updated values, so the existing details are left
		// alone.
		if(isEmptyOrNull(employees) || isEmptyOrNull(employees.getList())) {
			return result;
		}
		for (EntityReferenceData currentEmp : employees.getList()) {
			DTODailySalaryLine line = new DTODailySalaryLine();
			// Each line gets a fresh id so the grid can tell the new rows apart.
			line.setId(guiUUID());
			line.setEmployee(currentEmp);
			dailySalaryLines.add(line);
		}
		// The lines are flattened under the "details" prefix and returned as the updated value of
		// details.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(dailySalaryLines, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}

}
