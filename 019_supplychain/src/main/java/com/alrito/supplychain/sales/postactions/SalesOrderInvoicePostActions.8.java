package com.alrito.supplychain.sales.postactions;
import com.alrito.common.HasIDUtil;
import com.alrito.common.SequentialUUID;
import com.alrito.common.Triple;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesFreeItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceRes;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceResDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSalesDiscountResultUnit;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.enums.SalesPriceReqType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActionsClass(entityTypes = { "NamaPOSCancelReservation", "SalesInvoice", "SalesReplacement", "SalesReplacementReq",
		"SalesOrder", "CouponsSalesOrder", "RARentalInvoice", "RARentalRequest", "SalesQuotation",
		"SalesQuotationRequest", "SalesReturn", "SalesReturnRequest", "SalesForecast", "Tender",
		"SrvcRawMaterialReturn", "SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "MagentoPriceUpdaterDoc",
		"LoadingDocument", "LoadingCancellationDoc", "ContractorMaterialIssue", "ContractorMaterialIssueRequest",
		"ContractorMaterialReturn", "SIAllocation", "SIAllocationCancel", "SIFinalDelivery", "SIFinalDeliveryCancel",
		"SISalesOrder", "SISalesApproval", "SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel",
		"SITrafficLetter", "SITrafficLetterCancel", "SISalesQuotation", "SISalesQuotationReq", "JOSalesQuotationReq",
		"JOSalesOrder", "JOSalesQuotation", "JOSalesInvoice", "JOCustomerDelivery", "ReservationCancellationDoc",
		"NamaPOSSalesReplacement", "DeliveryDocument", "JOTransportBetwenWarehouse", "NamaPOSOrderReservation",
		"JOOutSourceManufactureIssue", "NamaPOSSalesReturn", "JOOutSourcManufacturReceipt", "DeliveryCancellationDoc",
		"NamaPOSSalesInvoice", "JODamageDoc", "CustomersReqsShortageDoc", "ReservationDocument", "InvoiceReceiptDoc",
		"SISalesInvoice", "CRTNSalesInvoice", "SIProformaSalesInvoice", "ProformaSalesInvoice", "SISalesReturn",
		"NamaPOSShortfallsDoc", "NamaPOSScrapDoc", "NamaPOSHeldInvoice", "CouponsSalesOrderReturn" })
public class SalesOrderInvoicePostActions {

	public static final String TERM_DO_NOT_UPDATE_PRICES_AT_ALL = "termConfig.doNotUpdatePricesAtAll";

	public static final String TERM_DO_NOT_UPDATE_PRICES_WHEN_THERE_SALES_DOC_IN_FROM_DOC = "termConfig.doNotUpdatePricesWhenThereSalesDocInFromDoc";

	public static final String TERM_CONSIDER_VALUE_DATE_FROM_FROM_DOC_IN_PRICING_AND_OFFERS = "termConfig.considerValueDateFromFromDocInPricingAndOffers";

	public static final String TERM_DO_NOT_CALC_PRICES_IF_UNIT_PRICE_EXIST = "termConfig.doNotCalcPricesIfUnitPriceExist";

	public static final String TERM_IGNORE_DO_NOT_CALC_PRICES_IF_UNIT_PRICE_EXIST_BEFORE_FIRST_SAVE = "termConfig.ignoreDoNotCalcPricesIfUnitPriceExistBeforeFirstSave";

	public static final String TERM_DO_NOT_UPDATE_PRICES_AND_DISCOUNTS_COPIED_FROM_DOC = "termConfig.doNotUpdatePricesAndDiscountsCopiedFromDoc";

	public static final String TERM_DO_NOT_ADD_UNIT_PRICE_AUTO = "termConfig.doNotAddUnitPriceAuto";

	private static boolean shouldReadPrice(DTOSalesLine dto) {
		EntityReferenceData itemRef = dto.getItem().getItem();
		if (ObjectChecker.isEmptyOrNull(itemRef)) {
			return false;
		}
		return true;
	}

	@PreValidators({ @PreValidator(value = "details.item.item", contextFields = { "term", "details.freeLine",
			"details.freeItemGroup" }, excludeEntities = { "SalesReturn", "SalesReturnRequest", "SalesForecast",
					"Tender", "SISalesReturn" }), @PreValidator(value = "details.item.itemCode", contextFields = {
							"term", "details.freeLine",
							"details.freeItemGroup" }, excludeEntities = { "SalesReturn", "SalesReturnRequest",
									"SalesForecast", "Tender", "SISalesReturn" }) })
	public WidgetState prevalidateInvItem(ActionContext context, EntityReferenceData term, Boolean freeLine,
			EntityReferenceData freeGroup) {
		// Without a term the item cannot be chosen.
		if (ObjectChecker.isEmptyOrNull(term)) {
			return WidgetState.Disabled;
		}
		// A free line with no free item group is locked only on an existing row, where the object
		// index is zero or more.
		if (ObjectChecker.isTrue(freeLine) && ObjectChecker.isEmptyOrNull(freeGroup)
				&& ObjectChecker.isNotEmptyOrNull(context.getObjectIndex()) && context.getObjectIndex() >= 0) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	@PreValidator(value = "details.freeLine", contextFields = { "term", "invoiceType",
			"details.quantity.quantity.primeQty.value" }, excludeEntities = { "SalesReturn", "SalesReturnRequest",
					"SISalesReturn" })
	public WidgetState prevalidateFreeLine(ActionContext context, EntityReferenceData term, String invoiceType,
			BigDecimal qty) {
		// The freeLine field is always enabled, whatever the term, type or quantity.
		return WidgetState.Enabled;
	}

	public static void updateAllLinesPrices(ActionContext context, ListOfGenericValues genericValues, List details,
			DTOInvoiceMoney money, Date valueDate, EntityReferenceData customer,
			EntityReferenceData invoiceClassification, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
			EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			EntityReferenceData headerTaxPlan, BigDecimal invoiceTotal, EntityReferenceData contract,
			EntityReferenceData subsidiary) {
		// Callers outside the apply-offers action use this overload, which passes false.
		updateAllLinesPrices(context, genericValues, details, money, valueDate, customer, invoiceClassification,
				taxable, allowEditingHdrTaxInDetails, fromDoc, salesMan, priceClassifier1, priceClassifier2,
				priceClassifier3, priceClassifier4, priceClassifier5, headerTaxPlan, invoiceTotal, contract, subsidiary,
				false);
	}

	public static void updateAllLinesPrices(ActionContext context, ListOfGenericValues genericValues, List details,
			DTOInvoiceMoney money, Date valueDate, EntityReferenceData customer,
			EntityReferenceData invoiceClassification, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
			EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			EntityReferenceData headerTaxPlan, BigDecimal invoiceTotal, EntityReferenceData contract,
			EntityReferenceData subsidiary, Boolean fromApplyOffersAction) {
		// The three lists are parallel: item ids, quantities and UOM ids, one entry per detail.
		Triple<List<String>, List<BigDecimal>, List<String>> idsAndQtys = createItemIdsAnQtys(details);
		updateLinesPrices(context, genericValues, idsAndQtys.getX(), idsAndQtys.getY(), idsAndQtys.getZ(), details,
				money, valueDate, customer, invoiceClassification, SalesPriceReqType.All, taxable,
				allowEditingHdrTaxInDetails, fromDoc, salesMan, priceClassifier1, priceClassifier2, priceClassifier3,
				priceClassifier4, priceClassifier5, headerTaxPlan, invoiceTotal, contract, subsidiary,
				fromApplyOffersAction);
	}

	private static void updateLinesPrices(ActionContext context, ListOfGenericValues genericValues,
			List<String> itemIds, List<BigDecimal> qtys, List<String> uomIds, List details, DTOInvoiceMoney money,
			Date valueDate, EntityReferenceData customer, EntityReferenceData invoiceClassification,
			SalesPriceReqType reqType, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
			EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5,
			EntityReferenceData headerTaxPlan, BigDecimal sumPrice, EntityReferenceData contract,
			EntityReferenceData subsidiary, Boolean fromApplyOffersAction) {
		// Empty details return before any term is read.
		if (ObjectChecker.isEmptyOrNull(details))
			return;
		// This check runs before updateNulls, so with the term on the lines are not touched at
		// all.
		Boolean doNotUpdatePricesAtAll = (Boolean) ActionContextUtils.getTermCachedField(context,
				TERM_DO_NOT_UPDATE_PRICES_AT_ALL);
		if (ObjectChecker.isTrue(doNotUpdatePricesAtAll))
			return;

		Boolean doNotUpdatePricesWhenThereSalesDocInFromDoc = (Boolean) ActionContextUtils.getTermCachedField(context,
				TERM_DO_NOT_UPDATE_PRICES_WHEN_THERE_SALES_DOC_IN_FROM_DOC);
		Boolean considerValueDateFromFromDocInPricingAndOffers = (Boolean) ActionContextUtils.getTermCachedField(
				context, TERM_CONSIDER_VALUE_DATE_FROM_FROM_DOC_IN_PRICING_AND_OFFERS);

		// Locking applies only when the term is on and the from-document's type maps to a sales
		// document DTO.
		boolean pricesLockedBySalesFromDoc = ObjectChecker.isTrue(doNotUpdatePricesWhenThereSalesDocInFromDoc)
				&& ObjectChecker.isNotEmptyOrNull(fromDoc)
				&& DTOSalesDocument.class.isAssignableFrom(DTOClassCalculator.getDTOClassFor(fromDoc.getEntityType()));

		if (pricesLockedBySalesFromDoc && !isItemChanged(context)) {
			// prices come from the original sales document and the item did not change,
			// so prices are not recomputed
			return;
		}

		SCInvoicesUtils.updateNulls(details);

		// This is reached only when the item changed, because the unchanged case already returned
		// above.
		if (pricesLockedBySalesFromDoc && ObjectChecker.areEqual(reqType, SalesPriceReqType.SingleLine)) {
			clearUnitPricesSoNewItemIsPricedFromScratch(details);
		}

		DTOItemSalesPriceRes detailsPrices = findItemSalesPrice(context, itemIds, qtys, uomIds, customer, details,
				valueDate, money, invoiceClassification, reqType, fromDoc, salesMan, priceClassifier1, priceClassifier2,
				priceClassifier3, priceClassifier4, priceClassifier5, headerTaxPlan, sumPrice, contract, subsidiary,
				considerValueDateFromFromDocInPricingAndOffers);
		if (ObjectChecker.isEmptyOrNull(detailsPrices)) {
			return;
		}
		Boolean updateHeaderDiscount = (Boolean) genericValues.findValue("updateHeaderDiscount");
		if (ObjectChecker.isTrue(updateHeaderDiscount)) {
			money.getHeaderDiscount().setPercentage(detailsPrices.getHeaderDiscount());
		}
		// The flag is removed whether or not it was applied, so it is consumed by this call. An
		// empty price response returns before this point and leaves it in place.
		genericValues.remove("updateHeaderDiscount");

		ArrayList<Object> relatedItems = new ArrayList<Object>();
		details = updateLinesFromSalesPriceResponse(customer, detailsPrices, details, relatedItems, genericValues,
				reqType, allowEditingHdrTaxInDetails, money, context, headerTaxPlan, fromApplyOffersAction);

		// Any request type other than All is passed as true here.
		DTOMoneyUtils.applyLinePricesInMoney(customer, genericValues, details, relatedItems, money,
				ObjectChecker.areNotEqual(reqType, SalesPriceReqType.All), taxable, allowEditingHdrTaxInDetails,
				context, headerTaxPlan);
	}

	public static List updateLinesFromSalesPriceResponse(EntityReferenceData customer,
			DTOItemSalesPriceRes detailsPrices, List details, List relatedItems, ListOfGenericValues values,
			SalesPriceReqType reqType, Boolean allowEditingHdrTaxInDetails, DTOInvoiceMoney money,
			ActionContext context, EntityReferenceData headerTaxPlan, Boolean fromApplyOffersAction) {
		int index = 0;
		HashMap<String, List> map = new HashMap<String, List>();
		// Free lines are analysed only when the whole document is priced.
		if (ObjectChecker.areEqual(reqType, SalesPriceReqType.All))
			analyzeFreeLines(details, map);
		Boolean doNotCalcPrices = (Boolean) ActionContextUtils.getTermCachedField(context,
				TERM_DO_NOT_CALC_PRICES_IF_UNIT_PRICE_EXIST);
		Boolean ignoreDoNotCalcPrices = (Boolean) ActionContextUtils.getTermCachedField(context,
				TERM_IGNORE_DO_NOT_CALC_PRICES_IF_UNIT_PRICE_EXIST_BEFORE_FIRST_SAVE);

		Boolean doNotUpdatePricesAndDiscountsCopiedFromDoc = (Boolean) ActionContextUtils.getTermCachedField(context,
				TERM_DO_NOT_UPDATE_PRICES_AND_DISCOUNTS_COPIED_FROM_DOC);

		// Any of these lifts the keep-existing-price rule: the apply-offers action, a document
		// never committed with the before-first-save term on, or an explicit recalculation.
		// Clearing it also lets the free-line removal after the loop run.
		if (ObjectChecker.isTrue(fromApplyOffersAction)
				|| (ObjectChecker.isFalseOrNull(context.getCommittedBefore()) && ObjectChecker.isTrue(ignoreDoNotCalcPrices))
				|| shouldRecalculatePrices(context))
			doNotCalcPrices = false;
		DTOSupplyChainConfigurations configurations = ActionContextUtils.fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);
		for (DTOItemSalesPriceResDetail resultLine : detailsPrices.getDetails()) {
			// The last matched position is passed on to each search. A negative result means no
			// detail line has this result's id.
			index = HasIDUtil.smartFind(details, resultLine.getId(), index);
			DTOSalesLine salesLine = null;
			if (index > -1)
				salesLine = (DTOSalesLine) details.get(index);
			else {
				// A result line with no matching detail gets a new line appended. Its position is
				// kept so the next search and addFreeItems use it.
				salesLine = DTOSalesLine.createNewDetailLine(SequentialUUID.geenerateStrUUID(0, 19),
						DTOClassCalculator.creatorForDetailsClass(context.getEntityType(), "details"));
				index = details.size();
				details.add(salesLine);
			}

			// A skipped line keeps its price, discounts, N fields and free items as they are.
			// Lines are skipped when the unit-price term is on and a non-zero price exists, or
			// when the line was copied from a source line and the item did not change.
			if ((ObjectChecker.isTrue(doNotCalcPrices) && ObjectChecker.isNotEmptyOrZero(salesLine.getPrice().getUnitPrice()))
					|| (ObjectChecker.isTrue(doNotUpdatePricesAndDiscountsCopiedFromDoc)
							&& ObjectChecker.isNotEmptyOrNull(salesLine.getSourceLineId()) && !isItemChanged(context)))
				continue;

			// When the term is missing or false, the response price overwrites the unit price.
			boolean addUnitPriceAuto = ObjectChecker.isFalseOrNull(
					(Boolean) ActionContextUtils.getTermCachedField(context, TERM_DO_NOT_ADD_UNIT_PRICE_AUTO));
			if (addUnitPriceAuto) {
				salesLine.getPrice().setUnitPrice(resultLine.getPrice());
				// An existing custom price is kept when the response's custom price is empty or
				// zero.
				if (ObjectChecker.isNotEmptyOrZero(resultLine.getCustomPrice()))
					salesLine.getPrice().setCustom(resultLine.getCustomPrice());
			}

			// The same configuration flags also decide whether N1 to N3 are sent back to the
			// client for partial requests.
			if (ObjectChecker.isTrue(configurations.getInsertN1inSalesInvoiceLines()))
				salesLine.setN1(resultLine.getN1());
			if (ObjectChecker.isTrue(configurations.getInsertN2inSalesInvoiceLines()))
				salesLine.setN2(resultLine.getN2());
			if (ObjectChecker.isTrue(configurations.getInsertN3inSalesInvoiceLines()))
				salesLine.setN3(resultLine.getN3());

			// Discounts 1 to 3 take their caps from the response's max normal discounts, while 4
			// to 8 are capped at zero. The response must carry at least eight discount entries and
			// three max entries, or these get calls throw.
			salesLine.getPrice().getDiscount1().updatePercent(resultLine.getDiscounts().get(0).getDiscountValue(),
					resultLine.getMaxNormalDiscount().get(0));
			salesLine.getPrice().getDiscount2().updatePercent(resultLine.getDiscounts().get(1).getDiscountValue(),
					resultLine.getMaxNormalDiscount().get(1));
			salesLine.getPrice().getDiscount3().updatePercent(resultLine.getDiscounts().get(2).getDiscountValue(),
					resultLine.getMaxNormalDiscount().get(2));

			salesLine.getPrice().getDiscount4().updatePercent(resultLine.getDiscounts().get(3).getDiscountValue(),
					BigDecimal.ZERO);
			salesLine.getPrice().getDiscount5().updatePercent(resultLine.getDiscounts().get(4).getDiscountValue(),
					BigDecimal.ZERO);
			salesLine.getPrice().getDiscount6().updatePercent(resultLine.getDiscounts().get(5).getDiscountValue(),
					BigDecimal.ZERO);
			salesLine.getPrice().getDiscount7().updatePercent(resultLine.getDiscounts().get(6).getDiscountValue(),
					BigDecimal.ZERO);
			salesLine.getPrice().getDiscount8().updatePercent(resultLine.getDiscounts().get(7).getDiscountValue(),
					BigDecimal.ZERO);

			// The first discount with both a non-zero value and an origin line marks this line as
			// an offer line. When there is none, the existing freeOfferLineId is left unchanged.
			DTOSalesDiscountResultUnit firstNotNull = resultLine.getDiscounts().stream()
					.filter(l -> ObjectChecker.isNotEmptyOrZero(l.getDiscountValue())
							&& ObjectChecker.isNotEmptyOrNull(l.getOriginDiscountLineId()))
					.findFirst().orElse(null);

			if (firstNotNull != null)
				salesLine.setFreeOfferLineId(firstNotNull.getOriginDiscountLineId());
			// A single-line request sends the offer line id back to the client field.
			if (ObjectChecker.areEqual(reqType, SalesPriceReqType.SingleLine))
				values.addValue("details.freeOfferLineId", salesLine.getFreeOfferLineId());
			// For single-line and partial requests, free and related items go into a separate list
			// sent to the client as slave rows of this line. For All they are inserted straight
			// into details at this line's position.
			if (ObjectChecker.areNotEqual(reqType, SalesPriceReqType.All)) {
				List freeItems = new ArrayList();
				addFreeItems(salesLine, resultLine, freeItems, map, -1);
				if (ObjectChecker.areEqual(reqType, SalesPriceReqType.SingleLine)) {
					addRelatedItems(salesLine, resultLine, relatedItems, allowEditingHdrTaxInDetails, headerTaxPlan,
							context);
					// The related items stay in relatedItems as well, so the caller prices them
					// again when it applies line prices to the money.
					freeItems.addAll(relatedItems);
				}
				if (ObjectChecker.isNotEmptyOrNull(freeItems)) {
					for (int i = 0; i < freeItems.size(); i++) {
						DTOSalesLine freeItem = (DTOSalesLine) freeItems.get(i);
						// Free lines are matched to response entries by item id. A line with no
						// match keeps its dates, taxes and price.
						DTOItemSalesFreeItem dtoItemSalesFreeItem = fetchFreeItemResLine(resultLine.getFreeItems(),
								freeItem.getItem().getItem().getId());
						if (dtoItemSalesFreeItem != null) {
							freeItem.setExpiryDate(dtoItemSalesFreeItem.getExpiryDate());
							freeItem.setProductionDate(dtoItemSalesFreeItem.getProductionDate());
							freeItem.setRetestDate(dtoItemSalesFreeItem.getRetestDate());
							freeItem.getPrice().getTax1().setMaxNormalPercent(dtoItemSalesFreeItem.getTax1());
							freeItem.getPrice().getTax2().setMaxNormalPercent(dtoItemSalesFreeItem.getTax2());
							// Only the first price detail of the free item's response is used.
							if (ObjectChecker.isNotEmptyOrNull(dtoItemSalesFreeItem.getPriceRes().getDetails())
									&& ObjectChecker.isNotEmptyOrNull(dtoItemSalesFreeItem.getPriceRes().getDetails().get(0)))
								freeItem.getPrice().setUnitPrice(dtoItemSalesFreeItem.getPriceRes().getDetails().get(0).getPrice());
							DTOMoneyUtils.applyLinePricesInMoney(customer, values,
									CollectionsUtility.toList(freeItem), money, true, true,
									allowEditingHdrTaxInDetails, context, headerTaxPlan);
						}
					}
				}
				values.addSlaveFields("details", salesLine.getId(),
						FlatObjectUtilies.processCollection(freeItems, "$slaveRows$"));
				if (ObjectChecker.isTrue(configurations.getInsertN1inSalesInvoiceLines()))
					values.addValue("details.n1", salesLine.getN1());
				if (ObjectChecker.isTrue(configurations.getInsertN2inSalesInvoiceLines()))
					values.addValue("details.n2", salesLine.getN2());
				if (ObjectChecker.isTrue(configurations.getInsertN3inSalesInvoiceLines()))
					values.addValue("details.n3", salesLine.getN3());
			} else
				addFreeItems(salesLine, resultLine, details, map, index);
		}
		// Free lines gathered by analyzeFreeLines are dropped only when prices were recalculated.
		// The map is filled only for All requests, so for other types this loop does nothing.
		// Removing after the loop keeps the positions found during it from shifting.
		if (ObjectChecker.isFalseOrNull(doNotCalcPrices)) {
			for (Map.Entry<String, List> entry : map.entrySet())
				for (Object o : entry.getValue())
					details.remove(o);
		}
		// This is the same list that was passed in, modified in place.
		return details;
	}

}
