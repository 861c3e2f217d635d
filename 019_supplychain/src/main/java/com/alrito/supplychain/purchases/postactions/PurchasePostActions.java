/*
 * Server-side GUI actions for purchase documents and for the sales documents that share their
 * stock-document handling. They recalculate line prices and header money, and build payment
 * vouchers either from a document's remaining amount or from its selected schedule lines. They
 * also gather committed stock receipts or issues that have no invoice yet into the stockDocs grid,
 * then turn those stock documents into detail lines and reprice them. Collection runs
 * addStockDocuments, which builds its query with createStockDocFilter, skips documents already
 * listed and trims rows by origin document. Applying runs the private applyReceipts, which sends a
 * request to the supply chain utility service and reprices what comes back. The only shared state
 * is a static map from entity type to stock-line class, filled once on first use.
 */
package com.alrito.supplychain.purchases.postactions;

import com.alrito.accounting.postactions.RVPVUtils;
import com.alrito.common.constants.DateWrapper;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.gui.utils.InvoicesCommonUtilsPostActions;
import com.alrito.erp.gui.utils.ValueType;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.details.DTOPVInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseInvoiceLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseInvoiceReceipt;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseReturnIssue;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseReturnLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesInvoiceIssue;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesInvoiceLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesReturnLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesReturnReceipt;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseInvoiceReceipt;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseReturnIssue;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseReturnLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesInvoiceIssue;
import com.alrito.modules.supplychain.contracts.details.DTOSalesInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesReturnLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesReturnReceipt;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.IDTOInvoiceStockLine;
import com.alrito.modules.supplychain.contracts.entities.DTOStockIssue;
import com.alrito.modules.supplychain.contracts.entities.DTOStockReceipt;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOPriceUpdateDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOStckReceiptApplyReq;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The actions below are registered for these entity types; a single action can narrow them further
 * with its own entityTypes or excludeEntities.
 */
@ActionsClass(entityTypes = { "PurchaseInvoice", "PurchaseReturn", "PurchaseReturnReq", "PurchaseOrder",
		"SIPurchaseOrder", "SIPurchaseReturn", "FinishedProductPricing", "MiscContractingInvoice",
		"MiscContractingOrder", "MiscContractingRequest", "SIPurchaseInvoice", "SIProformaPurchaseInvoice",
		"ContractingPurchaseOrder", "ContractingPurchaseRequest", "MiscPurchaseInvoice", "MachineRentInvoice",
		"MiscPurchaseOrder", "MiscPurchaseReq", "TRPurchaseInvoice", "TRPurchaseOrder", "FRMPurchaseInvoice",
		"FRMPurchaseReturn", "ReceiptInspection", "ExecutiveBudgetItemRequest", "SIReceiptCancel",
		"ConsolidatedPurchaseReq", "PurchaseQuotation", "PurchaseQuotationRequest", "SIReceipt", "PurchaseForecast",
		"PurchasePriceComparing", "LCProformaInvoice", "ItemRequest", "ProformaPurchaseInvoice", "NamaPOSStockReceipt",
		"TRPurchaseReturn", "LCShipmentProformaInvoice", "PurchaseDocumentUpdate", "RECostDocument" })
public class PurchasePostActions {

	// Reprices the detail line at the context's object index, then recomputes header money from
	// every detail line. It returns the line's price fields, the money group fields and the whole
	// flattened details list. The object index must be a valid position in details, or get throws
	// IndexOutOfBoundsException.
	public static <T extends DTOInvoiceLine> ListOfGenericValues postQuantityAndPriceActions(ActionContext context,
			List<T> details, FlatObject flatMoney) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		T line = details.get(context.getObjectIndex());

		// The line is updated before the money is computed because getUpdatedDTOMoney works from
		// the details list, which must already hold this line's new prices.
		InvoicesCommonUtilsPostActions.updateDTOLinePrices(line, flatMoney, ValueType.Percentage, BigDecimal.ZERO);
		InvoicesCommonUtilsPostActions.updateLinePriceFields(listOfGenericValues, line, "details.price");

		DTOInvoiceMoney money = InvoicesCommonUtilsPostActions.getUpdatedDTOMoney(details, flatMoney,
				ValueType.Percentage);
		InvoicesCommonUtilsPostActions.updateMoneyGroupFields(listOfGenericValues, money, "money");

		// Every row is sent back, not only the edited one, so the client grid ends up matching the
		// list the totals were computed from.
		FlatObjectList flatdetails = FlatObjectUtilies.processCollection(details, "details");
		GenericValue detailsGenericValues = new GenericValue("details", flatdetails);
		listOfGenericValues.addValue(detailsGenericValues);
		return listOfGenericValues;
	}

	// The document must be saved before this action runs. The voucher is built for the document's
	// whole remaining amount and comes back to the client as a new unsaved record.
	@GUIAction(id = "generatePaymentVoucher", mustBeSaved = true, contextFields = { "id", "code", "money.currency",
			"money.currencyRate", "money.remaining", "supplier", "subsidiary" })
	public GUIActionResult createPaymentVoucher(ActionContext context, String id, String code,
			EntityReferenceData currency, BigDecimal rate, BigDecimal remaining, EntityReferenceData supplier,
			EntityReferenceData subsidiary) {

		// The voucher party is the supplier when it is not empty, otherwise the subsidiary.
		DTOPaymentVoucher paymentVoucher = RVPVUtils.createPVFromDoc(context, id, code, currency, rate, remaining,
				ObjectChecker.getFirstNotEmptyObj(supplier, subsidiary));

		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(paymentVoucher));
	}

	// Builds one payment voucher from the schedule lines the user ticked.
	@GUIAction(id = "GeneratePaymentVoucherForSelectedPayments", contextFields = { "id", "code", "money.currency",
			"money.currencyRate", "subsidiary", "supplier", "scheduleLines" })
	public GUIActionResult generatePaymentVoucherForSelectedPayments(ActionContext context, String id, String code,
			EntityReferenceData currency, BigDecimal rate,
			EntityReferenceData subsidiary, EntityReferenceData supplier, List<DTOPaymentScheduleLine> lines) {
		// Keeps only lines that are selected and have a non-empty, non-zero remaining amount. For
		// example, of a selected line with 100, a selected line with 0 and an unselected line with
		// 50, only the first stays.
		lines = lines.stream()
				.filter(l -> ObjectChecker.isTrue(l.getSelected()) && ObjectChecker.isNotEmptyOrZero(l.getRemaining()))
				.collect(Collectors.toList());
		return createPVVoucherForSelectedLines(context, id, code, supplier, currency, rate, subsidiary, lines);
	}

	// Fails with a user message when no line survives the filter. Otherwise the voucher amount is
	// the sum of the lines' remaining values, and the voucher's installment lines are replaced by
	// one line per schedule line.
	private GUIActionResult createPVVoucherForSelectedLines(ActionContext context, String id, String code,
			EntityReferenceData supplier, EntityReferenceData currency, BigDecimal rate, EntityReferenceData subsidiary,
			List<DTOPaymentScheduleLine> lines) {
		if (ObjectChecker.isEmptyOrNull(lines))
			return GUIActionResult.create()
					.failure(NaMaText.resource("Please select installment line with remaining value"));
		// Worked example: two selected lines with remaining 120 and 80 give a voucher amount of
		// 200.
		BigDecimal amount = BigDecimal.ZERO;
		for (IDTOPaymentScheduleLine line : lines)
			amount = NaMaMath.add(amount, line.getRemaining());
		DTOPaymentVoucher paymentVoucher = RVPVUtils.createPVFromDoc(context, id, code, currency, rate, amount,
				ObjectChecker.getFirstNotEmptyObj(supplier, subsidiary));
		List<DTORVPVInstallmentLine> voucherLines = CollectionsUtility.convert(lines,
				this::createPVInstallmentFromInstallmentLine);
		// The voucher's own installment list is cleared and refilled, so it holds only the
		// converted schedule lines and no others.
		List<DTORVPVInstallmentLine> installmentList = paymentVoucher.fetchInstallmentLines();
		installmentList.clear();
		installmentList.addAll(voucherLines);
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(paymentVoucher));
	}

	// Copies one schedule line into a payment voucher installment line. The paid amount comes from
	// the schedule line's value to pay, while its net value is kept separately in netValue.
	private DTORVPVInstallmentLine createPVInstallmentFromInstallmentLine(DTOPaymentScheduleLine scheduleLine) {
		DTOPVInstallmentLine installmentLine = new DTOPVInstallmentLine();
		installmentLine.setDueDate(scheduleLine.fetchDueDate());
		installmentLine.setInstallmentCode(scheduleLine.fetchCode());
		installmentLine.setInstallmentDescription(scheduleLine.fetchInstallmentDescription());
		installmentLine.setInstallmentDoc(scheduleLine.getInstallmentDoc());
		installmentLine.setNetValue(scheduleLine.fetchNetValue());
		installmentLine.setPaidAmount(scheduleLine.fetchValueToPay());
		return installmentLine;
	}

	// Returns Disabled on every call without looking at the context, so this column is never
	// editable.
	@PreValidator("stockDocs.valueDate")
	public WidgetState preValidateReceiptValueDate(ActionContext actionContext) {
		// the value date is taken from the selected stock document
		return WidgetState.Disabled;
	}

	// Runs when a stock document is picked in a stockDocs row. If the term asks for it, this also
	// triggers applyReceipts, and it fills the row's value date from the stored stock receipt.
	@PostActor(value = "stockDocs.stockDoc", contextFields = { "term" })
	public ListOfGenericValues postReceipt(ActionContext actionContext, EntityReferenceData term) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData data = (EntityReferenceData) actionContext.getFieldValue();
		// Clearing the selection clears the row's value date and skips both the term check and the
		// lookup.
		if (ObjectChecker.isEmptyOrNull(data)) {
			genericValues.addValue("stockDocs.valueDate", null);
			return genericValues;
		}
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(actionContext, term);
		// The null checks let documents with no term, or a term with no config, still get their
		// value date below.
		if (documentTerm != null && documentTerm.getTermConfig() != null
				&& ObjectChecker
						.isTrue(documentTerm.getTermConfig().getFieldValue_Boolean(
								Fields.removeTermConfig("termConfig.instantlyApplyOnSIssuesSelection")))) {
			// Adds a request to run applyReceipts to the returned values; the method still goes on
			// to fill in the value date.
			genericValues.performGUIAction("applyReceipts");
		}

		List<String> columnsToget = Arrays.asList("valueDate");
		// Looks up the stock receipt by the selected id and fetches only its valueDate column.
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("id").equal(data.getId()).build();
		List<DTOTabularResult> retList = ServiceUtility.searchFor("supplychain", DTOStockReceipt.class.getName(),
				columnsToget, criteria, -1);
		// When no receipt matches, the value date is cleared instead of keeping a stale one.
		if (ObjectChecker.isEmptyOrNull(retList)) {
			genericValues.addValue("stockDocs.valueDate", null);
			return genericValues;
		}
		genericValues.addValue("stockDocs.valueDate", retList.get(0).get("valueDate"));
		return genericValues;
	}

	// Passes null for the positions of the shared helper that this form has no fields for.
	// Contracting purchase orders and requests do not get this suggestion.
	@SuggestionProvider(fieldId = "details.item.itemCode", contextFields = { "supplier", "details.orginDoc", "fromDoc",
			"warehouse" }, excludeEntities = { "ContractingPurchaseOrder", "ContractingPurchaseRequest" })
	public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData supplier,
			EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {

		return InvTransCommon.suggestItemCode(context, supplier, null, originDoc, null, null, fromDoc, wareHouse);

	}

	// Narrows the item lookup with the same context fields as the suggestion above and skips the
	// same two contracting entity types.
	@SearcherContext(fieldId = "details.item.item", contextFields = { "supplier", "details.orginDoc", "fromDoc",
			"warehouse" }, excludeEntities = { "ContractingPurchaseOrder", "ContractingPurchaseRequest" })
	public DTOCriteria filterItemCode(ActionContext context, EntityReferenceData supplier,
			EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {

		return InvTransCommon.filterItem(context, supplier, originDoc, fromDoc, wareHouse);

	}

	// The manual lookup uses the same criteria as automatic collection, without the date range, so
	// a hand-picked document is one the collect actions could also gather.
	@SearcherContext(fieldId = "stockDocs.stockDoc", contextFields = { "supplier", "warehouse", "contact", "subsidiary" })
	public DTOCriteria filterStockDoc(ActionContext actionContext, EntityReferenceData supplier,
			EntityReferenceData warehouse, EntityReferenceData contact, EntityReferenceData subsidiary) {
		return createStockDocFilter(warehouse, supplier, actionContext.getEntityType(), contact, subsidiary,
				actionContext).build();
	}

	// Registered twice: purchase invoices pass the supplier as the first context field and sales
	// returns pass the customer. Both arrive in the supplier parameter, and the user is asked for
	// a from/to date range.
	@GUIActions({ @GUIAction(entityTypes = { "PurchaseInvoice",
			"SIPurchaseInvoice" }, id = "collectPurchaseReceipts", contextFields = { "supplier",
					"warehouse", "stockDocs", "fromDoc", "contact", "subsidiary", "details" }, questions = { "fromDate",
							"toDate" }, questionsMetadata = @GUIFields(fields = {
									@GuiField(id = "fromDate", type = FieldType.Date),
									@GuiField(id = "toDate", type = FieldType.Date) })),
			@GUIAction(entityTypes = { "SalesReturn",
					"SISalesReturn" }, id = "collectPurchaseReceipts", contextFields = { "customer",
							"warehouse", "stockDocs", "fromDoc", "contact", "subsidiary", "details" }, questions = {
									"fromDate", "toDate" }, questionsMetadata = @GUIFields(fields = {
											@GuiField(id = "fromDate", type = FieldType.Date),
											@GuiField(id = "toDate", type = FieldType.Date) })) })

	public GUIActionResult collectPurchaseReceipts(ActionContext actionContext, EntityReferenceData supplier,
			EntityReferenceData warehouse, List lines, EntityReferenceData fromDoc, EntityReferenceData contact,
			EntityReferenceData subsidiary, List<DTOBasicSCDocumentLine> detailLines, Date fromDate, Date toDate

	) {

		GUIActionResult result = new GUIActionResult();
		// A missing stockDocs list becomes an empty one so addStockDocuments can append to it and
		// the result is never null.
		if (lines == null)
			lines = new ArrayList<>();
		addStockDocuments(supplier, warehouse, lines, actionContext.getEntityType(), fromDoc, contact, subsidiary,
				detailLines, actionContext, fromDate, toDate);

		// The whole list goes back, existing rows included, so stockDocs is replaced rather than
		// merged on the client.
		FlatObjectList flatReceipts = FlatObjectUtilies.processCollection(lines, "stockDocs");
		result.addUpdatedValues("stockDocs", flatReceipts);
		return result;
	}

	// Same collection as above without asking for dates; the null dates mean no value-date range
	// is applied.
	@GUIActions({ @GUIAction(entityTypes = { "PurchaseInvoice",
			"SIPurchaseInvoice" }, id = "collectPurchaseReceiptsWithoutDates", contextFields = {
					"supplier", "warehouse", "stockDocs", "fromDoc", "contact", "subsidiary", "details" }),
			@GUIAction(entityTypes = { "SalesReturn",
					"SISalesReturn" }, id = "collectPurchaseReceiptsWithoutDates", contextFields = {
							"customer", "warehouse", "stockDocs", "fromDoc", "contact", "subsidiary", "details" }) })
	public GUIActionResult collectPurchaseReceiptsWithoutDates(ActionContext actionContext,
			EntityReferenceData supplier, EntityReferenceData warehouse, List lines, EntityReferenceData fromDoc,
			EntityReferenceData contact, EntityReferenceData subsidiary,
			List<DTOBasicSCDocumentLine> detailLines) {

		GUIActionResult result = new GUIActionResult();
		if (lines == null)
			lines = new ArrayList<>();
		addStockDocuments(supplier, warehouse, lines, actionContext.getEntityType(), fromDoc, contact, subsidiary,
				detailLines, actionContext, null, null);

		FlatObjectList flatReceipts = FlatObjectUtilies.processCollection(lines, "stockDocs");
		result.addUpdatedValues("stockDocs", flatReceipts);
		return result;
	}

	// Appends a row for each matching stock document not already in stockLines, editing the given
	// list in place. It then drops rows whose document does not lead back to the header fromDoc or
	// to an origin document of a detail line, when the term enables that check.
	public static void addStockDocuments(EntityReferenceData customerOrSupplier, EntityReferenceData warehouse,
			List stockLines, String entityType, EntityReferenceData fromDoc, EntityReferenceData contact,
			EntityReferenceData subsidiary, List<DTOBasicSCDocumentLine> detailLines, ActionContext actionContext,
			Date fromDate, Date toDate) {
		// The row class depends on the entity type; the map holds eight types, and any other type
		// gets null here.
		Class lineClass = fetchEntityLineClass().get(entityType);
		if (stockLines == null)
			stockLines = new ArrayList<>();
		// A lone row with no stock document is a blank placeholder and is removed before
		// collecting. For example, a grid with one empty row ends up holding only collected rows,
		// while a grid with two rows keeps both.
		if (ObjectChecker.isNotEmptyOrNull(stockLines) && stockLines.size() == 1
				&& ObjectChecker.isEmptyOrNull(((IDTOInvoiceStockLine) stockLines.get(0)).getStockDoc()))
			stockLines.remove(0);

		// valueDate, id and code build each row's document reference; manualRef1 is copied onto
		// the row.
		List<String> columnsToget = Arrays.asList("valueDate", "id", "code", "manualRef1");
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = createStockDocFilter(warehouse, customerOrSupplier,
				entityType, contact, subsidiary, actionContext);
		// Both bounds are inclusive and independent. With only a from date of the 1st, every
		// matching document dated the 1st or later is returned.
		if (fromDate != null) {
			criteria = criteria.and().field("valueDate").greaterThanOrEqual(FieldTypesUtils.dateToString(fromDate));
		}
		if (toDate != null) {
			criteria = criteria.and().field("valueDate").lessThanOrEqual(FieldTypesUtils.dateToString(toDate));
		}
		// Receipts are queried by default; the four issue-based entity types switch the query to
		// stock issues.
		String className = DTOStockReceipt.class.getName();
		// This flag only sets the entity name on each built reference: "StockReceipt" for these
		// four types and "StockIssue" for any other type.
		boolean stockReceiptsDocs = ObjectChecker.isAnyEqualToFirst(entityType, "SIPurchaseInvoice",
				"PurchaseInvoice", "SalesReturn", "SISalesReturn");

		boolean stockIssuesDocs = ObjectChecker.isAnyEqualToFirst(entityType, "SalesInvoice",
				"PurchaseReturn", "SIPurchaseReturn", "SISalesInvoice");

		if (stockIssuesDocs) {
			className = DTOStockIssue.class.getName();
		}
		List<DTOTabularResult> retList = ServiceUtility.searchFor("supplychain", className, columnsToget,
				criteria.build(), -1);
		// With nothing found the method returns before the origin-document filter, so existing
		// rows are left as they were.
		if (ObjectChecker.isEmptyOrNull(retList)) {
			return;
		}
		for (DTOTabularResult tabularResult : retList) {
			// The search returns the date wrapped; a missing value stays null on both the
			// reference and the row.
			DateWrapper valueDateWrapper = (DateWrapper) tabularResult.get("valueDate");
			Date valueDate = null;
			if (valueDateWrapper != null) {
				valueDate = valueDateWrapper.toDate();
			}
			String stockDocType = stockReceiptsDocs ? "StockReceipt" : "StockIssue";
			EntityReferenceData stockReceiptData = new EntityReferenceData(stockDocType, tabularResult.getStr("id"),
					tabularResult.getStr("code"), valueDate);
			// Rows are matched by document reference equality, so running collection again adds
			// only documents not yet listed.
			if (!isStockLineFound(stockReceiptData, stockLines)) {
				// A fresh row of the entity's stock-line class is created for each new document
				// and receives its reference, value date and manual reference.
				IDTOInvoiceStockLine stockLine = (IDTOInvoiceStockLine) ObjectCreatorUtil.creator(lineClass).create();
				stockLine.updateStockDoc(stockReceiptData);
				stockLine.updateValueDate(valueDate);
				String manualRef1 = (String) tabularResult.get("manualRef1");
				stockLine.setManualRef1(manualRef1);
				stockLines.add(stockLine);
			}
		}

		// A set gathers the origin documents of the detail lines plus the header fromDoc, so
		// repeated origins count once.
		Set<EntityReferenceData> fromDocs = detailLines.stream()
				.filter(l -> ObjectChecker.isNotEmptyOrNull(l.getOrginDoc())).map(GeneratedDTOBasicSCDocumentLine::getOrginDoc)
				.collect(Collectors.toSet());
		if (fromDoc != null)
			fromDocs.add(fromDoc);

		// The filter runs over the whole list, so rows that were there before this call can be
		// removed as well.
		filterStockLinesByFromDocIfNeeded(stockLines, fromDocs, actionContext);
	}

	// The base criteria require no linked invoice and commitedBefore true. Warehouse and party
	// conditions are added next, followed by optional conditions switched on by the term
	// configuration; the builder is returned unbuilt so callers can append date bounds.
	public static DTOCriteriaBuilder.DTOExpressionBuilder createStockDocFilter(EntityReferenceData warehouse,
			EntityReferenceData customerOrSupplier, String entityType, EntityReferenceData contact,
			EntityReferenceData subsidiary, ActionContext actionContext) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("invoice").isNull().and()
				.field("commitedBefore").equal(true);
		if (ObjectChecker.isNotEmptyOrNull(warehouse)) {
			criteria = criteria.and().field("warehouse").equal(warehouse.getId());
		}
		boolean withSupplierDocs = ObjectChecker.isAnyEqualToFirst(entityType, "PurchaseInvoice",
				"SIPurchaseInvoice", "PurchaseReturn", "SIPurchaseReturn");
		boolean withCustomerDocs = ObjectChecker.isAnyEqualToFirst(entityType, "SalesInvoice",
				"SISalesInvoice", "SalesReturn", "SISalesReturn");
		// Supplier-side types filter on supplier and customer-side types on customer. Without a
		// party the field must be null, so a PurchaseInvoice with no supplier only sees documents
		// with no supplier. Types in neither list get no party condition.
		if (customerOrSupplier != null) {
			if (withSupplierDocs) {
				criteria = criteria.and().field("supplier").equal(customerOrSupplier.getId());
			} else if (withCustomerDocs) {
				criteria = criteria.and().field("customer").equal(customerOrSupplier.getId());
			}
		} else {
			if (withSupplierDocs) {
				criteria = criteria.and().field("supplier").isNull();
			} else if (withCustomerDocs) {
				criteria = criteria.and().field("customer").isNull();
			}
		}
		// The brackets keep the OR inside this one condition; a null flag is treated the same as
		// false, so such documents are still collected.
		criteria = criteria.and().openBraket().field("doNotAutoCollectInInvoices").equal(false).or()
				.field("doNotAutoCollectInInvoices").isNull().closeBraket();
		// These options are read from the cached term, and only a true value adds the contact or
		// subsidiary condition.
		Boolean considerContactInCollectingStockDocs = (Boolean) ActionContextUtils.getTermCachedField(
				actionContext, "termConfig.considerContactInCollectingStockDocs");
		Boolean considerSubsidiaryInCollectingStockDocs = (Boolean) ActionContextUtils.getTermCachedField(
				actionContext, "termConfig.considerSubsidiaryInCollectingStockDocs");
		if (contact != null && ObjectChecker.isTrue(considerContactInCollectingStockDocs)) {
			criteria = criteria.and().field("contact").equal(contact.getId());
		}
		if (subsidiary != null && ObjectChecker.isTrue(considerSubsidiaryInCollectingStockDocs)) {
			criteria = criteria.and().field("subsidiary").equal(subsidiary.getId());
		}
		// Each organisational filter (sector, branch, department, analysis set) needs both a value
		// on the context and its term flag set to true.
		if (actionContext.getSector() != null && ObjectChecker.isTrue_b((Boolean) ActionContextUtils
				.getTermCachedField(actionContext, "termConfig.stockDockInInvoiceCollectionOptions.filterBySector"))) {
			criteria = criteria.and().field("sector").equal(actionContext.getSector().getId());
		}
		if (actionContext.getBranch() != null && ObjectChecker.isTrue_b((Boolean) ActionContextUtils
				.getTermCachedField(actionContext, "termConfig.stockDockInInvoiceCollectionOptions.filterByBranch"))) {
			criteria = criteria.and().field("branch").equal(actionContext.getBranch().getId());
		}
		if (actionContext.getDepartment() != null
				&& ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(actionContext,
						"termConfig.stockDockInInvoiceCollectionOptions.filterByDepartment"))) {
			criteria = criteria.and().field("department").equal(actionContext.getDepartment().getId());
		}
		if (actionContext.getAnalysisSet() != null
				&& ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(actionContext,
						"termConfig.stockDockInInvoiceCollectionOptions.filterByAnalysisSet"))) {
			criteria = criteria.and().field("analysisSet").equal(actionContext.getAnalysisSet().getId());
		}
		return criteria;
	}

	// Does nothing when there are no origin documents or when the term's
	// considerFromDocWhenCollectDocs is not true. Otherwise it removes every row whose stock
	// document does not trace back to one of the origin documents.
	private static void filterStockLinesByFromDocIfNeeded(List<IDTOInvoiceStockLine> stockLines,
			Set<EntityReferenceData> fromDoc, ActionContext actionContext) {
		if (ObjectChecker.isEmptyOrNull(fromDoc))
			return;
		Boolean considerFromDocWhenCollectDocs = (Boolean) ActionContextUtils.getTermCachedField(actionContext,
				"termConfig.considerFromDocWhenCollectDocs");
		if (ObjectChecker.isFalseOrNull(considerFromDocWhenCollectDocs))
			return;
		stockLines.removeIf(l -> hasDifferentOrNoFromDoc(l.getStockDoc(), fromDoc, actionContext));
	}

	// Loads the stock document and, if its fromDoc is in the set, keeps the row. Otherwise it
	// follows the fromDoc chain one step at a time, and a reference that does not resolve to a
	// DocumentFileDTO counts as unmatched. Example: receipt R from order O, O from request Q, with
	// set {Q}: R's fromDoc O is not in the set, so O is checked, and its fromDoc Q is, so R is
	// kept.
	private static boolean hasDifferentOrNoFromDoc(EntityReferenceData stockDoc, Set<EntityReferenceData> fromDoc,
			ActionContext actionContext) {
		BaseEntityDTO dto = ActionContextUtils.getReference(actionContext, stockDoc);
		if (!(dto instanceof DocumentFileDTO stockDocDTO)) {
			return true;
		}
		if (fromDoc.contains(stockDocDTO.getFromDoc())) {
			return false;
		}else {
			return hasDifferentOrNoFromDoc(stockDocDTO.getFromDoc(), fromDoc,  actionContext);

		}
	}

	// Shared by every instance and thread; it is filled only through fetchEntityLineClass.
	private static HashMap<String, Class> entitiesWithLineClasses = new HashMap<>();

	// Synchronized so that first calls made at the same time do not fill the map together. Once it
	// is non-empty, each later call returns the same map, and the only caller here just reads from
	// it.
	private static synchronized HashMap<String, Class> fetchEntityLineClass() {
		if (ObjectChecker.isNotEmptyOrNull(entitiesWithLineClasses)) {
			return entitiesWithLineClasses;
		}
		entitiesWithLineClasses.put("PurchaseInvoice", DTOPurchaseInvoiceReceipt.class);
		entitiesWithLineClasses.put("SIPurchaseInvoice", DTOSIPurchaseInvoiceReceipt.class);
		entitiesWithLineClasses.put("SalesInvoice", DTOSalesInvoiceIssue.class);
		entitiesWithLineClasses.put("SISalesInvoice", DTOSISalesInvoiceIssue.class);
		entitiesWithLineClasses.put("SalesReturn", DTOSalesReturnReceipt.class);
		entitiesWithLineClasses.put("PurchaseReturn", DTOPurchaseReturnIssue.class);
		entitiesWithLineClasses.put("SIPurchaseReturn", DTOSIPurchaseReturnIssue.class);
		entitiesWithLineClasses.put("SISalesReturn", DTOSISalesReturnReceipt.class);
		return entitiesWithLineClasses;
	}

	// Linear scan with reference equality, so collecting m documents against n rows costs about n
	// times m comparisons.
	private static boolean isStockLineFound(EntityReferenceData stockReceiptData, List stockLines) {
		for (Object value : stockLines) {
			IDTOInvoiceStockLine stockLine = (IDTOInvoiceStockLine) value;
			if (ObjectChecker.areEqual(stockReceiptData, stockLine.getStockDoc()))
				return true;
		}
		return false;
	}

	// Registered twice with the same context fields; the second registration is for the sales
	// return types. The first context field is always passed in as supplier.
	@GUIActions({ @GUIAction(id = "applyReceipts", contextFields = { "stockDocs", "taxable",
			"allowEditingHdrTaxInDetails", "valueDate", "money", "supplier", "priceStrategy", "id", "fromDoc",
			"details", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
			"priceClassifier5", "invoiceClassification", "term", "subsidiary" }),
			@GUIAction(entityTypes = { "SalesReturn",
					"SISalesReturn" }, id = "applyReceipts", contextFields = { "stockDocs", "taxable",
							"allowEditingHdrTaxInDetails", "valueDate", "money", "supplier", "priceStrategy", "id",
							"fromDoc", "details", "priceClassifier1", "priceClassifier2", "priceClassifier3",
							"priceClassifier4", "priceClassifier5", "invoiceClassification", "term", "subsidiary" }) })
	public GUIActionResult applyReceipts(ActionContext actionContext, List<IDTOInvoiceStockLine> stockDocs,
			Boolean taxable, Boolean allowEditingHdrTaxInDetails, Date valueDate, FlatObject flatMoney,
			EntityReferenceData supplier, FlatObject flatstrategy, String docId, EntityReferenceData fromDoc,
			List<DTOPurchaseInvoiceLine> lines, EntityReferenceData priceClass1, EntityReferenceData priceClass2,
			EntityReferenceData priceClass3, EntityReferenceData priceClass4, EntityReferenceData priceClass5,
			EntityReferenceData invoiceClassification, EntityReferenceData termRef, EntityReferenceData subsidiary) {

		GUIActionResult result = new GUIActionResult();
		List<EntityReferenceData> receipts = new ArrayList<EntityReferenceData>();
		// One reference per stockDocs row, in grid order; rows with no document are not skipped
		// here.
		for (int i = 0; i < stockDocs.size(); i++) {
			receipts.add(stockDocs.get(i).getStockDoc());
		}

		// The delegate writes price and money changes into result itself; this method then sets
		// the returned lines as the whole details grid.
		List<? extends DTOBasicSCDocumentLine> resultLines = applyReceipts(actionContext, taxable,
				allowEditingHdrTaxInDetails, valueDate, flatMoney, supplier, flatstrategy, docId, fromDoc, lines,
				priceClass1, priceClass2, priceClass3, priceClass4, priceClass5, invoiceClassification, termRef, result,
				receipts, subsidiary);

		FlatObjectList flatLines = FlatObjectUtilies.processCollection(resultLines, "details");
		result.addUpdatedValues("details", flatLines);

		return result;
	}

	// Sends the stock references, the current detail lines, the term and the term's price-update
	// dimensions to the supply chain service, which returns detail lines. It rebuilds them as
	// typed objects, resets their tax when taxable, and then either reprices them or only folds
	// their existing prices into the header money.
	private List<? extends DTOBasicSCDocumentLine> applyReceipts(ActionContext actionContext, Boolean taxable,
			Boolean allowEditingHdrTaxInDetails, Date valueDate, FlatObject flatMoney, EntityReferenceData supplier,
			FlatObject flatstrategy, String docId, EntityReferenceData fromDoc, List<DTOPurchaseInvoiceLine> lines,
			EntityReferenceData priceClass1, EntityReferenceData priceClass2, EntityReferenceData priceClass3,
			EntityReferenceData priceClass4, EntityReferenceData priceClass5, EntityReferenceData invoiceClassification,
			EntityReferenceData termRef, GUIActionResult result, List<EntityReferenceData> receipts,
			EntityReferenceData subsidiary) {

		DTOStckReceiptApplyReq applyReq = new DTOStckReceiptApplyReq();
		applyReq.setReceipts(receipts);
		// The line class chosen for the entity type also decides, further down, which class the
		// service's flat results are rebuilt into.
		applyReq.setLineKlass(invoiceLineKlass(actionContext));
		applyReq.setLines(FlatObjectUtilies.convertToListOfFlatObjects(lines));
		applyReq.setInvoiceLines(
				FlatObjectUtilies.convertListToAnotherType(lines, DTOPurchaseInvoiceLine.class));

		applyReq.setTerm(actionContext.getTerm());

		// The term stores the dimensions as a flat object, so it is turned into a
		// DTOPriceUpdateDimensions before being sent.
		FlatObject o = (FlatObject) ActionContextUtils.getTermCachedField(actionContext,
				"termConfig.priceUpdateDimensionsOnApply");
		applyReq.setPriceUpdateDimensionsOnApply(
				(DTOPriceUpdateDimensions) FlatObjectUtilies.toRealObject(o, DTOPriceUpdateDimensions.class.getName()));

		SendRequest<DTOStckReceiptApplyReq> sendRequest = new SendRequest<DTOStckReceiptApplyReq>(applyReq);

		SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");

		// call the service to get the receipt lines
		ListResult<FlatObject> resultList = utilityServiceClient.getReceiptsLines(sendRequest);

		// The flat results are rebuilt into the line class that was sent in the request.
		List<? extends DTOBasicSCDocumentLine> collectedLines = (List<? extends DTOBasicSCDocumentLine>) FlatObjectUtilies
				.listOfFLatToReal(resultList.getList(), applyReq.getLineKlass().getName());

		// For the two purchase invoice types the request's line class is already their details
		// class. Every other entity type converts the lines to the class computed for its details
		// collection.
		if (ObjectChecker.NOTisAnyEqualToFirst(actionContext.getEntityType(), "PurchaseInvoice",
				"SIPurchaseInvoice")) {
			Class detailsClass = DTOClassCalculator.calcDetailsClass(actionContext.getEntityType(), "details");
			collectedLines = FlatObjectUtilies.convertListToAnotherType(collectedLines, detailsClass);
		}

		// Tax percentages are reset only when taxable is true; false or null leaves the lines' tax
		// as received.
		if (ObjectChecker.isTrue(taxable)) {
			BasicSCDocumentPostActions.resetTaxPercentages(actionContext, (List) collectedLines);
		}
		ListOfGenericValues values = new ListOfGenericValues();
		// The header tax plan comes from the term and is passed to whichever pricing path runs
		// below.
		EntityReferenceData headerTaxPlanRef = TaxConfigUtil.findTaxPlan(termRef);

		DTODocumentTerm term = ActionContextUtils.getReference(termRef, DocumentTermWS.class);
		var termConfig = term == null ? null : term.getTermConfig();
		// Stays false unless the term exists, its config is not empty and the flag in it is true.
		boolean doNotUpdatePriceWhenApply = false;
		if (ObjectChecker.isNotEmptyOrNull(termConfig))
			doNotUpdatePriceWhenApply = ObjectChecker
					.isTrue(termConfig.getFieldValue_Boolean(Fields.removeTermConfig("termConfig.donNotUpdatePriceWhenApply")));

		// Lines are repriced unless the term flag is set or the entity is a sales return. For
		// example, a SalesReturn with the flag off still takes the else branch, keeping the
		// collected prices and only recomputing money from them.
		if (ObjectChecker.isFalse(doNotUpdatePriceWhenApply)
				&& ObjectChecker.NOTisAnyEqualToFirst(actionContext.getEntityType(), "SalesReturn",
						"SISalesReturn"))
			PurchaseOrderInvoicePostActions.updateLinesPrices(actionContext, values, docId, fromDoc, collectedLines,
					flatMoney, valueDate, PurchaseOrderInvoicePostActions.toDTOStratgy(flatstrategy), supplier,
					taxable, allowEditingHdrTaxInDetails, priceClass1, priceClass2, priceClass3, priceClass4,
					priceClass5, invoiceClassification, headerTaxPlanRef, subsidiary);
		else {
			// Money is rebuilt from the client's flat money and then updated with the collected
			// lines' prices.
			DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney);
			DTOMoneyUtils.applyLinePricesInMoney(supplier, values, collectedLines, null, money, false, taxable,
					allowEditingHdrTaxInDetails, actionContext, headerTaxPlanRef);
		}
		// The values from either branch go into result, so header money and related fields reach
		// the client along with the details the caller sets.
		result.updateList(values);
		return collectedLines;
	}

	// Maps eight entity types to their detail-line class and returns null for any other type,
	// which would leave the apply request without a line class.
	public static Class<?> invoiceLineKlass(ActionContext context) {
		if (ObjectChecker.areEqual(context.getEntityType(), "SIPurchaseInvoice")) {
			return DTOSIPurchaseInvoiceLine.class;
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "SISalesReturn")) {
			return DTOSISalesReturnLine.class;
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "SalesReturn")) {
			return DTOSalesReturnLine.class;
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "SISalesInvoice")) {
			return DTOSISalesInvoiceLine.class;
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "SIPurchaseReturn")) {
			return DTOSIPurchaseReturnLine.class;
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "PurchaseReturn")) {
			return DTOPurchaseReturnLine.class;
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "SalesInvoice")) {
			return DTOSalesInvoiceLine.class;
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "PurchaseInvoice")) {
			return DTOPurchaseInvoiceLine.class;
		}
		return null;
	}

}
