/*
 * Server-side reactions for a sales price list form with five detail grids (ocean freight, custom
 * clearance, trucking, genset and others), where each row holds a price list line with a pricing
 * cost, a markup and a sales price. When a row's cost or markup changes, or a grid's header markup
 * changes, post actors recompute the sales price as cost plus markup. A row's own markup takes
 * priority over the header markup, and a fixed value takes priority over a percentage. Searcher
 * contexts narrow the purchase element lookups, and choosing an element copies its price list line
 * into the row. The UpdatePrices action finds or reloads a purchase element for every row of all
 * five grids, copies its data, recomputes prices and gathers validation failures in one shared
 * result.
 */
package com.alrito.frm.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.GridActors;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.frm.contracts.FRMPPriceListElementWS;
import com.alrito.modules.frm.contracts.details.DTOFRMAbsPriceListLine;
import com.alrito.modules.frm.contracts.details.DTOFRMAbsSalesListLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSPLCustomClearanceLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSPLGensetLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSPLOceanFreightLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSPLOthersLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSPLTruckingLine;
import com.alrito.modules.frm.contracts.entities.DTOFRMOperationOrder;
import com.alrito.modules.frm.contracts.entities.DTOFRMPPriceListElement;
import com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark;
import com.alrito.modules.frm.contracts.valueobjects.DTOFRMPriceListLine;
import com.alrito.modules.frm.enums.FRMPriceListType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers the annotated methods for forms of entity type FRMSalesPriceList. Every field id in
 * the annotations is a path into that form with the grid name first, for example
 * truckingDetails.priceListLine.pricingCost.
 */
@ActionsClass(entityTypes = { "FRMSalesPriceList" })
public class FRMSalesPriceListPostActions {

	// Restricts the elementMasterGroup lookup to records whose forType equals
	// FRMSPriceListElement. No other condition is added.
	@SearcherContext(fieldId = "elementMasterGroup")
	public DTOCriteria filterElementMasterGroup(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("FRMSPriceListElement").build();
	}

	// Fires when a row's pricing cost changes in any of the five grids. The edited cost comes from
	// the context. The six contextFields fill the remaining parameters in the same order: header
	// markup value, header markup percentage, row markup value, row markup percentage, row
	// currency and header currency.
	@PostActors({
			@PostActor(value = "oceanFreightDetails.priceListLine.pricingCost", contextFields = { "oceanFreightMarkup.value",
					"oceanFreightMarkup.percentage", "oceanFreightDetails.markup.value",
					"oceanFreightDetails.markup.percentage", "oceanFreightDetails.priceListLine.currency", "currency" }),
			@PostActor(value = "customClearanceDetails.priceListLine.pricingCost", contextFields = {
					"customClearanceMarkup.value", "customClearanceMarkup.percentage",
					"customClearanceDetails.markup.value", "customClearanceDetails.markup.percentage",
					"customClearanceDetails.priceListLine.currency", "currency" }),
			@PostActor(value = "truckingDetails.priceListLine.pricingCost", contextFields = { "truckingMarkup.value",
					"truckingMarkup.percentage", "truckingDetails.markup.value", "truckingDetails.markup.percentage",
					"truckingDetails.priceListLine.currency", "currency" }),
			@PostActor(value = "gensetDetails.priceListLine.pricingCost", contextFields = { "gensetMarkup.value",
					"gensetMarkup.percentage", "gensetDetails.markup.value", "gensetDetails.markup.percentage",
					"gensetDetails.priceListLine.currency", "currency" }),
			@PostActor(value = "othersDetails.priceListLine.pricingCost", contextFields = { "othersMarkup.value",
					"othersMarkup.percentage", "othersDetails.markup.value", "othersDetails.markup.percentage",
					"othersDetails.priceListLine.currency", "currency" }) })
	/**
	 * Run only on lines
	 */
	public ListOfGenericValues postPricingCost(ActionContext actionContext, BigDecimal headerMarkupValue,
			BigDecimal headerMarkupPercentage, BigDecimal lineMarkupValue, BigDecimal lineMarkupPercentage,
			EntityReferenceData lineCurrency, EntityReferenceData headerCurrency) {
		// The cast expects a BigDecimal or null. A null cost is turned into zero in
		// salesPriceOfCurrentLine.
		BigDecimal pricingCost = (BigDecimal) actionContext.getFieldValue();
		return salesPriceOfCurrentLine(
				actionContext, pricingCost, headerMarkupValue, headerMarkupPercentage, 
				lineMarkupValue, lineMarkupPercentage, lineCurrency, headerCurrency);
	}

	// Same recomputation when a row's markup value is edited. The edited value becomes
	// lineMarkupValue, and the pricing cost arrives as the first context field. A non-zero row
	// value wins over both the header markup and the row percentage.
	@PostActors({
			@PostActor(value = "oceanFreightDetails.markup.value", contextFields = {
					"oceanFreightDetails.priceListLine.pricingCost", "oceanFreightMarkup.value",
					"oceanFreightMarkup.percentage", "oceanFreightDetails.markup.percentage",
					"oceanFreightDetails.priceListLine.currency", "currency" }),
			@PostActor(value = "customClearanceDetails.markup.value", contextFields = {
					"customClearanceDetails.priceListLine.pricingCost", "customClearanceMarkup.value",
					"customClearanceMarkup.percentage", "customClearanceDetails.markup.percentage",
					"customClearanceDetails.priceListLine.currency", "currency" }),
			@PostActor(value = "truckingDetails.markup.value", contextFields = {
					"truckingDetails.priceListLine.pricingCost", "truckingMarkup.value", "truckingMarkup.percentage",
					"truckingDetails.markup.percentage", "truckingDetails.priceListLine.currency", "currency" }),
			@PostActor(value = "gensetDetails.markup.value", contextFields = { "gensetDetails.priceListLine.pricingCost",
					"gensetMarkup.value", "gensetMarkup.percentage", "gensetDetails.markup.percentage",
					"gensetDetails.priceListLine.currency", "currency" }),
			@PostActor(value = "othersDetails.markup.value", contextFields = { "othersDetails.priceListLine.pricingCost",
					"othersMarkup.value", "othersMarkup.percentage", "othersDetails.markup.percentage",
					"othersDetails.priceListLine.currency", "currency" }) })
	/**
	 * Run only on lines
	 */
	public ListOfGenericValues postLineMarkupValue(ActionContext actionContext, BigDecimal pricingCost,
			BigDecimal headerMarkupValue, BigDecimal headerMarkupPercentage, BigDecimal lineMarkupPercentage,
			EntityReferenceData lineCurrency, EntityReferenceData headerCurrency) {
		BigDecimal lineMarkupValue = (BigDecimal) actionContext.getFieldValue();
		return salesPriceOfCurrentLine(
				actionContext, pricingCost, headerMarkupValue, headerMarkupPercentage, 
				lineMarkupValue, lineMarkupPercentage, lineCurrency, headerCurrency);
	}

	// Same recomputation when a row's markup percentage is edited. The percentage only takes
	// effect when the row markup value is empty or zero, because calcMarkupAmount checks the value
	// first.
	@PostActors({
			@PostActor(value = "oceanFreightDetails.markup.percentage", contextFields = {
					"oceanFreightDetails.priceListLine.pricingCost", "oceanFreightMarkup.value",
					"oceanFreightMarkup.percentage", "oceanFreightDetails.markup.value",
					"oceanFreightDetails.priceListLine.currency", "currency" }),
			@PostActor(value = "customClearanceDetails.markup.percentage", contextFields = {
					"customClearanceDetails.priceListLine.pricingCost", "customClearanceMarkup.value",
					"customClearanceMarkup.percentage", "customClearanceDetails.markup.value",
					"customClearanceDetails.priceListLine.currency", "currency" }),
			@PostActor(value = "truckingDetails.markup.percentage", contextFields = {
					"truckingDetails.priceListLine.pricingCost", "truckingMarkup.value", "truckingMarkup.percentage",
					"truckingDetails.markup.value", "truckingDetails.priceListLine.currency", "currency" }),
			@PostActor(value = "gensetDetails.markup.percentage", contextFields = { "gensetDetails.priceListLine.pricingCost",
					"gensetMarkup.value", "gensetMarkup.percentage", "gensetDetails.markup.value",
					"gensetDetails.priceListLine.currency", "currency" }),
			@PostActor(value = "othersDetails.markup.percentage", contextFields = { "othersDetails.priceListLine.pricingCost",
					"othersMarkup.value", "othersMarkup.percentage", "othersDetails.markup.value",
					"othersDetails.priceListLine.currency", "currency" }) })
	/**
	 * Run only on lines
	 */
	public ListOfGenericValues postLineMarkupPercentage(ActionContext actionContext, BigDecimal pricingCost,
			BigDecimal headerMarkupValue, BigDecimal headerMarkupPercentage, BigDecimal lineMarkupValue,
			EntityReferenceData lineCurrency, EntityReferenceData headerCurrency) {
		BigDecimal lineMarkupPercentage = (BigDecimal) actionContext.getFieldValue();
		return salesPriceOfCurrentLine(
				actionContext, pricingCost, headerMarkupValue, headerMarkupPercentage, 
				lineMarkupValue, lineMarkupPercentage, lineCurrency, headerCurrency);
	}
	
	/**
	 * Calculate Sales Price on current line
	 */
	private ListOfGenericValues salesPriceOfCurrentLine(ActionContext actionContext, BigDecimal pricingCost,
			BigDecimal headerMarkupValue, BigDecimal headerMarkupPercentage, BigDecimal lineMarkupValue,
			BigDecimal lineMarkupPercentage, EntityReferenceData lineCurrency, EntityReferenceData headerCurrency) {

		// A null cost becomes zero, so the addition below never sees null.
		BigDecimal cost = ObjectChecker.toZeroIfNull(pricingCost);

		// The row currency wins, and the header currency is used only when the row has none. The
		// currency only sets the rounding precision of a percentage markup.
		EntityReferenceData currency = ObjectChecker.getFirstNotEmptyObj(lineCurrency, headerCurrency);

		// The row markup is used when either its value or its percentage is non-zero; otherwise
		// the header markup applies. Example: cost 200, empty row markup and header value 30 give
		// a markup of 30 and a sales price of 230. With a row value of 15, the header is ignored
		// and the price is 215.
		BigDecimal markupAmount = (hasMarkup(lineMarkupValue, lineMarkupPercentage))
								? calcMarkupAmount(cost, lineMarkupValue, lineMarkupPercentage, currency)
								: calcMarkupAmount(cost, headerMarkupValue, headerMarkupPercentage, currency);

		// The id has the form grid.path. For truckingDetails.priceListLine.pricingCost, the text
		// before the first dot is truckingDetails, which names the grid whose salesPrice is set.
		// Every field id registered for the three callers contains a dot.
		String fieldId = actionContext.getFieldId();
		String detailsId = fieldId.substring(0, fieldId.indexOf('.'));

		ListOfGenericValues values = new ListOfGenericValues();
		// Only salesPrice is returned. The row's totalSalesPrice is not recomputed on this path.
		values.addValue(detailsId + ".priceListLine.salesPrice", cost.add(markupAmount));

		return values;

	}
	
	// Computes cost plus markup from a row object rather than from separate form fields; the
	// header markup actors and UpdatePrices use it. The passed header markup applies unless the
	// row's own markup has a non-zero value or percentage. Rounding uses the row currency, or the
	// header currency when the row has none. Precondition: the row's price list line is set, and
	// every caller checks or creates it before calling.
	private static BigDecimal calcSalesPrice(
			DTOFRMAbsPriceListLine line, BigDecimal headerMarkupValue,
			BigDecimal headerMarkupPercentage, EntityReferenceData headerCurrency) {

		BigDecimal cost = ObjectChecker.toZeroIfNull(line.getPriceListLine().getPricingCost());

		EntityReferenceData currency = ObjectChecker.getFirstNotEmptyObj(line.getPriceListLine().getCurrency(), headerCurrency);
		// Only sales list lines carry a markup. Any other price list line goes straight to the
		// header markup.
		DTOFRMMark lineMarkup = line instanceof DTOFRMAbsSalesListLine salesLine ? salesLine.getMarkup() : null;

		if (lineMarkup != null && hasMarkup(lineMarkup.getValue(), lineMarkup.getPercentage())) {
			return cost.add(calcMarkupAmount(cost,lineMarkup.getValue(), lineMarkup.getPercentage(), currency));
		} else {	
			return cost.add(calcMarkupAmount(cost, headerMarkupValue, headerMarkupPercentage, currency));
		}
	}

	// Returns markupValue when it is non-zero; otherwise the percentage of pricingCost, rounded by
	// NaMaMath to the currency's precision; otherwise zero. A value overrides a percentage entered
	// alongside it: value 15 with 10 percent on cost 200 yields 15. When both are empty or zero,
	// the sales price equals the cost.
	private static BigDecimal calcMarkupAmount(BigDecimal pricingCost, BigDecimal markupValue,
			BigDecimal markupPercentage, EntityReferenceData currency) {

		if (ObjectChecker.isNotEmptyOrZero(markupValue)) {
			return markupValue;
		} else if (ObjectChecker.isNotEmptyOrZero(markupPercentage)) {
			return NaMaMath.calcPercentageValue(pricingCost, markupPercentage,
					CurrencyUtils.getCurrencyPrecision(currency));
		}

		return BigDecimal.ZERO;
	}

	// True when at least one of the two is non-empty and non-zero. This decides whether a row's
	// markup replaces the header markup.
	private static boolean hasMarkup(BigDecimal markupValue, BigDecimal markupPercentage) {
		return ObjectChecker.isAnyNotEmptyOrZero(markupValue, markupPercentage);
	}

	// Fires when a grid's header markup value changes and reprices every row of that grid. The
	// context fields supply isCollect, the grid's rows and the header currency. The new value is
	// passed as the header value with a null percentage, so the header percentage plays no part
	// here, and rows with their own non-zero markup keep using it. The grid is sent back as one
	// collection.
	@PostActors({
			@PostActor(value = "oceanFreightMarkup.value", contextFields = { "isCollect", "oceanFreightDetails", "currency" }),
			@PostActor(value = "customClearanceMarkup.value", contextFields = { "isCollect", "customClearanceDetails", "currency" }),
			@PostActor(value = "truckingMarkup.value", contextFields = { "isCollect", "truckingDetails", "currency" }),
			@PostActor(value = "gensetMarkup.value", contextFields = { "isCollect", "gensetDetails", "currency" }),
			@PostActor(value = "othersMarkup.value", contextFields = { "isCollect", "othersDetails", "currency" }) })
	public ListOfGenericValues postMarkupValue(ActionContext actionContext, Boolean isCollect,
			List<DTOFRMAbsPriceListLine> absLine, EntityReferenceData headerCurrency) {

		var values = new ListOfGenericValues();

		BigDecimal markupValue = (BigDecimal) actionContext.getFieldValue();
		// An empty or zero value returns no updates, so the grid is left exactly as it was.
		if (ObjectChecker.isEmptyOrZero(markupValue)) {
			return values;
		}

		// Collects every row, changed or not, because the response replaces the grid as a whole.
		List<DTOFRMAbsPriceListLine> priceListLines = new ArrayList<>();
		for (DTOFRMAbsPriceListLine line : absLine) {

			DTOFRMPriceListLine priceListLine = line.getPriceListLine();
			
			// On a collect shipment, ocean freight rows get a zero pricing cost and purchase
			// price. Rows of the other grid types are not zeroed here.
			if ((ObjectChecker.isNotEmptyOrNull(priceListLine) && line instanceof DTOFRMSPLOceanFreightLine)
					&& ObjectChecker.isTrue(isCollect)) {
				priceListLine.setPricingCost(BigDecimal.ZERO);
				priceListLine.setPurchasePrice(BigDecimal.ZERO);
			}

			// The sales price is recomputed only when the cost is non-zero. Rows with zero cost,
			// including ocean freight rows just zeroed above, keep their existing sales price
			// value.
			if (ObjectChecker.isNotEmptyOrNull(line.getPriceListLine())
					&& ObjectChecker.isNotEmptyOrZero(line.getPriceListLine().getPricingCost())) {

				// markupValue is passed as the header value. calcSalesPrice still prefers the
				// row's own markup when that markup is non-zero.
				line.getPriceListLine().setSalesPrice(calcSalesPrice(line, markupValue, null, headerCurrency));
				
			}

			// Total Sales Price
			if (ObjectChecker.isNotEmptyOrNull(line.getPriceListLine())
					&& ObjectChecker.isNotEmptyOrNull(line.getPriceListLine().getQty())) {
				// The total is the sales price times the quantity value, with a missing sales
				// price counted as zero. Example: sales price 215 and quantity 3 give 645.
				line.getPriceListLine().setTotalSalesPrice(ObjectChecker.toZeroIfNull(line.getPriceListLine().getSalesPrice()).multiply(line.getPriceListLine().getQty().getValue()));
			}

			priceListLines.add(line);
		}

		// Only the check matching the edited field id adds a value. The grid whose header markup
		// changed is flattened by processCollection and returned under its own grid name.
		if (ObjectChecker.areEqual(actionContext.getFieldId(), "oceanFreightMarkup.value")) {
			values.addValue("oceanFreightDetails", FlatObjectUtilies.processCollection(priceListLines, "oceanFreightDetails"));
		}

		if (ObjectChecker.areEqual(actionContext.getFieldId(), "customClearanceMarkup.value")) {
			values.addValue("customClearanceDetails", FlatObjectUtilies.processCollection(priceListLines, "customClearanceDetails"));
		}

		if (ObjectChecker.areEqual(actionContext.getFieldId(), "truckingMarkup.value")) {
			values.addValue("truckingDetails", FlatObjectUtilies.processCollection(priceListLines, "truckingDetails"));
		}

		if (ObjectChecker.areEqual(actionContext.getFieldId(), "gensetMarkup.value")) {
			values.addValue("gensetDetails", FlatObjectUtilies.processCollection(priceListLines, "gensetDetails"));
		} else if (ObjectChecker.areEqual(actionContext.getFieldId(), "othersMarkup.value")) {
			values.addValue("othersDetails", FlatObjectUtilies.processCollection(priceListLines, "othersDetails"));
		}

		return values;
	}

	// Counterpart of postMarkupValue for a header markup percentage. It zeroes collect ocean
	// freight rows in the same way and skips zero-cost rows in the same way. Here the percentage
	// is passed with a null header value, so the header markup value plays no part in this call.
	@PostActors({
			@PostActor(value = "oceanFreightMarkup.percentage", contextFields = { "isCollect", "oceanFreightDetails", "currency" }),
			@PostActor(value = "customClearanceMarkup.percentage", contextFields = { "isCollect", "customClearanceDetails", "currency" }),
			@PostActor(value = "truckingMarkup.percentage", contextFields = { "isCollect", "truckingDetails", "currency" }),
			@PostActor(value = "gensetMarkup.percentage", contextFields = { "isCollect", "gensetDetails", "currency" }),
			@PostActor(value = "othersMarkup.percentage", contextFields = { "isCollect", "othersDetails", "currency" }) })
	public ListOfGenericValues postMarkupPercentage(ActionContext actionContext, Boolean isCollect,
			List<DTOFRMAbsPriceListLine> absLine, EntityReferenceData headerCurrency) {

		var values = new ListOfGenericValues();

		BigDecimal markupPercentage = (BigDecimal) actionContext.getFieldValue();
		// An empty or zero percentage leaves the grid untouched, as in the value actor.
		if (ObjectChecker.isEmptyOrZero(markupPercentage)) {
			return values;
		}

		List<DTOFRMAbsPriceListLine> priceListLines = new ArrayList<>();
		for (DTOFRMAbsPriceListLine line : absLine) {

			DTOFRMPriceListLine priceListLine = line.getPriceListLine();

			if ((ObjectChecker.isNotEmptyOrNull(priceListLine) && line instanceof DTOFRMSPLOceanFreightLine)
					&& ObjectChecker.isTrue(isCollect)) {
				priceListLine.setPricingCost(BigDecimal.ZERO);
				priceListLine.setPurchasePrice(BigDecimal.ZERO);
			}

			if (ObjectChecker.isNotEmptyOrNull(priceListLine)
					&& ObjectChecker.isNotEmptyOrZero(priceListLine.getPricingCost())) {

				// A non-zero row markup still overrides this header percentage.
				priceListLine.setSalesPrice(calcSalesPrice(line, null, markupPercentage, headerCurrency));

			}

			// Total Sales Price
			if (ObjectChecker.isNotEmptyOrNull(priceListLine) && ObjectChecker.isNotEmptyOrNull(priceListLine.getQty())) {
				// Same total rule as the value actor: sales price (zero if missing) times the
				// quantity value.
				priceListLine.setTotalSalesPrice(ObjectChecker.toZeroIfNull(priceListLine.getSalesPrice()).multiply(priceListLine.getQty().getValue()));
			}

			priceListLines.add(line);
		}

		// Only the grid named by the edited percentage field is returned.
		if (ObjectChecker.areEqual(actionContext.getFieldId(), "oceanFreightMarkup.percentage")) {
			values.addValue("oceanFreightDetails", FlatObjectUtilies.processCollection(priceListLines, "oceanFreightDetails"));
		}

		if (ObjectChecker.areEqual(actionContext.getFieldId(), "customClearanceMarkup.percentage")) {
			values.addValue("customClearanceDetails", FlatObjectUtilies.processCollection(priceListLines, "customClearanceDetails"));
		}

		if (ObjectChecker.areEqual(actionContext.getFieldId(), "truckingMarkup.percentage")) {
			values.addValue("truckingDetails", FlatObjectUtilies.processCollection(priceListLines, "truckingDetails"));
		}

		if (ObjectChecker.areEqual(actionContext.getFieldId(), "gensetMarkup.percentage")) {
			values.addValue("gensetDetails", FlatObjectUtilies.processCollection(priceListLines, "gensetDetails"));
		} else if (ObjectChecker.areEqual(actionContext.getFieldId(), "othersMarkup.percentage")) {
			values.addValue("othersDetails", FlatObjectUtilies.processCollection(priceListLines, "othersDetails"));
		}

		return values;
	}

	// Fires when the customer field changes and may fill salesMan. The selected reference is
	// loaded as an operation order. Its shipper is then loaded as a customer, and salesMan is set
	// only when that yields a customer. Otherwise nothing is returned.
	@PostActor("customer")
	/**
	 * Shipper in Operation Order.
	 */
	public ListOfGenericValues postCustomer(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData customerRef = (EntityReferenceData) actionContext.fieldValue();
		// A cleared selection returns no values, so salesMan is not reset.
		if(ObjectChecker.isEmptyOrNull(customerRef)) {
			return values;
		}
		
		DTOFRMOperationOrder operation =  ActionContextUtils.getReference(actionContext, customerRef);
		DTOCustomer customer = ActionContextUtils.getReferenceIfInstanceOf(actionContext,operation.getShipper(), DTOCustomer.class);
		if(customer != null) {
			values.addValue("salesMan", customer.getSalesMan());
		}

		return values;
	}

	// Limits the ocean freight purchase element lookup to ocean freight price lists. When the row
	// has a customer, it is further limited to that customer's elements; without one, all ocean
	// freight elements are offered. Each condition is appended to the dummy() start with and().
	@SearcherContext(fieldId = "oceanFreightDetails.purchaseElement", contextFields = "oceanFreightDetails.customer")
	public DTOCriteria filterOFPurchaseElement(ActionContext actionContext, EntityReferenceData customer) {
		var builder = DTOCriteriaBuilder.create().dummy();
		builder = builder.and().field("priceListType").equal(FRMPriceListType.OceanFreight);
		
		if(customer != null) {
			builder = builder.and().field("customer.id").equal(customer.getId());
		} 
		
		return builder.build();
	}

	// Same filter for custom clearance purchase elements, keyed on the row's customer.
	@SearcherContext(fieldId = "customClearanceDetails.purchaseElement", contextFields = "customClearanceDetails.customer")
	public DTOCriteria filterCCPurchaseElement(ActionContext actionContext, EntityReferenceData customer) {
		var builder = DTOCriteriaBuilder.create().dummy();
		builder = builder.and().field("priceListType").equal(FRMPriceListType.CustomClearance);
		
		if(customer != null ) {
			builder = builder.and().field("customer.id").equal(customer.getId());
		} 
		
		return builder.build();
	}

	// Same filter for trucking purchase elements, keyed on the row's customer.
	@SearcherContext(fieldId = "truckingDetails.purchaseElement", contextFields = "truckingDetails.customer")
	public DTOCriteria filterTRPurchaseElement(ActionContext actionContext, EntityReferenceData customer) {
		var builder = DTOCriteriaBuilder.create().dummy();
		builder = builder.and().field("priceListType").equal(FRMPriceListType.Trucking);
		
		if(customer != null) {
			builder = builder.and().field("customer.id").equal(customer.getId());
		} 
		
		return builder.build();
	}

	// Same filter for genset purchase elements, keyed on the row's customer.
	@SearcherContext(fieldId = "gensetDetails.purchaseElement", contextFields = "gensetDetails.customer")
	public DTOCriteria filterGNPurchaseElement(ActionContext actionContext, EntityReferenceData customer) {
		var builder = DTOCriteriaBuilder.create().dummy();
		builder = builder.and().field("priceListType").equal(FRMPriceListType.Genset);
		
		if(customer != null ) {
			builder = builder.and().field("customer.id").equal(customer.getId());
		} 
		
		return builder.build();
	}
	
	// Same filter for the others grid, using FRMPriceListType.Other.
	@SearcherContext(fieldId = "othersDetails.purchaseElement", contextFields = "othersDetails.customer")
	public DTOCriteria filterOTPurchaseElement(ActionContext actionContext, EntityReferenceData customer) {
		var builder = DTOCriteriaBuilder.create().dummy();
		builder = builder.and().field("priceListType").equal(FRMPriceListType.Other);
		
		if(customer != null) {
			builder = builder.and().field("customer.id").equal(customer.getId());
		} 
		
		return builder.build();
	}
	
	// Fires when a purchase element is chosen in any grid row. The element is loaded, and its
	// whole price list line is copied into the row as a flat object. The row's line code is then
	// cleared, and the element's remarks become the row remark. Nothing is returned when the
	// selection is cleared or when the element has no price list line.
	@PostActors({ @PostActor("oceanFreightDetails.purchaseElement"),
			@PostActor("customClearanceDetails.purchaseElement"), @PostActor("truckingDetails.purchaseElement"),
			@PostActor("gensetDetails.purchaseElement"), @PostActor("othersDetails.purchaseElement") })
	public ListOfGenericValues postPurchaseElement(ActionContext actionContext) {

		ListOfGenericValues values = new ListOfGenericValues();
		
		EntityReferenceData purchaseElementRef = (EntityReferenceData) actionContext.fieldValue();
		if(ObjectChecker.isEmptyOrNull(purchaseElementRef)) {
			return values;
		}
		
		DTOFRMPPriceListElement purchaseElement = ActionContextUtils.getReference(actionContext, purchaseElementRef);

		if(ObjectChecker.isNotEmptyOrNull(purchaseElement.getPriceListLine())) {
			
			// The edited field id selects the grid whose keys are filled. Each of the five
			// registered ids has its own branch.
			if(actionContext.getFieldId().equals("oceanFreightDetails.purchaseElement")) { 
				values.addValue("oceanFreightDetails.priceListLine", FlatObjectUtilies.createFlatObject(purchaseElement.getPriceListLine()));
				// The copied line includes the element's lineCode. This entry sets the row's
				// lineCode to null.
				values.addValue("oceanFreightDetails.priceListLine.lineCode", null);
				values.addValue("oceanFreightDetails.remark", purchaseElement.getRemarks());

			} else if(actionContext.getFieldId().equals("customClearanceDetails.purchaseElement")) {
				values.addValue("customClearanceDetails.priceListLine", FlatObjectUtilies.createFlatObject(purchaseElement.getPriceListLine()));
				values.addValue("customClearanceDetails.priceListLine.lineCode", null);
				values.addValue("customClearanceDetails.remark", purchaseElement.getRemarks());

			} else if(actionContext.getFieldId().equals("truckingDetails.purchaseElement"))	{
				values.addValue("truckingDetails.priceListLine", FlatObjectUtilies.createFlatObject(purchaseElement.getPriceListLine()));
				values.addValue("truckingDetails.priceListLine.lineCode", null);
				values.addValue("truckingDetails.remark", purchaseElement.getRemarks());

			} else if(actionContext.getFieldId().equals("gensetDetails.purchaseElement")) {
				values.addValue("gensetDetails.priceListLine", FlatObjectUtilies.createFlatObject(purchaseElement.getPriceListLine()));
				values.addValue("gensetDetails.priceListLine.lineCode", null);
				values.addValue("gensetDetails.remark", purchaseElement.getRemarks());

			} else if(actionContext.getFieldId().equals("othersDetails.purchaseElement")) {
				values.addValue("othersDetails.priceListLine", FlatObjectUtilies.createFlatObject(purchaseElement.getPriceListLine()));
				values.addValue("othersDetails.priceListLine.lineCode", null);
				values.addValue("othersDetails.remark", purchaseElement.getRemarks());

			}
		}

		return values;
	}

	// The UpdatePrices button reprices all five grids from purchase elements. Each grid receives
	// its header markup as a flat object and its rows typed to the grid's line class, plus the
	// header currency.
	@GUIAction(id = "UpdatePrices", contextFields = { "oceanFreightMarkup", "oceanFreightDetails",
			"customClearanceMarkup", "customClearanceDetails", "truckingMarkup", "truckingDetails", "gensetMarkup",
			"gensetDetails", "othersMarkup", "othersDetails", "currency" })
	public GUIActionResult updatePrices(ActionContext context, FlatObject oceanFreightMarkup,
			List<DTOFRMSPLOceanFreightLine> oceanFreightDetails, FlatObject customClearanceMarkup,
			List<DTOFRMSPLCustomClearanceLine> customClearanceDetails, FlatObject truckingMarkup,
			List<DTOFRMSPLTruckingLine> truckingDetails, FlatObject gensetMarkup, List<DTOFRMSPLGensetLine> gensetDetails,
			FlatObject othersMarkup, List<DTOFRMSPLOthersLine> othersDetails, EntityReferenceData currency) {

		// One result is shared by all five grids, so failure messages accumulate and each grid's
		// rows are added to it.
		GUIActionResult result = new GUIActionResult();

		// Grids are processed one after another. updatePurchasePrice only records failures, so a
		// failing row in one grid does not stop the others.
		updatePurchasePrice(context, oceanFreightMarkup, oceanFreightDetails, "oceanFreightDetails", currency, result);
		updatePurchasePrice(context, customClearanceMarkup, customClearanceDetails, "customClearanceDetails", currency, result);
		updatePurchasePrice(context, truckingMarkup, truckingDetails, "truckingDetails", currency, result);
		updatePurchasePrice(context, gensetMarkup, gensetDetails, "gensetDetails", currency, result);
		updatePurchasePrice(context, othersMarkup, othersDetails, "othersDetails", currency, result);

		return result;
	}

	// For each row, uses the row's selected purchase element if there is one; otherwise it
	// searches for a matching element. The element's data and prices are then copied into the row.
	// Rows are changed in place, and the whole list is written back under detailsName. The result
	// passed in is also the one returned.
	private GUIActionResult updatePurchasePrice(ActionContext actionContext, 
			FlatObject markup, List<? extends DTOFRMAbsSalesListLine> details, String detailsName,
			EntityReferenceData headerCurrency, GUIActionResult result) {
		
		// The service client is looked up once per grid and reused for every row's search.
		var ws = (FRMPPriceListElementWS) ServiceUtility.getServiceClient("FRMPPriceListElement");

		for (var l : details) {
			DTOFRMPPriceListElement element = null;
			if (ObjectChecker.isNotEmptyOrNull(l.getPurchaseElement())) {
				element = ActionContextUtils.getReference(actionContext, l.getPurchaseElement()); 
			} else {
				// A row with no price list line gets an empty one, so the checks below can read
				// its fields.
				if (ObjectChecker.isEmptyOrNull(l.getPriceListLine())) {
					l.setPriceListLine(new DTOFRMPriceListLine());
				}

				// A missing validity date adds a failure message but, unlike a missing currency,
				// does not skip the search. A row can add up to three messages.
				if (ObjectChecker.isEmptyOrNull(l.getPriceListLine().getFrmValidFrom())) {
					result.failure(TranslationUtil.translatedText("Valid from date on line is required"));
				}

				if (ObjectChecker.isEmptyOrNull(l.getPriceListLine().getFrmValidTo())) {
					result.failure(TranslationUtil.translatedText("Valid to date on line is required"));
				}

				// A missing currency skips the row entirely, with no search and no update. The row
				// is still written back with the rest of the grid.
				if (ObjectChecker.isEmptyOrNull(l.getPriceListLine().getCurrency())) {
					result.failure(TranslationUtil.translatedText("Currency on line is required"));
					// the search below filters by the line currency
					continue;
				}

				// Reached only for rows without a purchase element. The search result may be
				// empty, which the next check handles.
				element = searchInPurchaseElement(ws, l, detailsName);
			}

			// When no element is found, the row stays as the user entered it and no failure is
			// reported.
			if (ObjectChecker.isNotEmptyOrNull(element)) {
				updateLineFromPurchaseElement(l, element, markup, headerCurrency);
			} 
		}
		
		// Written back for every grid, including empty lists and rows that failed validation.
		result.addUpdatedValues(detailsName, FlatObjectUtilies.processCollection(details, detailsName));
		
		return result;
	}
	
	/**
	 * search in Purchase Element
	 */
	private DTOFRMPPriceListElement searchInPurchaseElement(FRMPPriceListElementWS ws,
			DTOFRMAbsSalesListLine l, String detailsName) {

		// Base criteria: the element's validity must cover the row's whole range, and its currency
		// must equal the row's. Example: a row valid from day 10 to day 20 matches an element
		// valid from day 1 to day 30, but not one valid from day 12 to day 30. Dates are turned
		// into strings with FieldTypesUtils.dateToString before comparison.
		var builder = DTOCriteriaBuilder.create()
				.field("priceListLine.frmValidFrom")
				.lessThanOrEqual(FieldTypesUtils.dateToString(l.getPriceListLine().getFrmValidFrom())).and()
				.field("priceListLine.frmValidTo")
				.greaterThanOrEqual(FieldTypesUtils.dateToString(l.getPriceListLine().getFrmValidTo())).and()
				.field("priceListLine.currency.id").equal(l.getPriceListLine().getCurrency().getId());

		// Each grid adds its own optional filters. A row attribute left null adds no condition, so
		// elements with any value there still match. A detailsName outside the five grids keeps
		// only the base criteria.
		if (ObjectChecker.areEqual(detailsName, "oceanFreightDetails")) {

			if (l.getPriceListLine().getServiceProvider() != null) {
				builder = builder.and().field("priceListLine.serviceProvider.id")
						.equal(l.getPriceListLine().getServiceProvider().getId());
			}

			if (l.getPriceListLine().getPortOfLoading() != null) {
				builder = builder.and().field("priceListLine.portOfLoading.id")
						.equal(l.getPriceListLine().getPortOfLoading().getId());
			}

			if (l.getPriceListLine().getPortOfDischarge() != null) {
				builder = builder.and().field("priceListLine.portOfDischarge.id")
						.equal(l.getPriceListLine().getPortOfDischarge().getId());
			}

			if (l.getPriceListLine().getCommodity() != null) {
				builder = builder.and().field("priceListLine.commodity.id")
						.equal(l.getPriceListLine().getCommodity().getId());
			}

		} else if (ObjectChecker.areEqual(detailsName, "customClearanceDetails")) {

			if (l.getPriceListLine().getPortOfLoading() != null) {
				builder = builder.and().field("priceListLine.portOfLoading.id")
						.equal(l.getPriceListLine().getPortOfLoading().getId());
			}

			if (l.getPriceListLine().getFrmServiceItem() != null) {
				builder = builder.and().field("priceListLine.frmServiceItem.id")
						.equal(l.getPriceListLine().getFrmServiceItem().getId());
			}

			if (l.getPriceListLine().getCommodity() != null) {
				builder = builder.and().field("priceListLine.commodity.id")
						.equal(l.getPriceListLine().getCommodity().getId());
			}

		} else if (ObjectChecker.areEqual(detailsName, "truckingDetails")) {

			if (l.getPriceListLine().getGateInPort() != null) {
				builder = builder.and().field("priceListLine.gateInPort.id")
						.equal(l.getPriceListLine().getGateInPort().getId());
			}

			if (l.getPriceListLine().getGateOutPort() != null) {
				builder = builder.and().field("priceListLine.gateOutPort.id")
						.equal(l.getPriceListLine().getGateOutPort().getId());
			}

			if (l.getPriceListLine().getLoadingPoint() != null) {
				builder = builder.and().field("priceListLine.loadingPoint.id")
						.equal(l.getPriceListLine().getLoadingPoint().getId());
			}

			if (l.getPriceListLine().getCommodity() != null) {
				builder = builder.and().field("priceListLine.commodity.id")
						.equal(l.getPriceListLine().getCommodity().getId());
			}

		} else if (ObjectChecker.areEqual(detailsName, "gensetDetails")) {

			if (l.getPriceListLine().getGateInPort() != null) {
				builder = builder.and().field("priceListLine.gateInPort.id")
						.equal(l.getPriceListLine().getGateInPort().getId());
			}

			if (l.getPriceListLine().getGateOutPort() != null) {
				builder = builder.and().field("priceListLine.gateOutPort.id")
						.equal(l.getPriceListLine().getGateOutPort().getId());
			}

			if (l.getPriceListLine().getCommodity() != null) {
				builder = builder.and().field("priceListLine.commodity.id")
						.equal(l.getPriceListLine().getCommodity().getId());
			}
			
		} else if (ObjectChecker.areEqual(detailsName, "othersDetails")) {
			
			if (l.getPriceListLine().getPortOfLoading() != null) {
				builder = builder.and().field("priceListLine.portOfLoading.id")
						.equal(l.getPriceListLine().getPortOfLoading().getId());
			}
			
			if (l.getPriceListLine().getLoadingPoint() != null) {
				builder = builder.and().field("priceListLine.loadingPoint.id")
						.equal(l.getPriceListLine().getLoadingPoint().getId());
			}
		}

		// Only the first matching record is requested. When several elements match, whichever the
		// service returns first is used, because no ordering is set here. The caller checks the
		// result before using it.
		List<DTOFRMPPriceListElement> list = ws
				.listPageMatching(
						new ListPageMatchingRequest("FRMPPriceListElement", builder.build()).firstRecord())
				.getList();

		return CollectionsUtility.getFirst(list);
	}
	
	/** Update line from Purchase Element */
	private void updateLineFromPurchaseElement(DTOFRMAbsSalesListLine l, DTOFRMPPriceListElement element, 
			FlatObject markup, EntityReferenceData headerCurrency) {
		
		// Repeats the caller's element check and also requires the element's price list line. An
		// element without one leaves the row completely untouched, without even linking it.
		if (ObjectChecker.isNotEmptyOrNull(element)
				&& ObjectChecker.isNotEmptyOrNull(element.getPriceListLine())) {

			// Linking the row to the element means the next UpdatePrices run loads this element
			// directly instead of searching again.
			l.setPurchaseElement(element.toRef());

			// Guards rows whose price list line was never created, since the setters below write
			// into it.
			if (ObjectChecker.isEmptyOrNull(l.getPriceListLine())) {
				l.setPriceListLine(new DTOFRMPriceListLine());
			}

			l.getPriceListLine().setServiceProvider(element.getPriceListLine().getServiceProvider());
			l.getPriceListLine().setFrmValidFrom(element.getPriceListLine().getFrmValidFrom());
			l.getPriceListLine().setFrmValidTo(element.getPriceListLine().getFrmValidTo());

			// ENSCDD and ISPS amounts are handed to the row's own update methods rather than set
			// field by field.
			l.updateAmountENSCDD(element.getAmountENSCDD());
			l.updateAmountISPS(element.getAmountISPS());

			// Quantity is copied into the row's existing quantity object only when both the row
			// and the element have one. A row without a quantity stays without one and gets no
			// recomputed total below.
			if (ObjectChecker.isNotEmptyOrNull(l.getPriceListLine().getQty())
					&& ObjectChecker.isNotEmptyOrNull(element.getPriceListLine().getQty())) {
				l.getPriceListLine().getQty().setValue(element.getPriceListLine().getQty().getValue());
				l.getPriceListLine().getQty().setUom(element.getPriceListLine().getQty().getUom());
			}

			l.getPriceListLine().setCurrency(element.getPriceListLine().getCurrency());
			l.getPriceListLine().setRate(element.getPriceListLine().getRate());
			l.getPriceListLine().setCommodity(element.getPriceListLine().getCommodity());
			l.getPriceListLine().setPortOfLoading(element.getPriceListLine().getPortOfLoading());
			l.getPriceListLine().setPortOfDischarge(element.getPriceListLine().getPortOfDischarge());

			l.getPriceListLine().setLoadingPoint(element.getPriceListLine().getLoadingPoint());

			l.getPriceListLine().setFrmServiceItem(element.getPriceListLine().getFrmServiceItem());

			l.getPriceListLine().setGateInPort(element.getPriceListLine().getGateInPort());
			l.getPriceListLine().setGateOutPort(element.getPriceListLine().getGateOutPort());

			// The element's total is copied first. It is replaced below whenever the row has a
			// quantity.
			l.getPriceListLine().setTotalSalesPrice(element.getPriceListLine().getTotalSalesPrice());
			l.getPriceListLine().setFrequency(element.getPriceListLine().getFrequency());
			l.getPriceListLine().setEstimatedTime(element.getPriceListLine().getEstimatedTime());

			l.setRemark(element.getRemarks());

			l.getPriceListLine().setPurchasePrice(element.getPriceListLine().getPurchasePrice());
			// The pricing cost is copied before the sales price step because that step reads it.
			l.getPriceListLine().setPricingCost(element.getPriceListLine().getPricingCost());

			// Sales Price and Total Sales Price
			if (ObjectChecker.isNotEmptyOrZero(l.getPriceListLine().getPricingCost())
					
					&& (ObjectChecker.isNotEmptyOrNull(markup) || ObjectChecker.isNotEmptyOrNull(l.getMarkup()))) {
				
				// Reached only with a non-zero cost and either a header or a row markup present. A
				// present header markup is converted from its flat form into a DTOFRMMark;
				// otherwise a new DTOFRMMark is used. Without any markup, or with zero cost, the
				// row's sales price is not changed here.
				DTOFRMMark headerMarkup = ObjectChecker.isNotEmptyOrNull(markup) 
										? (DTOFRMMark) FlatObjectUtilies.toRealObject(markup, DTOFRMMark.class.getName()) 
										: new DTOFRMMark();
				l.getPriceListLine().setSalesPrice(calcSalesPrice(
						l, headerMarkup.getValue(), headerMarkup.getPercentage(), headerCurrency));
			}
			
			// The total is the sales price (zero if missing) times the quantity value just copied
			// from the element.
			if (ObjectChecker.isNotEmptyOrNull(l.getPriceListLine().getQty())) {
				l.getPriceListLine().setTotalSalesPrice(ObjectChecker
						.toZeroIfNull(l.getPriceListLine().getSalesPrice()).multiply
						(l.getPriceListLine().getQty().getValue()));
			}
		}
	}

	// The allInRate widget state follows the isAllIn flag, converted with WidgetState.fromBoolean.
	@PreValidator(value = "allInRate", contextFields = "isAllIn")
	public WidgetState validateAllIn(ActionContext ctx, Boolean isAllIn) {
		return WidgetState.fromBoolean(isAllIn);
	}

	// Unchecking isAllIn clears allInRate. fieldsToPrevalidate also has the allInRate
	// pre-validation run for this change.
	@PostActor(value = "isAllIn", fieldsToPrevalidate = "allInRate")
	public ListOfGenericValues postIsAllIn(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();

		// The value is unboxed directly, so this expects isAllIn to be true or false, not null.
		if (!((Boolean) actionContext.fieldValue())) {
			values.addNulls("allInRate");
		}

		return values;
	}

	// Checking prepaid clears collect and all-in; unchecking it changes nothing. postIsCollect
	// mirrors this, so these actors never leave both prepaid and collect checked after either is
	// set.
	@PostActor("isPrepaid")
	public ListOfGenericValues postIsPrepaid(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();

		if (ObjectChecker.isTrue((Boolean) actionContext.fieldValue())) {
			values.addValue("isCollect", false);
			values.addValue("isAllIn", false);
		}

		return values;
	}

	// Checking collect clears prepaid and all-in, the counterpart of postIsPrepaid. Unchecking it
	// returns no values.
	@PostActor("isCollect")
	public ListOfGenericValues postIsCollect(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();

		if (ObjectChecker.isTrue((Boolean) actionContext.fieldValue())) {
			values.addValue("isPrepaid", false);
			values.addValue("isAllIn", false);
		}

		return values;
	}
	
	// Runs on InsertLine in any of the five grids. The field id here is the grid name, so the keys
	// become, for example, gensetDetails.priceListLine.lineCode and gensetDetails.genSalesElement.
	// Both are set to null on the inserted row.
	@GridActors({ @GridActor(actions = { GridAction.InsertLine }, fieldId = "oceanFreightDetails"),
		@GridActor(actions = { GridAction.InsertLine }, fieldId = "customClearanceDetails"),
		@GridActor(actions = { GridAction.InsertLine }, fieldId = "truckingDetails"),
		@GridActor(actions = { GridAction.InsertLine }, fieldId = "gensetDetails"),
		@GridActor(actions = { GridAction.InsertLine }, fieldId = "othersDetails") })
	public ListOfGenericValues postDuplicateLine(ActionContext actionContext){
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue(actionContext.getFieldId() + ".priceListLine.lineCode", null);
		values.addValue(actionContext.getFieldId() + ".genSalesElement", null);
		return values;
	}
}
