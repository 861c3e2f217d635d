package com.alrito.supplychain.sales.postactions;

import static com.alrito.common.utilities.NaMaMath.divide;
import static com.alrito.common.utilities.NaMaMath.zeroIfNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;
import static com.alrito.erp.gui.common.actions.BudgetsCommonPostActionsUtil.calcChangePercent;
import static com.alrito.erp.gui.common.actions.BudgetsCommonPostActionsUtil.calcCurrentVal;
import static com.alrito.erp.gui.common.actions.BudgetsCommonPostActionsUtil.getChangeAbilityFromConfig;
import static com.alrito.erp.gui.common.actions.BudgetsCommonPostActionsUtil.getOldPeriod;
import static com.alrito.erp.gui.common.actions.BudgetsCommonPostActionsUtil.getYearNumFromID;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.modules.basic.enums.BudgetCalcPeriod.FirstYear;
import static com.alrito.modules.basic.enums.BudgetCalcPeriod.PreviousYear;
import static com.alrito.modules.basic.enums.BudgetCalcPeriod.SecondYear;
import static com.alrito.modules.basic.enums.BudgetCalcPeriod.ThirdYear;
import static com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions.postPrimeQtyValue;
import static java.math.BigDecimal.ZERO;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.common.actions.BudgetsCommonPostActionsUtil.ScenarioPeriods;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GenericPostActions;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOBudgetScenario;
import com.alrito.modules.basic.enums.BudgetCalcPeriod;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOBudgetCalcReqLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOBudgetCalculationRequest;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.IForecastLine;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSForecastResComponent;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSalesForecastResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.InvItemPostActions;
import com.alrito.supplychain.inventory.postactions.InvoicesPostActions;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import com.alrito.supplychain.purchases.postactions.PurchaseOrderInvoicePostActions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

/**
 * Binds these handlers to both the SalesForecast and the PurchaseForecast entity. Line must be an
 * invoice line (item, quantity, price, dimensions) and a forecast line (year quantities, year
 * prices, change percentages, grouping fetchers) at once. That lets one generic class serve the
 * details list and the aggregatedLines list with the same helper methods.
 */
@ActionsClass(entityTypes = {"SalesForecast", "PurchaseForecast"})
public class SalesForecastPostActions<Line extends DTOInvoiceLine & IForecastLine> {

    // Reacts to changes of the detail fields that act as search filters, such as previous-year
    // unit, specific dimensions, fiscal year or period, party and staff. Each listed field shares
    // the same contextFields, and the parameters after actionContext follow that list: legal
    // entity, scenario, the calculate flag and the whole details list.
    @PostActors(value = { @PostActor(value = "details.qtyOfYear4.uom", contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
	    @PostActor(value = "details.specificDimensions.size", contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
	    @PostActor(value = "details.specificDimensions.revisionId", contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
	    @PostActor(value = "details.specificDimensions.color", contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
	    @PostActor(value = "details.fiscalYear", contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
	    @PostActor(value = "details.fiscalPeriod", contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
	    @PostActor(value = "details.customer", contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
	    @PostActor(value = "details.supplier", contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
	    @PostActor(value = "details.salesMan", contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
	    @PostActor(value = "details.purchasesMan", contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }) })
    public ListOfGenericValues postFields(ActionContext actionContext, EntityReferenceData legalEntity, EntityReferenceData scenRef, boolean calculateByInputing,
	    List<Line> details) {
	// Collects every value to send back to the client; postForecastFields fills it in place rather
	// than returning a new list.
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	// Shares its whole body with postLineDims, which also needs the recalculate-and-resend step
	// before adding its own dimension values.
	postForecastFields(actionContext, legalEntity, scenRef, calculateByInputing, listOfGenericValues, details);
	return listOfGenericValues;
    }

    // Refreshes one detail row from the forecast service and always resends the full details list.
    // Only the row at the action's object index is recalculated, and only when calculateByInputing
    // is true. With the flag off, the list is still flattened and sent back unchanged, so the
    // client view stays in step with the server copy.
    private void postForecastFields(ActionContext actionContext, EntityReferenceData legalEntity, EntityReferenceData scenRef, boolean calculateByInputing,
	    ListOfGenericValues listOfGenericValues, List<Line> details) {
	// The object index is the row the user is editing; the row object is taken from the received
	// list and changed in place, so the later flattening of details carries the new values.
	Line line = details.get(actionContext.getObjectIndex());
	if (calculateByInputing) {
	    // Wrapping the single row in its own list makes prepareDetialedRequest build exactly one
	    // request line, so the response at index 0 belongs to this row.
	    List<Line> forecastLines = new ArrayList<>();
	    forecastLines.add(line);
	    // Passing false for currentOnly makes all five period criteria real filters, not just the
	    // current-period one.
	    DTOBudgetCalculationRequest request = prepareDetialedRequest(actionContext, forecastLines, scenRef, legalEntity, false);
	    SupplyChainUtilityWS service = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
	    ListResult<DTOSalesForecastResponse> resultList = service.calcListOfItemSalesQty(new SendRequest(request));
	    // Assumes the service answers with one response per request line, in request order; a null
	    // response element leaves the row's year fields as they were.
	    updateLineByResponseValues(line, resultList.getList().get(0));
	    // Must run after the response is applied, because the percentages are computed from the
	    // year prices and quantities just written.
	    updateLinePercentages(line, actionContext, listOfGenericValues);
	}
	// The whole list is flattened under the details prefix and sent as one value, so the client
	// receives the row's changed year fields and percentages together with the other rows.
	FlatObjectList processedDetails = FlatObjectUtilies.processCollection(details, "details");
	listOfGenericValues.addValue(new GenericValue("details", processedDetails));
    }

    // Recomputes the five change percentages of one row and both writes them onto the row and
    // queues them for the client. The list prefix comes from the current field id. For example,
    // "details.changePercentage2" gives "details" and "aggregatedLines.yearPrice3" gives
    // "aggregatedLines". The field id must contain a dot, or the substring call fails. Pairs
    // compared: year 2 against 1, 3 against 2, 4 against 3, current year 6 against previous year
    // 4, and 5 against 4. For year 5, the line price is compared on aggregated rows and the prime
    // quantity on detail rows. In every call here the later value comes first and the base value
    // second.
    private void updateLinePercentages(Line forecastLine, ActionContext actionContext, ListOfGenericValues listOfGenericValues) {
	String fielId = actionContext.getFieldId();
	String fieldPrefix = fielId.substring(0, fielId.indexOf("."));
	// Creates any missing quantity, price or previous-year quantity objects and zero-fills the
	// previous-year value, so the getter chains below cannot meet a null holder object.
	updateLineValuesIfNull(forecastLine);
	BigDecimal price1 = forecastLine.getYearPrice1();
	BigDecimal price2 = forecastLine.getYearPrice2();
	BigDecimal price3 = forecastLine.getYearPrice3();
	BigDecimal price4 = forecastLine.getYearPrice4();
	// Year 5 has no yearPrice field of its own; the row's price.price stands for it, which is also
	// where updateLinePrices writes a year-5 result.
	BigDecimal price5 = forecastLine.getPrice().getPrice();

	// The full chain is safe only because updateLineValuesIfNull built the nested quantity objects
	// when the quantity was empty.
	BigDecimal qty5 = forecastLine.getQuantity().getQuantity().getPrimeQty().getValue();

	// Never null here: updateLineValuesIfNull replaced a null previous-year value with zero just
	// above.
	BigDecimal qty4 = forecastLine.getQtyOfYear4().getValue();

	// Year 6 holds the current-year figures that updateLineByResponseValues copies from the
	// current-period response.
	BigDecimal price6 = forecastLine.getYearPrice6();
	// updating percentages
	listOfGenericValues.addValue(fieldPrefix + ".changePercentage2", calcChangePercent(price2, price1));
	listOfGenericValues.addValue(fieldPrefix + ".changePercentage3", calcChangePercent(price3, price2));
	listOfGenericValues.addValue(fieldPrefix + ".changePercentage4", calcChangePercent(price4, price3));
	// The current year is measured against the previous year (price 4), not against year 5.
	listOfGenericValues.addValue(fieldPrefix + ".changePercentage6", calcChangePercent(price6, price4));

	BigDecimal changePercent5 = ZERO;
	// Aggregated rows have no single item quantity the user drives, so their year-5 percent
	// follows price. Detail rows measure it on quantity, matching postDetchangePercent5, which
	// turns an edited detail percent 5 back into a quantity.
	if (areEqual(fieldPrefix, "aggregatedLines")) {
	    changePercent5 = calcChangePercent(price5, price4);
	} else {
	    changePercent5 = calcChangePercent(qty5, qty4);
	}
	// Stored on the row as well as queued, because callers that flatten the whole list afterwards
	// would otherwise resend the stale percent.
	forecastLine.setChangePercentage5(changePercent5);
	listOfGenericValues.addValue(fieldPrefix + ".changePercentage5", changePercent5);

	// Repeats the queued calculations onto the row object so a later flattening of the list agrees
	// with the individual field values already sent.
	forecastLine.setChangePercentage2(calcChangePercent(price2, price1));
	forecastLine.setChangePercentage3(calcChangePercent(price3, price2));
	forecastLine.setChangePercentage4(calcChangePercent(price4, price3));
	forecastLine.setChangePercentage6(calcChangePercent(price6, price4));
    }

    // Copies each period's quantity and price from a service response into the row: first, second
    // and third year go to fields 1 to 3, previous year to 4, and current period to 6. A null
    // response leaves the row untouched. That is what calcSalesQty's null return turns into when
    // the service gives no data.
    private void updateLineByResponseValues(Line forecastLine, DTOSalesForecastResponse resList) {
	if (resList == null) {
	    return;
	}

	// first year
	updateLineQtyAndPrice(resList.getFirstYearRes(), forecastLine::setQtyOfYear1, forecastLine::setYearPrice1);

	// second year
	updateLineQtyAndPrice(resList.getSecondYearRes(), forecastLine::setQtyOfYear2, forecastLine::setYearPrice2);

	// third year
	updateLineQtyAndPrice(resList.getThirdYearRes(), forecastLine::setQtyOfYear3, forecastLine::setYearPrice3);

	// previous year
	forecastLine.setQtyOfYear4(new DTORawQuantity());
	updateLineQtyAndPrice(resList.getPrevYearRes(), forecastLine.getQtyOfYear4()::setValue, forecastLine::setYearPrice4);

	// current year
	updateLineQtyAndPrice(resList.getCurrYearRes(), forecastLine::setQtyOfYear6, forecastLine::setYearPrice6);
    }

    // Applies one period component through the given setters, so one routine serves all five
    // periods despite the parameter name. An empty or null component calls neither setter, and the
    // row keeps its old values. Null quantity or price inside a present component become zero. For
    // example, a component with quantity 12 and no price sets 12 and 0.
    private void updateLineQtyAndPrice(DTOSForecastResComponent firstYearRes, Consumer<BigDecimal> qty, Consumer<BigDecimal> price) {
	if (isNotEmptyOrNull(firstYearRes)) {
	    qty.accept(toZeroIfNull(firstYearRes.getQtyValue()));
	    price.accept(toZeroIfNull(firstYearRes.getPriceValue()));
	}
    }

    // Builds a single request line for one flat detail row from explicit context values and asks
    // the service for totals. This is the variant the serial, item-code and item handlers use. The
    // four historical periods are resolved by getOldPeriod relative to the given fiscal period;
    // the current period is that period itself. The method returns the service's data, or null
    // when that data is empty or null.
    private DTOSalesForecastResponse calcSalesQty(ActionContext actionContext, EntityReferenceData scenRef, EntityReferenceData fiscalPeriodData, EntityReferenceData uomData,
	    FlatObject forecastLine, EntityReferenceData fiscalYearRef, EntityReferenceData analysisset, EntityReferenceData branchRef, EntityReferenceData deptRef, EntityReferenceData LegalEntity,
	    EntityReferenceData sectorRef, String color, String revsionId, String size, EntityReferenceData customerRef, EntityReferenceData salesman) {
	DTOCriteriaBuilder.DTOExpressionBuilder firstCriteriaBuilder;
	DTOCriteriaBuilder.DTOExpressionBuilder secondCriteriaBuilder;
	DTOCriteriaBuilder.DTOExpressionBuilder thirdCriteriaBuilder;
	DTOCriteriaBuilder.DTOExpressionBuilder previousCriteriaBuilder;
	DTOCriteriaBuilder.DTOExpressionBuilder currentCriteriaBuilder;
	// The current-period criteria use the same fiscal year reference as the historical ones; only
	// the period part differs.
	EntityReferenceData fiscalYearRefCurrent = fiscalYearRef;
	// Each call maps the row's period to the matching period of an earlier year in the scenario,
	// possibly with an end period for a range.
	ScenarioPeriods oldPeriod = getOldPeriod(actionContext, scenRef, fiscalPeriodData, PreviousYear);
	ScenarioPeriods thirdPeriod = getOldPeriod(actionContext, scenRef, fiscalPeriodData, ThirdYear);
	ScenarioPeriods secondPeriod = getOldPeriod(actionContext, scenRef, fiscalPeriodData, SecondYear);
	ScenarioPeriods firstYearPeriods = getOldPeriod(actionContext, scenRef, fiscalPeriodData, FirstYear);
	firstCriteriaBuilder = buildDetailedSearchCriteria(actionContext, scenRef, uomData, forecastLine, firstYearPeriods, fiscalYearRef, analysisset, branchRef, deptRef, LegalEntity, sectorRef,
		color, revsionId, size, customerRef, salesman);
	secondCriteriaBuilder = buildDetailedSearchCriteria(actionContext, scenRef, uomData, forecastLine, secondPeriod, fiscalYearRef, analysisset, branchRef, deptRef, LegalEntity, sectorRef,
		color, revsionId, size, customerRef, salesman);
	thirdCriteriaBuilder = buildDetailedSearchCriteria(actionContext, scenRef, uomData, forecastLine, thirdPeriod, fiscalYearRef, analysisset, branchRef, deptRef, LegalEntity, sectorRef,
		color, revsionId, size, customerRef, salesman);
	previousCriteriaBuilder = buildDetailedSearchCriteria(actionContext, scenRef, uomData, forecastLine, oldPeriod, fiscalYearRef, analysisset, branchRef, deptRef, LegalEntity, sectorRef,
		color, revsionId, size, customerRef, salesman);
	// The current period is built with a null end period, so appendCommonCriteria can only filter
	// it by an exact period match, never by a range.
	currentCriteriaBuilder = buildDetailedSearchCriteria(actionContext, scenRef, uomData, forecastLine, new ScenarioPeriods(fiscalPeriodData, null), fiscalYearRefCurrent, analysisset, branchRef,
		deptRef, LegalEntity, sectorRef, color, revsionId, size, customerRef, salesman);

	// initialize line criteria
	DTOBudgetCalcReqLine reqLine = new DTOBudgetCalcReqLine();
	reqLine.setFirstYearCriteria(firstCriteriaBuilder.build());
	reqLine.setSecondYearCriteria(secondCriteriaBuilder.build());
	reqLine.setThirdYearCriteria(thirdCriteriaBuilder.build());
	reqLine.setPrevYearCriteria(previousCriteriaBuilder.build());
	reqLine.setCurrYearCriteria(currentCriteriaBuilder.build());
	// The scenario must resolve and scenRef must be non-null, since its id is read just below; the
	// scenario's price calculation setting tells the service how to derive prices.
	reqLine.setCalcPriceType(((DTOBudgetScenario) getReference(actionContext, scenRef)).getCalcPrices());
	// The entity type lets the service tell a sales forecast request from a purchase forecast
	// request.
	reqLine.setRequestingEntity(actionContext.getEntityType());
	reqLine.setBudgetScenarioId(scenRef.getId());

	SupplyChainUtilityWS service = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
	// Unlike the batch paths, which call calcListOfItemSalesQty with a list, this sends a single
	// request line and expects a single response.
	GetResult<DTOSalesForecastResponse> netQty = service.calcItemTotalSalesQty(new SendRequest(reqLine));
	// An empty or missing response becomes null, which updateLineByResponseValues treats as
	// nothing to apply.
	if (isNotEmptyOrNull(netQty.getData())) {
	    return netQty.getData();
	}

	return null;
    }

    // Builds the invoice search filter for one detail row and one period. The expression starts as
    // a dummy so each optional clause can be added with and(). Clauses are added in this order:
    // item, prime unit, the shared filters from appendCommonCriteria, then party class and invoice
    // classification taken from the row. A null or empty input simply adds no clause, widening the
    // search.
    private DTOCriteriaBuilder.DTOExpressionBuilder buildDetailedSearchCriteria(ActionContext actionContext, EntityReferenceData scenRef, EntityReferenceData uomRef, FlatObject line,
	     ScenarioPeriods fiscalPeriod, EntityReferenceData fiscalYearRef, EntityReferenceData analysisset, EntityReferenceData branchRef, EntityReferenceData deptRef,
	    EntityReferenceData LegalEntity, EntityReferenceData sectorRef, String color, String revsionId, String size, EntityReferenceData customerRef, EntityReferenceData salesman) {
	// The row arrives in flat form; it is converted to the typed line to reach its item and
	// forecast fetchers.
	Line lineObj = FlatObjectUtilies.toRealObject(line);
	DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();
	// Needs getItem() to be non-null; the request builders make sure of that through
	// updateLineValuesIfNull, and post actors receive the item object from the client row.
	EntityReferenceData itemRef = lineObj.getItem().getItem();
	if (isNotEmptyOrNull(itemRef)) {
	    // Ids are compared as strings in these detail clauses, whereas the aggregated grouping
	    // clauses compare raw ids.
	    expressionBuilder = expressionBuilder.and().field("details.item.item").equal(itemRef.getId().toString());
	}
	if (isNotEmptyOrNull(uomRef)) {
	    // The unit filter uses the caller's unit: the previous-year unit for post actors, or the
	    // row's prime quantity unit for batch requests.
	    expressionBuilder = expressionBuilder.and().field("details.quantity.quantity.primeQty.uom").equal(uomRef.getId().toString());
	}

	expressionBuilder = appendCommonCriteria(actionContext, scenRef, fiscalYearRef, fiscalPeriod, analysisset, branchRef, deptRef, LegalEntity, sectorRef, color, revsionId, size, customerRef,
		salesman, expressionBuilder);

	// Line already extends IForecastLine, so this test only serves to bind the variable l.
	if (lineObj instanceof IForecastLine l) {
	    if (isNotEmptyOrNull(l.fetchCustomerClass())) {
		// The class reference's entity type decides the field: a type containing "Customer"
		// filters customer class, and any other type filters supplier class.
		if (isCustomer(l.fetchCustomerClass()))
		    expressionBuilder = expressionBuilder.and().field("details.customer.customerClass").equal(l.fetchCustomerClass().getId().toString());
		else
		    expressionBuilder = expressionBuilder.and().field("details.supplier.supplierClass").equal(l.fetchCustomerClass().getId().toString());
	    }

	    if (isNotEmptyOrNull(l.fetchInvoiceClassification())) {
		// Invoice classification sits on the invoice header, hence no details prefix.
		expressionBuilder = expressionBuilder.and().field("invoiceClassification").equal(l.fetchInvoiceClassification().getId().toString());
	    }
	}
	return expressionBuilder;
    }

    // Returns false for null, and true only when the entity type name contains "Customer", so
    // supplier references take the false branch.
    private boolean isCustomer(EntityReferenceData entityReferenceData) {
	return entityReferenceData != null && entityReferenceData.getEntityType().contains("Customer");
    }

    // Only the SalesForecast entity type counts as sales; PurchaseForecast and any other type
    // return false.
    private boolean isSales(ActionContext actionContext) {
	if (areEqual(actionContext.getEntityType(), "SalesForecast")) {
	    return true;
	}
	return false;
    }

    // Adds the filters shared by detail and aggregated criteria: fiscal year, period, the five
    // generic dimensions, colour, revision, size, customer or supplier, and sales or purchases
    // staff. Each clause is skipped when its input is null or empty. The scenario controls the
    // period rules and whether null dimensions are filtered.
    private DTOCriteriaBuilder.DTOExpressionBuilder appendCommonCriteria(ActionContext actionContext, EntityReferenceData scenRef, EntityReferenceData fiscalYearRef,
	    ScenarioPeriods fiscalPeriod, EntityReferenceData analysisset, EntityReferenceData branchRef, EntityReferenceData deptRef, EntityReferenceData LegalEntity, EntityReferenceData sectorRef,
	    String color, String revsionId, String size, EntityReferenceData customerRef, EntityReferenceData salesman, DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder) {
	// The scenario must resolve here; its flags are read below without a null check.
	DTOBudgetScenario budgetScenario = getReference(actionContext, scenRef);
	if (isNotEmptyOrNull(fiscalYearRef)) {
	    expressionBuilder = expressionBuilder.and().field("invoice.fiscalYear").equal(fiscalYearRef.getId().toString());

	}
	// A null include-all-periods flag counts as false, so period filtering is the default.
	if (isFalseOrNull(budgetScenario.getIncludeAllPeriods())) {
	    DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
	    // The basic module's global configuration decides whether a period range may be used for
	    // budgets.
	    boolean useToPeriod = isTrue(config.getInfo().getUseToPeriodInFinancialBudget());
	    if (useToPeriod && fiscalPeriod.period != null && fiscalPeriod.toPeriod != null) {
		// Range mode matches invoice period codes from the start code to the end code, both ends
		// included. It is used only when the flag is on and both ends are present.
		expressionBuilder = expressionBuilder.and().field("invoice.fiscalPeriod.code").greaterThanOrEqual(fiscalPeriod.period.getCode()).and().field("invoice.fiscalPeriod.code")
			.lessThanOrEqual(fiscalPeriod.toPeriod.getCode());
	    } else if (fiscalPeriod.period != null) {
		// Without a usable range, the filter matches the single period by id, passed without
		// string conversion.
		expressionBuilder = expressionBuilder.and().field("invoice.fiscalPeriod").equal(fiscalPeriod.period.getId());
	    }
	}
	// A dimension clause is added only when the value is present and
	// shouldIncludeDimensionInCriteria agrees under the scenario's include-all flag for that
	// dimension.
	if (isNotEmptyOrNull(analysisset) && shouldIncludeDimensionInCriteria(analysisset, budgetScenario.getIncludeAlAnlSetsWithPub())) {
	    expressionBuilder = expressionBuilder.and().field("details.genericDimensions.analysisSet").equal(analysisset.getId().toString());
	}
	if (isNotEmptyOrNull(branchRef) && shouldIncludeDimensionInCriteria(branchRef, budgetScenario.getIncludeAlBranchesWithPub())) {
	    expressionBuilder = expressionBuilder.and().field("details.genericDimensions.branch").equal(branchRef.getId().toString());
	}
	if (isNotEmptyOrNull(deptRef) && shouldIncludeDimensionInCriteria(deptRef, budgetScenario.getIncludeAlDeptsWithPub())) {
	    expressionBuilder = expressionBuilder.and().field("details.genericDimensions.department").equal(deptRef.getId().toString());
	}
	if (isNotEmptyOrNull(LegalEntity) && shouldIncludeDimensionInCriteria(LegalEntity, budgetScenario.getIncludeAlLglEntitysWithPub())) {
	    expressionBuilder = expressionBuilder.and().field("details.genericDimensions.legalEntity").equal(LegalEntity.getId().toString());
	}
	if (isNotEmptyOrNull(sectorRef) && shouldIncludeDimensionInCriteria(sectorRef, budgetScenario.getIncludeAlSectorsWithPub())) {
	    expressionBuilder = expressionBuilder.and().field("details.genericDimensions.sector").equal(sectorRef.getId().toString());
	}

	// Specific dimensions are plain strings and must match exactly; null or empty strings add no
	// clause.
	if (isNotEmptyOrNull(color)) {
	    expressionBuilder = expressionBuilder.and().field("details.specificDimensions.color").equal(color);
	}
	if (isNotEmptyOrNull(revsionId)) {
	    expressionBuilder = expressionBuilder.and().field("details.specificDimensions.revisionId").equal(revsionId);
	}
	if (isNotEmptyOrNull(size)) {
	    expressionBuilder = expressionBuilder.and().field("details.specificDimensions.size").equal(size);
	}
	// One parameter carries either a customer or a supplier, and its entity type picks which
	// invoice field is filtered.
	if (isNotEmptyOrNull(customerRef)) {
	    if (isCustomer(customerRef))
		expressionBuilder = expressionBuilder.and().field("details.customer").equal(customerRef.getId().toString());
	    else
		expressionBuilder = expressionBuilder.and().field("details.supplier").equal(customerRef.getId().toString());
	}
	// The staff reference is matched against the sales staff field on sales forecasts and against
	// the purchases staff field on any other entity type.
	if (isNotEmptyOrNull(salesman)) {
	    if (isSales(actionContext))
		expressionBuilder = expressionBuilder.and().field("details.salesMan").equal(salesman.getId().toString());
	    else
		expressionBuilder = expressionBuilder.and().field("details.purchasesMan").equal(salesman.getId().toString());
	}
	return expressionBuilder;
    }

    // Decides whether a dimension value becomes a filter. A value that DimensionsUtil does not
    // treat as a null dimension is always included. A null dimension is included only when the
    // scenario flag is false; when the flag is true the clause is left out, so invoices with any
    // value for that dimension match. The flag is unboxed, so it must be non-null whenever the
    // dimension is a null dimension.
    private boolean shouldIncludeDimensionInCriteria(EntityReferenceData dim, Boolean includeAlAnlSetsWithPub) {
	if (!DimensionsUtil.isNullDimension(dim)) {
	    return true;
	}
	return !includeAlAnlSetsWithPub;
    }

    // Reacts to a serial number change on a detail row. It posts the serial number, fills missing
    // line-level dimensions, party and staff from the context and the header, optionally refreshes
    // the row's forecast figures from the service, and resends the details list.
    @PostActor(value = "details.specificDimensions.serialNumber", contextFields = { "____ALL_LINE___details", "details.fiscalPeriod", "details.fiscalYear",
	    "details.genericDimensions.analysisSet", "details.genericDimensions.branch", "details.genericDimensions.department", "legalEntity", "details.genericDimensions.sector",
	    "details.specificDimensions.color", "details.specificDimensions.revisionId", "details.specificDimensions.size", "details.qtyOfYear4.uom", "scenario", "details.customer",
	    "details.supplier", "details.salesMan", "details.purchasesMan", "calculateByInputing", "salesMan", "purchasesMan", "customer", "supplier", "details" })
    public ListOfGenericValues postSerial(ActionContext actionContext, FlatObject line, EntityReferenceData fiscalPeriodData, EntityReferenceData fiscalYearRef, EntityReferenceData analysisset,
	    EntityReferenceData branchRef, EntityReferenceData deptRef, EntityReferenceData LegalEntity, EntityReferenceData sectorRef, String color, String revsionId, String size,
	    EntityReferenceData uomData, EntityReferenceData scenRef, EntityReferenceData customerRef, EntityReferenceData supplierRef, EntityReferenceData salesMen, EntityReferenceData purchasesMen,
	    boolean calculateByInputing, EntityReferenceData headerSalesrep, EntityReferenceData headerPurchasesrep, EntityReferenceData headercustomer, EntityReferenceData headerSupplier,
	    List<Line> details) {
	// Sales and purchase variants are collapsed pairwise with the sales value first, so one
	// variable serves either entity type; an entity only fills one of each pair.
	headerSalesrep = ObjectChecker.getFirstNotNullObj(headerSalesrep, headerPurchasesrep);
	salesMen = ObjectChecker.getFirstNotNullObj(salesMen, purchasesMen);
	headercustomer = ObjectChecker.getFirstNotNullObj(headercustomer, headerSupplier);
	customerRef = ObjectChecker.getFirstNotNullObj(customerRef, supplierRef);
	ListOfGenericValues serialValues = new ListOfGenericValues();
	Line forecastLine = details.get(actionContext.getObjectIndex());
	// The standard serial number handling writes its values into the same list that is returned.
	BasicSCDocumentPostActions.postSerialNumber(actionContext, line, serialValues);
	// Row dimensions fall back to the action context's dimensions when empty.
	sectorRef = ObjectChecker.getFirstNotEmptyObj(sectorRef, actionContext.getSector());
	analysisset = ObjectChecker.getFirstNotEmptyObj(analysisset, actionContext.getAnalysisSet());
	branchRef = ObjectChecker.getFirstNotEmptyObj(branchRef, actionContext.getBranch());
	deptRef = ObjectChecker.getFirstNotEmptyObj(deptRef, actionContext.getDepartment());
	// Only after the pairs are merged can the header party and staff act as fallbacks for the
	// row's own values.
	customerRef = ObjectChecker.getFirstNotNullObj(customerRef, headercustomer);
	salesMen = ObjectChecker.getFirstNotNullObj(salesMen, headerSalesrep);
	// Without the calculate flag, the row's forecast figures stay as the client sent them.
	if (calculateByInputing) {
	    DTOSalesForecastResponse resList = calcSalesQty(actionContext, scenRef, fiscalPeriodData, uomData, line, fiscalYearRef, analysisset, branchRef, deptRef, LegalEntity, sectorRef, color,
		    revsionId, size, customerRef, salesMen);
	    // A null result from calcSalesQty leaves the row untouched but percentages are still
	    // recomputed from its current values.
	    updateLineByResponseValues(forecastLine, resList);
	    updateLinePercentages(forecastLine, actionContext, serialValues);
	}
	// The list is resent so the client gets the row's new year figures.
	FlatObjectList processedDetails = FlatObjectUtilies.processCollection(details, "details");
	serialValues.addValue(new GenericValue("details", processedDetails));
	return serialValues;
    }

    // Reacts to an item code typed on a detail row of a sales forecast only. It resolves the item,
    // sets the previous-year unit to the item's base unit, optionally refreshes forecast figures,
    // recomputes line money via the sales invoice prime quantity logic, and finally may trigger
    // spreading of revision, colour and size. The sums listed in the annotation arrive as the
    // trailing BigDecimal parameters in the listed order.
    @PostActor(value = "details.item.itemCode", excludeEntities = "PurchaseForecast", contextFields = { "details.quantity.measures.height", "details.quantity.measures.length",
	    "details.quantity.measures.width", "valueDate", "supplier", "details.item.item", "details.fiscalPeriod", "details.fiscalYear", "details.genericDimensions.analysisSet",
	    "details.genericDimensions.branch", "details.genericDimensions.department", "legalEntity", "details.genericDimensions.sector", "details.specificDimensions.color",
	    "details.specificDimensions.revisionId", "details.specificDimensions.size", "details.qtyOfYear4.uom", "customer", "supplier",
	    "_FORCE_SINGLE_COLUMN__details.item.item", "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
	    "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom", "____ALL_LINE___details", "money", "invoiceClassification", "taxable",
	    "allowEditingHdrTaxInDetails", "scenario", "details.customer", "details.supplier", "details.salesMan", "details.purchasesMan", "calculateByInputing", "salesMan", "purchasesMan", "details",
	    "fromDoc", "term", "warehouse", "details.specificDimensions.warehouse", "subsidiary"

    }, sums = { "details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
	    "details.price.discount3.afterValue", "details.price.discount4.afterValue", "details.price.discount5.afterValue", "details.price.discount6.afterValue",
	    "details.price.discount7.afterValue", "details.price.discount8.afterValue", "details.price.headerDicount.value", "details.price.headerDicount.afterValue",
	    "details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue", "details.price.discount1.value", "details.price.discount2.value",
	    "details.price.discount3.value", "details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value", "details.price.discount7.value",
	    "details.price.discount8.value", "details.price.tax1.value", "details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }, fieldsToPrevalidate = { "details.quantity.measureQty",
	    "details.quantity.measures.text", "details.quantity.measures.length", "details.quantity.measures.width", "details.quantity.measures.height",
	    "details.quantity.quantity.secondQty.uom", "details.quantity.quantity.secondQty.value", "details.quantity.quantity.primeQty.uom",
	    "details.quantity.quantity.primeQty.value", "details.specificDimensions.revisionId", "details.specificDimensions.color", "details.specificDimensions.locator",
	    "details.specificDimensions.lotId", "details.specificDimensions.serialNumber", "details.specificDimensions.secondSerial", "details.specificDimensions.size",
	    "details.specificDimensions.warehouse", "details.expiryDate", "details.productionDate" })

    public ListOfGenericValues postInvItemCode(ActionContext actionContext, BigDecimal height, BigDecimal length, BigDecimal width,

	    Date valueDate, EntityReferenceData account, EntityReferenceData item, EntityReferenceData fiscalPeriodRef,

	    EntityReferenceData fiscalYearRef,

	    EntityReferenceData analysisset, EntityReferenceData branchRef, EntityReferenceData deptRef,

	    EntityReferenceData LegalEntity,

	    EntityReferenceData sectorRef, String color, String revsionId, String size, EntityReferenceData uomData,

	    EntityReferenceData headerCustomerRef, EntityReferenceData headerSuppRef, List refs, List qtys, List uoms,

	    FlatObject line, FlatObject genMoney, EntityReferenceData invoiceClass, Boolean taxableFlatObj, Boolean allowHeaderTax,

	    EntityReferenceData scenRef, EntityReferenceData customer, EntityReferenceData supplier,

	    EntityReferenceData salesMan, EntityReferenceData purchasesMan, boolean calcByInput,

	    EntityReferenceData headerSalesrep, EntityReferenceData headerPurchasesrep,

	    List<Line> details, EntityReferenceData fromDoc, EntityReferenceData term, EntityReferenceData headerWarehouse,
	    EntityReferenceData warehouse, EntityReferenceData subsidiary,

	    BigDecimal sumPrice, BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5, BigDecimal sumD6,
	    BigDecimal sumD7, BigDecimal sumD8, BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue, BigDecimal aftertax2,
	    BigDecimal aftertax4, BigDecimal sumD1afterValue, BigDecimal sumD2afterValue, BigDecimal sumD3afterValue, BigDecimal sumD4afterValue,
	    BigDecimal sumD5afterValue, BigDecimal sumD6afterValue, BigDecimal sumD7afterValue, BigDecimal sumD8afterValue, BigDecimal sumT1, BigDecimal sumT2,
	    BigDecimal sumT3, BigDecimal sumT4) {
	// The row is treated as taxable when either the posted flag or the term's cached taxable
	// setting is true.
	taxableFlatObj = ObjectChecker.isAnyTrue(taxableFlatObj, ActionContextUtils.getTermCachedField(actionContext, "termConfig.taxable"));
	headerSalesrep = ObjectChecker.getFirstNotNullObj(headerSalesrep, headerPurchasesrep);
	salesMan = ObjectChecker.getFirstNotNullObj(salesMan, purchasesMan);
	headerCustomerRef = ObjectChecker.getFirstNotNullObj(headerCustomerRef, headerSuppRef);
	customer = ObjectChecker.getFirstNotNullObj(customer, supplier);
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	// The changed field itself is the item code.
	String itemCode = (String) actionContext.getFieldValue();
	sectorRef = ObjectChecker.getFirstNotEmptyObj(sectorRef, actionContext.getSector());
	analysisset = ObjectChecker.getFirstNotEmptyObj(analysisset, actionContext.getAnalysisSet());
	branchRef = ObjectChecker.getFirstNotEmptyObj(branchRef, actionContext.getBranch());
	deptRef = ObjectChecker.getFirstNotEmptyObj(deptRef, actionContext.getDepartment());
	customer = ObjectChecker.getFirstNotNullObj(customer, headerCustomerRef);
	salesMan = ObjectChecker.getFirstNotNullObj(salesMan, headerSalesrep);
	Line forecastLine = details.get(actionContext.getObjectIndex());
	// The standard item posting fills the item-related fields; its values are queued first so
	// later values come after them.
	listOfGenericValues.addAll(BasicSCDocumentPostActions.postInvItem(actionContext, item, itemCode, valueDate, account, headerWarehouse, warehouse).getDetails());
	// Looks up the item by the same code to reach its base unit and resolved item reference.
	FindInvItemByCodeResult itemResponse = BasicSCDocumentPostActions.getInvItemByCode(actionContext, itemCode, account, headerWarehouse, warehouse);
	if (isNotEmptyOrNull(itemResponse)) {
	    // The previous-year quantity unit follows the item's base unit whenever the lookup finds
	    // the item.
	    listOfGenericValues.addValue("details.qtyOfYear4.uom", itemResponse.getBaseUnit());
	}

	// The calculation below uses uomData as received from the client; the base unit just queued is
	// not applied to it.
	if (calcByInput) {
	    DTOSalesForecastResponse resList = calcSalesQty(actionContext, scenRef, fiscalPeriodRef, uomData, line, fiscalYearRef, analysisset, branchRef, deptRef, LegalEntity, sectorRef, color,
		    revsionId, size, customer, salesMan);
	    updateLineByResponseValues(forecastLine, resList);
	    updateLinePercentages(forecastLine, actionContext, listOfGenericValues);
	}

	// The flat row gets the resolved item, or null when the lookup fails, before postPrimeQtyValue
	// reads it.
	line.set("item.item", itemResponse == null || itemResponse.getInvItemCode() == null ? null : itemResponse.getInvItemCode().getItem());
	// Reuses the sales order invoice prime quantity routine to recompute line and header money;
	// the tax plan comes from the term, and the arguments this path has no values for are passed
	// as null.
	listOfGenericValues.addAll(postPrimeQtyValue(actionContext, customer, valueDate, refs, qtys, uoms, line, genMoney, invoiceClass, taxableFlatObj, allowHeaderTax, sumPrice, sumD1, sumD2,
		sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, headerDiscount, sumHeaderDiscount, sumNetValue, aftertax2, aftertax4, listOfGenericValues, sumD1afterValue, sumD2afterValue, sumD3afterValue,
		sumD4afterValue, sumD5afterValue, sumD6afterValue, sumD7afterValue, sumD8afterValue, sumT1, sumT2, sumT3, sumT4, fromDoc, height, length, width, null, null, null, null, null, null,
		TaxConfigUtil.findTaxPlan(term), null, subsidiary).getDetails());
	// Only a resolved item can start the revision, colour and size spreading action; otherwise the
	// plain value list is returned.
	if (itemResponse != null && itemResponse.getInvItemCode() != null)
	    return BasicSCDocumentPostActions.callSpreadRevisionColorAndSizeGuiActionIfNeeded(actionContext, itemResponse.getInvItemCode().getItem(), listOfGenericValues);
	return listOfGenericValues;
    }

    // Reacts to picking the item reference directly on a detail row. The steps match the item-code
    // handler without the lookup and base-unit step: fallbacks, optional forecast refresh,
    // resending details, then money recalculation.
    @PostActor(value = "details.item.item", fieldsToPrevalidate = { "details.quantity.measureQty",
	    "details.quantity.measures.text", "details.quantity.measures.length", "details.quantity.measures.width", "details.quantity.measures.height",
	    "details.quantity.quantity.secondQty.uom", "details.quantity.quantity.secondQty.value", "details.quantity.quantity.primeQty.uom",
	    "details.quantity.quantity.primeQty.value", "details.specificDimensions.revisionId", "details.specificDimensions.color", "details.specificDimensions.locator",
	    "details.specificDimensions.lotId", "details.specificDimensions.serialNumber", "details.specificDimensions.secondSerial", "details.specificDimensions.size",
	    "details.specificDimensions.warehouse", "details.expiryDate", "details.productionDate" }, contextFields = { "details.quantity.measures.height", "details.quantity.measures.length",
		    "details.quantity.measures.width", "valueDate", "details.fiscalPeriod", "details.fiscalYear", "details.genericDimensions.analysisSet", "details.genericDimensions.branch",
		    "details.genericDimensions.department", "legalEntity", "details.genericDimensions.sector", "details.specificDimensions.color", "details.specificDimensions.revisionId",
		    "details.specificDimensions.size", "details.qtyOfYear4.uom", "_FORCE_SINGLE_COLUMN__details.item.item", "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
		    "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom", "____ALL_LINE___details", "money", "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails", "scenario",
		    "details.customer", "details.supplier", "details.salesMan", "details.purchasesMan", "calculateByInputing", "salesMan", "purchasesMan", "customer", "supplier", "details",
		    "fromDoc", "term", "subsidiary" }, sums = { "details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
			    "details.price.discount3.afterValue", "details.price.discount4.afterValue", "details.price.discount5.afterValue", "details.price.discount6.afterValue",
			    "details.price.discount7.afterValue", "details.price.discount8.afterValue", "details.price.headerDicount.value", "details.price.headerDicount.afterValue",
			    "details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue", "details.price.discount1.value", "details.price.discount2.value",
			    "details.price.discount3.value", "details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value", "details.price.discount7.value",
			    "details.price.discount8.value", "details.price.tax1.value", "details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" })
    public ListOfGenericValues postInvItemItem(ActionContext actionContext, BigDecimal height, BigDecimal length, BigDecimal width,

	    Date valueDate,

	    EntityReferenceData fiscalPeriodRef,

	    EntityReferenceData fiscalYearRef,

	    EntityReferenceData analysisset, EntityReferenceData branchRef, EntityReferenceData deptRef,

	    EntityReferenceData LegalEntity,

	    EntityReferenceData sectorRef, String color, String revsionId, String size, EntityReferenceData uomData,

	    List refs, List qtys, List uoms,

	    FlatObject line, FlatObject flatObj, EntityReferenceData invoiceClass,

	    Boolean taxableFlatObj, Boolean allowHeaderTax, EntityReferenceData scenRef, EntityReferenceData customer,
	    EntityReferenceData supplier,

	    EntityReferenceData salesMan, EntityReferenceData purchasesMan, Boolean calcByInput,

	    EntityReferenceData headerSalesrep, EntityReferenceData headerPurchasesrep,

	    EntityReferenceData headerCustomerRef, EntityReferenceData headerSuppRef,

	    List<Line> details, EntityReferenceData fromDoc, EntityReferenceData term, EntityReferenceData subsidiary,

	    BigDecimal sumPrice, BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5, BigDecimal sumD6,
	    BigDecimal sumD7, BigDecimal sumD8, BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue, BigDecimal aftertax2,
	    BigDecimal aftertax4, BigDecimal sumD1afterValue, BigDecimal sumD2afterValue, BigDecimal sumD3afterValue, BigDecimal sumD4afterValue,
	    BigDecimal sumD5afterValue, BigDecimal sumD6afterValue, BigDecimal sumD7afterValue, BigDecimal sumD8afterValue, BigDecimal sumT1, BigDecimal sumT2,
	    BigDecimal sumT3, BigDecimal sumT4) {
	// Same rule as elsewhere: the posted taxable flag or the term's taxable setting makes the row
	// taxable.
	taxableFlatObj = ObjectChecker.isAnyTrue(taxableFlatObj, ActionContextUtils.getTermCachedField(actionContext, "termConfig.taxable"));

	headerSalesrep = ObjectChecker.getFirstNotNullObj(headerSalesrep, headerPurchasesrep);
	salesMan = ObjectChecker.getFirstNotNullObj(salesMan, purchasesMan);
	headerCustomerRef = ObjectChecker.getFirstNotNullObj(headerCustomerRef, headerSuppRef);
	customer = ObjectChecker.getFirstNotNullObj(customer, supplier);
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	sectorRef = ObjectChecker.getFirstNotEmptyObj(sectorRef, actionContext.getSector());
	analysisset = ObjectChecker.getFirstNotEmptyObj(analysisset, actionContext.getAnalysisSet());
	branchRef = ObjectChecker.getFirstNotEmptyObj(branchRef, actionContext.getBranch());
	deptRef = ObjectChecker.getFirstNotEmptyObj(deptRef, actionContext.getDepartment());
	customer = ObjectChecker.getFirstNotNullObj(customer, headerCustomerRef);
	salesMan = ObjectChecker.getFirstNotNullObj(salesMan, headerSalesrep);
	Line forecastLine = details.get(actionContext.getObjectIndex());
	// The calculate flag is a boxed Boolean here and is unboxed in this test, so it must be
	// non-null.
	if (calcByInput) {
	    DTOSalesForecastResponse resList = calcSalesQty(actionContext, scenRef, fiscalPeriodRef, uomData, line, fiscalYearRef, analysisset, branchRef, deptRef, LegalEntity, sectorRef, color,
		    revsionId, size, customer, salesMan);
	    updateLineByResponseValues(forecastLine, resList);
	    updateLinePercentages(forecastLine, actionContext, listOfGenericValues);
	}
	// The details list is queued before the money values, and the same list is passed into
	// postPrimeQtyValue below.
	FlatObjectList processedDetails = FlatObjectUtilies.processCollection(details, "details");
	listOfGenericValues.addValue(new GenericValue("details", processedDetails));
	listOfGenericValues.addAll(postPrimeQtyValue(actionContext, customer, valueDate, refs, qtys, uoms, line, flatObj, invoiceClass, taxableFlatObj, allowHeaderTax, sumPrice, sumD1, sumD2, sumD3,
		sumD4, sumD5, sumD6, sumD7, sumD8, headerDiscount, sumHeaderDiscount, sumNetValue, aftertax2, aftertax4, listOfGenericValues, sumD1afterValue, sumD2afterValue, sumD3afterValue, sumD4afterValue,
		sumD5afterValue, sumD6afterValue, sumD7afterValue, sumD8afterValue, sumT1, sumT2, sumT3, sumT4, fromDoc, height, length, width, null, null, null, null, null, null,
		TaxConfigUtil.findTaxPlan(term), null, subsidiary).getDetails());
	return listOfGenericValues;
    }

    // Reacts to an edited change percentage 2, 3, 4 or 6 on a detail row. It derives the affected
    // year price from the prior year's price, recomputes all percentages from the updated prices,
    // and recomputes line money when prime quantities are present. Percent 5 on detail rows has
    // its own handler because it drives quantity instead.
    @PostActors(value = { @PostActor(value = "details.changePercentage2", contextFields = { "details.quantity.measures.height", "details.quantity.measures.length",
	    "details.quantity.measures.width", "customer", "supplier", "valueDate", "_FORCE_SINGLE_COLUMN__details.item.item",
	    "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value", "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom", "____ALL_LINE___details", "money",
	    "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails", "fromDoc", "term", "subsidiary" }, sums = { "details.price.price", "details.price.discount1.afterValue",
		    "details.price.discount2.afterValue", "details.price.discount3.afterValue", "details.price.discount4.afterValue", "details.price.discount5.afterValue",
		    "details.price.discount6.afterValue", "details.price.discount7.afterValue", "details.price.discount8.afterValue", "details.price.headerDicount.value",
		    "details.price.headerDicount.afterValue", "details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue", "details.price.discount1.value",
		    "details.price.discount2.value", "details.price.discount3.value", "details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
		    "details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value", "details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
	    @PostActor(value = "details.changePercentage3", contextFields = { "details.quantity.measures.height", "details.quantity.measures.length", "details.quantity.measures.width",
		    "customer", "supplier", "valueDate", "_FORCE_SINGLE_COLUMN__details.item.item", "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
		    "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom", "____ALL_LINE___details", "money", "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails", "fromDoc",
		    "term", "subsidiary" }, sums = { "details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
			    "details.price.discount3.afterValue", "details.price.discount4.afterValue", "details.price.discount5.afterValue", "details.price.discount6.afterValue",
			    "details.price.discount7.afterValue", "details.price.discount8.afterValue", "details.price.headerDicount.value", "details.price.headerDicount.afterValue",
			    "details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue", "details.price.discount1.value", "details.price.discount2.value",
			    "details.price.discount3.value", "details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value", "details.price.discount7.value",
			    "details.price.discount8.value", "details.price.tax1.value", "details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
	    @PostActor(value = "details.changePercentage4", contextFields = { "details.quantity.measures.height", "details.quantity.measures.length", "details.quantity.measures.width",
		    "customer", "supplier", "valueDate", "_FORCE_SINGLE_COLUMN__details.item.item", "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
		    "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom", "____ALL_LINE___details", "money", "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails", "fromDoc",
		    "term", "subsidiary" }, sums = { "details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
			    "details.price.discount3.afterValue", "details.price.discount4.afterValue", "details.price.discount5.afterValue", "details.price.discount6.afterValue",
			    "details.price.discount7.afterValue", "details.price.discount8.afterValue", "details.price.headerDicount.value", "details.price.headerDicount.afterValue",
			    "details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue", "details.price.discount1.value", "details.price.discount2.value",
			    "details.price.discount3.value", "details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value", "details.price.discount7.value",
			    "details.price.discount8.value", "details.price.tax1.value", "details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
	    @PostActor(value = "details.changePercentage6", contextFields = { "details.quantity.measures.height", "details.quantity.measures.length", "details.quantity.measures.width",
		    "customer", "supplier", "valueDate", "_FORCE_SINGLE_COLUMN__details.item.item", "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
		    "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom", "____ALL_LINE___details", "money", "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails", "fromDoc",
		    "term", "subsidiary" }, sums = { "details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue", "details.price.discount3.afterValue",
			    "details.price.discount4.afterValue", "details.price.discount5.afterValue", "details.price.discount6.afterValue", "details.price.discount7.afterValue",
			    "details.price.discount8.afterValue", "details.price.headerDicount.value", "details.price.headerDicount.afterValue", "details.price.netValue", "details.price.tax2.afterValue",
			    "details.price.tax4.afterValue", "details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value", "details.price.discount4.value",
			    "details.price.discount5.value", "details.price.discount6.value", "details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
			    "details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }) })
    public ListOfGenericValues postDetailedChangePercent(ActionContext actionContext, BigDecimal height, BigDecimal length, BigDecimal width,

	    EntityReferenceData customer, EntityReferenceData supplier,

	    Date valueDate, List refs, List qtys, List uoms,

	    FlatObject line, FlatObject flatObj, EntityReferenceData invoiceClass, Boolean taxableFlatObj,

	    Boolean allowHeaderTax, EntityReferenceData fomDoc, EntityReferenceData term, EntityReferenceData subsidiary,

	    BigDecimal sumPrice, BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3, BigDecimal sumDiscount4, BigDecimal sumDiscount5,
	    BigDecimal sumDiscount6, BigDecimal sumDiscount7, BigDecimal sumDiscount8, BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue,
	    BigDecimal afterTax2, BigDecimal aftertax4, BigDecimal sumD1afterValue, BigDecimal sumD2afterValue, BigDecimal sumD3afterValue, BigDecimal sumD4afterValue,
	    BigDecimal sumD5afterValue, BigDecimal sumD6afterValue, BigDecimal sumD7afterValue, BigDecimal sumD8afterValue, BigDecimal sumT1, BigDecimal sumT2,
	    BigDecimal sumT3, BigDecimal sumT4) {
	taxableFlatObj = ObjectChecker.isAnyTrue(taxableFlatObj, ActionContextUtils.getTermCachedField(actionContext, "termConfig.taxable"));
	customer = ObjectChecker.getFirstNotNullObj(customer, supplier);
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	// Works on a typed row built from the flat row; changes made to it reach the client only
	// through the values queued in the list.
	Line lineObj = FlatObjectUtilies.toRealObject(line);
	// Must come before updateLinePercentages so the percentages read the newly derived year price.
	updateLinePrices(actionContext, lineObj, listOfGenericValues);
	updateLinePercentages(lineObj, actionContext, listOfGenericValues);
	// Money is recomputed only when the prime quantity column holds values.
	if (isNotEmptyOrNull(qtys)) {
	    ListOfGenericValues valuesForQty = postPrimeQtyValue(actionContext, customer, valueDate, refs, qtys, uoms, line, flatObj, invoiceClass, taxableFlatObj, allowHeaderTax, sumPrice,
		    sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, afterTax2,
		    aftertax4, listOfGenericValues, sumD1afterValue, sumD2afterValue, sumD3afterValue, sumD4afterValue, sumD5afterValue, sumD6afterValue, sumD7afterValue, sumD8afterValue, sumT1, sumT2,
		    sumT3, sumT4, fomDoc, height, length, width, null, null, null, null, null, null, TaxConfigUtil.findTaxPlan(term), null, subsidiary);
	    listOfGenericValues.addAll(valuesForQty.getDetails());
	}
	return listOfGenericValues;
    }

    // Reacts to an edited percent 5 on a detail row, which drives the row's quantity from the
    // previous-year quantity. It then recomputes money, total cost and profit margin.
    @PostActor(value = "details.changePercentage5", contextFields = { "details.quantity.measures.height", "details.quantity.measures.length", "details.quantity.measures.width", "fromDoc",
	    "term", "details.qtyOfYear4.value", "customer", "supplier", "valueDate", "_FORCE_SINGLE_COLUMN__details.item.item", "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
	    "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom", "____ALL_LINE___details", "money", "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails", "details.avgCost",
	    "subsidiary" }, sums = { "details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue", "details.price.discount3.afterValue",
		    "details.price.discount4.afterValue", "details.price.discount5.afterValue", "details.price.discount6.afterValue", "details.price.discount7.afterValue",
		    "details.price.discount8.afterValue", "details.price.headerDicount.value", "details.price.headerDicount.afterValue", "details.price.netValue", "details.price.tax2.afterValue",
		    "details.price.tax4.afterValue", "details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value", "details.price.discount4.value",
		    "details.price.discount5.value", "details.price.discount6.value", "details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value", "details.price.tax2.value",
		    "details.price.tax3.value", "details.price.tax4.value" })
    public ListOfGenericValues postDetchangePercent5(ActionContext actionContext, BigDecimal height, BigDecimal length, BigDecimal width, EntityReferenceData fromDoc, EntityReferenceData term,
	    BigDecimal prevSalesQty, EntityReferenceData customer, EntityReferenceData supplier, Date valueDate, List refs, List qtys, List uoms, FlatObject line, FlatObject flatObj,
	    EntityReferenceData invoiceClass, Boolean taxableFlatObj, Boolean allowHeaderTax, BigDecimal avgCost, EntityReferenceData subsidiary, BigDecimal sumPrice, BigDecimal sumDiscount1,
	    BigDecimal sumDiscount2, BigDecimal sumDiscount3, BigDecimal sumDiscount4, BigDecimal sumDiscount5, BigDecimal sumDiscount6, BigDecimal sumDiscount7, BigDecimal sumDiscount8,
	    BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue, BigDecimal afterTax2, BigDecimal aftertax4, BigDecimal sumD1afterValue, BigDecimal sumD2afterValue,
	    BigDecimal sumD3afterValue, BigDecimal sumD4afterValue, BigDecimal sumD5afterValue, BigDecimal sumD6afterValue, BigDecimal sumD7afterValue, BigDecimal sumD8afterValue, BigDecimal sumT1,
	    BigDecimal sumT2, BigDecimal sumT3, BigDecimal sumT4) {
	taxableFlatObj = ObjectChecker.isAnyTrue(taxableFlatObj, ActionContextUtils.getTermCachedField(actionContext, "termConfig.taxable"));
	customer = ObjectChecker.getFirstNotNullObj(customer, supplier);
	// The edited percentage itself, read from the changed field.
	BigDecimal changePercent5 = (BigDecimal) actionContext.fieldValue();
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

	// A zero or empty percentage, or a zero or empty previous-year quantity, returns an empty
	// list, so entering zero does not reset the quantity.
	if (isNotEmptyOrZero(changePercent5) && isNotEmptyOrZero(prevSalesQty)) {
	    BigDecimal qtyVal = calcCurrentVal(prevSalesQty, changePercent5);
	    listOfGenericValues.addValue("details.quantity.quantity.primeQty.value", qtyVal);
	    // The flat row gets the new quantity too, so the money routine and the unit price read
	    // below see it.
	    line.set("quantity.quantity.primeQty.value", qtyVal);
	    // postPrimeQty chooses the purchase or sales money routine by entity type.
	    ListOfGenericValues valuesForQty = postPrimeQty(actionContext, customer, valueDate, refs, qtys, uoms, line, flatObj, invoiceClass, taxableFlatObj, allowHeaderTax, avgCost, qtyVal,
		    sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, afterTax2,
		    aftertax4, sumD1afterValue, sumD2afterValue, sumD3afterValue, sumD4afterValue, sumD5afterValue, sumD6afterValue, sumD7afterValue, sumD8afterValue, sumT1, sumT2, sumT3, sumT4, fromDoc,
		    height, length, width, TaxConfigUtil.findTaxPlan(term), subsidiary, term);
	    listOfGenericValues.addAll(valuesForQty.getDetails());
	    // Total cost is average cost times the new quantity, or zero when either is missing or
	    // zero.
	    BigDecimal totalCost = calcTotalCost(avgCost, qtyVal);
	    listOfGenericValues.addValue("details.totalCost", totalCost);
	    Line lineObj = FlatObjectUtilies.toRealObject(line);
	    // Revenue for the margin is unit price times the new quantity; the row's price and unit
	    // price must be present. For example, unit price 5 and quantity 40 give 200.
	    BigDecimal price = lineObj.getPrice().getUnitPrice().multiply(qtyVal);
	    calcProfit(actionContext, totalCost, price, listOfGenericValues);
	}
	return listOfGenericValues;
    }

    // Reacts to an edited previous-year quantity by recomputing percent 5 as the change from that
    // quantity to the current prime quantity. Nothing is queued while the current quantity is zero
    // or empty.
    @PostActor(value = "details.qtyOfYear4.value", contextFields = { "details.quantity.quantity.primeQty.value" })
    public ListOfGenericValues postQty4(ActionContext actionContext, BigDecimal qtyNew) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	BigDecimal qty4 = (BigDecimal) actionContext.fieldValue();
	String fielId = actionContext.getFieldId();
	// The prefix keeps the output on the same list as the edited field, for example
	// "details.changePercentage5".
	String fieldPrefix = fielId.substring(0, fielId.indexOf("."));
	if (isNotEmptyOrZero(qtyNew)) {
	    listOfGenericValues.addValue(fieldPrefix + ".changePercentage5", calcChangePercent(qtyNew, qty4));
	}
	return listOfGenericValues;
    }

    // Derives a year price from an edited change percentage and the prior year's price, and queues
    // the new value. Year 2 builds on 1, 3 on 2, 4 on 3, and both 5 and 6 build on the previous
    // year 4. Year 5 writes the row's price.price instead of a yearPrice field and is the only
    // case whose new price is returned; every other case returns zero. Any other year number
    // matches no case, so oldPrice stays zero and a yearPrice value for that number is still
    // queued.
    private BigDecimal updateLinePrices(ActionContext actionContext, Line lineObj, ListOfGenericValues listOfGenericValues) {
	// The edited percentage, applied to the base price through calcCurrentVal.
	BigDecimal changePercent = (BigDecimal) actionContext.fieldValue();
	String fielId = actionContext.getFieldId();
	String fieldPrefix = fielId.substring(0, fielId.indexOf("."));
	// getYearNumFromID reads the year number from the field id as a string; the switch expects "2"
	// to "6".
	String yearNum = getYearNumFromID(actionContext);
	BigDecimal oldPrice = BigDecimal.ZERO;
	BigDecimal price = BigDecimal.ZERO;
	switch (yearNum) {
	case "2":
	    oldPrice = lineObj.getYearPrice1();
	    lineObj.setYearPrice2(calcCurrentVal(oldPrice, changePercent));
	    break;
	case "3":
	    oldPrice = lineObj.getYearPrice2();
	    lineObj.setYearPrice3(calcCurrentVal(oldPrice, changePercent));
	    break;
	case "4":
	    oldPrice = lineObj.getYearPrice3();
	    lineObj.setYearPrice4(calcCurrentVal(oldPrice, changePercent));
	    break;
	case "5":
	    oldPrice = lineObj.getYearPrice4();
	    lineObj.getPrice().setPrice(calcCurrentVal(oldPrice, changePercent));
	    // Year 5 output goes under price.price, not yearPrice5.
	    listOfGenericValues.addValue(fieldPrefix + ".price.price", calcCurrentVal(oldPrice, changePercent));
	    // The same year-5 price is returned so aggregated totals can include it.
	    price = calcCurrentVal(oldPrice, changePercent);
	    break;
	case "6":
	    oldPrice = lineObj.getYearPrice4();
	    lineObj.setYearPrice6(calcCurrentVal(oldPrice, changePercent));
	    break;
	}
	// Year 5 was already queued under price.price, so only the other years use the yearPrice field
	// name.
	if (areNotEqual(yearNum, "5")) {
	    listOfGenericValues.addValue(fieldPrefix + ".yearPrice" + yearNum, calcCurrentVal(oldPrice, changePercent));
	}
	return price;
    }

    // Reacts to an edited prime quantity on a detail row. It recomputes line money, percent 5
    // against the previous-year quantity, and the profit margin against the row price. An existing
    // total cost is kept; it is derived from average cost only when missing or zero.
    @PostActor(value = "details.quantity.quantity.primeQty.value", contextFields = { "details.quantity.measures.height", "details.quantity.measures.length",
	    "details.quantity.measures.width", "fromDoc", "term", "details.qtyOfYear4.value", "customer", "supplier", "valueDate", "_FORCE_SINGLE_COLUMN__details.item.item",
	    "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value", "_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom", "____ALL_LINE___details", "money",
	    "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails", "details.avgCost", "details.totalCost", "details.quantity.quantity.primeQty.value", "details.price.price",
	    "subsidiary" }, sums = { "details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue", "details.price.discount3.afterValue",
		    "details.price.discount4.afterValue", "details.price.discount5.afterValue", "details.price.discount6.afterValue", "details.price.discount7.afterValue",
		    "details.price.discount8.afterValue", "details.price.headerDicount.value", "details.price.headerDicount.afterValue", "details.price.netValue", "details.price.tax2.afterValue",
		    "details.price.tax4.afterValue", "details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value", "details.price.discount4.value",
		    "details.price.discount5.value", "details.price.discount6.value", "details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value", "details.price.tax2.value",
		    "details.price.tax3.value", "details.price.tax4.value" })
    public ListOfGenericValues postDetailedPrimeQty(ActionContext actionContext, BigDecimal height, BigDecimal length, BigDecimal width,

	    EntityReferenceData fromDoc, EntityReferenceData term,

	    BigDecimal prevSalesQty, EntityReferenceData customer, EntityReferenceData supplier,

	    Date valueDate, List refs, List qtys, List uoms,

	    FlatObject line, FlatObject flatObj, EntityReferenceData invoiceClass, Boolean taxableFlatObj,

	    Boolean allowHeaderTax, BigDecimal avgCost, BigDecimal totalCost, BigDecimal qty, BigDecimal price, EntityReferenceData subsidiary,

	    BigDecimal sumPrice, BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3, BigDecimal sumDiscount4, BigDecimal sumDiscount5,
	    BigDecimal sumDiscount6, BigDecimal sumDiscount7, BigDecimal sumDiscount8, BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue,
	    BigDecimal afterTax2, BigDecimal aftertax4, BigDecimal sumD1afterValue, BigDecimal sumD2afterValue, BigDecimal sumD3afterValue, BigDecimal sumD4afterValue,
	    BigDecimal sumD5afterValue, BigDecimal sumD6afterValue, BigDecimal sumD7afterValue, BigDecimal sumD8afterValue, BigDecimal sumT1, BigDecimal sumT2,
	    BigDecimal sumT3, BigDecimal sumT4) {
	taxableFlatObj = ObjectChecker.isAnyTrue(taxableFlatObj, ActionContextUtils.getTermCachedField(actionContext, "termConfig.taxable"));
	customer = ObjectChecker.getFirstNotNullObj(customer, supplier);
	// The new quantity, used for percent 5; qty is the same field's context value and drives the
	// cost.
	BigDecimal qtyNew = (BigDecimal) actionContext.fieldValue();
	ListOfGenericValues listOfGenericValues = postPrimeQty(actionContext, customer, valueDate, refs, qtys, uoms, line, flatObj, invoiceClass, taxableFlatObj, allowHeaderTax, avgCost, qty, sumPrice,
		sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, afterTax2, aftertax4,
		sumD1afterValue, sumD2afterValue, sumD3afterValue, sumD4afterValue, sumD5afterValue, sumD6afterValue, sumD7afterValue, sumD8afterValue, sumT1, sumT2, sumT3, sumT4, fromDoc, height, length,
		width, TaxConfigUtil.findTaxPlan(term), subsidiary, term);
	// Percent 5 is only recomputed when a previous-year quantity exists, avoiding a zero base.
	if (isNotEmptyOrZero(prevSalesQty)) {
	    listOfGenericValues.addValue("details.changePercentage5", calcChangePercent(qtyNew, prevSalesQty));
	}
	// Example: total cost empty, average cost 2.5 and quantity 40 give a total cost of 100.
	if (isEmptyOrZero(totalCost)) {
	    totalCost = calcTotalCost(avgCost, qty);
	}
	// Margin here uses the row price from the context, while postPrimeQty already computed one
	// using the price sum; the later values are queued last.
	calcProfit(actionContext, totalCost, price, listOfGenericValues);
	return listOfGenericValues;
    }

    // Recomputes line and header money after a quantity change and queues a profit margin.
    // PurchaseForecast uses the purchase order invoice routine with its own argument order; any
    // other entity uses the sales order invoice routine, which writes into the returned list.
    private ListOfGenericValues postPrimeQty(ActionContext actionContext, EntityReferenceData customer, Date valueDate, List refs, List qtys, List uoms, FlatObject line, FlatObject flatObj,
	    EntityReferenceData invoiceClass, Boolean taxableFlatObj, Boolean allowHeaderTax, BigDecimal avgCost, BigDecimal qty, BigDecimal sumPrice, BigDecimal sumDiscount1, BigDecimal sumDiscount2,
	    BigDecimal sumDiscount3, BigDecimal sumDiscount4, BigDecimal sumDiscount5, BigDecimal sumDiscount6, BigDecimal sumDiscount7, BigDecimal sumDiscount8, BigDecimal headerDiscount,
	    BigDecimal sumHeaderDiscount, BigDecimal sumNetValue, BigDecimal afterTax2, BigDecimal aftertax4, BigDecimal sumD1afterValue, BigDecimal sumD2afterValue, BigDecimal sumD3afterValue,
	    BigDecimal sumD4afterValue, BigDecimal sumD5afterValue, BigDecimal sumD6afterValue, BigDecimal sumD7afterValue, BigDecimal sumD8afterValue, BigDecimal sumT1, BigDecimal sumT2,
	    BigDecimal sumT3, BigDecimal sumT4, EntityReferenceData fromDoc, BigDecimal height, BigDecimal length, BigDecimal width, EntityReferenceData headerTaxPlan, EntityReferenceData subsidiary,
	    EntityReferenceData term) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	if (areEqual(actionContext.getEntityType(), "PurchaseForecast")) {
	    PurchaseOrderInvoicePostActions.postPrimeQtyValue(actionContext, null, fromDoc, customer, valueDate, line, flatObj, null, taxableFlatObj, allowHeaderTax, null,
		    null, null, null, null, invoiceClass, term, subsidiary, qtys, sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7,
		    sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, afterTax2, aftertax4, sumD1afterValue, sumD2afterValue, sumD3afterValue, sumD4afterValue, sumD5afterValue,
		    sumD6afterValue, sumD7afterValue, sumD8afterValue, sumT1, sumT2, sumT3, sumT4);
	} else {
	    postPrimeQtyValue(actionContext, customer, valueDate, refs, qtys, uoms, line, flatObj, invoiceClass, taxableFlatObj, allowHeaderTax, sumPrice, sumDiscount1, sumDiscount2,
		    sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, afterTax2, aftertax4, listOfGenericValues,
		    sumD1afterValue, sumD2afterValue, sumD3afterValue, sumD4afterValue, sumD5afterValue, sumD6afterValue, sumD7afterValue, sumD8afterValue, sumT1, sumT2, sumT3, sumT4, fromDoc, height,
		    length, width, null, null, null, null, null, null, headerTaxPlan, null, subsidiary);
	}
	// A margin is queued only when the changed field has a value; revenue here is the accumulated
	// price sum, not the row price.
	if (isNotEmptyOrNull(actionContext.fieldValue())) {
	    BigDecimal totalCost = calcTotalCost(avgCost, qty);
	    calcProfit(actionContext, totalCost, sumPrice, listOfGenericValues);
	}
	return listOfGenericValues;
    }

    // Enables or disables the historical year quantity, price and percent fields of detail rows as
    // the basic module's global configuration allows for that field id.
    @PreValidators(value = { @PreValidator("details.qtyOfYear1"), @PreValidator("details.yearPrice1"), @PreValidator("details.qtyOfYear2"), @PreValidator("details.yearPrice2"),
	    @PreValidator("details.changePercentage2"), @PreValidator("details.qtyOfYear3"), @PreValidator("details.yearPrice3"), @PreValidator("details.changePercentage3"),
	    @PreValidator("details.qtyOfYear4"), @PreValidator("details.yearPrice4"), @PreValidator("details.changePercentage4") })
    public WidgetState prevalidValuesAndPercents(ActionContext actionContext) {
	DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
	String fielId = actionContext.getFieldId();
	boolean changeAbility = getChangeAbilityFromConfig(fielId, config);
	if (changeAbility) {
	    return WidgetState.Enabled;
	} else {
	    return WidgetState.Disabled;
	}
    }

    // Current-year fields are always read-only because they are filled from the service's
    // current-period result.
    @PreValidators(value = { @PreValidator("details.qtyOfYear6"), @PreValidator("details.yearPrice6"), @PreValidator("details.changePercentage6") })
    public WidgetState prevalidateCurrent(ActionContext actionContext) {
	return WidgetState.Disabled;
    }

    // Profit margin fields are always read-only because calcProfit fills them from price and cost.
    @PreValidators(value = { @PreValidator("details.profitMarginValue"), @PreValidator("details.profitMarginPercent"), @PreValidator("aggregatedLines.profitMarginValue"),
	    @PreValidator("aggregatedLines.profitMarginPercent") })
    public WidgetState prevalidateFields(ActionContext actionContext) {
	return WidgetState.Disabled;
    }

    // Restricts the fiscal period lookup on both row lists to periods of the scenario's budget
    // fiscal year. Without a scenario, the criteria stay a dummy that adds no condition.
    @SearcherContexts(value = { @SearcherContext(fieldId = "details.fiscalPeriod", contextFields = "scenario"), @SearcherContext(fieldId = "aggregatedLines.fiscalPeriod", contextFields = "scenario") })
    public DTOCriteria filterLinePeriod(ActionContext actionContext, EntityReferenceData scenRef) {
	DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();
	if (isNotEmptyOrNull(scenRef)) {

	    DTOBudgetScenario dtoBudgetScenario = getReference(actionContext, scenRef);
	    expressionBuilder.and().field("year").equal(dtoBudgetScenario.getBudgetFiscalYear().getId());
	}
	return expressionBuilder.build();
    }

    // Reacts to changes of the grouping and filter fields of an aggregated row. Sales forecasts
    // pass the header customer and purchase forecasts the header supplier as the last parameter,
    // so one method serves both. When calculateByInputing is set, the row's figures are refreshed
    // from the service before the whole list is resent.
    @PostActors(value = { @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.itemSection", contextFields = { "legalEntity", "scenario", "calculateByInputing",
	    "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.brand", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.fiscalPeriod", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.genericDimensions.branch", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines",
		    "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.genericDimensions.sector", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines",
		    "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.genericDimensions.department", contextFields = { "legalEntity", "scenario", "calculateByInputing",
		    "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.genericDimensions.analysisSet", contextFields = { "legalEntity", "scenario", "calculateByInputing",
		    "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.specificDimensions.revisionId", contextFields = { "legalEntity", "scenario", "calculateByInputing",
		    "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.specificDimensions.color", contextFields = { "legalEntity", "scenario", "calculateByInputing",
		    "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.specificDimensions.size", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines",
		    "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.category1", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.category2", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.category3", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.category4", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.category5", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.itemClass1", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.itemClass2", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.itemClass3", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.itemClass4", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.itemClass5", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.itemClass6", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.itemClass7", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.itemClass8", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.itemClass9", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.itemClass10", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.itemSection", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.brand", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.fiscalPeriod", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.genericDimensions.branch", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines",
		    "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.genericDimensions.sector", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines",
		    "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.genericDimensions.department", contextFields = { "legalEntity", "scenario", "calculateByInputing",
		    "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.genericDimensions.analysisSet", contextFields = { "legalEntity", "scenario", "calculateByInputing",
		    "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.specificDimensions.revisionId", contextFields = { "legalEntity", "scenario", "calculateByInputing",
		    "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.specificDimensions.color", contextFields = { "legalEntity", "scenario", "calculateByInputing",
		    "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.specificDimensions.size", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines",
		    "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.category1", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.category2", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.category3", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.category4", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.category5", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.itemClass1", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.itemClass2", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.itemClass3", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.itemClass4", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.itemClass5", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.itemClass6", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.itemClass7", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.itemClass8", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.itemClass9", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.itemClass10", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.customer", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "SalesForecast", value = "aggregatedLines.salesMan", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "customer" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.purchasesMan", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }),
	    @PostActor(entityTypes = "PurchaseForecast", value = "aggregatedLines.supplier", contextFields = { "legalEntity", "scenario", "calculateByInputing", "aggregatedLines", "supplier" }) })
    public ListOfGenericValues postAggregFields(ActionContext actionContext, EntityReferenceData legalEntity, EntityReferenceData scenRef, boolean calculateByInputing, List<Line> aggLines,
	    EntityReferenceData headerCustomerOrSupplier) {
	ListOfGenericValues values = new ListOfGenericValues();
	// The edited aggregated row, changed in place.
	Line line = aggLines.get(actionContext.getObjectIndex());
	if (calculateByInputing) {
	    // Unlike the detail path, the whole aggregated list is sent, one request line per row,
	    // with all periods. The response is then picked at the edited row's index, so the service
	    // must answer in request order.
	    DTOBudgetCalculationRequest request = prepareAggrRequest(actionContext, aggLines, scenRef, legalEntity, false, headerCustomerOrSupplier);
	    SupplyChainUtilityWS service = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
	    ListResult<DTOSalesForecastResponse> listOfItemSalesQty = service.calcListOfItemSalesQty(new SendRequest(request));
	    updateLineByResponseValues(line, listOfItemSalesQty.getList().get(actionContext.getObjectIndex()));
	    updateLinePercentages(line, actionContext, values);
	}
	// Resent under the aggregatedLines prefix so the client gets the refreshed row.
	FlatObjectList processedDetails = FlatObjectUtilies.processCollection(aggLines, "aggregatedLines");
	values.addValue(new GenericValue("aggregatedLines", processedDetails));

	return values;
    }

    // Builds the invoice search filter for one aggregated row and one period. Each grouping
    // attribute present on the row adds a clause on the invoiced item's matching attribute,
    // comparing raw ids: section, brand, categories 1 to 5 and item classes 1 to 10. The same
    // builder is then handed to appendCommonCriteria for the shared year, period, dimension, party
    // and staff filters.
    private DTOCriteriaBuilder.DTOExpressionBuilder buildAggLinesCriteria(ActionContext actionContext, Line forecastLineObj, EntityReferenceData scenRef, EntityReferenceData fiscalYearRef,
	    EntityReferenceData customer, EntityReferenceData salesman, EntityReferenceData branchRef, EntityReferenceData sectorRef, EntityReferenceData deptRef,
	    EntityReferenceData analysisset, EntityReferenceData legalEntity, ScenarioPeriods fiscalPeriods, String rev, String size, String color) {
	DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();
	if (isNotEmptyOrNull(forecastLineObj.fetchItemSection())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.section").equal(forecastLineObj.fetchItemSection().getId());
	}
	if (isNotEmptyOrNull(forecastLineObj.fetchBrand())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.brand").equal(forecastLineObj.fetchBrand().getId());

	}
	if (isNotEmptyOrNull(forecastLineObj.fetchCategory1())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.category1").equal(forecastLineObj.fetchCategory1().getId());

	}
	if (isNotEmptyOrNull(forecastLineObj.fetchCategory2())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.category2").equal(forecastLineObj.fetchCategory2().getId());

	}
	if (isNotEmptyOrNull(forecastLineObj.fetchCategory3())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.category3").equal(forecastLineObj.fetchCategory3().getId());

	}
	if (isNotEmptyOrNull(forecastLineObj.fetchCategory4())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.category4").equal(forecastLineObj.fetchCategory4().getId());

	}

	if (isNotEmptyOrNull(forecastLineObj.fetchCategory5())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.category5").equal(forecastLineObj.fetchCategory5().getId());

	}

	if (isNotEmptyOrNull(forecastLineObj.fetchItemClass1())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.itemClass1").equal(forecastLineObj.fetchItemClass1().getId());

	}
	if (isNotEmptyOrNull(forecastLineObj.fetchItemClass2())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.itemClass2").equal(forecastLineObj.fetchItemClass2().getId());

	}
	if (isNotEmptyOrNull(forecastLineObj.fetchItemClass3())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.itemClass3").equal(forecastLineObj.fetchItemClass3().getId());

	}
	if (isNotEmptyOrNull(forecastLineObj.fetchItemClass4())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.itemClass4").equal(forecastLineObj.fetchItemClass4().getId());

	}
	if (isNotEmptyOrNull(forecastLineObj.fetchItemClass5())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.itemClass5").equal(forecastLineObj.fetchItemClass5().getId());

	}
	if (isNotEmptyOrNull(forecastLineObj.fetchItemClass6())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.itemClass6").equal(forecastLineObj.fetchItemClass6().getId());

	}
	if (isNotEmptyOrNull(forecastLineObj.fetchItemClass7())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.itemClass7").equal(forecastLineObj.fetchItemClass7().getId());

	}
	if (isNotEmptyOrNull(forecastLineObj.fetchItemClass8())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.itemClass8").equal(forecastLineObj.fetchItemClass8().getId());

	}
	if (isNotEmptyOrNull(forecastLineObj.fetchItemClass9())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.itemClass9").equal(forecastLineObj.fetchItemClass9().getId());

	}
	if (isNotEmptyOrNull(forecastLineObj.fetchItemClass10())) {
	    expressionBuilder = expressionBuilder.and().field("details.item.item.itemClass10").equal(forecastLineObj.fetchItemClass10().getId());

	}

	// The shared filters receive colour, revision and size in that order, while this method's own
	// parameters list revision, size and colour.
	appendCommonCriteria(actionContext, scenRef, fiscalYearRef, fiscalPeriods, analysisset, branchRef, deptRef, legalEntity, sectorRef, color, rev, size, customer, salesman,
		expressionBuilder);

	return expressionBuilder;
    }

    // update aggregate lines percentages
    @PostActors(value = { @PostActor(value = "aggregatedLines.changePercentage2", contextFields = { "____ALL_LINE___aggregatedLines", "details" }),
	    @PostActor(value = "aggregatedLines.changePercentage3", contextFields = { "____ALL_LINE___aggregatedLines", "details" }),
	    @PostActor(value = "aggregatedLines.changePercentage4", contextFields = { "____ALL_LINE___aggregatedLines", "details" }),
	    @PostActor(value = "aggregatedLines.changePercentage5", contextFields = { "____ALL_LINE___aggregatedLines", "details" }),
	    @PostActor(value = "aggregatedLines.changePercentage6", contextFields = { "____ALL_LINE___aggregatedLines", "details" }) })
    public ListOfGenericValues postAggChangePercent(ActionContext actionContext, FlatObject line, List<Line> details) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	// The total is read from the details list before the aggregated row's price is added.
	BigDecimal totalMoney = calcTotalMoneyFromDetails(details);
	Line lineObj = FlatObjectUtilies.toRealObject(line);
	BigDecimal price = updateLinePrices(actionContext, lineObj, listOfGenericValues);
	updateLinePrices(actionContext, lineObj, listOfGenericValues);
	// Must follow the price update so the percentages read the new year price.
	updateLinePercentages(lineObj, actionContext, listOfGenericValues);
	totalMoney = totalMoney.add(price);
	listOfGenericValues.addValue("money.total", totalMoney);
	return listOfGenericValues;
    }

    // Reacts to an edited prime quantity on an aggregated row. It queues total-cost-based margin
    // values and percent 5 against the previous-year quantity. Example: average cost 4, quantity
    // 10 and price 60 give a cost of 40, margin value 20 and a margin percent of 33.33 at the
    // percentage scale.
    @PostActor(value = "aggregatedLines.quantity.quantity.primeQty.value", contextFields = { "aggregatedLines.avgCost", "aggregatedLines.quantity.quantity.primeQty.value",
	    "aggregatedLines.price.price", "aggregatedLines.qtyOfYear4.value" })
    public ListOfGenericValues postAggPrimeQty(ActionContext actionContext, BigDecimal avgCost, BigDecimal qty, BigDecimal sumPrice, BigDecimal prevSalesQty) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	BigDecimal qtyNew = (BigDecimal) actionContext.fieldValue();
	BigDecimal totalCost = calcTotalCost(avgCost, qty);
	calcProfit(actionContext, totalCost, sumPrice, listOfGenericValues);
	if (isNotEmptyOrZero(prevSalesQty)) {
	    listOfGenericValues.addValue("aggregatedLines.changePercentage5", calcChangePercent(qtyNew, prevSalesQty));
	}
	return listOfGenericValues;
    }

    // Button action that refreshes only the current-period figures of every detail row. With
    // currentOnly true, the four historical criteria stay dummies without filters. Response i is
    // applied to detail row i, so the service must answer in request order and with no more
    // entries than rows.
    @GUIAction(id = "calcCurrentYearValues", contextFields = { "details", "scenario", "legalEntity" })
    public GUIActionResult calcCurrentYearValues(ActionContext actionContext, List<Line> details, EntityReferenceData scenRef, EntityReferenceData legalEntity) {
	GUIActionResult result = new GUIActionResult();
	DTOBudgetCalculationRequest request = prepareDetialedRequest(actionContext, details, scenRef, legalEntity, true);
	SupplyChainUtilityWS service = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
	ListResult<DTOSalesForecastResponse> resultList = service.calcListOfItemSalesQty(new SendRequest(request));
	List<DTOSalesForecastResponse> list = resultList.getList();
	for (int i = 0; i < list.size(); i++) {
	    updateLineByResponseValues(details.get(i), list.get(i));
	    actionContext.setFieldId("details.changePercentage2"); // the field id gives the prefix used by updateLinePercentages
	    // Percentages for every row go into the action result's update list.
	    updateLinePercentages(details.get(i), actionContext, result.getUpdateList());
	}
	FlatObjectList processedDetails = FlatObjectUtilies.processCollection(details, "details");
	// The refreshed rows are sent as one details value.
	result.addUpdatedValues("details", processedDetails);
	return result;
    }

    // Button action that refreshes all five periods for every detail row, in the same row-by-row
    // order as calcCurrentYearValues.
    @GUIAction(id = "calculateValues", contextFields = { "details", "scenario", "legalEntity" })
    public GUIActionResult calculateValues(ActionContext actionContext, List<Line> details, EntityReferenceData scenRef, EntityReferenceData legalEntity) {
	GUIActionResult result = new GUIActionResult();
	DTOBudgetCalculationRequest request = prepareDetialedRequest(actionContext, details, scenRef, legalEntity, false);
	SupplyChainUtilityWS service = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
	ListResult<DTOSalesForecastResponse> resultList = service.calcListOfItemSalesQty(new SendRequest(request));
	List<DTOSalesForecastResponse> list = resultList.getList();
	for (int i = 0; i < list.size(); i++) {
	    updateLineByResponseValues(details.get(i), list.get(i));
	    actionContext.setFieldId("details.changePercentage2"); // the field id gives the prefix used by updateLinePercentages
	    updateLinePercentages(details.get(i), actionContext, result.getUpdateList());
	}
	FlatObjectList processedDetails = FlatObjectUtilies.processCollection(details, "details");
	result.addUpdatedValues("details", processedDetails);
	return result;
    }

    // Builds one request line per detail row, in row order, which the batch callers rely on to
    // match responses back to rows. Each row is normalized first, and its empty dimensions fall
    // back to the context. The historical criteria are built only when currentOnly is false;
    // otherwise they remain dummies without filters. The scenario is read for each row for fiscal
    // year fallbacks and the price calculation setting, so scenRef must be non-null.
    @SuppressWarnings("unchecked")
    private DTOBudgetCalculationRequest prepareDetialedRequest(ActionContext actionContext, List<Line> details, EntityReferenceData scenRef, EntityReferenceData legalEntity, boolean currentOnly) {
	DTOBudgetCalculationRequest request = new DTOBudgetCalculationRequest();
	List<DTOBudgetCalcReqLine> requestLines = new ArrayList<>();
	for (Line line : details) {
	    DTOBudgetCalcReqLine reqLine = new DTOBudgetCalcReqLine();
	    // Gives the row the holder objects that the criteria builders' getter chains need.
	    updateLineValuesIfNull(line);
	    EntityReferenceData sectorRef = ObjectChecker.getFirstNotEmptyObj(line.getGenericDimensions().getSector(), actionContext.getSector());
	    EntityReferenceData analysisSetRef = ObjectChecker.getFirstNotEmptyObj(line.getGenericDimensions().getAnalysisSet(), actionContext.getAnalysisSet());
	    EntityReferenceData branchRef = ObjectChecker.getFirstNotEmptyObj(line.getGenericDimensions().getBranch(), actionContext.getBranch());
	    EntityReferenceData deptRef = ObjectChecker.getFirstNotEmptyObj(line.getGenericDimensions().getDepartment(), actionContext.getDepartment());
	    DTOCriteriaBuilder.DTOExpressionBuilder firstCriteriaBuilder = DTOCriteriaBuilder.create().dummy();
	    DTOCriteriaBuilder.DTOExpressionBuilder secondCriteriaBuilder = DTOCriteriaBuilder.create().dummy();
	    DTOCriteriaBuilder.DTOExpressionBuilder thirdCriteriaBuilder = DTOCriteriaBuilder.create().dummy();
	    DTOCriteriaBuilder.DTOExpressionBuilder previousCriteriaBuilder = DTOCriteriaBuilder.create().dummy();
	    if (!currentOnly) {

		// The scenario only supplies fiscal year fallbacks, and may stay null when no scenario is
		// given.
		DTOBudgetScenario budgetScenario = null;
		if (isNotEmptyOrNull(scenRef)) {
		    budgetScenario = getReference(actionContext, scenRef);
		}

		// The row's own fiscal year wins for every historical period; getFiscalYear supplies
		// scenario years 1 to 4 only when the row has none.
		EntityReferenceData fiscalYearRef = line.getFiscalYear();
		firstCriteriaBuilder = buildDetailedYearCriteria(actionContext, scenRef, legalEntity, line, sectorRef, analysisSetRef, branchRef, deptRef, FirstYear,
			getFiscalYear(fiscalYearRef, budgetScenario, 1));
		secondCriteriaBuilder = buildDetailedYearCriteria(actionContext, scenRef, legalEntity, line, sectorRef, analysisSetRef, branchRef, deptRef, SecondYear,
			getFiscalYear(fiscalYearRef, budgetScenario, 2));
		thirdCriteriaBuilder = buildDetailedYearCriteria(actionContext, scenRef, legalEntity, line, sectorRef, analysisSetRef, branchRef, deptRef, ThirdYear,
			getFiscalYear(fiscalYearRef, budgetScenario, 3));
		previousCriteriaBuilder = buildDetailedYearCriteria(actionContext, scenRef, legalEntity, line, sectorRef, analysisSetRef, branchRef, deptRef, PreviousYear,
			getFiscalYear(fiscalYearRef, budgetScenario, 4));
	    }
	    // The current-period criteria are built in every mode, since the current-only action needs
	    // them too.
	    DTOCriteriaBuilder.DTOExpressionBuilder currentCriteriaBuilder = buildCurrPeriodCriteria(actionContext, scenRef, legalEntity, line, sectorRef, analysisSetRef, branchRef, deptRef);

	    // initialize line criteria
	    reqLine.setFirstYearCriteria(firstCriteriaBuilder.build());
	    reqLine.setSecondYearCriteria(secondCriteriaBuilder.build());
	    reqLine.setThirdYearCriteria(thirdCriteriaBuilder.build());
	    reqLine.setPrevYearCriteria(previousCriteriaBuilder.build());
	    reqLine.setCurrYearCriteria(currentCriteriaBuilder.build());
	    reqLine.setCalcPriceType(((DTOBudgetScenario) getReference(actionContext, scenRef)).getCalcPrices());
	    reqLine.setRequestingEntity(actionContext.getEntityType());
	    reqLine.setBudgetScenarioId(scenRef.getId());
	    requestLines.add(reqLine);
	}
	request.setDetails(requestLines);
	return request;
    }

    // Builds the current-period criteria for a detail row from its own fiscal period, with no end
    // period. When the periods object is empty, the year falls back to the scenario's budget
    // fiscal year. The unit, specific dimensions, party and staff come from the row itself.
    @SuppressWarnings("unchecked")
    private DTOCriteriaBuilder.DTOExpressionBuilder buildCurrPeriodCriteria(ActionContext actionContext, EntityReferenceData scenRef, EntityReferenceData legalEntity, Line line,
	    EntityReferenceData sectorRef, EntityReferenceData analysisSetRef, EntityReferenceData branchRef, EntityReferenceData deptRef) {
	ScenarioPeriods currPeriod = new ScenarioPeriods(line.getFiscalPeriod(), null);
	EntityReferenceData currYearRef = line.getFiscalYear();
	if (isEmptyOrNull(currPeriod)) {
	    DTOBudgetScenario budgetScenario = getReference(actionContext, scenRef);

	    currYearRef = budgetScenario.getBudgetFiscalYear();
	}
	// The row is flattened because buildDetailedSearchCriteria takes the flat form and converts it
	// back.
	DTOCriteriaBuilder.DTOExpressionBuilder currentCriteriaBuilder = buildDetailedSearchCriteria(actionContext, scenRef, line.getQuantity().getQuantity().getPrimeQty().getUom(),
		FlatObjectUtilies.createFlatObject(line), currPeriod, currYearRef, analysisSetRef, branchRef, deptRef, legalEntity, sectorRef,
		line.getSpecificDimensions().getColor(), line.getSpecificDimensions().getRevisionId(), line.getSpecificDimensions().getSize(), line.fetchCustomerOrSupplier(),
		line.fetchSalesMan());
	return currentCriteriaBuilder;
    }

    // Aggregated counterpart of prepareDetialedRequest, with one request line per aggregated row
    // in row order. The criteria come from the grouping builders, and a row without its own
    // customer or supplier falls back to the header one.
    @SuppressWarnings("unchecked")
    private DTOBudgetCalculationRequest prepareAggrRequest(ActionContext actionContext, List<Line> details, EntityReferenceData scenRef, EntityReferenceData legalEntity, boolean currentOnly,
	    EntityReferenceData headerCustomerOrSupplier) {
	DTOBudgetCalculationRequest request = new DTOBudgetCalculationRequest();
	List<DTOBudgetCalcReqLine> requestLines = new ArrayList<>();
	for (Line line : details) {
	    DTOBudgetCalcReqLine reqLine = new DTOBudgetCalcReqLine();
	    updateLineValuesIfNull(line);
	    EntityReferenceData sectorRef = ObjectChecker.getFirstNotEmptyObj(line.getGenericDimensions().getSector(), actionContext.getSector());
	    EntityReferenceData analysisSetRef = ObjectChecker.getFirstNotEmptyObj(line.getGenericDimensions().getAnalysisSet(), actionContext.getAnalysisSet());
	    EntityReferenceData branchRef = ObjectChecker.getFirstNotEmptyObj(line.getGenericDimensions().getBranch(), actionContext.getBranch());
	    EntityReferenceData deptRef = ObjectChecker.getFirstNotEmptyObj(line.getGenericDimensions().getDepartment(), actionContext.getDepartment());
	    DTOCriteriaBuilder.DTOExpressionBuilder firstCriteriaBuilder = DTOCriteriaBuilder.create().dummy();
	    DTOCriteriaBuilder.DTOExpressionBuilder secondCriteriaBuilder = DTOCriteriaBuilder.create().dummy();
	    DTOCriteriaBuilder.DTOExpressionBuilder thirdCriteriaBuilder = DTOCriteriaBuilder.create().dummy();
	    DTOCriteriaBuilder.DTOExpressionBuilder previousCriteriaBuilder = DTOCriteriaBuilder.create().dummy();
	    if (!currentOnly) {

		DTOBudgetScenario budgetScenario = null;
		if (isNotEmptyOrNull(scenRef)) {
		    budgetScenario = getReference(actionContext, scenRef);
		}

		EntityReferenceData fiscalYearRef = line.getFiscalYear();
		firstCriteriaBuilder = buildAggrYearCriteria(actionContext, scenRef, legalEntity, line, sectorRef, analysisSetRef, branchRef, deptRef, FirstYear,
			getFiscalYear(fiscalYearRef, budgetScenario, 1), headerCustomerOrSupplier);
		secondCriteriaBuilder = buildAggrYearCriteria(actionContext, scenRef, legalEntity, line, sectorRef, analysisSetRef, branchRef, deptRef, SecondYear,
			getFiscalYear(fiscalYearRef, budgetScenario, 2), headerCustomerOrSupplier);
		thirdCriteriaBuilder = buildAggrYearCriteria(actionContext, scenRef, legalEntity, line, sectorRef, analysisSetRef, branchRef, deptRef, ThirdYear,
			getFiscalYear(fiscalYearRef, budgetScenario, 3), headerCustomerOrSupplier);
		previousCriteriaBuilder = buildAggrYearCriteria(actionContext, scenRef, legalEntity, line, sectorRef, analysisSetRef, branchRef, deptRef, PreviousYear,
			getFiscalYear(fiscalYearRef, budgetScenario, 4), headerCustomerOrSupplier);
	    }
	    // The current period is the row's own period without an end period, as in the detail path.
	    ScenarioPeriods currPeriod = new ScenarioPeriods(line.getFiscalPeriod(), null);
	    DTOCriteriaBuilder.DTOExpressionBuilder currentCriteriaBuilder = buildCurrYearAggrCriteria(actionContext, scenRef, legalEntity, line, sectorRef, analysisSetRef, branchRef, deptRef,
		    currPeriod, headerCustomerOrSupplier);

	    // initialize line criteria
	    reqLine.setFirstYearCriteria(firstCriteriaBuilder.build());
	    reqLine.setSecondYearCriteria(secondCriteriaBuilder.build());
	    reqLine.setThirdYearCriteria(thirdCriteriaBuilder.build());
	    reqLine.setPrevYearCriteria(previousCriteriaBuilder.build());
	    reqLine.setCurrYearCriteria(currentCriteriaBuilder.build());
	    reqLine.setCalcPriceType(((DTOBudgetScenario) getReference(actionContext, scenRef)).getCalcPrices());
	    reqLine.setRequestingEntity(actionContext.getEntityType());
	    reqLine.setBudgetScenarioId(scenRef.getId());
	    requestLines.add(reqLine);
	}
	request.setDetails(requestLines);
	return request;
    }

    // Picks the fiscal year for historical period yearNum. The row's year wins; otherwise the
    // scenario's year 1, 2 or 3 is used, and any other number maps to year 4. With no row year and
    // no scenario, the result is null, and appendCommonCriteria then adds no year clause. Example:
    // yearNum 3 and no row year give the scenario's fiscal year 3.
    private EntityReferenceData getFiscalYear(EntityReferenceData fiscalYearRef, DTOBudgetScenario budgetScenario, int yearNum) {
	if (yearNum == 1) {
	    return ObjectChecker.getFirstNotNullObj(fiscalYearRef, isNotEmptyOrNull(budgetScenario) ? budgetScenario.getFiscalYear1() : null);
	} else if (yearNum == 2) {
	    return ObjectChecker.getFirstNotNullObj(fiscalYearRef, isNotEmptyOrNull(budgetScenario) ? budgetScenario.getFiscalYear2() : null);
	} else if (yearNum == 3) {
	    return ObjectChecker.getFirstNotNullObj(fiscalYearRef, isNotEmptyOrNull(budgetScenario) ? budgetScenario.getFiscalYear3() : null);
	}
	return ObjectChecker.getFirstNotNullObj(fiscalYearRef, isNotEmptyOrNull(budgetScenario) ? budgetScenario.getFiscalYear4() : null);
    }

    // Builds the current-period grouping criteria for an aggregated row. The year falls back to
    // the scenario's budget fiscal year when the periods object is empty. The row's customer or
    // supplier, or else the header one, narrows the invoices.
    private DTOCriteriaBuilder.DTOExpressionBuilder buildCurrYearAggrCriteria(ActionContext actionContext, EntityReferenceData scenRef, EntityReferenceData legalEntity, Line line,
	    EntityReferenceData sectorRef, EntityReferenceData analysisSetRef, EntityReferenceData branchRef, EntityReferenceData deptRef, ScenarioPeriods currPeriod,
	    EntityReferenceData headerCustomerOrSupplier) {
	EntityReferenceData currYearRef = line.getFiscalYear();
	if (isEmptyOrNull(currPeriod)) {
	    DTOBudgetScenario budgetScenario = getReference(actionContext, scenRef);
	    currYearRef = budgetScenario.getBudgetFiscalYear();
	}
	DTOCriteriaBuilder.DTOExpressionBuilder currentCriteriaBuilder = buildAggLinesCriteria(actionContext, line, scenRef, currYearRef,
		ObjectChecker.getFirstNotNullObj(line.fetchCustomerOrSupplier(), headerCustomerOrSupplier), line.fetchSalesMan(), branchRef, sectorRef, deptRef, analysisSetRef, legalEntity, currPeriod,
		line.getSpecificDimensions().getRevisionId(), line.getSpecificDimensions().getSize(), line.getSpecificDimensions().getColor());
	return currentCriteriaBuilder;
    }

    // Builds one historical period's criteria for a detail row: getOldPeriod maps the row's period
    // to that period, and the row supplies unit, specific dimensions, party and staff.
    private DTOCriteriaBuilder.DTOExpressionBuilder buildDetailedYearCriteria(ActionContext actionContext, EntityReferenceData scenRef, EntityReferenceData legalEntity, Line line,
	    EntityReferenceData sectorRef, EntityReferenceData analysisSetRef, EntityReferenceData branchRef, EntityReferenceData deptRef, BudgetCalcPeriod analysyPeriod,
	    EntityReferenceData fiscalYear) {
	ScenarioPeriods yearPeriod = getOldPeriod(actionContext, scenRef, line.getFiscalPeriod(), analysyPeriod);
	DTOCriteriaBuilder.DTOExpressionBuilder yearCriteria = buildDetailedSearchCriteria(actionContext, scenRef, line.getQuantity().getQuantity().getPrimeQty().getUom(),
		FlatObjectUtilies.createFlatObject(line), yearPeriod, fiscalYear, analysisSetRef, branchRef, deptRef, legalEntity, sectorRef,
		line.getSpecificDimensions().getColor(), line.getSpecificDimensions().getRevisionId(), line.getSpecificDimensions().getSize(), line.fetchCustomerOrSupplier(), line.fetchSalesMan());
	return yearCriteria;
    }

    // Aggregated counterpart of buildDetailedYearCriteria, adding the header customer or supplier
    // as fallback.
    private DTOCriteriaBuilder.DTOExpressionBuilder buildAggrYearCriteria(ActionContext actionContext, EntityReferenceData scenRef, EntityReferenceData legalEntity, Line line,
	    EntityReferenceData sectorRef, EntityReferenceData analysisSetRef, EntityReferenceData branchRef, EntityReferenceData deptRef, BudgetCalcPeriod analysyPeriod, EntityReferenceData fiscalYear,
	    EntityReferenceData headerCustomerOrSupplier) {
	ScenarioPeriods yearPeriod = getOldPeriod(actionContext, scenRef, line.getFiscalPeriod(), analysyPeriod);
	DTOCriteriaBuilder.DTOExpressionBuilder yearCriteria = buildAggLinesCriteria(actionContext, line, scenRef, fiscalYear,
		ObjectChecker.getFirstNotNullObj(line.fetchCustomerOrSupplier(), headerCustomerOrSupplier), line.fetchSalesMan(), branchRef, sectorRef, deptRef, analysisSetRef, legalEntity, yearPeriod,
		line.getSpecificDimensions().getRevisionId(), line.getSpecificDimensions().getSize(), line.getSpecificDimensions().getColor());
	return yearCriteria;
    }

    // Makes sure a row has every holder object the getter chains in this class reach into. It also
    // turns a null previous-year value into zero. Existing objects are kept as they are, so
    // repeated calls change nothing more. An empty quantity is replaced by a full nested chain of
    // user quantity, quantity and prime quantity.
    private void updateLineValuesIfNull(Line line) {
	if (line.getQtyOfYear4() == null) {
	    line.setQtyOfYear4(new DTORawQuantity());

	}
	// The zero value lets percentage and criteria code read the previous-year quantity without a
	// null check.
	line.getQtyOfYear4().setValue(toZeroIfNull(line.getQtyOfYear4().getValue()));
	if (isEmptyOrNull(line.getGenericDimensions())) {
	    line.setGenericDimensions(new DTOGenericDimensions());
	}
	if (isEmptyOrNull(line.getSpecificDimensions())) {
	    line.setSpecificDimensions(new DTOItemSpecificDimensions());
	}
	if (isEmptyOrNull(line.getItem())) {
	    line.setItem(new DTOInvItemRef());
	}
	if (isEmptyOrNull(line.getQuantity())) {
	    DTOUserQuantity userQty = new DTOUserQuantity();
	    DTOQuantity quantity = new DTOQuantity();
	    DTORawQuantity primeQty = new DTORawQuantity();
	    quantity.setPrimeQty(primeQty);
	    userQty.setQuantity(quantity);
	    line.setQuantity(userQty);
	}
	if (isEmptyOrNull(line.getPrice())) {
	    line.setPrice(new DTOInvoiceLineMoney());
	}
    }

    // Button action that refreshes only the current-period figures of every aggregated row. The
    // same id is registered per entity type so the last parameter receives the header customer for
    // sales and the header supplier for purchases.
    @GUIActions(value = { @GUIAction(id = "calcAggCurrentYearValues", entityTypes = "SalesForecast", contextFields = { "aggregatedLines", "scenario", "legalEntity", "customer" }),
	    @GUIAction(id = "calcAggCurrentYearValues", entityTypes = "PurchaseForecast", contextFields = { "aggregatedLines", "scenario", "legalEntity", "supplier" }) })
    public GUIActionResult calcAggCurrentYearValues(ActionContext actionContext, List<Line> aggrLines, EntityReferenceData scenRef, EntityReferenceData legalEntity,
	    EntityReferenceData headerCustomerOrSupplier) {
	GUIActionResult result = new GUIActionResult();
	DTOBudgetCalculationRequest request = prepareAggrRequest(actionContext, aggrLines, scenRef, legalEntity, true, headerCustomerOrSupplier);
	SupplyChainUtilityWS service = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
	ListResult<DTOSalesForecastResponse> resultList = service.calcListOfItemSalesQty(new SendRequest(request));
	List<DTOSalesForecastResponse> list = resultList.getList();
	for (int i = 0; i < list.size(); i++) {
	    // Normalizes row i before response i is written to it, so the percentage getters find
	    // their holders.
	    updateLineValuesIfNull(aggrLines.get(i));
	    updateLineByResponseValues(aggrLines.get(i), list.get(i));
	    actionContext.setFieldId("aggregatedLines.changePercentage2"); // the field id gives the prefix used by updateLinePercentages
	    updateLinePercentages(aggrLines.get(i), actionContext, result.getUpdateList());
	}
	FlatObjectList processedDetails = FlatObjectUtilies.processCollection(aggrLines, "aggregatedLines");
	result.addUpdatedValues("aggregatedLines", processedDetails);
	return result;
    }

    // Button action that refreshes all five periods for every aggregated row, applying response i
    // to row i.
    @GUIActions(value = { @GUIAction(id = "calculateAggValues", entityTypes = "SalesForecast", contextFields = { "aggregatedLines", "scenario", "legalEntity", "customer" }),
	    @GUIAction(id = "calculateAggValues", entityTypes = "PurchaseForecast", contextFields = { "aggregatedLines", "scenario", "legalEntity", "supplier" }) })
    public GUIActionResult calculateAggValues(ActionContext actionContext, List<Line> aggrLines, EntityReferenceData scenRef, EntityReferenceData legalEntity,
	    EntityReferenceData headerCustomerOrSupplier) {
	GUIActionResult result = new GUIActionResult();
	DTOBudgetCalculationRequest request = prepareAggrRequest(actionContext, aggrLines, scenRef, legalEntity, false, headerCustomerOrSupplier);
	SupplyChainUtilityWS service = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
	ListResult<DTOSalesForecastResponse> resultList = service.calcListOfItemSalesQty(new SendRequest(request));
	List<DTOSalesForecastResponse> list = resultList.getList();
	for (int i = 0; i < list.size(); i++) {
	    updateLineValuesIfNull(aggrLines.get(i));
	    updateLineByResponseValues(aggrLines.get(i), list.get(i));
	    actionContext.setFieldId("aggregatedLines.changePercentage2"); // the field id gives the prefix used by updateLinePercentages
	    updateLinePercentages(aggrLines.get(i), actionContext, result.getUpdateList());
	}
	FlatObjectList processedDetails = FlatObjectUtilies.processCollection(aggrLines, "aggregatedLines");
	result.addUpdatedValues("aggregatedLines", processedDetails);
	return result;
    }

    // Sums price.price over the detail rows, counting a missing price as zero; an empty list gives
    // zero. Rows without a price object get one, and updateNulls runs on every price object, so
    // the rows are changed. Example: prices 120, none and 30 give 150.
    private BigDecimal calcTotalMoneyFromDetails(List<Line> details) {
	BigDecimal totalMoney = ZERO;
	for (Line lineObj : details) {
	    if (lineObj.getPrice() == null) {
		lineObj.setPrice(new DTOInvoiceLineMoney());
	    }
	    lineObj.getPrice().updateNulls();
	    totalMoney = totalMoney.add(zeroIfNull(lineObj.getPrice().getPrice()));
	}
	return totalMoney;
    }

    // Reacts to a changed generic dimension on a detail row. It runs the same forecast refresh as
    // postFields, then, when the new value is present, queues the other generic dimensions derived
    // from it under the details.genericDimensions prefix.
    @PostActors(value = { @PostActor(value = "details.genericDimensions.sector", contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
	    @PostActor(value = "details.genericDimensions.department", contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
	    @PostActor(value = "details.genericDimensions.branch", contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }),
	    @PostActor(value = "details.genericDimensions.analysisSet", contextFields = { "legalEntity", "scenario", "calculateByInputing", "details" }) })
    public ListOfGenericValues postLineDims(ActionContext actionContext, EntityReferenceData legalEntity, EntityReferenceData scenRef, boolean calculateByInputing, List<Line> details) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	postForecastFields(actionContext, legalEntity, scenRef, calculateByInputing, listOfGenericValues, details);
	String perfix = "details.genericDimensions";
	if (isNotEmptyOrNull(actionContext.fieldValue())) {
	    EntityReferenceData result = (EntityReferenceData) actionContext.fieldValue();
	    listOfGenericValues.addAll(GenericPostActions.calcDimensionsFromDimension(result, perfix, false).getDetails());
	}


	return listOfGenericValues;
    }

    // Reacts to an edited row price or year price 2, 3, 4 or 6 on a detail row by recomputing the
    // row's percentages from the current values in the details list.
    @PostActors(value= {
	    @PostActor(value = "details.price.price", contextFields = "details"),

	    @PostActor(value = "details.yearPrice4", contextFields = "details"),

	    @PostActor(value = "details.yearPrice3", contextFields = "details"),

	    @PostActor(value = "details.yearPrice2", contextFields = "details"),

	    @PostActor(value = "details.yearPrice6", contextFields = "details")
    })
    public ListOfGenericValues postDetailedPrice(ActionContext actionContext, List<Line> details) {
	ListOfGenericValues listOfGenericValues=new ListOfGenericValues();
	Line lineObj=details.get(actionContext.getObjectIndex());

	updateLinePercentages(lineObj, actionContext, listOfGenericValues);
	return listOfGenericValues;
    }

    // Reacts to an edited year price on an aggregated row by recomputing its percentages and
    // queuing money.total as the details' price sum alone.
    @PostActors(value = { @PostActor(value = "aggregatedLines.yearPrice4", contextFields = { "details", "aggregatedLines" }),
	    @PostActor(value = "aggregatedLines.yearPrice3", contextFields = { "details", "aggregatedLines" }),
	    @PostActor(value = "aggregatedLines.yearPrice2", contextFields = { "details", "aggregatedLines" }),
	    @PostActor(value = "aggregatedLines.yearPrice6", contextFields = { "details", "aggregatedLines" }) })
    public ListOfGenericValues postAggPrices(ActionContext actionContext, List<Line> details, List<Line> aggrLines) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	BigDecimal totalMoney = calcTotalMoneyFromDetails(details);
	Line lineObj = aggrLines.get(actionContext.getObjectIndex());
	updateLinePercentages(lineObj, actionContext, listOfGenericValues);
	listOfGenericValues.addValue("money.total", totalMoney);
	return listOfGenericValues;
    }

    // Reacts to an edited price on an aggregated row by recomputing its percentages and queuing
    // money.total as the details' price sum plus the new price, which must be non-null.
    @PostActors(value = { @PostActor(value = "aggregatedLines.price.price", contextFields = { "details", "aggregatedLines" }) })
    public ListOfGenericValues postAggNetPrice(ActionContext actionContext, List<Line> details, List<Line> aggrLines) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	BigDecimal price = (BigDecimal) actionContext.fieldValue();
	BigDecimal totalMoney = calcTotalMoneyFromDetails(details);
	Line lineObj = aggrLines.get(actionContext.getObjectIndex());
	updateLinePercentages(lineObj, actionContext, listOfGenericValues);
	listOfGenericValues.addValue("money.total", totalMoney.add(price));
	return listOfGenericValues;
    }

    // Returns an empty action result, so pressing the button changes no field.
    @GUIAction(id = "calculateCost")
    public GUIActionResult calculateCost(ActionContext context) {
	return new GUIActionResult();
    }

    @GUIAction(id = "calculateAggrCost")
    public GUIActionResult calculateAggrCost(ActionContext context) {
	return new GUIActionResult();
    }

    // Reacts to an edited total cost on either list. With both quantity and total cost non-zero,
    // the average cost becomes total cost divided by quantity at the percentage scale; otherwise
    // the received average is queued unchanged. Example: total 250 and quantity 20 give an average
    // of 12.5. The margin is then recomputed against the row price.
    @PostActors(value = { @PostActor(value = "details.totalCost", contextFields = { "details.avgCost", "details.totalCost", "details.quantity.quantity.primeQty.value", "details.price.price" }),
	    @PostActor(value = "aggregatedLines.totalCost", contextFields = { "aggregatedLines.avgCost", "aggregatedLines.totalCost", "aggregatedLines.quantity.quantity.primeQty.value",
		    "aggregatedLines.price.price" }) })
    public ListOfGenericValues postTotalCost(ActionContext actionContext, BigDecimal avgCost, BigDecimal costOfGoodsSold, BigDecimal qty, BigDecimal price) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	String fielId = actionContext.getFieldId();
	String fieldPrefix = fielId.substring(0, fielId.indexOf("."));
	if (isNotEmptyOrZero(qty) && isNotEmptyOrZero(costOfGoodsSold)) {
	    avgCost = divide(costOfGoodsSold, qty, ActionContextUtils.getPercentageSacle());
	}
	listOfGenericValues.addValue(fieldPrefix + ".avgCost", avgCost);
	calcProfit(actionContext, costOfGoodsSold, price, listOfGenericValues);
	return listOfGenericValues;
    }

    // Reacts to an edited average cost on either list by queuing total cost as average times
    // quantity and recomputing the margin against the row price.
    @PostActors(value = { @PostActor(value = "details.avgCost", contextFields = { "details.avgCost", "details.quantity.quantity.primeQty.value", "details.price.price" }),
	    @PostActor(value = "aggregatedLines.avgCost", contextFields = { "aggregatedLines.avgCost", "aggregatedLines.quantity.quantity.primeQty.value", "aggregatedLines.price.price" }) })
    public ListOfGenericValues postAvgCost(ActionContext actionContext, BigDecimal avgCost, BigDecimal qty, BigDecimal price) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	String fielId = actionContext.getFieldId();
	String fieldPrefix = fielId.substring(0, fielId.indexOf("."));
	BigDecimal costOfGoodsSold = calcTotalCost(avgCost, qty);
	listOfGenericValues.addValue(fieldPrefix + ".totalCost", costOfGoodsSold);
	calcProfit(actionContext, costOfGoodsSold, price, listOfGenericValues);
	return listOfGenericValues;
    }

    // Returns average cost times quantity, or zero when either is null or zero. Example: 2.5 and
    // 40 give 100.
    private BigDecimal calcTotalCost(BigDecimal avgCost, BigDecimal qty) {
	BigDecimal costOfGoodsSold = BigDecimal.ZERO;
	if (isNotEmptyOrZero(qty) && isNotEmptyOrZero(avgCost)) {
	    costOfGoodsSold = avgCost.multiply(qty);
	}
	return costOfGoodsSold;
    }

    // Queues the profit margin value and percent under the current field's list prefix. The value
    // is price minus cost, and the percent is that value times 100 divided by price at the
    // percentage scale. A null or zero price leaves both at zero instead of dividing by zero.
    // Example: price 200 and cost 150 give 50 and 25.
    private void calcProfit(ActionContext actionContext, BigDecimal costOfGoodsSold, BigDecimal price, ListOfGenericValues listOfGenericValues) {
	BigDecimal profit = BigDecimal.ZERO;
	BigDecimal profitMaValue = BigDecimal.ZERO;
	String fielId = actionContext.getFieldId();
	String fieldPrefix = fielId.substring(0, fielId.indexOf("."));
	if (isNotEmptyOrZero(price)) {
	    profitMaValue = price.subtract(costOfGoodsSold);
	    profit = divide(profitMaValue.multiply(BigDecimal.valueOf(100l)), price, ActionContextUtils.getPercentageSacle());
	}
	listOfGenericValues.addValue(fieldPrefix + ".profitMarginPercent", profit);
	listOfGenericValues.addValue(fieldPrefix + ".profitMarginValue", profitMaValue);

    }

    // Restricts each aggregated category lookup by the row's item section; the field id tells the
    // shared builder which category level is being searched.
    @SearcherContexts(value = { @SearcherContext(fieldId = "aggregatedLines.category1", contextFields = "aggregatedLines.itemSection"),
	    @SearcherContext(fieldId = "aggregatedLines.category2", contextFields = "aggregatedLines.itemSection"),
	    @SearcherContext(fieldId = "aggregatedLines.category3", contextFields = "aggregatedLines.itemSection"),
	    @SearcherContext(fieldId = "aggregatedLines.category4", contextFields = "aggregatedLines.itemSection"),
	    @SearcherContext(fieldId = "aggregatedLines.category5", contextFields = "aggregatedLines.itemSection") })
    public DTOCriteria filterCategories(ActionContext context, EntityReferenceData section) {
	return InvItemPostActions.createCategoryLevelCriteriaForSection(section, context.getFieldId());
    }

    // Reacts to an edited unit price on a detail row. It rebuilds the invoice line and header
    // money with the accumulated sums and lets the shared money routine queue the line and header
    // values. It then queues the margin from average cost times the line's unit quantity against
    // the line price.
    @PostActor(value = "details.price.unitPrice", contextFields = { "____ALL_LINE___details", "customer", "supplier", "money", "taxable", "allowEditingHdrTaxInDetails", "details.avgCost",
	    "term" }, sums = { "details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue", "details.price.discount3.afterValue",
		    "details.price.discount4.afterValue", "details.price.discount5.afterValue", "details.price.discount6.afterValue", "details.price.discount7.afterValue",
		    "details.price.discount8.afterValue", "details.price.headerDicount.value", "details.price.headerDicount.afterValue", "details.price.netValue", "details.price.tax2.afterValue",
		    "details.price.tax4.afterValue", "details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value", "details.price.discount4.value",
		    "details.price.discount5.value", "details.price.discount6.value", "details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value", "details.price.tax2.value",
		    "details.price.tax3.value", "details.price.tax4.value" })
    public ListOfGenericValues postDetUnitPrice(ActionContext context, FlatObject flatObj, EntityReferenceData customer, EntityReferenceData supplier, FlatObject flatObjMoney, Boolean taxableFlatObj,
	    Boolean allowHeaderTax, BigDecimal avgCost, EntityReferenceData term, BigDecimal sumPrice, BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3, BigDecimal sumDiscount4,
	    BigDecimal sumDiscount5, BigDecimal sumDiscount6, BigDecimal sumDiscount7, BigDecimal sumDiscount8, BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue,
	    BigDecimal afterTax2, BigDecimal afterTax4, BigDecimal sumD1afterValue, BigDecimal sumD2afterValue, BigDecimal sumD3afterValue, BigDecimal sumD4afterValue, BigDecimal sumD5afterValue,
	    BigDecimal sumD6afterValue, BigDecimal sumD7afterValue, BigDecimal sumD8afterValue, BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3, BigDecimal sumT4) {
	taxableFlatObj = ObjectChecker.isAnyTrue(taxableFlatObj, ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	IDTOInvoiceLine idtoInvoiceLine = InvoicesPostActions.prepareLine(flatObj);
	DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatObjMoney, false);
	// The header money is loaded with the current column sums so applying the line updates totals
	// against them.
	money.setAccumulatingData(sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue,
		afterTax2, afterTax4, sumD1afterValue, sumD2afterValue, sumD3afterValue, sumD4afterValue, sumD5afterValue, sumD6afterValue, sumD7afterValue, sumD8afterValue, sumT1, sumT2, sumT3, sumT4);
	DTOMoneyUtils.applyLinePricesInMoney(ObjectChecker.getFirstNotNullObj(customer, supplier), listOfGenericValues, CollectionsUtility.toList(idtoInvoiceLine), money, true, taxableFlatObj,
		allowHeaderTax, context, TaxConfigUtil.findTaxPlan(term));
	// The cost uses the line's unit quantity as prepared from the flat row.
	BigDecimal qty = idtoInvoiceLine.unitQuantity();
	BigDecimal totalCost = calcTotalCost(avgCost, qty);
	calcProfit(context, totalCost, idtoInvoiceLine.getPrice().getPrice(), listOfGenericValues);
	return listOfGenericValues;
    }

}
