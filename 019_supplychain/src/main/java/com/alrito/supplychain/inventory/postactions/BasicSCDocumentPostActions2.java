/*
 * Serves client-side actions for the many supply-chain document types listed in the annotation
 * below. It copies lines from a chosen stock document into the form, fills expiry, production and
 * retest dates per item and lot, suggests delivery dates with a driver and car, collects lots by
 * locator with optional re-pricing, and starts or monitors asynchronous document generation. Each
 * handler takes the form values named in its contextFields and returns a GUIActionResult or
 * SuggestionList that tells the client which fields to replace. The class holds no fields, so
 * handlers share no state between calls. The expiry flow builds unique requests, makes one service
 * call, then writes the dates back through a map keyed by item id and lot id.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.ResultDTO;
import com.alrito.common.constants.Language;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.objects.DTOTranslatedText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.GUIActionResultType;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.DTOFetchExpiryDates;
import com.alrito.modules.supplychain.contracts.DTOFetchExpiryDatesResult;
import com.alrito.modules.supplychain.contracts.DTONearestDeliveryDatesRequest;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTODeliveryDriverTransaction;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Binds every action below to each entity type named in this list; a type missing from the list
 * never offers these actions.
 */
@ActionsClass(entityTypes = {"NamaPOSCancelReservation",
		"InitialReceipt",
		"ReceiptInspection",
		"StockReceiptReq",
		"StockReceipt",
		"StockReceiptCancellation",
		"StockIssue",
		"ItemCuttingDoc",
		"StockIssueReq",
		"StockTransfer",
		"AssemblyRequest",
		"AssemblyDocument",
		"AggrAssemblyDocument",
		"PurchaseInvoice",
		"PurchaseOrder",
		"SIPurchaseOrder",
		"SIPurchaseReturn",
		"FinishedProductPricing",
		"PurchaseReturn",
		"PurchaseQuotation",
		"ExecutiveBudgetItemRequest",
		"ContractingPurchaseOrder",
		"PurchaseQuotationRequest",
		"ItemRequest",
		"ContractingPurchaseRequest",
		"SalesInvoice",
		"SalesReplacement",
		"SalesReplacementReq",
		"SalesOrder",
		"CouponsSalesOrder",
		"RARentalInvoice",
		"RARentalRequest",
		"SalesReturn",
		"SalesReturnRequest",
		"SalesQuotation",
		"SalesQuotationRequest",
		"StockTakingDetails",
		"StockTransferReq",
		"OpeningStockDocument",
		"SrvCRawMaterialIssue",
		"LCProformaInvoice",
		"CostRevaluation",
		"SalesForecast",
		"PurchaseForecast",
		"DeliveryDocument",
		"ReservationDocument",
		"RawMaterialIssue",
		"HMSPharmacyInvoice",
		"RawMaterialReturn",
		"RawMaterialIssueReq",
		"RawMaterialReturnReq",
		"PurchaseReturnReq",
		"ProcessingDoc",
		"NamaPOSStockTakingDetails",
		"MagentoPriceUpdaterDoc",
		"SIAllocation",
		"SIAllocationCancel",
		"SIReceipt",
		"SIReceiptCancel",
		"SIPurchaseInvoice",
		"SIFinalDelivery",
		"SIFinalDeliveryCancel",
		"SISalesOrder",
		"SISalesApproval",
		"SISalesOrderCancel",
		"SIProformaPurchaseInvoice",
		"SITrafficLetterReq",
		"SITrafficLetterReqCancel",
		"SITrafficLetter",
		"SISalesQuotation",
		"SISalesQuotationReq",
		"SITrafficLetterCancel",
		"ContractorMaterialIssue",
		"ContractorMaterialIssueRequest",
		"LoadingCancellationDoc",
		"ProductDelivery",
		"JOOutSourcManufacturReceipt",
		"QualityControlDoc",
		"JOCustomerDelivery",
		"CustomersReqsShortageDoc",
		"JOOutSourceManufactureIssue",
		"QualityAssuranceDoc",
		"HMSServiceSupplyInvoice",
		"JOSalesInvoice",
		"HMSPharmacyReturn",
		"NamaPOSOrderReservation",
		"JODamageDoc",
		"QualityControlReq",
		"JOSalesOrder",
		"SubItemAssemblyDocument",

		"ReservationCancellationDoc",
		"HMSBloodBankReturn",
		"GlassJobOrderReq",
		"DeliveryCancellationDoc",
		"HMSFeedingIssue",
		"ConsolidatedPurchaseReq",
		"NamaPOSStockTransferReq",
		"SrvcRawMaterialReturn",
		"ProductReturn",
		"HMSSuppliesInvoice",
		"GlassJobOrder",
		"ContractingMaterialIssue",
		"PurchasePriceComparing",
		"ContractorMaterialReturn",
		"NamaPOSSalesInvoice",
		"ContractingMaterialIssueReq",
		"SrvCRawMaterialIssueRequest",
		"ScrapReceipt",
		"NamaPOSSalesReturn",
		"HMSBloodBankInvoice",
		"ProductReturnReq",
		"Tender",
		"NamaPOSSalesReplacement",
		"HMSSupplyReturn",
		"QualityAssuranceReq",
		"JOTransportBetwenWarehouse",
		"MCRawMaterialIssue",
		"JOSalesQuotation",
		"JOSalesQuotationReq",
		"LoadingDocument",
		"ContractingMaterialReturn",
		"InvoiceReceiptDoc",
		"SISalesInvoice",
		"CRTNSalesInvoice",
		"SIProformaSalesInvoice",
		"ProformaSalesInvoice",
		"ProformaPurchaseInvoice",
		"SISalesReturn",
		"NamaPOSStockReceipt",
		"PurgeStockReceipt",
		"NamaPOSShortfallsDoc",
		"WeightScalePreparationDoc",
		"NamaPOSScrapDoc",
		"NamaPOSHeldInvoice",
		"LCShipmentProformaInvoice",
		"PurchaseDocumentUpdate",
		"CRTNMaterialIssue",
		"ReceiptStockTransfer",
		"IssueStockTransfer",
		"ManufacturingStockTaking",
		"CouponsSalesOrderReturn",
		"AggrStockTransferReq"

}, bypassToSecondClassOnConflicts = true)
public class BasicSCDocumentPostActions2 {

	// The question lets the user pick a document of one of five stock types; the chosen reference
	// arrives as the last parameter.
	@GUIAction(
			id = "addDocument",
			contextFields = {"term", "warehouse", "code", "id", "entityType", "details", "customer"},
			questions = "document",
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "document", type = FieldType.Genericreference, allowedValues = {"StockIssue", "StockReceipt", "StockTransfer", "IssueStockTransfer", "ReceiptStockTransfer"})
			})
	)
	public GUIActionResult addDocument(ActionContext context, EntityReferenceData term, EntityReferenceData wareHouse, String code, String id, String entityType, List<DTOBasicSCDocumentLine> lines,
			EntityReferenceData customer, EntityReferenceData document) {
		// Created empty and handed to createDocFromDoc together with the header fields.
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The chosen document is written into the context before createDocFromDoc runs, so it is
		// already in place during that call.
		context.setFieldValue(document);
		DTOCreateSCDocFromDocResult response = BasicSCDocumentPostActions.createDocFromDoc(context, term, wareHouse, code, id, entityType, listOfGenericValues, customer);

		// drop existing lines that have no item before appending them to the generated details
		for (int i = lines.size() - 1; i >= 0; i--) {
			// Walking from the end keeps the indexes of unvisited lines stable when remove(i)
			// shifts the tail; with [A, B(no item), C], i=1 removes B and C moves to index 1,
			// which has already been visited. A line goes when its item wrapper or the inner item
			// is empty or null. The caller's list is changed in place.
			if(ObjectChecker.isEmptyOrNull(lines.get(i).getItem()) || ObjectChecker.isEmptyOrNull(lines.get(i).getItem().getItem())) {
				lines.remove(i);
			}
		}
		if (ObjectChecker.isNotEmptyOrNull(lines)) {

			// The kept lines are turned into flat objects under the "details" id so they can join
			// the generated lines.
			FlatObjectList myDetails = FlatObjectUtilies.processCollection(lines, "details");

			// They are appended after the lines built from the chosen document, so the generated
			// lines come first in the grid.
			response.getDetails().getList().addAll(myDetails.getList());
		}

		GUIActionResult result = GUIActionResult.success();
		// When the combined details are empty, the action still succeeds but updates nothing.
		if (ObjectChecker.isNotEmptyOrNull(response.getDetails())) {
			result.addUpdatedValues("details", response.getDetails());
		}

		return result;
	}

	@GUIAction(id = "fetchExpiryDates", contextFields = {"details"})
	public GUIActionResult fetchExpiryDates(ActionContext actionContext, List<DTOBasicSCDocumentLine> details) {
		// Every line is handled with one service call, not one call per line.
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);

		// Only lines with both an item and a lot take part, and each item and lot pair is
		// requested once.
		List<DTOFetchExpiryDates> lines = constructRequestLines(details);

		SendListRequest<DTOFetchExpiryDates> request = new SendListRequest<DTOFetchExpiryDates>(lines);

		ListResult<DTOFetchExpiryDatesResult> dates = ws.fetchExpiryAndProductionDates(request);

		// The map holds the same line objects as details, so setting dates through it changes the
		// list that is sent back below.
		HashMap<String, List<DTOBasicSCDocumentLine>> linesMap = constructLinesMap(details);
		setDatesInLinesMap(linesMap, dates);

		GUIActionResult result = GUIActionResult.success();
		// The whole details list is returned, including lines without a lot, which come back
		// unchanged.
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(details, "details"));
		return result;
	}

	// Copies each returned date onto every line with the same item and lot. The key
	// "itemId-lotId", for example "7-L1" for item id 7 and lot L1, must be built exactly as in
	// constructLinesMap. Results with no matching lines are skipped. A null date in a result
	// leaves the line's current value as it is.
	private void setDatesInLinesMap(HashMap<String, List<DTOBasicSCDocumentLine>> linesMap, ListResult<DTOFetchExpiryDatesResult> dates) {
		for (DTOFetchExpiryDatesResult l : dates.getList()) {
			List<DTOBasicSCDocumentLine> linesList = linesMap.get(l.getItem().getId() + "-" + l.getLotId());
			if (ObjectChecker.isEmptyOrNull(linesList))
				continue;
			for (DTOBasicSCDocumentLine line : linesList) {
				if (l.getExpiryDate() != null)
					line.setExpiryDate(l.getExpiryDate());
				if (l.getProductionDate() != null)
					line.setProductionDate(l.getProductionDate());
				if (l.getRetestDate() != null)
					line.setRetestDate(l.getRetestDate());
			}
		}
	}

	private List<DTOFetchExpiryDates> constructRequestLines(List<DTOBasicSCDocumentLine> details) {
		// The list keeps requests in first-seen order, and the set blocks repeats as judged by the
		// equality of DTOFetchExpiryDates.
		List<DTOFetchExpiryDates> lines = new ArrayList<>();
		HashSet<DTOFetchExpiryDates> uniqueLines = new HashSet<>();
		for (DTOBasicSCDocumentLine l : details) {
			if (lineDoesNotHaveItemOrLot(l))
				continue;
			DTOFetchExpiryDates reqLine = new DTOFetchExpiryDates(l.getItem().getItem(), l.getSpecificDimensions().getLotId());
			// add returns false for a request already in the set, so a second line with the same
			// item and lot adds no new request.
			if (uniqueLines.add(reqLine))
				lines.add(reqLine);
		}
		return lines;
	}

	// Groups lines under the "itemId-lotId" key so that one service result can update every line
	// that shares an item and lot.
	private HashMap<String, List<DTOBasicSCDocumentLine>> constructLinesMap(List<DTOBasicSCDocumentLine> details) {
		HashMap<String, List<DTOBasicSCDocumentLine>> linesMap = new HashMap<>();
		for (DTOBasicSCDocumentLine l : details) {
			if (lineDoesNotHaveItemOrLot(l))
				continue;
			CollectionsUtility.getOrAdd(l.getItem().getItem().getId() + "-" + l.getSpecificDimensions().getLotId(), linesMap).add(l);
		}
		return linesMap;
	}

	// True when the item wrapper, the inner item or the specific dimensions is null, or the lot id
	// is empty. Such lines are left out of both the request and the map, so they never receive
	// dates.
	private boolean lineDoesNotHaveItemOrLot(DTOBasicSCDocumentLine l) {
		return l.getItem() == null || l.getItem().getItem() == null || l.getSpecificDimensions() == null || ObjectChecker.isEmptyOrNull(l.getSpecificDimensions().getLotId());
	}

	@SuggestionProvider(fieldId = "nearestDeliveryDatesInfo", contextFields = {"deliveryDate", "deliveryCar", "driver", "shippingAddress", "details"})
	public SuggestionList suggestNearestDeliveryDates(ActionContext context, Date deliveryDate, EntityReferenceData deliveryCar, EntityReferenceData driver, FlatObject shippingAddress,
			List<DTOBasicSCDocumentLine> details) {
		SuggestionList suggestionList = new SuggestionList();

		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);

		// The request carries the current value date, term, chosen car and driver, wanted delivery
		// date and all lines, so the service can search around them.
		DTONearestDeliveryDatesRequest request = new DTONearestDeliveryDatesRequest();
		request.setValueDate(context.getValueDate());
		request.setDeliveryCar(deliveryCar);
		request.setDriver(driver);
		// The shipping address comes in as a flat object; the region is sent only when it converts
		// to a real address.
		DTOAddress address = FlatObjectUtilies.toRealObject(shippingAddress);
		if (address != null)
			request.setDeliveryRegion(address.getRegion());
		request.setTerm(context.getTerm());
		request.setDeliveryDate(deliveryDate);
		request.setDetails(details);
		ListResult<DTODeliveryDriverTransaction> result = ws.findNearestDeliveryDates(new SendRequest<DTONearestDeliveryDatesRequest>(request));

		List<SuggestionProvidedItem> items = new ArrayList<>();
		suggestionList.setSuggestions(items);
		// Each returned transaction becomes one suggestion row, in the order the service lists
		// them.
		for (DTODeliveryDriverTransaction transaction : result.getList()) {
			SuggestionProvidedItem item = new SuggestionProvidedItem();
			items.add(item);
			// Builds the text "date : workday : driver code - name : car code - name". The Arabic
			// text uses the name1 values and the Arabic workday translation, while the English
			// text below uses name2 and the English translation.
			String displayStringAr = new SimpleDateFormat("yyyy-MM-dd").format(transaction.getDeliveryDate()) + " : " + TranslationUtil.translate(Language.Arabic, transaction.getWorkday())
					+ " : " + transaction.getDriver().getCode() + " - " + transaction.getDriver().getName1()
					+ " : " + transaction.getDeliveryCar().getCode() + " - " + transaction.getDeliveryCar().getName1();
			String displayStringEn = new SimpleDateFormat("yyyy-MM-dd").format(transaction.getDeliveryDate()) + " : " + TranslationUtil.translate(Language.English, transaction.getWorkday()) + " : "
					+ transaction.getDriver().getCode() + " - " + transaction.getDriver().getName2()
					+ " : " + transaction.getDeliveryCar().getCode() + " - " + transaction.getDeliveryCar().getName2();
			// The English text is passed in both the second and third slots.
			item.setText(new DTOTranslatedText(displayStringAr, displayStringEn, displayStringEn));
			// Picking a suggestion fills the driver, car and delivery date fields with that
			// transaction's values.
			item.addFieldToUpdate("driver", transaction.getDriver());
			item.addFieldToUpdate("deliveryCar", transaction.getDeliveryCar());
			item.addFieldToUpdate("deliveryDate", transaction.getDeliveryDate());
		}

		return suggestionList;
	}

	@GUIAction(id = "SCCollectLocators", relatedToEntity = "Locator", questions = "clearExistingData", questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "clearExistingData", type = FieldType.Boolean)}), contextFields = {"details", "warehouse", "locator", "valueDate",
					"customer", "money", "invoiceClassification", "fromDoc", "salesMan", "term", "priceClassifier1", "priceClassifier2",
					"priceClassifier3", "priceClassifier4", "priceClassifier5", "subsidiary"})
	public GUIActionResult scCollectLocators(ActionContext actionContext, List<DTOBasicSCDocumentLine> details, EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator,
			Date valueDate, EntityReferenceData customer, FlatObject flatMoney, EntityReferenceData invoiceClassififcation, EntityReferenceData fromDoc, EntityReferenceData salesMan,
			EntityReferenceData term, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData subsidiary, Boolean clearExistingData) {
		// Delegates lot collection to CollectLotUtil with "locator" as the field id. The callback
		// is null when lot-based re-pricing is off, and clearExistingData passes on the user's
		// answer.
		return CollectLotUtil.collectLotids(actionContext, details, hdrWarehouse, hdrLocator, "locator",
				createCollectLotCallback(actionContext, valueDate, customer, flatMoney, invoiceClassififcation, fromDoc, salesMan, term, priceClassifier1, priceClassifier2, priceClassifier3,
						priceClassifier4, priceClassifier5, subsidiary),
				clearExistingData);
	}

	// Returns a callback that re-prices the collected lines with the header's pricing context, or
	// null when the sales setting does not ask for prices to be recalculated by lot id.
	private CollectLotUtil.CollectLotCallback createCollectLotCallback(ActionContext actionContext, Date valueDate, EntityReferenceData customer, FlatObject flatMoney, EntityReferenceData invoiceClassififcation,
			EntityReferenceData fromDoc, EntityReferenceData salesMan, EntityReferenceData term, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4, EntityReferenceData priceClassifier5, EntityReferenceData subsidiary) {
		if (!SalesOrderInvoicePostActions.shouldReCalcPricesWithLotId()) {
			return null;
		}
		// The lambda captures the header values given here and uses them later, each time
		// CollectLotUtil runs it with its result and the collected lines.
		CollectLotUtil.CollectLotCallback callback = (result, collectedDetails, detailsId) -> {
			// The header money is rebuilt from its flat form on every run, as is the term
			// configuration below.
			DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
			DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
			FlatObject config = documentTerm.getTermConfig();
			Boolean taxable = config.getFieldValue_Boolean("taxable");
			Boolean allowEditingHdrTaxInDetails = config.getFieldValue_Boolean("allowEditingHdrTaxInDetails");
			// Tax percentages are reset only for a taxable term; a null or false flag leaves them
			// as they are.
			if (ObjectChecker.isTrue(taxable)) {
				BasicSCDocumentPostActions.resetTaxPercentages(actionContext, collectedDetails);
			}

			// Sums each line's unit price, counting a line with no price as zero; for example,
			// prices 10, null and 5 give 15. Each line is cast to IDTOInvoiceLine for this.
			BigDecimal totalize = CollectionsUtility.totalize(collectedDetails,
					l -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO : ((IDTOInvoiceLine) l).getPrice().getPrice());
			// Removes "updateHeaderDiscount" from the pending updates before the lines are
			// re-priced.
			result.getUpdateList().remove("updateHeaderDiscount");
			// Re-prices every collected line with the header pricing fields, the term's tax plan
			// and the total computed above, writing its changes into the result's update list.
			SalesOrderInvoicePostActions.updateAllLinesPrices(actionContext, result.getUpdateList(), collectedDetails, money, valueDate, customer, invoiceClassififcation, taxable,
					allowEditingHdrTaxInDetails, fromDoc, salesMan, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,
					TaxConfigUtil.findTaxPlan(term), totalize, null, subsidiary);
		};
		return callback;
	}

	@GUIAction(id = "generateOrUpdateDocAsyncAction", contextFields = {"details"})
	public GUIActionResult async(ActionContext context, List<DTOBasicSCDocumentLine> details) {
		// Runs only when the term config flag is true; false or a missing value ends the action
		// with a failure message.
		if (ObjectChecker.isFalseOrNull((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.generateOrUpdateDocAsyncWithAction"))) {
			return GUIActionResult.create().failure(ResultDTO.fail("The selected term does not have the option generateOrUpdateDocAsyncWithAction enabled"));
		}
		GUIActionResult result = GUIActionResult.create();
		// Marked as an update list so that the client applies the entries the async utility adds
		// below.
		result.setType(GUIActionResultType.UpdateList);
		// The utility starts the generation or update for these lines and records its field
		// updates in the result.
		BasicSCDocumentsAsyncSaveUtils.generateOrUpdateDocAsyncWithAction(context, details, result.getUpdateList());
		return result;
	}

	@GUIAction(id = "monitorAsyncActionsForCurrentUser", contextFields = {"details", "code"})
	public GUIActionResult monitorAsyncActionsForCurrentUser(ActionContext context, List<DTOBasicSCDocumentLine> details, String code) {
		// Opens the utils page with the flag for the current user's async actions; the details and
		// code parameters play no part in the result.
		return GUIActionResult.create().externalUrl("utils?check-sc-async-cu=true");
	}

	@GUIAction(id = "monitorAsyncActions", contextFields = {"details", "code"})
	public GUIActionResult monitorAsyncActions(ActionContext context, List<DTOBasicSCDocumentLine> details, String code) {
		// Same as the handler above, but the flag opens the page for all async actions rather than
		// the current user's.
		return GUIActionResult.create().externalUrl("utils?check-sc-async=true");
	}

}
