/*
 * Narrows the HR year and HR period searchers on salary, performance and provisions documents to
 * the calendar and year already chosen on the form.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.basic.enums.FiscalPeriodStatus;

@ActionsClass(entityTypes = { "SalarySheet", "SalaryDocument", "PerformanceMeasure", "EmployeeProvisionsRecalc" })
public class HREmployeeDocCommonPostActions {

	@SearcherContext(fieldId = "hrYear", contextFields = { "hrCalendar" })
	public DTOCriteria filterYear(ActionContext actionContext, EntityReferenceData hrCal) {
		DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();
		if (ObjectChecker.isNotEmptyOrNull(hrCal)) {
			builder.field("hrCalendar").equal(hrCal.getId());
		}
		return builder.build();
	}

	@SearcherContext(fieldId = "hrPeriod", contextFields = { "hrYear", "hrCalendar" })
	public DTOCriteria filterPeriod(ActionContext actionContext, EntityReferenceData hrYear, EntityReferenceData hrCal) {
		// Only open periods, or periods with no status set, can be picked; the braces keep the
		// "or" from swallowing the calendar and year conditions added below.
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create()//
				.openBracket()//
				.field("periodStatus").equal(FiscalPeriodStatus.Opened.name())//
				.or()//
				.field("periodStatus").isNull()//
				.closeBraket();
		// Each of calendar and year is added only when filled, so either can be left empty.
		if (ObjectChecker.isNotEmptyOrNull(hrCal)) {
			expression = expression.and().field("hrCalendar").equal(hrCal.getId());
		}
		if (ObjectChecker.isNotEmptyOrNull(hrYear)) {
			expression = expression.and().field("hrYear").equal(hrYear.getId());
		}

		return expression.build();
	}

}
