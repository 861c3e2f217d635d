/*
 * Drives the ExchangeRate form: pre-validators enable or disable the period fields according to
 * the selected rate type, post-actors return values to fill into other fields after one changes,
 * and searcher contexts narrow the fiscal year and period lookups. Each handler reads the changed
 * value from the ActionContext and gets its annotated context fields as extra parameters.
 * Post-actors answer with a ListOfGenericValues keyed by field id, which stays empty when nothing
 * should change. Ledger and fiscal period details are fetched by ID through service clients, and
 * lookups are narrowed to the ledger's calendar.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.LedgerWS;
import com.alrito.modules.basic.contracts.FiscalPeriodWS;
import com.alrito.modules.basic.enums.ExchangeRateType;

import java.math.BigDecimal;
import java.math.RoundingMode;

@ActionsClass(entityTypes = "ExchangeRate")
public class ExchangeRatePostActions {

	/**
	 * Returns no values; the listed fields are the ones whose pre-validators below take type as
	 * context.
	 */
	@PostActor(value = "type", fieldsToPrevalidate = { "fiscalPeriod", "fiscalYear", "date", "fromDate",
			"toDate" })
	public ListOfGenericValues typePostACtor(ActionContext actionContext) {
		return new ListOfGenericValues();

	}

	@PostActor(value = "lines.buy", contextFields = { "lines.sell", "lines.equivalentBuyRate",
			"lines.equivalentSellRate" })
	public ListOfGenericValues buyPostActor(ActionContext actionContext, BigDecimal sell, BigDecimal equivalentBuy,
			BigDecimal equivalentSell) {
		BigDecimal buy = (BigDecimal) actionContext.fieldValue();
		// Buy and sell share one helper, and the field name passed as toSet also tells it which
		// equivalent rate to derive.
		return sellBuyPostActor(buy, sell, "lines.sell", equivalentBuy, equivalentSell);
	}

	@PostActor(value = "lines.sell", contextFields = { "lines.buy", "lines.equivalentBuyRate",
			"lines.equivalentSellRate" })
	public ListOfGenericValues sellPostActor(ActionContext actionContext, BigDecimal buy, BigDecimal equivalentBuy,
			BigDecimal equivalentSell) {
		BigDecimal sell = (BigDecimal) actionContext.fieldValue();
		return sellBuyPostActor(sell, buy, "lines.buy", equivalentBuy, equivalentSell);
	}

	private ListOfGenericValues sellBuyPostActor(BigDecimal first, BigDecimal second, String toSet,
			BigDecimal equivalentBuy, BigDecimal equivalentSell) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		// The entered rate is copied across only when the other side is empty or zero, so a value
		// already typed is kept; buy 4 with sell 0 sets sell to 4.
		if (ObjectChecker.isEmptyOrZero(second))
			fieldGenericValueList.addValue(toSet, first);
		if (ObjectChecker.isNotEmptyOrZero(first)) {
			// The guard above prevents division by zero; the reciprocal has six decimals, rounded
			// half up, so a rate of 3 gives 0.333333.
			BigDecimal equivalent = BigDecimal.ONE.divide(first, 6, RoundingMode.HALF_UP);
			// A toSet of "lines.sell" means buy changed, so its reciprocal goes to the equivalent
			// buy rate; otherwise sell changed and it goes to the equivalent sell rate.
			if (ObjectChecker.areEqual(toSet, "lines.sell"))
				fieldGenericValueList.addValue("lines.equivalentBuyRate", equivalent);
			else
				fieldGenericValueList.addValue("lines.equivalentSellRate", equivalent);
		}
		// These checks use the equivalent rates passed in, not the one just computed, and copy one
		// onto the other when only one is set.
		if (ObjectChecker.isEmptyOrZero(equivalentBuy)) {
			if (ObjectChecker.isNotEmptyOrZero(equivalentSell))
				fieldGenericValueList.addValue("lines.equivalentBuyRate", equivalentSell);
		}
		if (ObjectChecker.isEmptyOrZero(equivalentSell)) {
			if (ObjectChecker.isNotEmptyOrZero(equivalentBuy))
				fieldGenericValueList.addValue("lines.equivalentSellRate", equivalentBuy);
		}
		return fieldGenericValueList;
	}

	@PreValidator(value = "fiscalYear", contextFields = { "type" })
	public WidgetState prevalidateFiscalYear(ActionContext actionContext, String type) {
		// Both Annual and Period rates belong to a fiscal year, so either type enables it.
		if (ObjectChecker.isAnyEqualToFirst(type, ExchangeRateType.Annual, ExchangeRateType.Period))
			return WidgetState.Enabled;
		return WidgetState.Disabled;

	}

	@PreValidator("mainCurrency")
	public WidgetState prevalidateMainCurrency(ActionContext actionContext) {
		// Never editable; ledgerPostActor fills it from the chosen ledger.
		return WidgetState.Disabled;
	}

	@PreValidator(value = "fiscalPeriod", contextFields = { "type" })
	public WidgetState prevalidateFiscalPeriod(ActionContext actionContext, String type) {
		if (ObjectChecker.areEqual(type, ExchangeRateType.Period))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	@PreValidator(value = "date", contextFields = { "type" })
	public WidgetState prevalidateDate(ActionContext actionContext, String type) {
		if (ObjectChecker.areEqual(type, ExchangeRateType.Daily))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	/**
	 * Both ends of the range share this one rule.
	 */
	@PreValidators({ @PreValidator(value = "fromDate", contextFields = { "type" }),
			@PreValidator(value = "toDate", contextFields = { "type" }) })

	public WidgetState prevalidateDateRange(ActionContext actionContext, String type) {
		if (ObjectChecker.areEqual(type, ExchangeRateType.DateRange))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	@PostActor(value = "fiscalPeriod", contextFields = { "fiscalYear" })
	public ListOfGenericValues fiscalPeriodPostActor(ActionContext actionContext, EntityReferenceData fiscalYear) {
		EntityReferenceData fiscalPeriod = (EntityReferenceData) actionContext.fieldValue();
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		// A period's year is filled in only when no year is chosen, so an existing choice is never
		// replaced.
		if (ObjectChecker.isNotEmptyOrNull(fiscalPeriod) && ObjectChecker.isEmptyOrNull(fiscalYear)) {
			FiscalPeriodWS fiscalPeriodWS = (FiscalPeriodWS) ServiceUtility.getServiceClient("FiscalPeriod");
			EntityReferenceData year = (fiscalPeriodWS.findByID(new FindByIDRequest(fiscalPeriod))
					.getData()).getYear();
			fieldGenericValueList.addValue("fiscalYear", year);
		}
		return fieldGenericValueList;
	}

	@PostActor(value = "ledger", fieldsToPrevalidate = { "mainCurrency" })
	public ListOfGenericValues ledgerPostActor(ActionContext actionContext) {
		EntityReferenceData ledger = (EntityReferenceData) actionContext.fieldValue();
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(ledger)) {
			// The main currency comes from the ledger record; with no ledger the list stays empty
			// and the field is left as it is.
			LedgerWS ledgerWS = (LedgerWS) ServiceUtility.getServiceClient("Ledger");
			EntityReferenceData currency = ledgerWS.findByID(new FindByIDRequest(ledger)).getData()
					.getMainCurrency();
			fieldGenericValueList.addValue("mainCurrency", currency);
		}
		return fieldGenericValueList;
	}

	@SearcherContext(entityTypes = "ExchangeRate", fieldId = "fiscalYear", contextFields = { "ledger" })
	public DTOCriteria filterFiscalYear(ActionContext actionContext, EntityReferenceData ledger) {
		// With no ledger there is nothing to narrow by, so no criteria are returned.
		if (ObjectChecker.isEmptyOrNull(ledger))
			return null;
		LedgerWS ledgerWS = (LedgerWS) ServiceUtility.getServiceClient("Ledger");
		// Fiscal years are offered only from the calendar the ledger uses.
		EntityReferenceData calendar = ledgerWS.findByID(new FindByIDRequest(ledger)).getData()
				.getCalendar();
		return DTOCriteriaBuilder.create().field("calendar").equal(calendar.getId()).build();
	}

	@SearcherContext(entityTypes = "ExchangeRate", fieldId = "fiscalPeriod", contextFields = { "ledger",
			"fiscalYear" })
	public DTOCriteria filterFiscalPeriod(ActionContext actionContext, EntityReferenceData ledger,
			EntityReferenceData fiscalYear) {
		// No criteria only when both year and ledger are empty.
		if (ObjectChecker.areAllEmptyOrNull(fiscalYear, ledger))
			return null;

		// Without a year, periods are matched through their year's calendar, taken from the
		// ledger.
		if (ObjectChecker.isEmptyOrNull(fiscalYear)) {
			LedgerWS ledgerWS = (LedgerWS) ServiceUtility.getServiceClient("Ledger");
			EntityReferenceData calendar = (ledgerWS.findByID(new FindByIDRequest("Ledger", ledger.getId()))
					.getData()).getCalendar();
			return DTOCriteriaBuilder.create().field("year.calendar").equal(calendar.getId()).build();
		}
		// Once a year is chosen it alone decides the filter, and the ledger is not consulted.
		return DTOCriteriaBuilder.create().field("year").equal(fiscalYear.getId()).build();

	}

}
