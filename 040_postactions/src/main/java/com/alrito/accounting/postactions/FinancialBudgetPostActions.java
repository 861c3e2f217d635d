/*
 * Server-side form actions for a financial budget entity whose detail lines hold six year values
 * and the change percentages between them. The two GUI actions and the line field post actors turn
 * detail lines into a calculation request of per-year search criteria. They send it to the
 * accounting AccountBalanceUtilityWS and write the returned balances into the line's year slots.
 * The value and percentage post actors instead recompute one line from the edited field, and each
 * path that changes values then runs updatePercentages. Every post actor and GUI action ends by
 * flattening the whole details list and returning it as "details"; pre-validators and a searcher
 * context govern editability and period lookup.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.AccountBalanceUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.common.actions.BudgetsCommonPostActionsUtil;
import com.alrito.erp.gui.common.actions.BudgetsCommonPostActionsUtil.ScenarioPeriods;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GenericPostActions;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.common.DTOAccountingConfigurations;
import com.alrito.modules.accounting.contracts.details.DTOFBudgetLine;
import com.alrito.modules.basic.contracts.entities.DTOBudgetScenario;
import com.alrito.modules.basic.contracts.entities.DTOFiscalPeriod;
import com.alrito.modules.basic.enums.BudgetCalcPeriod;
import com.alrito.modules.basic.enums.FiscalPeriodType;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOBudgetCalcReqLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOBudgetCalculationRequest;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOBudgetCalculationResult;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;

/**
 * Registered for the FinancialBudget entity type; the class holds no fields, so each action works
 * only on what its context and parameters supply.
 */
@ActionsClass(entityTypes = {"FinancialBudget"})
public class FinancialBudgetPostActions {

	// GUI action that refreshes only the current-year slot (6) of every line: the request is built
	// with currYearOnly true, so the other year criteria stay as bare dummy builders and
	// updateLineValues writes only the current balance.
	@GUIAction(id = "calcCurrentYearValues", contextFields = { "details", "scenario", "fiscalPeriod", "legalEntity" })
	public GUIActionResult calcCurrentYearValues(ActionContext context,
			List<DTOFBudgetLine> details,
			EntityReferenceData scenRef,
			EntityReferenceData headerPeriod,
			EntityReferenceData legalEntity) {

		// Collects the updated details for the client; nothing else is added to it.
		GUIActionResult result = new GUIActionResult();

		// Client for the accounting module's balance service, fetched per call rather than held in
		// a field.
		AccountBalanceUtilityWS utilityWS = ServiceUtility
				.getUtilityServiceClient(AccountBalanceUtilityWS.class, "accounting");
		// prepareRequest adds one request line per detail in list order, and may write empty
		// dimensions onto lines that had none.
		DTOBudgetCalculationRequest request = prepareRequest(context, details, scenRef, legalEntity, true);
		ListResult<DTOBudgetCalculationResult> listOfAccBalance = utilityWS
				.getListOfAccBalance(new SendRequest<DTOBudgetCalculationRequest>(request));
		// Results are matched to details by position, so the service has to answer in request
		// order with no more entries than there are lines.
		List<DTOBudgetCalculationResult> list = listOfAccBalance.getList();
		for (int i = 0; i < list.size(); i++) {
			DTOBudgetCalculationResult result2 = list.get(i);
			updateLineValues(details.get(i), result2, true);
			// Percentages are recomputed after the balance lands so they follow the new year
			// values.
			updatePercentages(details.get(i));
		}
		// The whole list is flattened and returned, so every line is resent, not only the changed
		// ones.
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
		result.addUpdatedValues("details", flatObjectList);

		return result;
	}

	// Post actor fired when a line's account, period, fiscal year, chart, entity dimension or
	// reference field changes; postFinancialFields finds the edited row through the context's
	// object index.
	@PostActors({
			@PostActor(value = "details.account",
					contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
			@PostActor(value = "details.fiscalPeriod",
					contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
			@PostActor(value = "details.fiscalYear",
					contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
			@PostActor(value = "details.accountsChart",
					contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
			@PostActor(value = "details.entityDimension",
					contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
			@PostActor(value = "details.ref1",
					contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
			@PostActor(value = "details.ref2",
					contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
			@PostActor(value = "details.ref3",
					contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }) })
	public ListOfGenericValues postFields(ActionContext context,
			EntityReferenceData legalEntity, EntityReferenceData scenRef, boolean calculateByInputing,
			List<DTOFBudgetLine> details) {

		// The result list gets exactly one entry, the flattened details, added by
		// postFinancialFields.
		ListOfGenericValues values = new ListOfGenericValues();
		postFinancialFields(context, legalEntity, scenRef, calculateByInputing, values, details);
		return values;
	}

	// Recalculates the edited line only when calculateByInputing is true; otherwise it just
	// resends the details list. The request covers all years (currYearOnly false) but holds only
	// this one line, which is why the first result is taken.
	private void postFinancialFields(ActionContext context, EntityReferenceData legalEntity,
			EntityReferenceData scenRef, boolean calculateByInputing, ListOfGenericValues values,
			List<DTOFBudgetLine> details) {
		// getObjectIndex selects the row the user edited; the other rows pass through untouched.
		DTOFBudgetLine dtofBudgetLine = details.get(context.getObjectIndex());
		if (calculateByInputing) {
			AccountBalanceUtilityWS utilityWS = ServiceUtility
					.getUtilityServiceClient(AccountBalanceUtilityWS.class, "accounting");
			List<DTOFBudgetLine> details2 = new ArrayList<>();
			// A one-element list lets prepareRequest, which works on whole lists, serve a single
			// line.
			details2.add(dtofBudgetLine);
			DTOBudgetCalculationRequest prepareRequest = prepareRequest(context, details2, scenRef, legalEntity,
					false);
			ListResult<DTOBudgetCalculationResult> listOfAccBalance = utilityWS.getListOfAccBalance(new SendRequest<DTOBudgetCalculationRequest>(prepareRequest));
			// With one request line the service result at index 0 belongs to this row.
			DTOBudgetCalculationResult calculationResult = listOfAccBalance.getList().get(0);
			updateLineValues(dtofBudgetLine, calculationResult, false);
			updatePercentages(dtofBudgetLine);
		}
		// Runs in both branches, so the client always receives the full details list.
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
		values.addValue(new GenericValue("details", flatObjectList));
	}

	// Builds the balance search for one line and one year. Each non-empty line field adds an AND
	// condition, the scenario's flags decide how the period narrows the search, and the five
	// organisational dimensions pass through shouldIncludeDimensionInCriteria. Each condition is
	// chained with and() onto the dummy() start and the builder is reassigned, so any subset of
	// conditions can be present.
	private DTOExpressionBuilder buildSearchCriteria(ActionContext context,
			EntityReferenceData account,
			EntityReferenceData fiscalYear,
			EntityReferenceData analysiSet, EntityReferenceData branch, EntityReferenceData department,
			EntityReferenceData legalEntity, EntityReferenceData sector,
			ScenarioPeriods period, EntityReferenceData accountChart, EntityReferenceData subsidiary, EntityReferenceData scenario,
			EntityReferenceData entityDimension, EntityReferenceData ref1, EntityReferenceData ref2, EntityReferenceData ref3) {

		// The full scenario is loaded because its include-all flags drive the period and dimension
		// rules below; scen is read without a null check, so the scenario reference has to
		// resolve.
		DTOBudgetScenario scen = ActionContextUtils.getReference(context, scenario);
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(account)) {
			criteria = criteria.and().field("account").equal(account.getId().toString());
		}
		if (ObjectChecker.isNotEmptyOrNull(accountChart)) {
			// Chart match: the chart id with hyphens removed must appear in the hierarchy path of
			// either the credit or the debit chart, bracketed so the OR stays inside this one
			// condition.
			criteria = criteria.and().openBraket()
					.field("account.chartWhenCredit.fullHierarchyPath").contains(accountChart.getId().replace("-", ""))
					.or()
					.field("account.chartWhenDebit.fullHierarchyPath").contains(accountChart.getId().replace("-", "")).closeBraket();
		}		
		// Subsidiary, entity dimension and the three references compare by id and are added only
		// when set on the line.
		if (ObjectChecker.isNotEmptyOrNull(subsidiary)) {			
			criteria = criteria.and().field("subsidiary.id").equal(subsidiary.getId());
		}		
		if (ObjectChecker.isNotEmptyOrNull(entityDimension)) {			
			criteria = criteria.and().field("entityDimension.id").equal(entityDimension.getId());
		}		
		if (ObjectChecker.isNotEmptyOrNull(ref1)) {			
			criteria = criteria.and().field("ref1.id").equal(ref1.getId());
		}		
		if (ObjectChecker.isNotEmptyOrNull(ref2)) {			
			criteria = criteria.and().field("ref2.id").equal(ref2.getId());
		}		
		if (ObjectChecker.isNotEmptyOrNull(ref3)) {			
			criteria = criteria.and().field("ref3.id").equal(ref3.getId());
		}
		// When the scenario does not include all periods (flag false or null), the line's own
		// period narrows the search.
		if (ObjectChecker.isFalseOrNull(scen.getIncludeAllPeriods()))
			{
			DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
			// The from-to range is used only if the basic module's global config turns on
			// useToPeriodInFinancialBudget and both ends are set.
			boolean useToPeriod = ObjectChecker.isTrue(config.getInfo().getUseToPeriodInFinancialBudget());
			if(useToPeriod && period.period != null && period.toPeriod != null) {
				// Inclusive range on period codes, not ids, so which periods fall inside follows
				// the order of their codes.
				criteria = criteria.and().field("fiscalPeriod.code").greaterThanOrEqual(period.period.getCode())
						.and().field("fiscalPeriod.code").lessThanOrEqual(period.toPeriod.getCode());
			}else if (period.period != null) {// ignore fiscal year
				// Without a range, the single from-period is matched by id.
				criteria = criteria.and().field("fiscalPeriod").equal(period.period.getId());
			}
			}
		else if (period.period != null) {// ignore fiscal period
			// With all periods included, the period only selects its fiscal year: the search takes
			// the whole year of that period but leaves out Closing-type periods.
			DTOFiscalPeriod fiscalPeriod = ActionContextUtils.getReference(context, period.period);
			criteria = criteria.and().field("fiscalYear").equal(fiscalPeriod.getYear().getId());
			criteria = criteria.and().field("fiscalPeriod.periodType").notEqual(FiscalPeriodType.Closing.name());
		}
		// The year condition is added only when no period was supplied and the scenario reference
		// does not carry includeAllYears as true; a null scenario keeps it on.
		boolean includeYearInSearch = true;
		if (scenario != null) {
			includeYearInSearch = isFalseOrNull((Boolean) scenario.get("includeAllYears"));
		}
		if (isEmptyOrNull(period) && includeYearInSearch) {
			// With no fiscal year given, the year condition is still added with an empty id rather
			// than being skipped.
			String yearId = "";
			if (isNotEmptyOrNull(fiscalYear)) {
				yearId = fiscalYear.getId();
			}
			criteria = criteria.and().field("fiscalYear").equal(yearId);
		}
		// Each organisational dimension is filtered only when present and when
		// shouldIncludeDimensionInCriteria agrees under that dimension's own scenario flag.
		if (isNotEmptyOrNull(analysiSet) && shouldIncludeDimensionInCriteria(analysiSet, scen.getIncludeAlAnlSetsWithPub()))
			criteria = criteria.and().field("analysisSet").equal(analysiSet.getId().toString());
		if (isNotEmptyOrNull(branch) && shouldIncludeDimensionInCriteria(branch, scen.getIncludeAlBranchesWithPub()))
			criteria = criteria.and().field("branch").equal(branch.getId().toString());
		if (isNotEmptyOrNull(department)
				&& shouldIncludeDimensionInCriteria(department, scen.getIncludeAlDeptsWithPub()))
			criteria = criteria.and().field("department").equal(department.getId().toString());
		if (isNotEmptyOrNull(legalEntity)
				&& shouldIncludeDimensionInCriteria(legalEntity, scen.getIncludeAlLglEntitysWithPub()))
			criteria = criteria.and().field("legalEntity").equal(legalEntity.getId().toString());
		if (isNotEmptyOrNull(sector) && shouldIncludeDimensionInCriteria(sector, scen.getIncludeAlSectorsWithPub()))
			criteria = criteria.and().field("sector").equal(sector.getId().toString());
		return criteria;
	}

	// A real dimension value is always filtered on. For the null dimension, as
	// DimensionsUtil.isNullDimension judges it, the filter stays only when the scenario flag is
	// false or null; with the flag true it is dropped, so the search spans every value of that
	// dimension.
	private boolean shouldIncludeDimensionInCriteria(EntityReferenceData dim,
			Boolean includeAllInPublic) {
		if (!DimensionsUtil.isNullDimension(dim))
			return true;
		return isFalseOrNull(includeAllInPublic);
	}

	// Post actor for an edited change percentage: stores it and derives that year's value from the
	// year before through calcCurrentVal.
	@PostActors({ @PostActor(value = "details.changePercentage2", contextFields = "details"),
			@PostActor(value = "details.changePercentage3", contextFields = "details"),
			@PostActor(value = "details.changePercentage4", contextFields = "details"),
			@PostActor(value = "details.changePercentage5", contextFields = "details"),
			@PostActor(value = "details.changePercentage6", contextFields = "details")})
	public ListOfGenericValues postChangePercent(ActionContext actionContext, List<DTOFBudgetLine> details) {

		ListOfGenericValues values = new ListOfGenericValues();
		// The cast assumes the edited field holds a BigDecimal.
		BigDecimal decimal = (BigDecimal) actionContext.fieldValue();
		// The switch expects "2" to "6"; any other year number matches no case and only the
		// percentage refresh below runs.
		String yearNum = BudgetsCommonPostActionsUtil.getYearNumFromID(actionContext);
		// The row comes from the context's object index, as in the other post actors.
		DTOFBudgetLine dtofBudgetLine = details.get(actionContext.getObjectIndex());
		switch (yearNum) {
		case "2":
			dtofBudgetLine.setChangePercentage2(decimal);
			// Example of the chain: percentage 2 applied to year 1 gives year 2; later years only
			// change when their own percentage is edited.
			dtofBudgetLine.setValueOfYear2(BudgetsCommonPostActionsUtil.calcCurrentVal(dtofBudgetLine.getValueOfYear1(), decimal));
			break;
		case "3":
			dtofBudgetLine.setChangePercentage3(decimal);
			dtofBudgetLine.setValueOfYear3(BudgetsCommonPostActionsUtil.calcCurrentVal(dtofBudgetLine.getValueOfYear2(), decimal));

			break;
		case "4":
			dtofBudgetLine.setChangePercentage4(decimal);
			dtofBudgetLine.setValueOfYear4(BudgetsCommonPostActionsUtil.calcCurrentVal(dtofBudgetLine.getValueOfYear3(), decimal));
			break;
		case "5":
			dtofBudgetLine.setChangePercentage5(decimal);
			dtofBudgetLine.setValueOfYear5(BudgetsCommonPostActionsUtil.calcCurrentVal(dtofBudgetLine.getValueOfYear4(), decimal));

			break;
		case "6":
			dtofBudgetLine.setChangePercentage6(decimal);
			// Year 6 takes year 4, not year 5, as its base, the same base updatePercentages uses
			// for it.
			dtofBudgetLine.setValueOfYear6(BudgetsCommonPostActionsUtil.calcCurrentVal(dtofBudgetLine.getValueOfYear4(), decimal));
			break;
		}
		// Reconciles the other percentages on the line; the one just set normally stays because
		// its year value was just computed from it.
		updatePercentages(dtofBudgetLine);
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
		values.addValue(new GenericValue("details", flatObjectList));
		return values;
	}

	// Post actor for an edited year value: DTOFBudgetLine.calcValueOfYearSetter picks the setter
	// for the year number in the field id, and the percentages are then recomputed from the
	// values.
	@PostActors({ @PostActor(value = "details.valueOfYear1", contextFields = "details"),
			@PostActor(value = "details.valueOfYear2", contextFields = "details"),
			@PostActor(value = "details.valueOfYear3", contextFields = "details"),
			@PostActor(value = "details.valueOfYear4", contextFields = "details"),
			@PostActor(value = "details.valueOfYear5", contextFields = "details"),
			@PostActor(value = "details.valueOfYear6", contextFields = "details")})
	public ListOfGenericValues postBudgetVal(ActionContext actionContext, List<DTOFBudgetLine> details) {
		
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal decimal = (BigDecimal) actionContext.fieldValue();
		// The setter is a BiConsumer so one method serves all six value fields.
		BiConsumer<DTOFBudgetLine, BigDecimal> calcValueOfYearSetter = DTOFBudgetLine
				.calcValueOfYearSetter(BudgetsCommonPostActionsUtil.getYearNumFromID(actionContext));
		DTOFBudgetLine dtofBudgetLine = details.get(actionContext.getObjectIndex());

		// With no setter for that year number or no line at the index, no value is written.
		if(calcValueOfYearSetter != null && dtofBudgetLine != null) {
			calcValueOfYearSetter.accept(dtofBudgetLine, decimal);
		}
		updatePercentages(dtofBudgetLine);
		
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
		values.addValue(new GenericValue("details", flatObjectList));
		return values;
	}
	
	@PreValidators({ @PreValidator(value = "details.valueOfYear1"),
			   		 @PreValidator(value = "details.valueOfYear2"),
			   		 @PreValidator(value = "details.valueOfYear3"),
			   		 @PreValidator(value = "details.valueOfYear4"),
			   		 @PreValidator(value = "details.changePercentage2"),
			   		 @PreValidator(value = "details.changePercentage3"),
			   		 @PreValidator(value = "details.changePercentage4" )})
	public WidgetState prevalidValuesAndPercents(ActionContext actionContext) {
		
		// Editability is read from the basic module's global config on every check.
		DTOGlobalConfig fetchModuleConfig = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		final String fielId = actionContext.getFieldId();
		// BudgetsCommonPostActionsUtil.getChangeAbilityFromConfig decides per field id, so values
		// for years 1 to 4 and percentages for years 2 to 4 can be switched separately.
		boolean allowValueChanging = BudgetsCommonPostActionsUtil.getChangeAbilityFromConfig(fielId, fetchModuleConfig);

		if (allowValueChanging) {
			return WidgetState.Enabled;
		} else {
			return WidgetState.Disabled;
		}
	}
	
	// The current-year value and its percentage are always read-only: year 6 is filled from the
	// current-year balance by updateLineValues and its percentage by updatePercentages.
	@PreValidators({ @PreValidator(value = "details.valueOfYear6"),
					 @PreValidator(value = "details.changePercentage6")})
	public WidgetState prevalidateCurrent(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Limits the fiscal periods offered for a line to those in the scenario's budget fiscal year;
	// with no scenario, no year condition is added.
	@SearcherContext(fieldId = "details.fiscalPeriod", contextFields = "scenario")
	public DTOCriteria filterLinePeriod(ActionContext ac, EntityReferenceData scenario) {

		DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();

		if(isNotEmptyOrNull(scenario)) {
			DTOBudgetScenario budgetScenario = ActionContextUtils.getReference(ac, scenario);
			expressionBuilder.and().field("year").equal(budgetScenario.getBudgetFiscalYear().getId().toString());
		}
		
		return expressionBuilder.build();
	}
	
	// Same flow as calcCurrentYearValues but with currYearOnly false, so the first, second, third
	// and previous-year criteria are built and slots 1 to 4 are refreshed along with slot 6.
	@GUIAction(id = "calculateValues", contextFields = { "details", "scenario", "fiscalPeriod", "legalEntity" })
	public GUIActionResult calculateValues(ActionContext context,
			List<DTOFBudgetLine> details,
			EntityReferenceData scenRef,
			EntityReferenceData headerPeriod,
			EntityReferenceData legalEntity) {

		GUIActionResult result = new GUIActionResult();

		AccountBalanceUtilityWS utilityWS = ServiceUtility
				.getUtilityServiceClient(AccountBalanceUtilityWS.class, "accounting");
		// The request holds one line per detail in order, which the positional loop below relies
		// on.
		DTOBudgetCalculationRequest request = prepareRequest(context, details, scenRef, legalEntity, false);
		ListResult<DTOBudgetCalculationResult> listOfAccBalance = utilityWS
				.getListOfAccBalance(new SendRequest<DTOBudgetCalculationRequest>(request));
		List<DTOBudgetCalculationResult> list = listOfAccBalance.getList();
		for (int i = 0; i < list.size(); i++) {
			DTOBudgetCalculationResult result2 = list.get(i);
			updateLineValues(details.get(i), result2, false);
			updatePercentages(details.get(i));
		}
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
		result.addUpdatedValues("details", flatObjectList);

		return result;
	}

	// Turns each detail line, in order, into one DTOBudgetCalcReqLine with five criteria: current
	// year always, first, second, third and previous year unless currYearOnly. Skipped years still
	// send their built dummy criteria, so every request line has all five set.
	private DTOBudgetCalculationRequest prepareRequest(ActionContext ac, List<DTOFBudgetLine> details, EntityReferenceData scenRef,
			EntityReferenceData legalEntity, boolean currYearOnly) {
		DTOBudgetCalculationRequest request = new DTOBudgetCalculationRequest();
		List<DTOBudgetCalcReqLine> reqLines = new ArrayList<>();
		for (DTOFBudgetLine dtofBudgetLine : details) {
			DTOBudgetCalcReqLine reqLine = new DTOBudgetCalcReqLine();
			// Lines without dimensions get an empty DTOGenericDimensions written back onto the
			// line, because the criteria code calls getDimensions() getters without a null check.
			if(isEmptyOrNull(dtofBudgetLine.getDimensions())) {
				dtofBudgetLine.setDimensions(new DTOGenericDimensions());
			}
			// Current-year criteria use the line's own from and to fiscal periods and its
			// subsidiary.
			DTOExpressionBuilder currYearCriteria = buildCurrYearCriteria(ac, scenRef, legalEntity, dtofBudgetLine,
					new ScenarioPeriods(dtofBudgetLine.getFiscalPeriod(), dtofBudgetLine.getToFiscalPeriod()), dtofBudgetLine.getSubsidiary());
			// These dummy builders are what a current-year-only request sends for the past years.
			DTOExpressionBuilder firstYearCriteria = DTOCriteriaBuilder.create().dummy();
			DTOExpressionBuilder secondYearCriteria = DTOCriteriaBuilder.create().dummy();
			DTOExpressionBuilder thirdYearCriteria = DTOCriteriaBuilder.create().dummy();
			DTOExpressionBuilder prevYearCriteria = DTOCriteriaBuilder.create().dummy();
			EntityReferenceData fiscalYear = dtofBudgetLine.getFiscalYear();
			DTOBudgetScenario budgetScenario = null;
			EntityReferenceData subsidiary = dtofBudgetLine.getSubsidiary();
			// The scenario is loaded only when referenced; without it getFiscalYear has only the
			// line's fiscal year to offer.
			if (isNotEmptyOrNull(scenRef))
				budgetScenario = ActionContextUtils.getReference(ac, scenRef);
			if (!currYearOnly) {
				// Each past year pairs the period getOldPeriod returns for its BudgetCalcPeriod
				// with the fiscal year getFiscalYear picks for the same number: 1 first, 2 second,
				// 3 third, 4 previous.
				ScenarioPeriods firstYearPeriod = BudgetsCommonPostActionsUtil.getOldPeriod(ac, scenRef, dtofBudgetLine.getFiscalPeriod(),
						BudgetCalcPeriod.FirstYear);
				firstYearCriteria = buildSearchCriteria(ac, dtofBudgetLine.getAccount(),
						getFiscalYear(fiscalYear, budgetScenario, 1),
						dtofBudgetLine.getDimensions().getAnalysisSet(), dtofBudgetLine.getDimensions().getBranch(),
						dtofBudgetLine.getDimensions().getDepartment(), legalEntity,
						dtofBudgetLine.getDimensions().getSector(), firstYearPeriod,
						dtofBudgetLine.getAccountsChart(), subsidiary, scenRef, dtofBudgetLine.getEntityDimension(),
						dtofBudgetLine.getRef1(),  dtofBudgetLine.getRef2(),dtofBudgetLine.getRef3());
				ScenarioPeriods secondYearPeriod = BudgetsCommonPostActionsUtil.getOldPeriod(ac, scenRef, dtofBudgetLine.getFiscalPeriod(),
						BudgetCalcPeriod.SecondYear);
				secondYearCriteria = buildSearchCriteria(ac, dtofBudgetLine.getAccount(),
						getFiscalYear(fiscalYear, budgetScenario, 2),
						dtofBudgetLine.getDimensions().getAnalysisSet(), dtofBudgetLine.getDimensions().getBranch(),
						dtofBudgetLine.getDimensions().getDepartment(), legalEntity,
						dtofBudgetLine.getDimensions().getSector(), secondYearPeriod,
						dtofBudgetLine.getAccountsChart(), subsidiary, scenRef, dtofBudgetLine.getEntityDimension(),
						dtofBudgetLine.getRef1(),  dtofBudgetLine.getRef2(),dtofBudgetLine.getRef3());
				ScenarioPeriods thirdYearPeriod = BudgetsCommonPostActionsUtil.getOldPeriod(ac, scenRef, dtofBudgetLine.getFiscalPeriod(),
						BudgetCalcPeriod.ThirdYear);
				thirdYearCriteria = buildSearchCriteria(ac, dtofBudgetLine.getAccount(),
						getFiscalYear(fiscalYear, budgetScenario, 3),
						dtofBudgetLine.getDimensions().getAnalysisSet(), dtofBudgetLine.getDimensions().getBranch(),
						dtofBudgetLine.getDimensions().getDepartment(), legalEntity,
						dtofBudgetLine.getDimensions().getSector(), thirdYearPeriod,
						dtofBudgetLine.getAccountsChart(), subsidiary, scenRef, dtofBudgetLine.getEntityDimension(),
						dtofBudgetLine.getRef1(),  dtofBudgetLine.getRef2(),dtofBudgetLine.getRef3());
				ScenarioPeriods prevYearPeriod = BudgetsCommonPostActionsUtil.getOldPeriod(ac, scenRef, dtofBudgetLine.getFiscalPeriod(),
					BudgetCalcPeriod.PreviousYear);
				prevYearCriteria = buildSearchCriteria(ac, dtofBudgetLine.getAccount(),
						getFiscalYear(fiscalYear, budgetScenario, 4),
						dtofBudgetLine.getDimensions().getAnalysisSet(), dtofBudgetLine.getDimensions().getBranch(),
						dtofBudgetLine.getDimensions().getDepartment(), legalEntity,
						dtofBudgetLine.getDimensions().getSector(), prevYearPeriod,
						dtofBudgetLine.getAccountsChart(), subsidiary, scenRef, dtofBudgetLine.getEntityDimension(),
						dtofBudgetLine.getRef1(),  dtofBudgetLine.getRef2(),dtofBudgetLine.getRef3());
			}
			// build() runs for every year, including ones left as dummy builders.
			reqLine.setFirstYearCriteria(firstYearCriteria.build());
			reqLine.setSecondYearCriteria(secondYearCriteria.build());
			reqLine.setThirdYearCriteria(thirdYearCriteria.build());
			reqLine.setPrevYearCriteria(prevYearCriteria.build());
			reqLine.setCurrYearCriteria(currYearCriteria.build());
			reqLines.add(reqLine);
		}
		// Request lines follow details order, so result index i belongs to detail i.
		request.setDetails(reqLines);
		return request;
	}

	// the line's own fiscal year wins; otherwise the scenario's year matching the given number (4 = previous year)
	private EntityReferenceData getFiscalYear(EntityReferenceData fiscalYear, DTOBudgetScenario budgetScenario,
			int i) {
		if (i == 1)
			return ObjectChecker.getFirstNotNullObj(fiscalYear,
					isNotEmptyOrNull(budgetScenario) ? budgetScenario.getFiscalYear1() : null);
		if (i == 2)
			return ObjectChecker.getFirstNotNullObj(fiscalYear,
					isNotEmptyOrNull(budgetScenario) ? budgetScenario.getFiscalYear2() : null);
		if (i == 3)
			return ObjectChecker.getFirstNotNullObj(fiscalYear,
					isNotEmptyOrNull(budgetScenario) ? budgetScenario.getFiscalYear3() : null);
		// Any number other than 1, 2 or 3 lands here and uses fiscalYear4.
		return ObjectChecker.getFirstNotNullObj(fiscalYear,
				isNotEmptyOrNull(budgetScenario) ? budgetScenario.getFiscalYear4() : null);
	}

	// Builds the current-year search. The line's fiscal year is used unless the period holder
	// counts as empty, in which case the scenario's budget fiscal year replaces it;
	// buildSearchCriteria reads that year only when no period is given.
	private DTOExpressionBuilder buildCurrYearCriteria(ActionContext ac, EntityReferenceData scenRef,
			EntityReferenceData legalEntity, DTOFBudgetLine dtofBudgetLine, ScenarioPeriods currYearPeriod,
			EntityReferenceData subsidiary) {
		EntityReferenceData currFiscalYear = dtofBudgetLine.getFiscalYear();
		if (isEmptyOrNull(currYearPeriod)) {
			// The scenario is read without a check here, so scenRef has to resolve whenever the
			// period holder is empty.
			DTOBudgetScenario scen = ActionContextUtils.getReference(ac, scenRef);
			currFiscalYear = scen.getBudgetFiscalYear();
		}
		DTOExpressionBuilder currYearCriteria = buildSearchCriteria(ac, dtofBudgetLine.getAccount(), currFiscalYear,
				dtofBudgetLine.getDimensions().getAnalysisSet(), dtofBudgetLine.getDimensions().getBranch(),
				dtofBudgetLine.getDimensions().getDepartment(), legalEntity,
				dtofBudgetLine.getDimensions().getSector(), currYearPeriod,
				dtofBudgetLine.getAccountsChart(), subsidiary, scenRef, dtofBudgetLine.getEntityDimension(), dtofBudgetLine.getRef1(),  dtofBudgetLine.getRef2(),dtofBudgetLine.getRef3());
		return currYearCriteria;
	}

	// Copies service balances into year slots: first, second, third and previous years go to slots
	// 1 to 4 only for a full calculation, the current year always to slot 6, and slot 5 is never
	// written here.
	private void updateLineValues(DTOFBudgetLine dtofBudgetLine, DTOBudgetCalculationResult calculationResult,
			boolean currentYearOnly) {
		DTOAccountingConfigurations config = ActionContextUtils.fetchModuleConfig("accounting",
				DTOAccountingConfigurations.class);
		// Passed to updateLineBalance, which uses it to decide how credit and debit figures feed
		// the line.
		Boolean calcCredDebit = config.getCalcFBudgetCredDebitValues();
		if (!currentYearOnly) {
			dtofBudgetLine.updateLineBalance(calculationResult.getFirstYearBalance(), calcCredDebit, "1");
			dtofBudgetLine.updateLineBalance(calculationResult.getSecondYearBalance(), calcCredDebit, "2");
			dtofBudgetLine.updateLineBalance(calculationResult.getThirdYearBalance(), calcCredDebit, "3");
			dtofBudgetLine.updateLineBalance(calculationResult.getPrevYearBalance(), calcCredDebit, "4");
		}
		// Written in both modes, which is why calcCurrentYearValues can refresh year 6 alone.
		dtofBudgetLine.updateLineBalance(calculationResult.getCurrYearBalance(), calcCredDebit, "6");
	}

	// Reconciles the five change percentages with the stored values, treating the values as
	// authoritative. For each pair (1 to 2, 2 to 3, 3 to 4, 4 to 5 and 4 to 6) it applies the
	// stored percentage to the base value; if the percentage is empty or zero, or the result
	// differs from the stored later value, the percentage becomes calcChangePercent(later, base).
	// Values are never changed here.
	private void updatePercentages(DTOFBudgetLine dtofBudgetLine) {
		BigDecimal changePercent2 = dtofBudgetLine.getChangePercentage2();
		BigDecimal firstValByPercent1 = BudgetsCommonPostActionsUtil.calcCurrentVal(dtofBudgetLine.getValueOfYear1(), changePercent2);
		// Example: if year 2 was edited after percentage 2 was set, the implied value no longer
		// matches year 2, so percentage 2 is recomputed from the two values.
		if (ObjectChecker.isEmptyOrZero(changePercent2)
				|| ObjectChecker.areNotEqual(firstValByPercent1, dtofBudgetLine.getValueOfYear2())) {
			changePercent2 = BudgetsCommonPostActionsUtil.calcChangePercent(dtofBudgetLine.getValueOfYear2(),
					dtofBudgetLine.getValueOfYear1());
			dtofBudgetLine.setChangePercentage2(changePercent2);
		}
		BigDecimal changePercent3 = dtofBudgetLine.getChangePercentage3();
		BigDecimal secndValByPercent2 = BudgetsCommonPostActionsUtil.calcCurrentVal(dtofBudgetLine.getValueOfYear2(), changePercent3);
		if (ObjectChecker.isEmptyOrZero(changePercent3)
				|| ObjectChecker.areNotEqual(secndValByPercent2, dtofBudgetLine.getValueOfYear3())) {
			changePercent3 = BudgetsCommonPostActionsUtil.calcChangePercent(dtofBudgetLine.getValueOfYear3(),
					dtofBudgetLine.getValueOfYear2());
			dtofBudgetLine.setChangePercentage3(changePercent3);
		}
		BigDecimal changePercent4 = dtofBudgetLine.getChangePercentage4();
		BigDecimal thirdValByPercent3 = BudgetsCommonPostActionsUtil.calcCurrentVal(dtofBudgetLine.getValueOfYear3(), changePercent4);
		if (ObjectChecker.isEmptyOrZero(changePercent4)
				|| ObjectChecker.areNotEqual(thirdValByPercent3, dtofBudgetLine.getValueOfYear4())) {
			changePercent4 = BudgetsCommonPostActionsUtil.calcChangePercent(dtofBudgetLine.getValueOfYear4(),
					dtofBudgetLine.getValueOfYear3());
			dtofBudgetLine.setChangePercentage4(changePercent4);
		}			
		BigDecimal changePercent5 = dtofBudgetLine.getChangePercentage5();
		BigDecimal prevValByPercent4 = BudgetsCommonPostActionsUtil.calcCurrentVal(dtofBudgetLine.getValueOfYear4(), changePercent5);
		if (ObjectChecker.isEmptyOrZero(changePercent5)
				|| ObjectChecker.areNotEqual(prevValByPercent4, dtofBudgetLine.getValueOfYear5())) {
			changePercent5 = BudgetsCommonPostActionsUtil.calcChangePercent(dtofBudgetLine.getValueOfYear5(),
					dtofBudgetLine.getValueOfYear4());
			dtofBudgetLine.setChangePercentage5(changePercent5);
		}
		BigDecimal changePercent6 = dtofBudgetLine.getChangePercentage6();
		// Year 6 is compared against year 4 as its base, the same base postChangePercent uses.
		BigDecimal prevValByPercent5 = BudgetsCommonPostActionsUtil.calcCurrentVal(dtofBudgetLine.getValueOfYear4(), changePercent6);
		if (ObjectChecker.isEmptyOrZero(changePercent6)
				|| ObjectChecker.areNotEqual(prevValByPercent5, dtofBudgetLine.getValueOfYear6())) {
			changePercent6 = BudgetsCommonPostActionsUtil.calcChangePercent(dtofBudgetLine.getValueOfYear6(),
					dtofBudgetLine.getValueOfYear4());
			dtofBudgetLine.setChangePercentage6(changePercent6);
		}
	}

	// Post actor for an edited line dimension: first the same recalculation and details resend as
	// postFields, then, if a value was chosen, the values that
	// GenericPostActions.calcDimensionsFromDimension derives from it under the
	// "details.dimensions" prefix are appended.
	@PostActors({ @PostActor(value = "details.dimensions.analysisSet",
						contextFields = { "details.account", "details.fiscalPeriod", "details.fiscalYear", "details.dimensions.analysisSet",
								"details.dimensions.branch", "details.dimensions.department", "legalEntity",
								"details.dimensions.sector", "scenario", "fiscalPeriod", "calculateByInputing",
								"details.accountsChart", "details" }),
			@PostActor(value = "details.dimensions.branch",
						contextFields = { "details.account", "details.fiscalPeriod", "details.fiscalYear", "details.dimensions.analysisSet",
								"details.dimensions.branch", "details.dimensions.department", "legalEntity",
								"details.dimensions.sector", "scenario", "fiscalPeriod", "calculateByInputing",
								"details.accountsChart", "details" }),
			@PostActor(value = "details.dimensions.department",
						contextFields = { "details.account", "details.fiscalPeriod", "details.fiscalYear", "details.dimensions.analysisSet",
								"details.dimensions.branch", "details.dimensions.department", "legalEntity",
								"details.dimensions.sector", "scenario", "fiscalPeriod", "calculateByInputing",
								"details.accountsChart", "details" }),
			@PostActor(value = "details.dimensions.sector",
						contextFields = { "details.account", "details.fiscalPeriod", "details.fiscalYear", "details.dimensions.analysisSet",
								"details.dimensions.branch", "details.dimensions.department", "legalEntity",
								"details.dimensions.sector", "scenario", "fiscalPeriod", "calculateByInputing",
								"details.accountsChart", "details" })
		})
	public ListOfGenericValues postLineDimensions(ActionContext actionContext, EntityReferenceData account,
			EntityReferenceData fiscalPeriod, EntityReferenceData fiscalYear, EntityReferenceData analysiSet,
			EntityReferenceData branch, EntityReferenceData department, EntityReferenceData legalEntity,
			EntityReferenceData sector, EntityReferenceData scenRef, EntityReferenceData headerPeriod,
			boolean calculateByInputing, EntityReferenceData accountChart, List<DTOFBudgetLine> details) {

		ListOfGenericValues values = new ListOfGenericValues();
		// Placing this first puts the details entry ahead of the derived dimension values in the
		// result list.
		postFinancialFields(actionContext, legalEntity, scenRef, calculateByInputing, values, details);
		String perfix = "details.dimensions";
		// Clearing the dimension skips derivation; the cast assumes the field holds an
		// EntityReferenceData.
		if(isNotEmptyOrNull(actionContext.fieldValue())) {
			EntityReferenceData dimension = (EntityReferenceData) actionContext.fieldValue();
			values.addAll(GenericPostActions.calcDimensionsFromDimension(dimension, perfix, false).getDetails());
		}
		
		return values;
	}

}
