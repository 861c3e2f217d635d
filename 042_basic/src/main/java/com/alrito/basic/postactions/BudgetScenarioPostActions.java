/*
 * Handles form actions for budget scenarios. It rebuilds the actuals source lines when any of the
 * four comparison fiscal years or the budget fiscal year changes. It also narrows the period
 * lookups on those lines to the matching year. The post actor resolves each non-empty year
 * reference through the action context and passes all five years to a shared budget utility. It
 * then returns the generated lines flattened under the "actualsSrc" field.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.common.actions.BudgetsCommonPostActionsUtil;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.contracts.entities.DTOFiscalYear;
import com.alrito.modules.commonbasic.contracts.details.DTOBudgetActualSrcLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "BudgetScenario")
public class BudgetScenarioPostActions {

	// Rebuilds the actuals source lines whenever one of the fiscal years changes.

	@PostActors({
			// All five actors declare the same context fields, so whichever year changed, the
			// method gets every current year and regenerates the whole list instead of adjusting
			// one column.
			@PostActor(value = "fiscalYear4", contextFields = { "fiscalYear1", "fiscalYear2", "fiscalYear3",
					"fiscalYear4", "budgetFiscalYear" }),

			@PostActor(value = "fiscalYear1", contextFields = { "fiscalYear1", "fiscalYear2", "fiscalYear3",
					"fiscalYear4", "budgetFiscalYear" }),

			@PostActor(value = "fiscalYear2", contextFields = { "fiscalYear1", "fiscalYear2", "fiscalYear3",
					"fiscalYear4", "budgetFiscalYear" }),

			@PostActor(value = "fiscalYear3", contextFields = { "fiscalYear1", "fiscalYear2", "fiscalYear3",
					"fiscalYear4", "budgetFiscalYear" }),

			@PostActor(value = "budgetFiscalYear", contextFields = { "fiscalYear1", "fiscalYear2", "fiscalYear3",
					"fiscalYear4", "budgetFiscalYear" }) })
	public ListOfGenericValues postPrevYear(ActionContext actionContext, EntityReferenceData year1,
			EntityReferenceData year2, EntityReferenceData year3, EntityReferenceData year4,
			EntityReferenceData budgetYear) {
		ListOfGenericValues values = new ListOfGenericValues();
		List<DTOBudgetActualSrcLine> actuals = new ArrayList<DTOBudgetActualSrcLine>();

		// A year left empty stays null and is passed on as null; only filled references are
		// resolved into full fiscal year objects.
		DTOFiscalYear dtoYear1 = null, dtoYear2 = null, dtoYear3 = null, dtoYear4 = null, dtoBudgetYear = null;

		if (ObjectChecker.isNotEmptyOrNull(year4)) {
			dtoYear4 = ActionContextUtils.getReference(actionContext, year4);
		}
		if (ObjectChecker.isNotEmptyOrNull(year3)) {
			dtoYear3 = ActionContextUtils.getReference(actionContext, year3);
		}
		if (ObjectChecker.isNotEmptyOrNull(year2)) {
			dtoYear2 = ActionContextUtils.getReference(actionContext, year2);
		}
		if (ObjectChecker.isNotEmptyOrNull(year1)) {
			dtoYear1 = ActionContextUtils.getReference(actionContext, year1);
		}
		if (ObjectChecker.isNotEmptyOrNull(budgetYear)) {
			dtoBudgetYear = ActionContextUtils.getReference(actionContext, budgetYear);
		}
		// The shared utility builds the lines from all five years at once, so the result always
		// reflects the current combination of selections.
		actuals = BudgetsCommonPostActionsUtil.createListOfPeriods(dtoYear1, dtoYear2, dtoYear3, dtoYear4,
				dtoBudgetYear);

		// The lines are flattened and wrapped under the same "actualsSrc" name, so the returned
		// value targets that field on the form.
		FlatObjectList list = FlatObjectUtilies.processCollection(actuals, "actualsSrc");
		GenericValue genericValue = new GenericValue("actualsSrc", list);
		values.addValue(genericValue);
		return values;
	}

	// Filter periods based on the selected fiscal year
	@SearcherContexts({ @SearcherContext(fieldId = "actualsSrc.year1Period", contextFields = "fiscalYear1"),
			@SearcherContext(fieldId = "actualsSrc.year2Period", contextFields = "fiscalYear2"),
			@SearcherContext(fieldId = "actualsSrc.year3Period", contextFields = "fiscalYear3"),
			@SearcherContext(fieldId = "actualsSrc.year4Period", contextFields = "fiscalYear4"),
			@SearcherContext(fieldId = "actualsSrc.budgetYearPeriod", contextFields = "budgetFiscalYear") })

	public DTOCriteria filter(ActionContext actionContext, EntityReferenceData year) {
		// Starting from dummy() gives a builder that the year condition can be appended to with
		// and(). If no year is selected, the criteria carry no year restriction.
		var builder = DTOCriteriaBuilder.create().dummy();

		if (ObjectChecker.isNotEmptyOrNull(year)) {
			// For example, a search on actualsSrc.year2Period receives fiscalYear2 as the year, so
			// only periods whose year equals that fiscal year's id match.
			builder.and().field("year").equal(year.getId());
		}

		var criteria = builder.build();

		return criteria;
	}

}
