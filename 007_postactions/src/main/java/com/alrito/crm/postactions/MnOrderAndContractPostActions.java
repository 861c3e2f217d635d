/*
 * Field-change and lookup handlers for maintenance order, request, contract, quotation and invoice
 * documents, in both the machine and service variants. When a spare-part, returned-spare-part or
 * service row changes, the handler may first reprice the row from the sales price list. It then
 * passes everything to one shared routine, which recomputes the row's gross, discount, four taxes
 * and net value. That routine also rebuilds the money block of the row's grid and the header
 * money, and returns every new figure as field-id/value pairs. Other handlers work out warranty
 * end dates, and searcher methods build criteria that narrow the machine, technician and
 * visit-template lookups.
 */
package com.alrito.crm.postactions;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxConfiguration;
import com.alrito.modules.crm.contracts.details.DTOAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnContractMachine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOMnAbsMachineLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOMnMaintenanceGroupLine;
import com.alrito.modules.crm.contracts.details.IDTOMnPriceLine;
import com.alrito.modules.crm.contracts.entities.DTOMnMaintenanceGroup;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Binds every handler below to the listed entity types. Each handler returns a ListOfGenericValues
 * of field ids and new values, or a DTOCriteria for lookups, and does not write to the document
 * itself.
 */
@ActionsClass(entityTypes = {"MnOrder", "MnRequest", "MnContract", "MnSalesOrder", "MnSalesQuotation", "MnInvoice",
		"MnSrvOrder", "MnSrvContract", "MnSrvSalesOrder", "MnSrvSalesQuotation", "MnSrvInvoice", })
public class MnOrderAndContractPostActions {

	// When a machine is picked in the machines grid, this handler leaves all of the work to
	// MnNoticePostActions.postLineMachine, which fills the empty result it is given.
	@PostActor(value = "machines.machine")
	public ListOfGenericValues postMachineInGrid(ActionContext ac) {
		ListOfGenericValues result = new ListOfGenericValues();
		MnNoticePostActions.postLineMachine(ac, result);
		return result;
	}

	// Runs when a spare-part row's quantity, discount or tax changes. The row is repriced from the
	// sales price list first, and the shared routine then receives the spare-parts lines in its
	// first list slot, with null for services and returned parts.
	@PostActor(value = { "spareParts.quantity", "spareParts.price.discount1.percentage",
			"spareParts.price.discount1.value" , 
			"spareParts.price.tax1.maxNormalPercent", "spareParts.price.tax1.value" ,
			"spareParts.price.tax2.maxNormalPercent", "spareParts.price.tax2.value" ,
			"spareParts.price.tax3.value",  "spareParts.price.tax4.value", 
			"spareParts.price.tax3.maxNormalPercent" , "spareParts.price.tax4.maxNormalPercent"}, contextFields = { 
			"spareParts.price.unitPrice", "spareParts.quantity", "spareParts.soldQuantity",
			"spareParts.price.discount1.percentage", "spareParts.price.discount1.value", "____ALL_LINE___spareParts",
			"customer", "money", "fromDoc", "priceClassifier1", "priceClassifier2", "priceClassifier3",
			"priceClassifier4", "priceClassifier5", "spMoney" , "spareParts",
			"spareParts.price.tax1.maxNormalPercent", "spareParts.price.tax1.value" ,
			"spareParts.price.tax2.maxNormalPercent", "spareParts.price.tax2.value" ,
			"spareParts.price.tax3.maxNormalPercent",  "spareParts.price.tax3.value" , 
			"spareParts.price.tax4.maxNormalPercent", "spareParts.price.tax4.value", "rspMoney" , "srvMoney"})
	public static ListOfGenericValues postSpQtyDiscValueAndDiscPercent(ActionContext ac, BigDecimal unitPrice,
			BigDecimal quantity, BigDecimal soldQty, BigDecimal discountPercent, BigDecimal discountValue,
			FlatObject spareLine, EntityReferenceData customer, FlatObject flatHeaderMoney,
			EntityReferenceData fromDoc, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, FlatObject flatSpMoney,
			List<? extends DTOAbstractSparePartsLine> sparePartsLines ,
			BigDecimal tax1Percent, BigDecimal tax1Value , BigDecimal tax2Percent, BigDecimal tax2Value,
			BigDecimal tax3Percent, BigDecimal tax3Value , BigDecimal tax4Percent, BigDecimal tax4Value, 
			FlatObject flatRspMoney , FlatObject flatSrvMoney) {
		// Whenever the price list yields a line, its unit price replaces the one on the row.
		// Editing quantity, discount or tax can therefore overwrite a unit price that was typed in
		// by hand.
		unitPrice = fetchUnitPriceFromSalesPriceList(ac, unitPrice, spareLine, customer, flatHeaderMoney, fromDoc,
				priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5);
		
		return genericPostUnitPriceQtyDiscValueAndDiscPercent(ac, unitPrice, quantity, soldQty, discountPercent,
				discountValue, "spareParts", sparePartsLines, null, null, tax1Percent, tax1Value, tax2Percent, tax2Value,
				 tax3Percent, tax3Value ,  tax4Percent, tax4Value, flatSpMoney, flatRspMoney, flatSrvMoney, flatHeaderMoney);
	}

	// Same as the spare-part handler but for returned parts. It takes no sold quantity and places
	// its lines in the third list slot, the one for returned spare parts.
	@PostActor(value = { "returnedSpareParts.quantity", "returnedSpareParts.price.discount1.percentage",
			"returnedSpareParts.price.discount1.value" , 
			"returnedSpareParts.price.tax1.maxNormalPercent", "returnedSpareParts.price.tax1.value" ,
			"returnedSpareParts.price.tax2.maxNormalPercent", "returnedSpareParts.price.tax2.value" ,
			"returnedSpareParts.price.tax3.maxNormalPercent",  "returnedSpareParts.price.tax3.value" , 
			"returnedSpareParts.price.tax4.maxNormalPercent","returnedSpareParts.price.tax4.value"}, contextFields = {
					"returnedSpareParts.price.unitPrice", "returnedSpareParts.quantity",
					"returnedSpareParts.price.discount1.percentage", "____ALL_LINE___returnedSpareParts", "customer", "money",
					"fromDoc", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"rspMoney" , "returnedSpareParts", "returnedSpareParts.price.discount1.value" , 
					"returnedSpareParts.price.tax1.maxNormalPercent", "returnedSpareParts.price.tax1.value" ,
					"returnedSpareParts.price.tax2.maxNormalPercent", "returnedSpareParts.price.tax2.value" ,
					"returnedSpareParts.price.tax3.maxNormalPercent",  "returnedSpareParts.price.tax3.value" , 
					"returnedSpareParts.price.tax4.maxNormalPercent","returnedSpareParts.price.tax4.value", 
					"spMoney", "srvMoney"})
	public static ListOfGenericValues postReturnedSpQtyDiscPercent(ActionContext ac, BigDecimal unitPrice,
			BigDecimal quantity, BigDecimal discountPercent, FlatObject spareLine, EntityReferenceData customer,
			FlatObject flatHeaderMoney, EntityReferenceData fromDoc, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, FlatObject flatRspMoney,
			List<? extends DTOAbstractSparePartsLine> returnedSparePartsLines, BigDecimal discountValue 
			, BigDecimal tax1Percent, BigDecimal tax1Value , BigDecimal tax2Percent, BigDecimal tax2Value,
			BigDecimal tax3Percent, BigDecimal tax3Value , BigDecimal tax4Percent, BigDecimal tax4Value, 
			FlatObject flatSpMoney , FlatObject flatSrvMoney) {
		unitPrice = fetchUnitPriceFromSalesPriceList(ac, unitPrice, spareLine, customer, flatHeaderMoney, fromDoc,
				priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5);
		// A sold quantity of zero goes in here, so the remaining-quantity step at the end compares
		// the returned quantity against zero.
		return genericPostUnitPriceQtyDiscValueAndDiscPercent(ac, unitPrice, quantity, BigDecimal.ZERO, discountPercent,
				discountValue, "returnedSpareParts", null, null, returnedSparePartsLines, tax1Percent, tax1Value, tax2Percent, tax2Value,
				 tax3Percent, tax3Value ,  tax4Percent, tax4Value, flatSpMoney, flatRspMoney, flatSrvMoney, flatHeaderMoney);
	}

	// Looks up a price-list line for the given row, using the action's value date, the customer,
	// the source document, the header money and five price classifiers. It returns that line's
	// unit price, or the incoming unit price unchanged when no line is found.
	public static BigDecimal fetchUnitPriceFromSalesPriceList(ActionContext ac, BigDecimal unitPrice,
			FlatObject spareLine, EntityReferenceData customer, FlatObject money, EntityReferenceData fromDoc,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5) {
		// The calculator expects header money as a DTOInvoiceMoney, so the flat header block is
		// rebuilt into one first.
		DTOInvoiceMoney dtoMoney = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(money);
		IDTOMnPriceLine partsLine = MnOrderPostActions.calcUnitPriceFromSalesPriceList(ac, ac.getValueDate(), customer,
				dtoMoney, fromDoc, spareLine, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4,
				priceClassifier5);
		if (partsLine != null) {
			unitPrice = partsLine.fetchPrice().getUnitPrice();
		}
		return unitPrice;
	}
	
	// Runs only when the spare-part unit price itself is edited. There is no price-list lookup
	// here, so the typed price goes through to the totals as entered.
	@PostActor(value = { "spareParts.price.unitPrice",  }, contextFields = { 
			"spareParts.price.unitPrice", 
			"spareParts.quantity", "spareParts.soldQuantity",
			"spareParts.price.discount1.percentage", "spareParts.price.discount1.value", "spMoney",
			"spareParts",
			"spareParts.price.tax1.maxNormalPercent", "spareParts.price.tax1.value" ,
			"spareParts.price.tax2.maxNormalPercent", "spareParts.price.tax2.value" ,
			"spareParts.price.tax3.maxNormalPercent",  "spareParts.price.tax3.value" , 
			"spareParts.price.tax4.maxNormalPercent", "spareParts.price.tax4.value", 
			"rspMoney" , "srvMoney", "money"})
	public static ListOfGenericValues postSpUnitPrice(ActionContext ac, BigDecimal unitPrice,
			BigDecimal quantity, BigDecimal soldQty, BigDecimal discountPercent, BigDecimal discountValue,
			FlatObject flatSpMoney,
			List<? extends DTOAbstractSparePartsLine> sparePartsLines,
			BigDecimal tax1Percent, BigDecimal tax1Value , BigDecimal tax2Percent, BigDecimal tax2Value,
			BigDecimal tax3Percent, BigDecimal tax3Value , BigDecimal tax4Percent, BigDecimal tax4Value, 
			FlatObject flatRspMoney , FlatObject flatSrvMoney, FlatObject flatHeaderMoney) {
		
		return genericPostUnitPriceQtyDiscValueAndDiscPercent(ac, unitPrice, quantity, soldQty, discountPercent, discountValue,
				"spareParts", sparePartsLines, null, null, 
				tax1Percent, tax1Value , tax2Percent, tax2Value, 
				tax3Percent, tax3Value, tax4Percent, tax4Value , 
				flatSpMoney, flatRspMoney, flatSrvMoney, flatHeaderMoney);
	}
	
	// Unit-price counterpart for returned parts. It passes a sold quantity of zero and puts the
	// lines in the returned-parts slot, with no price-list lookup.
	@PostActor(value = { "returnedSpareParts.price.unitPrice",  }, contextFields = { 
			"returnedSpareParts.price.unitPrice", 
			"returnedSpareParts.quantity",
			"returnedSpareParts.price.discount1.percentage", "returnedSpareParts.price.discount1.value", "rspMoney",
			"returnedSpareParts",
			"returnedSpareParts.price.tax1.maxNormalPercent", "returnedSpareParts.price.tax1.value" ,
			"returnedSpareParts.price.tax2.maxNormalPercent", "returnedSpareParts.price.tax2.value" ,
			"returnedSpareParts.price.tax3.maxNormalPercent",  "returnedSpareParts.price.tax3.value" , 
			"returnedSpareParts.price.tax4.maxNormalPercent", "returnedSpareParts.price.tax4.value" , 
			"spMoney", "srvMoney", "money"})
	public static ListOfGenericValues postReturnedSpUnitPrice(ActionContext ac, BigDecimal unitPrice,
			BigDecimal quantity,
			BigDecimal discountPercent, BigDecimal discountValue,
			FlatObject flatRspMoney,
			List<DTOMnAbstractSparePartsLine> returnedSparePartsLines , 
			BigDecimal tax1Percent, BigDecimal tax1Value , BigDecimal tax2Percent, BigDecimal tax2Value,
			BigDecimal tax3Percent, BigDecimal tax3Value , BigDecimal tax4Percent, BigDecimal tax4Value, 
			FlatObject flatSpMoney , FlatObject flatSrvMoney, FlatObject flatHeaderMoney) {
		return genericPostUnitPriceQtyDiscValueAndDiscPercent(ac, unitPrice, quantity, BigDecimal.ZERO,
				discountPercent, discountValue,
				"returnedSpareParts", null , null, returnedSparePartsLines,
				tax1Percent, tax1Value , tax2Percent, tax2Value,
				tax3Percent, tax3Value , tax4Percent, tax4Value, 
				flatSpMoney, flatRspMoney, flatSrvMoney, flatHeaderMoney);
	}
	
	// A single handler covers the service rows for unit price, quantity, discount and tax changes.
	// The quantity arrives as an Integer, unlike in the spare-part handlers.
	@PostActor(value = { "services.quantity","services.price.unitPrice", "services.price.discount1.percentage",
			"services.price.discount1.value", "services.price.tax1.maxNormalPercent", "services.price.tax1.value" ,
			"services.price.tax2.maxNormalPercent", "services.price.tax2.value" ,
			"services.price.tax3.maxNormalPercent",  "services.price.tax3.value" , 
			"services.price.tax4.maxNormalPercent","services.price.tax4.value"}, contextFields = {"services.price.unitPrice", "services.quantity",
					"services.soldQuantity", "services.price.discount1.percentage", "services.price.discount1.value",
					"srvMoney", "services" , 
					"services.price.tax1.maxNormalPercent", "services.price.tax1.value" ,
					"services.price.tax2.maxNormalPercent", "services.price.tax2.value" ,
					"services.price.tax3.maxNormalPercent",  "services.price.tax3.value" , 
					"services.price.tax4.maxNormalPercent","services.price.tax4.value" ,
					"____ALL_LINE___services", "customer", "money", "fromDoc", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "spMoney", "rspMoney"})
	public static ListOfGenericValues postSrvUnitPriceQtyAndDiscPercent(ActionContext ac, BigDecimal unitPrice,
			Integer quantity, BigDecimal soldQty, BigDecimal discountPercent, BigDecimal discountValue,
			FlatObject flatSrvMoney,
			List<DTOMnAbsServiceLine> serviceLines,
			BigDecimal tax1Percent, BigDecimal tax1Value , BigDecimal tax2Percent, BigDecimal tax2Value,
			BigDecimal tax3Percent, BigDecimal tax3Value , BigDecimal tax4Percent, BigDecimal tax4Value 
			, FlatObject serviceLine, EntityReferenceData customer,
			FlatObject flatHeaderMoney, EntityReferenceData fromDoc, EntityReferenceData priceClassifier1,
			EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
			EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, FlatObject flatSpMoney,
			FlatObject flatRspMoney) {
		// The price list is consulted on every trigger except a unit-price edit. A manually
		// entered service price therefore survives its own edit, but is replaced the next time
		// quantity, discount or tax changes if the price list has a line.
		if (!ObjectChecker.areEqual(ac.getFieldId(), "services.price.unitPrice")) {
			unitPrice = fetchUnitPriceFromSalesPriceList(ac, unitPrice, serviceLine, customer, flatHeaderMoney, fromDoc,
					priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5);
		}
		// A missing Integer quantity becomes zero before widening to BigDecimal, so the gross for
		// that row starts at zero. The service lines go in the second list slot.
		return genericPostUnitPriceQtyDiscValueAndDiscPercent(ac, unitPrice, BigDecimal.valueOf(ObjectChecker.toZeroIfNull(quantity)) , soldQty,
				discountPercent, discountValue, "services", null, serviceLines, null, 
				tax1Percent, tax1Value , tax2Percent, tax2Value, 
				tax3Percent, tax3Value, tax4Percent, tax4Value , 
				flatSpMoney, flatRspMoney, flatSrvMoney, flatHeaderMoney);
	}

	// Shared calculator for one edited row. detailsId is the grid prefix ("services", "spareParts"
	// or "returnedSpareParts"), and each output key is built by putting it in place of "services".
	// Of the three line lists, the handlers shown pass exactly one and null for the other two. The
	// row's figures are worked out first, then that grid's money block, then header money, then
	// remaining quantity.
	public static ListOfGenericValues genericPostUnitPriceQtyDiscValueAndDiscPercent(ActionContext ac,
			BigDecimal unitPrice, BigDecimal quantity,
			BigDecimal soldQty,
			BigDecimal discountPercent, BigDecimal discountVal, String detailsId,
			List<? extends DTOAbstractSparePartsLine> sparePartsLines, List<DTOMnAbsServiceLine> serviceLines, List<? extends DTOAbstractSparePartsLine> returnedSparePartsLines, BigDecimal tax1Percent, BigDecimal tax1Value , BigDecimal tax2Percent,
			BigDecimal tax2Value,
			BigDecimal tax3Percent, BigDecimal tax3Value, BigDecimal tax4Percent, BigDecimal tax4Value,
			FlatObject flatSpMoney,
			FlatObject flatRspMoney , FlatObject flatSrvMoney, FlatObject flatHeaderMoney) {

		ListOfGenericValues result = new ListOfGenericValues();
		// Gross before any discount or tax, and the base for the discount and all four taxes
		// alike. With a unit price of 25 and a quantity of 8, the gross is 200.
		BigDecimal totalPriceBeforeDiscount = NaMaMath.multiply(unitPrice, quantity);
		// Missing amounts are read as zero, so the value-driven branches below never receive a
		// null amount.
		BigDecimal discountValue = ObjectChecker.toZeroIfNull(discountVal);
		BigDecimal tax1ValueObj = ObjectChecker.toZeroIfNull(tax1Value);
		BigDecimal tax2ValueObj = ObjectChecker.toZeroIfNull(tax2Value);
		BigDecimal tax3ValueObj = ObjectChecker.toZeroIfNull(tax3Value);
		BigDecimal tax4ValueObj = ObjectChecker.toZeroIfNull(tax4Value);

		// normalize the changed field id to the "services." prefix so one set of checks serves all detail grids
		String contextFieldIdForChecks = ac.getFieldId().replace(detailsId + ".", "services.");
		
		// The tax plan comes from the cached term configuration as a flat reference. It is turned
		// into a real reference and then loaded as a DTOTaxPlan.
		EntityReferenceData  termTaxPlanRef =   (EntityReferenceData) FlatObjectUtilies.toRealObject((FlatObject) ActionContextUtils
				.getTermCachedField(ac, "termConfig.taxPlan"));
		DTOTaxPlan termTaxPlan =   ActionContextUtils.getReference(ac, termTaxPlanRef);
		
		// The global configuration of the "basic" module supplies the info argument needed to
		// resolve the tax configuration.
		DTOGlobalConfig commonDTOConfig = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		
		
		// Tax configuration for the plan, the legal entity, the value date and the entity type.
		// When none resolves, an empty configuration is used instead, and its flags then decide
		// the signs of the taxes further down.
		DTOTaxConfiguration taxConfig = DTOTaxPlan.fetchTaxConfiguration(termTaxPlan, null, ac.getLegalEntity(), ac.getValueDate(), commonDTOConfig.getInfo(), ac.getEntityType());
		if(taxConfig == null) {
			taxConfig = new DTOTaxConfiguration();
		}
		
		// The value branch runs only when the normalized field id equals this key. In every other
		// case the percentage wins and the value is recomputed from it.
		// For example, a 10 percent discount on a gross of 200 gives a value of 20.
		if (ObjectChecker.areEqual(contextFieldIdForChecks, "services.price.discount1.value")) {
			// Here the typed discount value drives the result and its percentage is derived from
			// the gross. A value of 30 on a gross of 200 gives 15 percent.
			discountPercent = NaMaMath.calcPercentage(totalPriceBeforeDiscount, discountValue);
		} else {

			discountValue = NaMaMath.calcPercentageValue(totalPriceBeforeDiscount, discountPercent);
		}
		
		// Each of the four taxes follows the discount's rule: if its value field was the one
		// edited, the percentage is derived, and otherwise the value is recomputed from the
		// percentage. Taxes are charged on the gross before discount, so on a gross of 200 with a
		// 20 discount, a 14 percent tax1 comes to 28 and not 25.2.
		if (ObjectChecker.areEqual(contextFieldIdForChecks, "services.price.tax1.value")) {
			tax1Percent = NaMaMath.calcPercentage(totalPriceBeforeDiscount, tax1ValueObj);
		} else {
			tax1ValueObj = NaMaMath.calcPercentageValue(totalPriceBeforeDiscount, tax1Percent);
		}
		
		if (ObjectChecker.areEqual(contextFieldIdForChecks, "services.price.tax2.value")) {
			tax2Percent = NaMaMath.calcPercentage(totalPriceBeforeDiscount, tax2ValueObj);
		} else {
			tax2ValueObj = NaMaMath.calcPercentageValue(totalPriceBeforeDiscount, tax2Percent);
		}
		
		if (ObjectChecker.areEqual(contextFieldIdForChecks, "services.price.tax3.value")) {
			tax3Percent = NaMaMath.calcPercentage(totalPriceBeforeDiscount, tax3ValueObj);
		} else {
			tax3ValueObj = NaMaMath.calcPercentageValue(totalPriceBeforeDiscount, tax3Percent);
		}
		
		if (ObjectChecker.areEqual(contextFieldIdForChecks, "services.price.tax4.value")) {
			tax4Percent = NaMaMath.calcPercentage(totalPriceBeforeDiscount, tax4ValueObj);
		} else {
			tax4ValueObj = NaMaMath.calcPercentageValue(totalPriceBeforeDiscount, tax4Percent);
		}
		
		// When the term configuration marks the document as not taxable, all four tax percentages
		// and values are zeroed after the branches above. The output then shows no tax, whatever
		// was typed.
		Boolean taxable = (Boolean) ActionContextUtils.getTermCachedField(ac, "termConfig.taxable");
		if(ObjectChecker.isFalse(taxable)) {
			tax4ValueObj = tax4Percent = tax4Value = BigDecimal.ZERO;
			tax3ValueObj = tax3Percent = tax3Value = BigDecimal.ZERO;
			tax2ValueObj = tax2Percent = tax2Value = BigDecimal.ZERO;
			tax1ValueObj = tax1Percent = tax1Value = BigDecimal.ZERO;
		}
		
		
		// A tax counts as a reduction when the configuration flags it as a discount, and as an
		// addition otherwise.
		BigDecimal totalTaxValues = NaMaMath.add(
			NaMaMath.negate(tax1ValueObj, taxConfig.getTax1IsDiscount()),
			NaMaMath.negate(tax2ValueObj, taxConfig.getTax2IsDiscount()),
			NaMaMath.negate(tax3ValueObj, taxConfig.getTax3IsDiscount()),
			NaMaMath.negate(tax4ValueObj, taxConfig.getTax4IsDiscount())
		);

		// The row net is the gross, minus the discount, plus the signed tax sum. For example, a
		// gross of 200, a discount of 20, a normal tax1 of 28 and a tax2 of 10 flagged as a
		// discount give 200 - 20 + 28 - 10 = 198.
		BigDecimal netValue = totalPriceBeforeDiscount.subtract(discountValue).add(totalTaxValues) ;

		// The template has a single "services" token, so for spare parts this key becomes
		// "spareParts.price.price". Each of the following keys is built the same way.
		result.addValue("services.price.price".replace("services", detailsId), totalPriceBeforeDiscount);
		result.addValue("services.price.unitPrice".replace("services", detailsId), unitPrice);

		result.addValue("services.price.discount1.percentage".replace("services", detailsId), discountPercent);
		result.addValue("services.price.discount1.value".replace("services", detailsId), discountValue);

		result.addValue("services.price.tax1.maxNormalPercent".replace("services", detailsId), tax1Percent);
		result.addValue("services.price.tax1.value".replace("services", detailsId), tax1ValueObj);
		
		result.addValue("services.price.tax2.maxNormalPercent".replace("services", detailsId), tax2Percent);
		result.addValue("services.price.tax2.value".replace("services", detailsId), tax2ValueObj);
		
		result.addValue("services.price.tax3.maxNormalPercent".replace("services", detailsId), tax3Percent);
		result.addValue("services.price.tax3.value".replace("services", detailsId), tax3ValueObj);
		
		result.addValue("services.price.tax4.maxNormalPercent".replace("services", detailsId), tax4Percent);
		result.addValue("services.price.tax4.value".replace("services", detailsId), tax4ValueObj);
		
		result.addValue("services.price.netValue".replace("services", detailsId), netValue);

		// This step must run before the money-block update below, because it puts the "spMoney.*",
		// "rspMoney.*" or "srvMoney.*" totals into result, and those totals are read back from
		// there.
		updateSparePartsAndServicesMoney(discountValue, discountPercent, flatHeaderMoney, sparePartsLines,
				serviceLines, returnedSparePartsLines, result);

		
		// All four money blocks are rebuilt from their flat form. A missing returned-parts block
		// is replaced by an empty one, so it adds nothing to the header sums.
		DTOInvoiceMoney headerMoney = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatHeaderMoney);
		DTOInvoiceMoney spMoney = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatSpMoney);
		DTOInvoiceMoney rspMoney = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatRspMoney);
		if( rspMoney == null ) {
			rspMoney = new DTOInvoiceMoney(); 
		}
		DTOInvoiceMoney srvMoney = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatSrvMoney);

		// The defaults point at the services block. The switch moves them to the spare-parts or
		// returned-parts block, and any other detailsId keeps the services block.
		DTOInvoiceMoney current = srvMoney;
		String currentId = "srvMoney";
		List<? extends IDTOMnPriceLine> currentLines = serviceLines;


		switch (detailsId) {
			case "services":
				current = srvMoney;
				break;
			case "spareParts":
				current = spMoney;
				currentId = "spMoney";
				currentLines = sparePartsLines;
			break;
			case "returnedSpareParts":
				current = rspMoney;
				currentId = "rspMoney";
				currentLines = returnedSparePartsLines;
				break;
		}

		// Only the money block picked by detailsId takes new figures: the net value and total its
		// grid's lines sum to above, with the edited line's share, worked out there from the
		// percentages and unit price its row held before this edit, swapped for this line's own
		// figures. When that grid's lines were not passed, the block takes this line's figures
		// alone. The other two blocks keep the figures received in the context, and all three feed
		// the header sums below.
		DTOInvoiceLineMoney editedLinePrice = ObjectChecker.isNotEmptyOrNull(currentLines)
				? currentLines.get(ac.getObjectIndex()).fetchPrice() : null;
		// A blank line money stands in for the pre-edit row when the grid's lines were not passed
		// or that row has no price block.
		if (editedLinePrice == null) {
			editedLinePrice = new DTOInvoiceLineMoney();
		}
		// Suppose the grid's recomputed net is 500, of which the edited row held 100 before the
		// edit, and the row's new net is 120. The block's net then becomes 500 + (120 - 100) =
		// 520.
		current.setNetValue(NaMaMath.add(result.findValue(currentId + ".netValue"), NaMaMath.subtract(netValue, editedLinePrice.getNetValue())));
		// The block's total follows the same swap, using the gross in place of the net, and it
		// takes its base from the "total" key of the same grid.
		current.setTotal(NaMaMath.add(result.findValue(currentId + ".total"), NaMaMath.subtract(totalPriceBeforeDiscount, editedLinePrice.getPrice())));
		// Header figures are services plus spare parts minus returned parts. With service 300,
		// spare-part 520 and returned 50, the header net is 770.
		headerMoney.setNetValue(NaMaMath.add(ObjectChecker.toZeroIfNull(srvMoney.getNetValue()), spMoney.getNetValue() , NaMaMath.multiply(ObjectChecker.toZeroIfNull(rspMoney.getNetValue()), BigDecimal.valueOf(-1))));
		headerMoney.setTotal(NaMaMath.add(ObjectChecker.toZeroIfNull(srvMoney.getTotal()), spMoney.getTotal() , NaMaMath.multiply(ObjectChecker.toZeroIfNull(rspMoney.getTotal()), BigDecimal.valueOf(-1))));
		// Empty header fields are filled first. updateInvoiceMoney then derives the paid and
		// remaining figures from the new totals, and those are returned along with the net and
		// total.
		headerMoney.updateNulls();
		headerMoney.updateInvoiceMoney();
		
		result.addValue("money.totalPaid", headerMoney.getTotalPaid());
		result.addValue("money.remaining", headerMoney.getRemaining());
		result.addValue("money.netValue", headerMoney.getNetValue());
		result.addValue("money.total", headerMoney.getTotal());

		// Runs last and adds a key only when the quantities call for one.
		updateRemainingQtyIfNeeded(quantity, soldQty, detailsId, result);

		return result;
	}

	// Adds a remaining quantity under the grid's prefix only when both quantities are present and
	// the quantity is larger than the sold quantity. Quantity 10 with 4 sold gives
	// "spareParts.remainingQuantity" = 6. Equal quantities, or more sold than ordered, add
	// nothing.
	private static void updateRemainingQtyIfNeeded(BigDecimal quantity,
	BigDecimal soldQty,
	String detailsId,
	ListOfGenericValues result) {
		if (ObjectChecker.areEqual(NaMaMath.getMax(quantity, soldQty), soldQty) ||
				ObjectChecker.isAnyEmptyOrNull(quantity, soldQty))
			return;
		result.addValue("services.remainingQuantity".replace("services", detailsId), quantity.subtract(soldQty));
	}

	// Recomputes the totals of each line list that is non-empty. A single money object, rebuilt
	// from the header block, serves as the accumulator for each list in turn.
	private static void updateSparePartsAndServicesMoney(BigDecimal discountValue, BigDecimal discountPercent,
			FlatObject flatHeaderMoney, List<? extends DTOAbstractSparePartsLine> sparePartsLines,
			List<DTOMnAbsServiceLine> serviceLines, List<? extends DTOAbstractSparePartsLine> returnedSparePartsLines,
			ListOfGenericValues result) {
		DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatHeaderMoney);
		// A missing header block is replaced by fresh money, so the totals start from an empty
		// object and not from null.
		if (flatHeaderMoney == null) {
			money = new DTOInvoiceMoney();
		}
		// Null amounts in the money object are filled in before any totals are written to it.
		money.updateNulls();

		if (ObjectChecker.isNotEmptyOrNull(sparePartsLines)) {
			updateTotals("spMoney", sparePartsLines, result, money);
		}
		if (ObjectChecker.isNotEmptyOrNull(returnedSparePartsLines)) {
			updateTotals("rspMoney", returnedSparePartsLines, result, money);
		}
		if (ObjectChecker.isNotEmptyOrNull(serviceLines)) {
			updateTotals("srvMoney", serviceLines, result, money);
		}
	}
 
	// Sums a grid's lines into the money object and writes its derived totals to result under
	// fieldId, for example "spMoney.total". Each line's gross, discount1, four tax values and net
	// are rebuilt from its unit price, quantity and percentages. Other discounts and the header
	// discount are added as stored.
	private static void updateTotals(String fieldId, List<? extends IDTOMnPriceLine> lines, ListOfGenericValues result, DTOInvoiceMoney money) {
		BigDecimal totalPrice = BigDecimal.ZERO;
		BigDecimal totalDiscount1AfterValue = BigDecimal.ZERO;
		BigDecimal totalDiscount2AfterValue = BigDecimal.ZERO;
		BigDecimal totalDiscount3AfterValue = BigDecimal.ZERO;
		BigDecimal totalDiscount4AfterValue = BigDecimal.ZERO;
		BigDecimal totalDiscount5AfterValue = BigDecimal.ZERO;
		BigDecimal totalDiscount6AfterValue = BigDecimal.ZERO;
		BigDecimal totalDiscount7AfterValue = BigDecimal.ZERO;
		BigDecimal totalDiscount8AfterValue = BigDecimal.ZERO;
		BigDecimal headerDiscount = BigDecimal.ZERO;
		BigDecimal headerDiscountAfterValue = BigDecimal.ZERO;
		BigDecimal totalNetValue = BigDecimal.ZERO;
		BigDecimal totalTax2AfterValue = BigDecimal.ZERO;
		BigDecimal totalTax4AfterValue = BigDecimal.ZERO;
		BigDecimal totalDiscount1Value = BigDecimal.ZERO;
		BigDecimal totalDiscount2Value = BigDecimal.ZERO;
		BigDecimal totalDiscount3Value = BigDecimal.ZERO;
		BigDecimal totalDiscount4Value = BigDecimal.ZERO;
		BigDecimal totalDiscount5Value = BigDecimal.ZERO;
		BigDecimal totalDiscount6Value = BigDecimal.ZERO;
		BigDecimal totalDiscount7Value = BigDecimal.ZERO;
		BigDecimal totalDiscount8Value = BigDecimal.ZERO;
		BigDecimal totalTax1Value = BigDecimal.ZERO;
		BigDecimal totalTax2Value = BigDecimal.ZERO;
		BigDecimal totalTax3Value = BigDecimal.ZERO;
		BigDecimal totalTax4Value = BigDecimal.ZERO;
		for (IDTOMnPriceLine line : lines) {
			DTOInvoiceLineMoney price = line.fetchPrice();
			// A row with no price block gets a blank one for this pass only, so it still goes
			// through the loop.
			if (price == null) {
				price = new DTOInvoiceLineMoney();
			}
			// Null amounts are filled first so the arithmetic below has values to work on.
			price.updateNulls();
			// The list holds the rows as they stood before this edit. With a unit price of 25 and
			// a quantity of 4, the row's price becomes 100. A 10 percent discount1 then gives 10
			// and a 14 percent tax1 gives 14.
			price.setPrice(NaMaMath.multiply(price.getUnitPrice(), line.fetchQuantity()));
			price.getDiscount1().setValue(NaMaMath.calcPercentageValue(price.getPrice(), price.getDiscount1().getPercentage()));
			price.getTax1().setValue(NaMaMath.calcPercentageValue(price.getPrice(), price.getTax1().getMaxNormalPercent()));
			price.getTax2().setValue(NaMaMath.calcPercentageValue(price.getPrice(), price.getTax2().getMaxNormalPercent()));
			price.getTax3().setValue(NaMaMath.calcPercentageValue(price.getPrice(), price.getTax3().getMaxNormalPercent()));
			price.getTax4().setValue(NaMaMath.calcPercentageValue(price.getPrice(), price.getTax4().getMaxNormalPercent()));
			// The row net here is the gross, minus discount1, plus all four tax values added as
			// they are. For the row above this is 100 - 10 + 14 = 104.
			price.setNetValue(ObjectChecker.toZeroIfNull(price.getPrice())
					.subtract(price.getDiscount1().getValue())
					.add(price.getTax1().getValue())
					.add(price.getTax2().getValue())
					.add(price.getTax3().getValue())
					.add(price.getTax4().getValue()));
			
			totalPrice = NaMaMath.add(totalPrice, price.getPrice());
			
			// Discounts 2 to 8 and the header discount are not recomputed in this loop. Their
			// stored values and after-values are summed as they are.
			totalDiscount1AfterValue = NaMaMath.add(totalDiscount1AfterValue, price.getDiscount1().getAfterValue());
			totalDiscount2AfterValue = NaMaMath.add(totalDiscount2AfterValue, price.getDiscount2().getAfterValue());
			totalDiscount3AfterValue = NaMaMath.add(totalDiscount3AfterValue, price.getDiscount3().getAfterValue());
			totalDiscount4AfterValue = NaMaMath.add(totalDiscount4AfterValue, price.getDiscount4().getAfterValue());
			totalDiscount5AfterValue = NaMaMath.add(totalDiscount5AfterValue, price.getDiscount5().getAfterValue());
			totalDiscount6AfterValue = NaMaMath.add(totalDiscount6AfterValue, price.getDiscount6().getAfterValue());
			totalDiscount7AfterValue = NaMaMath.add(totalDiscount7AfterValue, price.getDiscount7().getAfterValue());
			totalDiscount8AfterValue = NaMaMath.add(totalDiscount8AfterValue, price.getDiscount8().getAfterValue());
			headerDiscount = NaMaMath.add(headerDiscount, price.getHeaderDicount().getValue());
			headerDiscountAfterValue = NaMaMath.add(headerDiscountAfterValue, price.getHeaderDicount().getAfterValue());
			totalNetValue = NaMaMath.add(totalNetValue, price.getNetValue());
			totalTax2AfterValue = NaMaMath.add(totalTax2AfterValue, price.getTax2().getAfterValue());
			totalTax4AfterValue = NaMaMath.add(totalTax4AfterValue, price.getTax4().getAfterValue());
			totalDiscount1Value = NaMaMath.add(totalDiscount1Value, price.getDiscount1().getValue());
			totalDiscount2Value = NaMaMath.add(totalDiscount2Value, price.getDiscount2().getValue());
			totalDiscount3Value = NaMaMath.add(totalDiscount3Value, price.getDiscount3().getValue());
			totalDiscount4Value = NaMaMath.add(totalDiscount4Value, price.getDiscount4().getValue());
			totalDiscount5Value = NaMaMath.add(totalDiscount5Value, price.getDiscount5().getValue());
			totalDiscount6Value = NaMaMath.add(totalDiscount6Value, price.getDiscount6().getValue());
			totalDiscount7Value = NaMaMath.add(totalDiscount7Value, price.getDiscount7().getValue());
			totalDiscount8Value = NaMaMath.add(totalDiscount8Value, price.getDiscount8().getValue());
			totalTax1Value = NaMaMath.add(totalTax1Value, price.getTax1().getValue());
			totalTax2Value = NaMaMath.add(totalTax2Value, price.getTax2().getValue());
			totalTax3Value = NaMaMath.add(totalTax3Value, price.getTax3().getValue());
			totalTax4Value = NaMaMath.add(totalTax4Value, price.getTax4().getValue());
		}
		
		// The money object receives the accumulated sums in the order this signature expects.
		// updateInvoiceMoney then derives the block's totals, after-discount figures and remaining
		// amounts from them.
		money.setAccumulatingData(
		totalPrice, 
		totalDiscount1AfterValue, totalDiscount2AfterValue, totalDiscount3AfterValue, totalDiscount4AfterValue,
		totalDiscount5AfterValue, totalDiscount6AfterValue, totalDiscount7AfterValue, totalDiscount8AfterValue, 
		headerDiscount, headerDiscountAfterValue, 
		totalNetValue, totalTax2AfterValue, totalTax4AfterValue, 
		totalDiscount1Value, totalDiscount2Value, totalDiscount3Value,
		totalDiscount4Value, totalDiscount5Value, totalDiscount6Value, 
		totalDiscount7Value, totalDiscount8Value, totalTax1Value, totalTax2Value,
		totalTax3Value, totalTax4Value);
		
		money.updateInvoiceMoney();
		
		// The after-discount1 figure is worked out here as the total minus the discount1 total.
		// The after-values for discounts 2 to 8 come straight from the money object.
		BigDecimal totalAfterDisc1 = money.getTotal().subtract(money.getDiscount1Total());

		// These keys are the ones genericPostUnitPriceQtyDiscValueAndDiscPercent reads back
		// through findValue, so their names must stay in line with its currentId + ".netValue" and
		// ".total".
		result.addValue(fieldId + ".total", money.getTotal());
		result.addValue(fieldId + ".discount1Total", money.getDiscount1Total());
		result.addValue(fieldId + ".discount2Total", money.getDiscount2Total());
		result.addValue(fieldId + ".discount3Total", money.getDiscount3Total());
		result.addValue(fieldId + ".discount4Total", money.getDiscount4Total());
		result.addValue(fieldId + ".discount5Total", money.getDiscount5Total());
		result.addValue(fieldId + ".discount6Total", money.getDiscount6Total());
		result.addValue(fieldId + ".discount7Total", money.getDiscount7Total());
		result.addValue(fieldId + ".discount8Total", money.getDiscount8Total());
		result.addValue(fieldId + ".afterDiscount1", totalAfterDisc1);
		result.addValue(fieldId + ".afterDiscount2", money.getAfterDiscount2());
		result.addValue(fieldId + ".afterDiscount3", money.getAfterDiscount3());
		result.addValue(fieldId + ".afterDiscount4", money.getAfterDiscount4());
		result.addValue(fieldId + ".afterDiscount5", money.getAfterDiscount5());
		result.addValue(fieldId + ".afterDiscount6", money.getAfterDiscount6());
		result.addValue(fieldId + ".afterDiscount7", money.getAfterDiscount7());
		result.addValue(fieldId + ".afterDiscount8", money.getAfterDiscount8());
		result.addValue(fieldId + ".tax1Total", money.getTax1Total());
		result.addValue(fieldId + ".tax2Total", money.getTax2Total());
		result.addValue(fieldId + ".tax3Total", money.getTax3Total());
		result.addValue(fieldId + ".tax4Total", money.getTax4Total());
		result.addValue(fieldId + ".netValue", money.getNetValue());
		result.addValue(fieldId + ".remaining", money.getRemaining());
		result.addValue(fieldId + ".paidCash", money.getPaidCash());
		result.addValue(fieldId + ".remainingCash", money.getRemainingCash());
	}

	// Recomputes the header warranty end whenever the issue date, the unit or the length changes.
	// The end is the issue date plus the given number of units of the period type that uom names.
	@PostActors(value = {
			@PostActor(value = "warrantyPeriod.uom", contextFields = { "warrantyDoc.issue", "warrantyPeriod.uom",
					"warrantyPeriod.value" }),
			@PostActor(value = "warrantyPeriod.value", contextFields = { "warrantyDoc.issue", "warrantyPeriod.uom",
					"warrantyPeriod.value" }),
			@PostActor(value = "warrantyDoc.issue", contextFields = { "warrantyDoc.issue", "warrantyPeriod.uom",
					"warrantyPeriod.value" }) })
	public static ListOfGenericValues postWarrantyPeriod(ActionContext ac, Date warrantyStart, String uom,
			BigDecimal value) {
		ListOfGenericValues result = new ListOfGenericValues();
		// If any of the three inputs is missing, the result comes back empty and the current end
		// date is left as it is.
		if (ObjectChecker.isAnyEmptyOrNull(uom, value, warrantyStart)) {
			return result;
		}
		// TimePeriodType.valueOf throws IllegalArgumentException when uom does not exactly match a
		// constant name of the enum.
		Date warrantyEnd = TimePeriodUtils.addTimePeriodToDate(warrantyStart, TimePeriodType.valueOf(uom), value);
		result.addValue("warrantyDoc.end", warrantyEnd);
		return result;
	}

	// Per-machine version of the warranty handler. It reads the row's warranty fields and writes
	// the row's "machines.warrantyDoc.end".
	@PostActors(value = {
			@PostActor(value = "machines.warrantyPeriod.uom", contextFields = { "machines.warrantyDoc.issue",
					"machines.warrantyPeriod.uom", "machines.warrantyPeriod.value" }),
			@PostActor(value = "machines.warrantyPeriod.value", contextFields = { "machines.warrantyDoc.issue",
					"machines.warrantyPeriod.uom", "machines.warrantyPeriod.value" }),
			@PostActor(value = "machines.warrantyDoc.issue", contextFields = { "machines.warrantyDoc.issue",
					"machines.warrantyPeriod.uom", "machines.warrantyPeriod.value" }) })
	public static ListOfGenericValues postWarrantyPeriodInLines(ActionContext ac, Date warrantyStart, String uom,
			BigDecimal value) {
		ListOfGenericValues result = new ListOfGenericValues();
		if (ObjectChecker.isAnyEmptyOrNull(uom, value, warrantyStart)) {
			return result;
		}
		Date warrantyEnd = TimePeriodUtils.addTimePeriodToDate(warrantyStart, TimePeriodType.valueOf(uom), value);
		result.addValue("machines.warrantyDoc.end", warrantyEnd);
		return result;
	}

	// Limits the machine lookup on visit rows to the machines already listed in the document's
	// machines grid. It returns null when that grid is empty or none of its rows names a machine.
	@SearcherContext(entityTypes = { "MnContract", "MnSalesQuotation", "MnSalesOrder" }, fieldId = "visits.machine", contextFields = {
			"machines" })
	public DTOCriteria filterVisitsMachine(ActionContext actionContext,
			List<DTOMnContractMachine> machines) {
		if (ObjectChecker.isEmptyOrNull(machines))
			return null;
		// Rows without a machine are skipped and duplicate ids are dropped. At most 250 ids go
		// into the IN list, so rows naming A, A and nothing yield only A.
		List<String> machinesIds = machines.stream().map(GeneratedDTOMnAbsMachineLine::getMachine)
				.filter(ObjectChecker::isNotEmptyOrNull).map(EntityReferenceData::getId)
				.distinct().limit(250).collect(Collectors.toList());
		if (ObjectChecker.isEmptyOrNull(machinesIds))
			return null;
		return DTOCriteriaBuilder.create().field("id").in(machinesIds).build();
	}

	// The technician lookup on machine rows is filtered by the row's maintenance group through the
	// shared builder below.
	@SearcherContext(entityTypes = { "MnContract", "MnSalesQuotation", "MnSalesOrder", "MnWorkPlan" }, fieldId = "machines.technician", contextFields = {
			"machines.maintenanceGroup" })
	public DTOCriteria filterTechnician(ActionContext actionContext,
		EntityReferenceData maintenanceGroup) {
		return filterTechnicianInHeaderAndLines(actionContext, maintenanceGroup);
	}

	// Always restricts the lookup to records whose technician flag is true. When a maintenance
	// group is given, its technician lines are loaded and the lookup is narrowed further to their
	// distinct ids.
	public static DTOCriteria filterTechnicianInHeaderAndLines(ActionContext actionContext,
		EntityReferenceData maintenanceGroup) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("technician").equal(true);
		if (ObjectChecker.isNotEmptyOrNull(maintenanceGroup)) {
			DTOMnMaintenanceGroup dto = ActionContextUtils.getReference(actionContext, maintenanceGroup);
			List<String> technicianIds = dto.getTechnicians().stream()
					.map(GeneratedDTOMnMaintenanceGroupLine::getTechnician)
					.filter(ObjectChecker::isNotEmptyOrNull).map(EntityReferenceData::getId).distinct()
					.collect(Collectors.toList());
			// If the group has no technician lines with a reference, only the technician-flag
			// filter applies.
			if (ObjectChecker.isNotEmptyOrNull(technicianIds))
				builder = builder.and().field("id").in(technicianIds);
		}
		return builder.build();
	}

	// Each of the seven visit-template columns is paired with the visit-type column of the same
	// number, and templates are filtered to that visit type. An empty visit type returns null and
	// no criteria.
	@SearcherContexts(value = {
			@SearcherContext(fieldId = "machines.visit1Template", contextFields = { "machines.visitType1" }),
			@SearcherContext(fieldId = "machines.visit2Template", contextFields = { "machines.visitType2" }),
			@SearcherContext(fieldId = "machines.visit3Template", contextFields = { "machines.visitType3" }),
			@SearcherContext(fieldId = "machines.visit4Template", contextFields = { "machines.visitType4" }),
			@SearcherContext(fieldId = "machines.visit5Template", contextFields = { "machines.visitType5" }),
			@SearcherContext(fieldId = "machines.visit6Template", contextFields = { "machines.visitType6" }),
			@SearcherContext(fieldId = "machines.visit7Template", contextFields = { "machines.visitType7" }) })
	public DTOCriteria filterFloorAndRoom(ActionContext actionContext, String visitType) {
		if (ObjectChecker.isEmptyOrNull(visitType))
			return null;
		return DTOCriteriaBuilder.create().field("visitType").equal(visitType).build();
	}

}
