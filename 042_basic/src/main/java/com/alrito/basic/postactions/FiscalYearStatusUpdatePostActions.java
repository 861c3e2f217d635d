/*
 * Keeps the fiscal period and fiscal year fields of a FiscalYearStatusUpdate form consistent, both
 * on the header and on detail lines. When a period is chosen, a post actor fetches that period
 * through the FiscalPeriod service and returns its year as the value for the matching year field.
 * The searcher contexts limit period lookups to periods in the selected year, and return null,
 * meaning no filter, when no year is set.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.FiscalPeriodWS;

@ActionsClass(entityTypes = "FiscalYearStatusUpdate")
public class FiscalYearStatusUpdatePostActions {

	@PostActor(value = "fiscalPeriod", contextFields = "fiscalYear")
	public ListOfGenericValues fiscalPeriodPostActor(ActionContext actionContext, EntityReferenceData fiscalYear) {
		// The cast assumes the changed field holds an entity reference, and a value of any other
		// type throws ClassCastException.
		EntityReferenceData fiscalPeriod = (EntityReferenceData) actionContext.fieldValue();
		ListOfGenericValues values = new ListOfGenericValues();

		// A cleared period gives an empty result, so the year field keeps its current value
		// instead of being cleared.
		if (ObjectChecker.isNotEmptyOrNull(fiscalPeriod)) {
			FiscalPeriodWS fiscalPeriodWS = (FiscalPeriodWS) ServiceUtility.getServiceClient("FiscalPeriod");
			// The whole period record is fetched just to read its year reference.
			EntityReferenceData year = (fiscalPeriodWS.findByID(new FindByIDRequest(fiscalPeriod))
					.getData()).getYear();
			values.addValue("fiscalYear", year);
		}

		return values;
	}

	@PostActor(value = "details.fiscalPeriod", contextFields = "details.fiscalYear")
	public ListOfGenericValues detailFiscalPeriodPostActor(ActionContext actionContext,
			EntityReferenceData detailFiscalYear) {
		EntityReferenceData fiscalPeriod = (EntityReferenceData) actionContext.fieldValue();
		ListOfGenericValues values = new ListOfGenericValues();

		if (ObjectChecker.isNotEmptyOrNull(fiscalPeriod)) {
			FiscalPeriodWS fiscalPeriodWS = (FiscalPeriodWS) ServiceUtility.getServiceClient("FiscalPeriod");
			EntityReferenceData year = (fiscalPeriodWS.findByID(new FindByIDRequest(fiscalPeriod))
					.getData()).getYear();
			values.addValue("details.fiscalYear", year);
		}

		return values;
	}

	@SearcherContext(fieldId = "fiscalPeriod", contextFields = { "fiscalYear" })
	public DTOCriteria filterFiscalPeriod(ActionContext actionContext, EntityReferenceData fiscalYear) {
		if (ObjectChecker.isEmptyOrNull(fiscalYear)) {
			return null;
		}
		// Compares the period's year field with the year's id, so year id 7 lists only periods
		// whose year is 7.
		return DTOCriteriaBuilder.create().field("year").equal(fiscalYear.getId()).build();
	}

	@SearcherContext(fieldId = "details.fiscalPeriod",
			contextFields = { "details.fiscalYear", "fiscalYear" })
	public DTOCriteria filterDetailFiscalPeriod(ActionContext actionContext, EntityReferenceData lineFiscalYear,
			EntityReferenceData fiscalYear) {
		// The line's own year is tried before the header year, so a line without a year still
		// filters by the header's year.
		EntityReferenceData fiscalYearEntity = ObjectChecker.getFirstNotNullObj(lineFiscalYear,
				fiscalYear);
		if (ObjectChecker.isEmptyOrNull(fiscalYearEntity)) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("year").equal(fiscalYearEntity.getId()).build();
	}

}
