/*
 * Static helpers for invoice post-actions: they fetch currency rates, build purchase and sales
 * price request lines, set tax percentages from a term's tax plan, and recalculate invoice money
 * after a header discount or header tax amount is entered. Currency rates go through
 * getCurrencyOfLegalEntity, which keeps each legal entity's local currency in ServerCache so the
 * remote basic utility service is asked only on a cache miss. The two post-header methods share
 * one flow. Each rebuilds the header money with prepareMoney, turns the entered amount into a
 * percentage and resets the accumulated totals. DTOMoneyUtils.applyLinePricesInMoney then
 * recomputes from the lines, and every field change is collected in a ListOfGenericValues for the
 * caller to post back.
 */
package com.alrito.supplychain.inventory.postactions.util;

import static com.alrito.common.utilities.NaMaMath.absValue;
import static com.alrito.common.utilities.NaMaMath.calcPercentage;
import static com.alrito.common.utilities.NaMaMath.zeroIfNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;

import com.alrito.common.HasDTODimensionsRef;
import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.CommonUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ReplicationSiteSettings;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CurrencyRateRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.CurrencyRateResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.ServerCache;
import com.alrito.erp.gui.utils.InvoicesCommonUtilsPostActions;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.TaxPlanWS;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemPurchasePriceDetails;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemPurchasePriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemPurchasePriceResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReqDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SCInvoicesUtils {
	/**
	 * Cache region in ServerCache, keyed by the legal entity reference, that holds each legal
	 * entity's local currency.
	 */
	private static final String LEGAL_ENTITY_CURRENCIES_CACHE = "legalEntityCurrencies";

	public static BigDecimal getCurrencyRate(EntityReferenceData currency, EntityReferenceData legalEntity,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date onDate) {
		// A currency equal to the legal entity's own currency has a rate of exactly 1, and the
		// remote rate call is skipped.
		if (ObjectChecker.areEqual(getCurrencyOfLegalEntity(legalEntity), currency))
			return new BigDecimal(1);
		BasicUtilityWS basicUtilityWS = getBasicUtilityWS();
		GetResult<CurrencyRateResult> currencyRate = basicUtilityWS
				.getCurrencyRate(CurrencyRateRequest.forLegalEntity(legalEntity, currency).fiscalYear(fiscalYear)
						.fiscalPeriod(fiscalPeriod).onDate(onDate));
		// When the service returns no rate data, the method returns zero rather than null, so
		// callers can do arithmetic on the result without a null check.
		if (isNotEmptyOrNull(currencyRate.getData()))
			return currencyRate.getData().getRate();
		return BigDecimal.ZERO;
	}

	public static EntityReferenceData getCurrencyOfLegalEntity(EntityReferenceData legalEntity) {
		// A null from the cache counts as a miss. A currency that the service returns as null is
		// therefore requested again on every call.
		EntityReferenceData currency = (EntityReferenceData) ServerCache.get(LEGAL_ENTITY_CURRENCIES_CACHE,
				legalEntity);
		if (currency == null) {
			currency = getBasicUtilityWS().getLegalEntityLocalCurrency(new SendRequest(legalEntity)).getData();
			ServerCache.put(LEGAL_ENTITY_CURRENCIES_CACHE, legalEntity, currency);
		}
		return currency;
	}

	public static BasicUtilityWS getBasicUtilityWS() {
		// Client for the utility service registered under the name "basic"; getCurrencyRate and
		// getCurrencyOfLegalEntity both use it.
		return ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
	}

	public static DTOItemPurchasePriceResponse getPurchasePrice(EntityReferenceData supplier, DTOInvoiceLine line,
			DTOGenericDimensions dimensions) {
		SupplyChainUtilityWS supplyChainUtilityWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		DTOItemPurchasePriceReq request = new DTOItemPurchasePriceReq();
		// The supplier id is set only when a supplier is given, so the request can be made without
		// one.
		if (isNotEmptyOrNull(supplier))
			request.setSupplier(supplier.getId());
		request.getDetails().add(createItemPurchasePriceLine(line));
		ListResult<DTOItemPurchasePriceResponse> itemPriceFromPTA = supplyChainUtilityWS.getPurchaseItemPrice(request);
		// The request carries a single detail line, so the first entry of the response list is
		// taken as the answer for that line.
		return itemPriceFromPTA.getList().get(0);
	}

	/**
	 * Copies the term configuration's taxable, allowEditingHdrTaxInDetails and modifiableTax flags
	 * into values. It then derives the tax3 and tax4 percentages from the term's tax plan entry
	 * for the legal entity. Both percentages stay zero when the term is not taxable, has no tax
	 * plan, or the plan has no entry for the legal entity. For example, an entry with tax1 14 and
	 * tax2 null gives tax3Per 14 and tax4Per 0.
	 */
	public static void updateTaxable(FlatObject termConfig, EntityReferenceData legalEntity, ListOfGenericValues values,
			DTOInvoiceMoney money) {
		Boolean taxable = (Boolean) termConfig.getFieldValue("taxable");
		Boolean allowEditingHdrTaxInDetails = (Boolean) termConfig.getFieldValue("allowEditingHdrTaxInDetails");
		values.addValue("taxable", taxable);
		values.addValue("allowEditingHdrTaxInDetails", allowEditingHdrTaxInDetails);
		values.addValue("modifiableTax", termConfig.getFieldValue("modifiableTax"));
		FlatObject taxFlat = (FlatObject) termConfig.getFieldValue("taxPlan");
		EntityReferenceData taxPlan = null;
		if (isNotEmptyOrNull(taxFlat))
			taxPlan = CommonUtils.flatToEntityReference(taxFlat);
		BigDecimal tax1 = BigDecimal.ZERO;
		BigDecimal tax2 = BigDecimal.ZERO;
		if (isNotEmptyOrNull(taxPlan) && isTrue(taxable)) {
			DTOTaxPlan dtoTaxPlan = (DTOTaxPlan) ActionContextUtils.getReference(taxPlan, TaxPlanWS.class);
			if (isNotEmptyOrNull(dtoTaxPlan)) {
				DTOLegalEntityTax entityTax = dtoTaxPlan.findPlan(legalEntity);
				if (isNotEmptyOrNull(entityTax)) {
					tax1 = zeroIfNull(entityTax.getTax1());
					tax2 = zeroIfNull(entityTax.getTax2());
				}
			}
		}
		// Money is optional: when it is null, the percentages reach the caller only through
		// values.
		if (money != null) {
			money.setTax3Per(tax1);
			money.setTax4Per(tax2);

		}
		values.addValue("money.tax3Per", tax1);
		values.addValue("money.tax4Per", tax2);
		// The same percentages are also posted as the detail lines' maximum normal percent for
		// tax3 and tax4.
		values.addValue("details.price.tax3.maxNormalPercent", tax1);
		values.addValue("details.price.tax4.maxNormalPercent", tax2);
		values.addValue("taxable", termConfig.getFieldValue("taxable"));
	}

	/**
	 * Returns null, and no request line is built, when the invoice line, its item, the item's item
	 * reference or the prime quantity value is empty.
	 */
	public static DTOItemPurchasePriceDetails createItemPurchasePriceLine(DTOInvoiceLine o) {
		DTOItemPurchasePriceDetails line = new DTOItemPurchasePriceDetails();
		if (isEmptyOrNull(o) || isEmptyOrNull(o.getItem()) || isEmptyOrNull(o.getItem().getItem()))
			return null;
		// updateNulls runs on the caller's line, changing it in place, before the chained quantity
		// and price getters below follow its nested objects.
		o.updateNulls();
		if (isEmptyOrNull(o.getQuantity().getQuantity().getPrimeQty().getValue()))
			return null;
		line.setItemId(o.getItem().getItem().getId());
		line.setSpecificDimensions(o.getSpecificDimensions());
		// The unit of measure id is optional; without a UOM the request line has no uomId.
		if (isNotEmptyOrNull(o.getQuantity().getQuantity().getPrimeQty().getUom()))
			line.setUomId(o.getQuantity().getQuantity().getPrimeQty().getUom().getId());
		line.setDiscount1Percent(o.getPrice().getDiscount1().getPercentage());
		line.setDiscount2Percent(o.getPrice().getDiscount2().getPercentage());
		line.setDiscount3Percent(o.getPrice().getDiscount3().getPercentage());
		line.setDiscount4Percent(o.getPrice().getDiscount4().getPercentage());
		line.setQty(o.getQuantity().getQuantity().getPrimeQty().getValue());
		line.setLineDimensions(o.getGenericDimensions());
		line.setPriceClassifier1(o.getPriceClassifier1());
		line.setPriceClassifier2(o.getPriceClassifier2());
		line.setPriceClassifier3(o.getPriceClassifier3());
		line.setPriceClassifier4(o.getPriceClassifier4());
		line.setPriceClassifier5(o.getPriceClassifier5());

		return line;
	}

	/**
	 * Module configuration flags choose which of sector, branch, department and analysis set are
	 * copied from the item to the line's dimensions. Stock transfer entity types return before any
	 * copying.
	 */
	public static void updateItemDimensions(ListOfGenericValues listOfGenericValues, ActionContext context,
			HasDTODimensionsRef dimensions, String prefix) {
		DTOSupplyChainConfigurations fetchModuleConfig = ActionContextUtils
				.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		boolean copySector = fetchModuleConfig.getCopyTranSectorFromItem();
		boolean copyBranch = fetchModuleConfig.getCopyTranBranchFromItem();
		boolean copyDept = fetchModuleConfig.getCopyTranDepartmentFromItem();
		boolean copyAnalysisSet = fetchModuleConfig.getCopyTranAnalysisSetFromItem();
		if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "StockTransfer", "IssueStockTransfer",
				"ReceiptStockTransfer", "StockTransferReq"))
			return;
		InvoicesCommonUtilsPostActions.updateLineDimensionsFromItem(context, copySector, copyBranch, copyDept,
				copyAnalysisSet, dimensions, prefix, listOfGenericValues);
	}

	/**
	 * Calls updateNulls on each element that implements IDTOInvoiceLine; any other element in the
	 * list is left as it is.
	 */
	@SuppressWarnings("unchecked")
	public static void updateNulls(@SuppressWarnings("rawtypes") List details) {
		for (int i = details.size() - 1; i >= 0; i--) {
			if (details.get(i) instanceof IDTOInvoiceLine) {
				IDTOInvoiceLine dto = (IDTOInvoiceLine) details.get(i);
				dto.updateNulls();
			}
		}
	}

	/**
	 * Converts the flat header money to a DTOInvoiceMoney, or starts a new empty one when
	 * conversion gives null. When reset is true, the accumulated values are cleared so totals can
	 * be rebuilt from the lines.
	 */
	@SuppressWarnings("unchecked")
	public static DTOInvoiceMoney prepareMoney(FlatObject flatMoney, boolean reset) {
		DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney,
				DTOInvoiceMoney.class.getName());
		if (money == null)
			money = new DTOInvoiceMoney();
		money.updateNulls();
		if (reset)
			money.resetAccumualtingValues();
		return money;
	}

	/**
	 * A null sales line is replaced by a new DTOSalesLine whose id is a sequential UUID built from
	 * the replication site sequence. A missing price is replaced by a new DTOInvoiceLineMoney, so
	 * the getters below can be chained.
	 */
	public static DTOItemSalesPriceReqDetail createItemSalesPriceLine(DTOSalesLine o) {
		DTOItemSalesPriceReqDetail detailLine = new DTOItemSalesPriceReqDetail();
		if (o == null) {
			o = DTOSalesLine.createNewDetailLine(SequentialUUID.geenerateStrUUID(ReplicationSiteSettings.getSiteSequence(), 19), ObjectCreatorUtil.creator(DTOSalesLine.class));
		}
		if (o.getPrice() == null) {
			o.setPrice(new DTOInvoiceLineMoney());
		}
		o.getPrice().updateNulls();
		detailLine.setCurrentPrice(o.getPrice().getUnitPrice());
		detailLine.setDiscount1Percent(o.getPrice().getDiscount1().getPercentage());
		detailLine.setDiscount2Percent(o.getPrice().getDiscount2().getPercentage());
		detailLine.setDiscount3Percent(o.getPrice().getDiscount3().getPercentage());
		detailLine.setFree(o.getFreeLine());
		detailLine.setFreeItemId(o.getFreeItemId());
		detailLine.setFreeItemGroupId(o.getFreeGroupId());
		// Quantities are sent as absolute values, so a line with prime quantity -3 gives both
		// freeQty and qty as 3.
		detailLine.setFreeQty(absValue(o.getQuantity().getQuantity().getPrimeQty().getValue()));
		detailLine.setItem(o.getItem().getItem());
		detailLine.setItemCode(o.getItem().getItemCode());
		detailLine.setLineDimensions(o.getGenericDimensions());
		detailLine.setQty(absValue(o.getQuantity().getQuantity().getPrimeQty().getValue()));
		detailLine.setUom(o.getQuantity().getQuantity().getPrimeQty().getUom());
		detailLine.setSpecificDimensions(o.getSpecificDimensions());
		detailLine.setTax1Percent(o.getPrice().getTax1().getMaxNormalPercent());
		detailLine.setTax2Percent(o.getPrice().getTax2().getMaxNormalPercent());
		detailLine.setId(o.getId());
		detailLine.setPriceClassifier1(o.getPriceClassifier1());
		detailLine.setPriceClassifier2(o.getPriceClassifier2());
		detailLine.setPriceClassifier3(o.getPriceClassifier3());
		detailLine.setPriceClassifier4(o.getPriceClassifier4());
		detailLine.setPriceClassifier5(o.getPriceClassifier5());

		return detailLine;
	}

	/**
	 * Returns empty values when there are no lines. Otherwise the entered discount amount is
	 * turned into a header discount percentage. calcPercentage works from the money's total before
	 * the header discount and the entered amount.
	 */
	@SuppressWarnings("unchecked")
	public static ListOfGenericValues postHeaderDiscountValue(EntityReferenceData customerOrSupplier,
			@SuppressWarnings("rawtypes") List lines, FlatObject headerMoney, BigDecimal discountValue,
			Boolean taxable, Boolean allowEditingHdrTaxInDetails, ActionContext context,
			EntityReferenceData headerTaxPlanRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (isEmptyOrNull(lines))
			return values;
		DTOInvoiceMoney money = prepareMoney(headerMoney, false);
		BigDecimal beforDiscountValue = DTOMoneyUtils.getBeforeHeaderDiscountTotalValue(money);
		BigDecimal discountPercent = calcPercentage(beforDiscountValue, discountValue);
		money.getHeaderDiscount().setPercentage(discountPercent);
		// Accumulated values are reset after the percentage is set, so applyLinePricesInMoney
		// rebuilds the totals from the lines using the new discount.
		money.resetAccumualtingValues();
		values.addValue("money.headerDiscount.percentage", discountPercent);
		DTOMoneyUtils.applyLinePricesInMoney(customerOrSupplier, values, lines, money, false, taxable,
				allowEditingHdrTaxInDetails, context, headerTaxPlanRef);
		// Runs after applyLinePricesInMoney, so the result carries the entered discount amount and
		// replaces any value that step wrote for this field.
		values.updateValue("money.headerDiscount.value", discountValue);
		return values;
	}

	/**
	 * Same flow as postHeaderDiscountValue, but turns an entered header tax amount into a
	 * percentage of the before-tax value.
	 */
	public static ListOfGenericValues postHeaderTaxValue(EntityReferenceData customer,
			@SuppressWarnings("rawtypes") List lines, FlatObject headerMoney, BigDecimal headerTaxValue,
			Boolean taxable, Boolean allowEditingHdrTaxInDetails, String fieldId, ActionContext context,
			EntityReferenceData headerTaxPlanRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (isEmptyOrNull(lines))
			return values;
		DTOInvoiceMoney money = prepareMoney(headerMoney, false);
		BigDecimal beforeTaxValue = DTOMoneyUtils.getBeforeTaxValue(money);
		BigDecimal taxPercentage = calcPercentage(beforeTaxValue, headerTaxValue);
		// A fieldId containing "tax3" sets tax3Per; any other fieldId sets tax4Per. Both
		// percentages are then posted, including the one that did not change.
		if (fieldId.contains("tax3")) {
			money.setTax3Per(taxPercentage);
		} else {
			money.setTax4Per(taxPercentage);

		}
		money.resetAccumualtingValues();
		values.addValue("money.tax3Per", money.getTax3Per());
		values.addValue("money.tax4Per", money.getTax4Per());
		DTOMoneyUtils.applyLinePricesInMoney(customer, values, lines, money, false, taxable,
				allowEditingHdrTaxInDetails, context, headerTaxPlanRef);
		return values;
	}

}
