package com.alrito.supplychain.sales.postactions;
import com.alrito.common.Triple;
import com.alrito.common.constants.GridAction;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReq;
import com.alrito.modules.supplychain.enums.SalesPriceReqType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * These post actions and validators are registered for every entity type listed here, unless an
 * action excludes a type.
 */
@ActionsClass(
	entityTypes = {
			"NamaPOSCancelReservation",
			"SalesInvoice",
			"SalesReplacement",
			"SalesReplacementReq",
			"SalesOrder",
			"CouponsSalesOrder",
			"RARentalInvoice",
			"RARentalRequest",
			"SalesQuotation",
			"SalesQuotationRequest",
			"SalesReturn",
			"SalesReturnRequest",
			"SalesForecast",
			"Tender",
			"SrvcRawMaterialReturn",
			"SrvCRawMaterialIssue",
			"SrvCRawMaterialIssueRequest",
	
			// Magento price updater
			"MagentoPriceUpdaterDoc",
			"LoadingDocument",
			"LoadingCancellationDoc",
			"ContractorMaterialIssue",
			"ContractorMaterialIssueRequest",
			"ContractorMaterialReturn",
	
			"SIAllocation",
			"SIAllocationCancel",
			"SIFinalDelivery",
			"SIFinalDeliveryCancel",
			"SISalesOrder",
			"SISalesApproval",
			"SISalesOrderCancel",
			"SITrafficLetterReq",
			"SITrafficLetterReqCancel",
			"SITrafficLetter",
			"SITrafficLetterCancel",
			"SISalesQuotation",
			"SISalesQuotationReq",
			"JOSalesQuotationReq",
			"JOSalesOrder",
			"JOSalesQuotation",
			"JOSalesInvoice",
			"JOCustomerDelivery",
	
			"ReservationCancellationDoc",
	
			"NamaPOSSalesReplacement",
	
			"DeliveryDocument",
			"JOTransportBetwenWarehouse",
			"NamaPOSOrderReservation",
			"JOOutSourceManufactureIssue",
			"NamaPOSSalesReturn",
			"JOOutSourcManufacturReceipt",
			"DeliveryCancellationDoc",
			"NamaPOSSalesInvoice",
			"JODamageDoc",
			"CustomersReqsShortageDoc",
	
			"ReservationDocument",
			"InvoiceReceiptDoc",
			"SISalesInvoice",
			"CRTNSalesInvoice",
			"SIProformaSalesInvoice",
			"ProformaSalesInvoice",
			"SISalesReturn",
	
			"NamaPOSShortfallsDoc",
	
			"NamaPOSScrapDoc",
			"NamaPOSHeldInvoice",
			"CouponsSalesOrderReturn",
	
	}
	)
public class SalesOrderInvoicePostActions {
	// Builds the header of an item sales price request from the document's header fields, money
	// and session dimensions. The details list starts empty. reqType must not be null, because its
	// name is written as the request type.
	public static DTOItemSalesPriceReq createSalesPriceRequestHeader(ActionContext context, List<String> itemIds, List<BigDecimal> qtys, List<String> uoms,
                                                                     EntityReferenceData customer, Date valueDate, DTOInvoiceMoney money, EntityReferenceData invoiceClassification, SalesPriceReqType reqType,
                                                                     EntityReferenceData fromDoc, EntityReferenceData targetEmp, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3,
                                                                     EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData headerTaxPlan, BigDecimal invoiceTotal, EntityReferenceData contract, EntityReferenceData subsidiary, Boolean considerValueDateFromFromDoc) {
		DTOItemSalesPriceReq request = new DTOItemSalesPriceReq();
		if (ObjectChecker.isNotEmptyOrNull(invoiceClassification)) {
			request.setInvoiceClassification(invoiceClassification.getId());
		}
		request.setDetails(new ArrayList<>());
		request.setFromDoc(fromDoc);
		request.setConsiderValueDateFromFromDoc(considerValueDateFromFromDoc);
		request.setCustomer(customer);
		// Term settings are read from the cached term config and may be null when the term does
		// not set them.
		request.setIgnoreCurrentPriceWhenCalculatingPrices((Boolean)ActionContextUtils.getTermCachedField(context,
				"termConfig.ignoreCurrentPriceWhenCalculatingPrices"));
		request.setContract(contract);
		request.setPriceClassifier1(priceClassifier1);
		request.setPriceClassifier2(priceClassifier2);
		request.setPriceClassifier3(priceClassifier3);
		request.setPriceClassifier4(priceClassifier4);
		request.setPriceClassifier5(priceClassifier5);
		request.setInvoiceTotalPrice(invoiceTotal);
		request.setSubsidiary(subsidiary);
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		if (ObjectChecker.isFalse(config.getInfo().getUseSalesManAsEmployeeForPriceLists())) {
			CoreUtilitiesWS coreUtilitiesWS = ServiceUtility.getServiceClient(CoreUtilitiesWS.class);
			GetResult<EntityReferenceData> userEmp = coreUtilitiesWS
					.fetchUserEmployee(new SendRequest(context.getUserId()));
			// The passed targetEmp is discarded when the global flag to use the salesman as the
			// employee for price lists is off. The logged-in user's employee is sent instead.
			targetEmp = userEmp.getData();
		}
		request.setEmployee(targetEmp);
		request.setAfterDiscount1(money.getAfterDiscount1());
		request.setAfterDiscount2(money.getAfterDiscount2());
		request.setAfterDiscount3(money.getAfterDiscount3());
		DTOGenericDimensions dimensions = new DTOGenericDimensions();
		dimensions.setAnalysisSet(context.getAnalysisSet());
		dimensions.setBranch(context.getBranch());
		dimensions.setDepartment(context.getDepartment());
		dimensions.setLegalEntity(context.getLegalEntity());
		dimensions.setSector(context.getSector());
		request.setDimensions(dimensions);
		// Nulls in the caller's money object are filled in place before the header discount
		// percentage, net value and total are read below.
		money.updateNulls();
		request.setHeaderPercent(money.getHeaderDiscount().getPercentage());
		request.setNetValue(money.getNetValue());
		request.setTotalValue(money.getTotal());
		request.setValueDate(valueDate);
		request.setItems(itemIds);
		if (ObjectChecker.isNotEmptyOrNull(qtys)) {
			// Quantities are sent as absolute values, so a return line of -3 is priced as 3. A new
			// list is built, and the caller's list is not changed. A null or empty list is passed
			// through as it is.
			qtys = qtys.stream().map(q -> NaMaMath.absValue(q)).collect(Collectors.toList());
		}
		request.setQtys(qtys);
		request.setUoms(uoms);
		request.setHeaderTax3Percent(money.getTax3Per());
		request.setHeaderTax4Percent(money.getTax4Per());
		request.setRequestType(reqType.toString());
		// Only single-line requests ask for related items.
		if (ObjectChecker.areEqual(reqType, SalesPriceReqType.SingleLine)) {
			request.setFindRelatedItems(true);
		}
		request.setTaxPlan(headerTaxPlan);
		request.setDoNotConsiderCurrentDiscountValuesWhenRecalculating((Boolean)ActionContextUtils.getTermCachedField(context,
				"termConfig.doNotConsiderCurrentDiscountValuesWhenRecalculating"));
		request.setTermPriceListDefaultPrice((String)ActionContextUtils.getTermCachedField(context,
				"termConfig.priceListDefaultPrice"));
		// The term's rule for recalculating discounts with invoice classifications applies only
		// when the change came from the invoice classification field itself.
		if (ObjectChecker.areEqual(context.getFieldId(), "invoiceClassification")) {
			request.setForcePreventNonOfferedDiscounts((Boolean)ActionContextUtils.getTermCachedField(context,
					"termConfig.recalculateDiscountsWithInvoiceClassifications"));
		}
		return request;
	}
	
	
	// Turns a flat grid line into a sales line DTO with its null parts filled, so callers can read
	// nested fields without checks.
	public static DTOSalesLine prepareLine(FlatObject line) {
		DTOSalesLine dto = FlatObjectUtilies.toRealObject(line);
		dto.updateNulls();
		return dto;
	}
	
	// Deleting a detail line recomputes header money from the remaining lines. Sales forecasts are
	// excluded.
	@GridActor(
		excludeEntities = {
				"SalesForecast"
		},
		actions = { GridAction.DeleteLine },
		fieldId = "details",
		contextFields = {"money" , "details" ,"customer" , "taxable", "allowEditingHdrTaxInDetails", "term"}
		)
	public static ListOfGenericValues postDeleteLine(ActionContext context ,FlatObject flatMoney ,List details ,EntityReferenceData customer, Boolean taxable ,Boolean allowEditingHdrTaxInDetails ,EntityReferenceData termRef) {
		// The line is treated as taxable if either the document flag or the term config says so.
		taxable = ObjectChecker.isAnyTrue(taxable, (Boolean)ActionContextUtils.getTermCachedField(context,
				"termConfig.taxable"));
		ListOfGenericValues values = new ListOfGenericValues();
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
		// Header money is recalculated with the tax plan of the document's term, and the changed
		// values are collected into the returned list.
		DTOMoneyUtils.applyLinePricesInMoney(customer, values, details, null, money, false,taxable,allowEditingHdrTaxInDetails ,context , TaxConfigUtil.findTaxPlan(termRef));
		return values;
	}
	
	// The two actors differ only in the triggering field, serialNumber or secondSerial. Their
	// prevalidate, sums, context and exclusion lists are copies and must be changed together.
	@PostActors(
	value = {
			@PostActor(
					value = "details.specificDimensions.serialNumber",
					fieldsToPrevalidate = {
							"details.item.item", "details.item.itemCode", "details.price.discount1.percentage",
							"details.price.discount1.value", "details.price.discount2.percentage",
							"details.price.discount2.value", "details.price.discount3.percentage",
							"details.price.discount3.value", "details.price.discount4.percentage",
							"details.price.discount4.value", "details.price.discount5.percentage",
							"details.price.discount5.value", "details.price.discount6.percentage",
							"details.price.discount6.value", "details.price.discount7.percentage",
							"details.price.discount7.value", "details.price.discount8.percentage",
							"details.price.discount8.value","details.freeLine"
					},
					sums = {
							// Prices
							"details.price.price",
							// Sums After
							"details.price.discount1.afterValue", "details.price.discount2.afterValue",
							"details.price.discount3.afterValue", "details.price.discount4.afterValue",
							"details.price.discount5.afterValue", "details.price.discount6.afterValue",
							"details.price.discount7.afterValue", "details.price.discount8.afterValue",
							"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
							"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
							// Sums Value
							"details.price.discount1.value", "details.price.discount2.value",
							"details.price.discount3.value", "details.price.discount4.value",
							"details.price.discount5.value", "details.price.discount6.value",
							"details.price.discount7.value", "details.price.discount8.value",
							"details.price.tax1.value", "details.price.tax2.value", "details.price.tax3.value",
							"details.price.tax4.value" },
					contextFields = {
							"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
							"priceClassifier5", "salesMan", "details.quantity.measures.height",
							"details.quantity.measures.length", "details.quantity.measures.width", "customer",
							"contractorContract", "valueDate", "_FORCE_SINGLE_COLUMN__details.item.item",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom", "____ALL_LINE___details",
							"money", "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails", "fromDoc",
							"term", "subsidiary" },
					excludeEntities = {
							"JOSalesQuotationReq",
							"JOSalesQuotation",
							"JOSalesOrder",
							"JOSalesInvoice",
							"JOCustomerDelivery",
							"SalesForecast"
					}
					),
			@PostActor(
					value = "details.specificDimensions.secondSerial",
					fieldsToPrevalidate = {
							"details.item.item", "details.item.itemCode", "details.price.discount1.percentage",
							"details.price.discount1.value", "details.price.discount2.percentage",
							"details.price.discount2.value", "details.price.discount3.percentage",
							"details.price.discount3.value", "details.price.discount4.percentage",
							"details.price.discount4.value", "details.price.discount5.percentage",
							"details.price.discount5.value", "details.price.discount6.percentage",
							"details.price.discount6.value", "details.price.discount7.percentage",
							"details.price.discount7.value", "details.price.discount8.percentage",
							"details.price.discount8.value","details.freeLine"
					},
					sums = {
							// Prices
							"details.price.price",
							// Sums After
							"details.price.discount1.afterValue", "details.price.discount2.afterValue",
							"details.price.discount3.afterValue", "details.price.discount4.afterValue",
							"details.price.discount5.afterValue", "details.price.discount6.afterValue",
							"details.price.discount7.afterValue", "details.price.discount8.afterValue",
							"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
							"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
							// Sums Value
							"details.price.discount1.value", "details.price.discount2.value",
							"details.price.discount3.value", "details.price.discount4.value",
							"details.price.discount5.value", "details.price.discount6.value",
							"details.price.discount7.value", "details.price.discount8.value",
							"details.price.tax1.value", "details.price.tax2.value", "details.price.tax3.value",
							"details.price.tax4.value" },
					contextFields = {
							"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
							"priceClassifier5", "salesMan", "details.quantity.measures.height",
							"details.quantity.measures.length", "details.quantity.measures.width", "customer",
							"contractorContract", "valueDate", "_FORCE_SINGLE_COLUMN__details.item.item",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.value",
							"_FORCE_SINGLE_COLUMN__details.quantity.quantity.primeQty.uom", "____ALL_LINE___details",
							"money", "invoiceClassification", "taxable", "allowEditingHdrTaxInDetails", "fromDoc",
							"term", "subsidiary" },
					excludeEntities = {
							"JOSalesQuotationReq",
							"JOSalesQuotation",
							"JOSalesOrder",
							"JOSalesInvoice",
							"JOCustomerDelivery",
							"SalesForecast"
					}

					) }
	)
	public ListOfGenericValues postSerial(ActionContext context,
			EntityReferenceData priceClass1, EntityReferenceData priceClass2, EntityReferenceData priceClass3,
			EntityReferenceData priceClass4, EntityReferenceData priceClass5, EntityReferenceData salesMan,
			BigDecimal height, BigDecimal length, BigDecimal width, EntityReferenceData customer,
			EntityReferenceData contract, Date valueDate,
			List refs, List qtys, List uoms,
			FlatObject line, FlatObject flatMoney, EntityReferenceData invoiceClaulation, Boolean taxable,
			Boolean allowEditingHdrTaxInDetails, EntityReferenceData fromDoc, EntityReferenceData term, EntityReferenceData subsidiary,
			BigDecimal sumPrice, BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3,
			BigDecimal sumDiscount4, BigDecimal sumDiscount5, BigDecimal sumDiscount6, BigDecimal sumDiscount7,
			BigDecimal sumDiscount8, BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue,
			BigDecimal aftertax2, BigDecimal aftertax4, BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3,
			BigDecimal sumD4, BigDecimal sumD5, BigDecimal sumD6, BigDecimal sumD7, BigDecimal sumD8, BigDecimal sumT1,
			BigDecimal sumT2, BigDecimal sumT3, BigDecimal sumT4) {
		taxable = ObjectChecker.isAnyTrue(taxable, (Boolean)ActionContextUtils.getTermCachedField(context,
				"termConfig.taxable"));
		ListOfGenericValues list = BasicSCDocumentPostActions.postSerial(context, line);
		DTOSalesLine dto = prepareLine(line);
		// Price classifiers from the header win, and the line's own classifiers are used only
		// where the header value is null. Quantities arrive as generic values and are unwrapped
		// here.
		ListOfGenericValues otherValues = postPrimeQtyValue(context, customer, valueDate, refs,
				GenericList.listOfGenericsToRealValues(qtys), uoms, line, flatMoney, invoiceClaulation, taxable,
				allowEditingHdrTaxInDetails, sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4,
				sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue,
				aftertax2, aftertax4, list, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3,
				sumT4, fromDoc, height, length, width, salesMan,
				ObjectChecker.getFirstNotNullObj(priceClass1, dto.getPriceClassifier1()),
				ObjectChecker.getFirstNotNullObj(priceClass2, dto.getPriceClassifier2()),
				ObjectChecker.getFirstNotNullObj(priceClass3, dto.getPriceClassifier3()),
				ObjectChecker.getFirstNotNullObj(priceClass4, dto.getPriceClassifier4()),
				ObjectChecker.getFirstNotNullObj(priceClass5, dto.getPriceClassifier5()),
				TaxConfigUtil.findTaxPlan(term), contract, subsidiary);
		// Serial results from the shared post action are appended after the pricing results, so
		// both sets reach the client in one list.
		otherValues.addAll(list.getDetails());
		return otherValues;
	}
	
	// The added free invoice value and added free line value fields are always shown disabled in
	// the details grid.
	@PreValidators({
		@PreValidator (value ="details.addedFreeInvoiceValue")
		,@PreValidator (value ="details.addedFreeLineValue")
	})
	public WidgetState preValidateAddedPercentage(ActionContext actionContext){ 
		return WidgetState.Disabled;
	}

	// Collects item ids, base quantities and base UOM ids from sales lines. Lines without an item
	// are skipped, so the three lists stay aligned with each other by index but not with
	// allDetails. An empty input gives three empty lists. Every element must be a DTOSalesLine.
	public static Triple<List<String>, List<BigDecimal>, List<String>> createItemIdsAnQtys(List allDetails) {
		List<String> itemIds = new ArrayList<>();
		List<BigDecimal> qtys = new ArrayList<>();
		List<String> uoms = new ArrayList<>();
		for (Object line : allDetails) {
			DTOSalesLine salesLine = (DTOSalesLine) line;
			if (salesLine.getItem() != null && salesLine.getItem().getItem() != null) {
				// Nulls are filled on the caller's line objects in place, so the quantity chain
				// below can be read.
				salesLine.updateNulls();
				itemIds.add(salesLine.getItem().getItem().getId());
				qtys.add(salesLine.getQuantity().getBaseQty().getValue());
				if (salesLine.getQuantity().getBaseQty().getUom() != null) {
					uoms.add(salesLine.getQuantity().getBaseQty().getUom().getId());
				} else {
					// An empty string stands in for a missing UOM, which keeps the UOM list the
					// same length as the item and quantity lists.
					uoms.add("");
				}
			}
		}
		return new Triple<List<String>, List<BigDecimal>, List<String>>(itemIds, qtys, uoms);
	}

	private static String toId(Object ref) {
		if (ObjectChecker.isEmptyOrNull(ref)) {
			return null;
		}
		return ((EntityReferenceData) ((GenericValue) ref).calcFieldValue()).getId();
	}

}
