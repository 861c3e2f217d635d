/*
 * Server-side handlers for the maintenance order, request and invoice screens. Searcher contexts
 * narrow lookup fields. Post actors react to a changed field and return the dependent field values
 * in a ListOfGenericValues. GUI actions build a new maintenance invoice, stock issue request or
 * stock receipt request from the current document and open it unsaved in a popup. Spare-part
 * pricing runs in this order: the supply chain sales price list, then the source contract's line
 * when fromDoc resolves, then the common detail post action, then the item's tax plan. Money post
 * actors rebuild a DTOInvoiceMoney from flat data, fill its nulls and recompute it before posting
 * results.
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
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.crm.contracts.MnInvoiceWS;
import com.alrito.modules.crm.contracts.MnOrderWS;
import com.alrito.modules.crm.contracts.common.CRMUtilityWs;
import com.alrito.modules.crm.contracts.details.DTOAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.IDTOMnPriceLine;
import com.alrito.modules.crm.contracts.details.IDTOMnStockIssueLine;
import com.alrito.modules.crm.contracts.entities.DTOMnContract;
import com.alrito.modules.crm.contracts.entities.DTOMnInvoice;
import com.alrito.modules.crm.contracts.entities.DTOMnOrder;
import com.alrito.modules.crm.contracts.entities.DTOWarrantyPeriodType;
import com.alrito.modules.crm.contracts.entities.IDTOMaintenanceDocument;
import com.alrito.modules.supplychain.contracts.StockIssueReqWS;
import com.alrito.modules.supplychain.contracts.StockReceiptReqWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockIssueReqLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockReceiptReqLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOStockIssueReq;
import com.alrito.modules.supplychain.contracts.entities.DTOStockReceiptReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceRes;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceResDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.GeneratedDTOItemSalesPriceResDetail;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The same handlers are registered for all three entity types, so every method here must work on
 * MnOrder, MnRequest and MnInvoice screens alike.
 */
@ActionsClass(entityTypes = {"MnOrder", "MnRequest", "MnInvoice"})
public class MnOrderPostActions {

	// The tools lookup only offers records whose tool flag is true.
	@SearcherContext(fieldId = "tools.tool")
	public DTOCriteria filterTools(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("tool").equal(true).build();
	}

	@SearcherContext(fieldId = "returnedSpareParts.sparePart", contextFields = { "spareParts" })
	public DTOCriteria filterReturnedSpareParts(ActionContext actionContext,
			List<DTOAbstractSparePartsLine> spareParts) {
		// With no spareParts list, no criteria is built.
		if (spareParts == null)
			return null;
		// Collects the distinct ids of parts chosen on the spareParts lines and skips lines with
		// no part; for example, lines holding A, A, nothing and B give [A, B].
		List<String> itemIds = spareParts.stream().map(sp -> sp.getSparePart()).filter(ObjectChecker::isNotEmptyOrNull)
				.map(EntityReferenceData::getId).distinct().collect(Collectors.toList());
		// When no line has a part, null is returned instead of an in() criteria over an empty
		// list.
		if (ObjectChecker.isEmptyOrNull(itemIds))
			return null;
		// The returned-part lookup is limited to items already present on the spareParts lines.
		return DTOCriteriaBuilder.create().field("id").in(itemIds).build();
	}

	// Both fields share one handler, and each registration passes the same two context fields, so
	// the type reference and the start date arrive the same way whichever field changed.
	@PostActors({ @PostActor(value = "dysfunctions.newWarrantyPeriodType", contextFields = { "dysfunctions.newWarrantyPeriodType",
			"dysfunctions.newWarrantyStartDate" }),
			@PostActor(value = "dysfunctions.newWarrantyStartDate", contextFields = { "dysfunctions.newWarrantyPeriodType",
					"dysfunctions.newWarrantyStartDate" }) })
	public ListOfGenericValues postWarrantyPeriodTypeOrStartDate(ActionContext context,
			EntityReferenceData warrantyPeriodTypeRef, Date startDate) {
		DTOWarrantyPeriodType warrantyPeriodType = ActionContextUtils.getReference(context, warrantyPeriodTypeRef);
		ListOfGenericValues values = new ListOfGenericValues();
		// Both inputs are needed; otherwise an empty result is returned and no end date is posted.
		if (warrantyPeriodType == null || startDate == null)
			return values;
		DTOTimePeriod timePeriod = warrantyPeriodType.getWarrantyPeriod();
		// The period uom must be the exact name of a TimePeriodType constant, or valueOf throws.
		TimePeriodType timePeriodType = TimePeriodType.valueOf(timePeriod.getUom());
		// The end date is startDate moved forward by the period's value in the period's unit; a
		// value of 2 adds two such units.
		Date endDate = TimePeriodUtils.addTimePeriodToDate(startDate, timePeriodType, timePeriod.getValue());
		values.addValue("dysfunctions.newWarrantyEndDate", endDate);
		return values;
	}

	@PostActor("warrantyContract")
	public ListOfGenericValues postWarrantyContract(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The changed field's value is the chosen contract reference; a cleared field resolves to
		// null, and the copy below then posts nothing.
		DTOMnContract warrantyContract = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		copyWarrantInformationFromWarrantyContract(values, warrantyContract);
		return values;
	}

	// Posts the contract reference, the warranty period uom and value, and the warranty document
	// end and issue. Each group is added only when the contract has it, so a contract without a
	// warranty period posts no period keys.
	public static void copyWarrantInformationFromWarrantyContract(ListOfGenericValues values,
			DTOMnContract warrantyContract) {
		if (warrantyContract == null)
			return;
		// The reference is rebuilt with toRef from the loaded contract, not taken from the screen
		// value.
		values.addValue("warrantyContract", warrantyContract.toRef());
		if (warrantyContract.getWarrantyPeriod() != null) {
			values.addValue("warrantyPeriod.uom", warrantyContract.getWarrantyPeriod().getUom());
			values.addValue("warrantyPeriod.value", warrantyContract.getWarrantyPeriod().getValue());
		}
		if (warrantyContract.getWarrantyDoc() != null) {
			values.addValue("warrantyDoc.end", warrantyContract.getWarrantyDoc().getEnd());
			values.addValue("warrantyDoc.issue", warrantyContract.getWarrantyDoc().getIssue());
		}
	}

	// mustBeSaved makes the action run on a stored order whose id is passed in.
	@GUIAction(id = "CreateMnInvoiceForOrder", mustBeSaved = true, contextFields = "id")
	public GUIActionResult createMnInvoice(ActionContext actionContext, String id) {
		GUIActionResult result = new GUIActionResult();

		MnOrderWS orderWs = ServiceUtility.getServiceClient("MnOrder");
		// The order is loaded from the service by id, so the invoice is built from the stored
		// record rather than from the screen's fields.
		DTOMnOrder order = orderWs.findByID(new FindByIDRequest("MnOrder", id)).getData();

		MnInvoiceWS invoiceWS = ServiceUtility.getServiceClient("MnInvoice");
		// createNew gives a fresh invoice from the service; it is not saved here and is only shown
		// in the popup for the user to save.
		DTOMnInvoice invoice = invoiceWS.createNew(new CreateNewRequest("MnInvoice"))
				.getData();

		// The organisational header comes from the action context; the order copy sets none of
		// those fields, so the two steps do not overwrite each other.
		fillDocHeader(actionContext, invoice);
		copyHeaderFromOrderToInvoice(order, invoice);
		copyDetailsFromOrderToInvoice(order, invoice);

		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(invoice));
	}

	// Copies customer, machine, status, warranty, money and other header fields one-to-one from
	// the order.
	private void copyHeaderFromOrderToInvoice(DTOMnOrder order, DTOMnInvoice invoice) {
		invoice.setCustomer(order.getCustomer());
		invoice.setContact(order.getContact());
		invoice.setMachine(order.getMachine());

		invoice.setStatusType(order.getStatusType());
		invoice.setCurrentStatus(order.getCurrentStatus());

		// fromDoc links the new invoice back to its source order.
		invoice.setFromDoc(order.toRef());

		invoice.setAttachment(order.getAttachment());
		invoice.setOrderType(order.getOrderType());
		invoice.setSalesMan(order.getSalesMan());
		invoice.setNumberOfPeriodicMaintenance(order.getNumberOfPeriodicMaintenance());
		invoice.setSerialNumber(order.getSerialNumber());
		invoice.setRemarks(order.getRemarks());

		invoice.setWarrantyContract(order.getWarrantyContract());
		invoice.setWarrantyDoc(order.getWarrantyDoc());
		invoice.setWarrantyPeriod(order.getWarrantyPeriod());

		// The four money blocks are copied as they stand, with no recalculation, so the invoice
		// opens with the order's totals.
		invoice.setSrvMoney(order.getSrvMoney());
		invoice.setSpMoney(order.getSpMoney());
		invoice.setRspMoney(order.getRspMoney());
		invoice.setMoney(order.getMoney());

		invoice.setShippingAddress(order.getShippingAddress());
	}

	// Each line collection is copied by a helper in MnDocsCommonPostActions that receives both
	// documents, and the returned copy replaces the invoice's collection.
	private void copyDetailsFromOrderToInvoice(DTOMnOrder order, DTOMnInvoice invoice) {
		invoice.setMachines(MnDocsCommonPostActions.copyMachineLinesAndReturnTheCopy(order, invoice));
		invoice.setDysfunctions(MnDocsCommonPostActions.copyDysfunctionLinesAndReturnTheCopy(order, invoice));
		invoice.setTools(MnDocsCommonPostActions.copyToolLinesAndReturnTheCopy(order, invoice));
		invoice.setSpareParts(MnDocsCommonPostActions.copySparePartLinesAndReturnTheCopy(order, invoice));
		invoice.setServices(MnDocsCommonPostActions.copyServiceLinesAndReturnTheCopy(order, invoice));
		invoice.setTechnicians(MnDocsCommonPostActions.copyTechnicianLinesAndReturnTheCopy(order, invoice));
		invoice.setMaintenanceGroups(MnDocsCommonPostActions.copyMaintenanceGroupLinesAndReturnTheCopy(order, invoice));
		invoice.setReturnedSpareParts(MnDocsCommonPostActions.copyReturnedSparePartLinesAndReturnTheCopy(order, invoice));
	}

	// One handler serves two actions; itemLines holds the spareParts lines or the tools lines
	// depending on which action was pressed.
	@GUIActions({ @GUIAction(id = "SparePartsIssue", mustBeSaved = true, contextFields = { "spareParts", "customer",
			"issueWarehouse" }),
			@GUIAction(id = "ToolsIssue", mustBeSaved = true, contextFields = { "tools", "customer", "issueWarehouse" }) })
	public GUIActionResult issueToolsOrSpareParts(ActionContext actionContext, List<IDTOMnStockIssueLine> itemLines,
			EntityReferenceData customerRef, EntityReferenceData issueWarehouseRef) {
		return sparePartsIssueRequest(actionContext, itemLines, customerRef, issueWarehouseRef);
	}

	// The receipt handler takes returnedSpareParts or tools lines together with the receipt
	// warehouse.
	@GUIActions({ @GUIAction(id = "SparePartsReceipt", mustBeSaved = true, contextFields = { "returnedSpareParts",
			"customer", "receiptWarehouse" }),
			@GUIAction(id = "ToolsReceipt", mustBeSaved = true, contextFields = { "tools", "customer", "receiptWarehouse" }) })
	public GUIActionResult receiptToolsOrSpareParts(ActionContext actionContext, List<IDTOMnStockIssueLine> itemLines,
			EntityReferenceData customerRef, EntityReferenceData receiptWarehouseRef) {
		return sparePartsReceiptRequest(actionContext, itemLines, customerRef, receiptWarehouseRef);
	}

	// Builds an unsaved stock issue request: service defaults, then the customer and warehouse
	// passed in, then the org header from the context, then the converted item lines, then
	// fromDoc.
	public static GUIActionResult sparePartsIssueRequest(ActionContext actionContext,
			List<IDTOMnStockIssueLine> itemLines, EntityReferenceData customerRef, EntityReferenceData warehouseRef) {
		GUIActionResult result = new GUIActionResult();
		StockIssueReqWS stockIssueReqWS = ServiceUtility.getServiceClient("StockIssueReq");
		DTOStockIssueReq stockIssueReq = stockIssueReqWS
				.createNew(new CreateNewRequest("StockIssueReq")).getData();
		stockIssueReq.setCustomer(customerRef);
		stockIssueReq.setWarehouse(warehouseRef);
		fillDocHeader(actionContext, stockIssueReq);
		List<DTOBasicSCDocumentLine> lines = fillDocDetails(itemLines);
		// If createNew returned no detail list, a new one is set so that addAll has a target;
		// lines already present are kept.
		if (ObjectChecker.isEmptyOrNull(stockIssueReq.getDetails()))
			stockIssueReq.setDetails(new ArrayList<>());
		// The generic document lines are converted to the issue-request line type before they are
		// appended.
		stockIssueReq.getDetails()
				.addAll(FlatObjectUtilies.convertListToAnotherType(lines, DTOStockIssueReqLine.class));
		// fromDoc points at the document the action was run from, found by the context's entity
		// type and id.
		EntityReferenceData entityRef = ActionContextUtils.findRefById(actionContext.getEntityType(),
				actionContext.getEntityId());
		stockIssueReq.setFromDoc(entityRef);
		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(stockIssueReq));
	}

	// Follows the same steps as the issue request but with receipt types, and it sets no fromDoc.
	public static GUIActionResult sparePartsReceiptRequest(ActionContext actionContext,
			List<IDTOMnStockIssueLine> itemLines, EntityReferenceData customerRef, EntityReferenceData warehouseRef) {
		GUIActionResult result = new GUIActionResult();
		StockReceiptReqWS stockReceiptReqWS = ServiceUtility.getServiceClient("StockReceiptReq");
		DTOStockReceiptReq stockReceiptReq = stockReceiptReqWS
				.createNew(new CreateNewRequest("StockReceiptReq")).getData();
		stockReceiptReq.setCustomer(customerRef);
		stockReceiptReq.setWarehouse(warehouseRef);
		fillDocHeader(actionContext, stockReceiptReq);
		List<DTOBasicSCDocumentLine> lines = fillDocDetails(itemLines);
		if (ObjectChecker.isEmptyOrNull(stockReceiptReq.getDetails()))
			stockReceiptReq.setDetails(new ArrayList<>());
		stockReceiptReq.getDetails()
				.addAll(FlatObjectUtilies.convertListToAnotherType(lines, DTOStockReceiptReqLine.class));
		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(stockReceiptReq));
	}

	// Converts maintenance stock lines to basic supply-chain lines through MnSrvOrderPostActions;
	// both request builders use it.
	private static List<DTOBasicSCDocumentLine> fillDocDetails(List<IDTOMnStockIssueLine> details) {
		return MnSrvOrderPostActions.fillDocToDtoBasicSCDocumentLines(details);
	}

	// Copies the context's legal entity, branch, sector, analysis set and department onto any
	// entity; all three document builders here use it.
	private static void fillDocHeader(ActionContext actionContext, BaseEntityDTO entity) {
		entity.setLegalEntity(actionContext.getLegalEntity());
		entity.setBranch(actionContext.getBranch());
		entity.setSector(actionContext.getSector());
		entity.setAnalysisSet(actionContext.getAnalysisSet());
		entity.setDepartment(actionContext.getDepartment());
	}

	// The context fields line up with the parameters after the context, in order; for example the
	// fifth entry, the whole current spareParts line, feeds sparePartLine.
	@PostActor(value = "spareParts.sparePart", contextFields = { "fromDoc", "valueDate", "customer", "money",
			"____ALL_LINE___spareParts", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
			"priceClassifier5", "spMoney", "spareParts", "rspMoney", "srvMoney" })
	public ListOfGenericValues postSparePart(ActionContext actionContext, EntityReferenceData fromDocRef,
			Date valueDate, EntityReferenceData customer, FlatObject flatHeaderMoney, FlatObject sparePartLine,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, FlatObject flatSpMoney,
			List<DTOMnAbstractSparePartsLine> sparePartsLines, FlatObject flatRspMoney, FlatObject flatSrvMoney) {
		ListOfGenericValues values = new ListOfGenericValues();
		// fromDoc may be empty, in which case doc is null and the contract pricing step is
		// skipped.
		BaseEntityDTO doc = ActionContextUtils.getReference(actionContext, fromDocRef);
		EntityReferenceData sparePartRef = (EntityReferenceData) actionContext.fieldValue();
		// A cleared part yields no values at all, not even tax or detail defaults.
		if (sparePartRef == null)
			return values;
		DTOInvoiceMoney dtoMoney = FlatObjectUtilies.toRealObject(flatHeaderMoney);
		// Sales price list values are added first, and contract values are added after them for
		// the same price fields.
		calcPriceFromSalesPriceList(actionContext, values, valueDate, customer, dtoMoney, fromDocRef, sparePartLine,
				priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,
				sparePartsLines, flatSpMoney, flatRspMoney, flatSrvMoney);
		if (doc != null) {
			// The cast requires the fromDoc entity to implement IDTOMaintenanceDocument; any other
			// type throws ClassCastException.
			IDTOMaintenanceDocument contract = (IDTOMaintenanceDocument) doc;
			DTOMnAbstractSparePartsLine itemLine = FlatObjectUtilies.toRealObject(sparePartLine);
			// Service lines are passed as null because this is the spare-part path.
			calcPriceFromContract(actionContext, values, itemLine, contract.fetchSparePartLines(), null, flatSpMoney,
					flatRspMoney, flatSrvMoney, flatHeaderMoney);
		}
		// Adds the detail values from the shared spare-part post action after all pricing.
		values.addAll(MnDocsCommonPostActions.postDetailSparePart(actionContext).getDetails());
		// The tax plan step runs last and fills tax1 and tax2 max percent under the spareParts
		// prefix.
		findTaxPlan(actionContext, sparePartRef, values, "spareParts");
		return values;
	}

	// Follows item, then the item's tax plan, then the plan entry for the context's legal entity,
	// value date and entity type, and returns silently at the first missing link. fieldId replaces
	// the prefix; with "services" the key becomes services.price.tax1.maxNormalPercent.
	public static void findTaxPlan(ActionContext context, EntityReferenceData sparePartRef, ListOfGenericValues values,
			String fieldId) {
		DTOInvItem item = ActionContextUtils.getReference(context, sparePartRef);
		if (item == null)
			return;
		DTOTaxPlan taxPlan = ActionContextUtils.getReference(context, item.getTaxPlan());
		if (taxPlan == null)
			return;
		DTOLegalEntityTax plan = taxPlan.findPlan(context.getLegalEntity(), context.getValueDate(),
				context.getEntityType());
		if (plan == null)
			return;
		// The plan's tax1 and tax2 go to the line's tax1 and tax2 max normal percent.
		values.addValue("spareParts.price.tax1.maxNormalPercent".replace("spareParts", fieldId), plan.getTax1());
		values.addValue("spareParts.price.tax2.maxNormalPercent".replace("spareParts", fieldId), plan.getTax2());
	}

	// If the price list yields no matching line, nothing is posted. Otherwise the whole price
	// object is posted, and the line's quantity, discount and tax results from
	// MnOrderAndContractPostActions are merged into values.
	private void calcPriceFromSalesPriceList(ActionContext context, ListOfGenericValues values, Date valueDate,
			EntityReferenceData customer, DTOInvoiceMoney money, EntityReferenceData fromDoc, FlatObject sparePartLine,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, List<DTOMnAbstractSparePartsLine> sparePartsLines,
			FlatObject flatSpMoney, FlatObject flatRspMoney, FlatObject flatSrvMoney) {
		IDTOMnPriceLine partLine = calcUnitPriceFromSalesPriceList(context, valueDate, customer, money, fromDoc,
				sparePartLine, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5);
		if (partLine == null) {
			return;
		}
		// The price object is posted as one flat value before the finer recalculated fields are
		// merged over it.
		values.addValue("spareParts.price", FlatObjectUtilies.createFlatObject(partLine.fetchPrice()));
		values.updateValuesFrom(MnOrderAndContractPostActions.postSpQtyDiscValueAndDiscPercent(context,
				partLine.fetchPrice().getUnitPrice(), partLine.fetchQuantity(), BigDecimal.ZERO,
				partLine.fetchPrice().getDiscount1().getPercentage(), partLine.fetchPrice().getDiscount1().getValue(),
				sparePartLine, customer, FlatObjectUtilies.createFlatObject(money), fromDoc, priceClassifier1,
				priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, flatSpMoney, sparePartsLines,
				partLine.fetchPrice().getTax1().getMaxNormalPercent(), partLine.fetchPrice().getTax1().getValue(),
				partLine.fetchPrice().getTax2().getMaxNormalPercent(), partLine.fetchPrice().getTax2().getValue(),
				partLine.fetchPrice().getTax3().getMaxNormalPercent(), partLine.fetchPrice().getTax3().getValue(),
				partLine.fetchPrice().getTax4().getMaxNormalPercent(), partLine.fetchPrice().getTax4().getValue(),
				flatRspMoney, flatSrvMoney));
	}

	// Sends a one-line request to the supply chain utility service and returns the same line with
	// price list values filled, or null when the service gives no data or no detail for this line.
	public static IDTOMnPriceLine calcUnitPriceFromSalesPriceList(ActionContext context, Date valueDate,
			EntityReferenceData customer, DTOInvoiceMoney money, EntityReferenceData fromDoc, FlatObject partLine,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5) {
		SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		// The header carries no item, quantity or uom lists; the item data travels only in the
		// request line added below.
		DTOItemSalesPriceReq request = createSalesPriceRequestHeader(context, null, null, null, customer, valueDate,
				money, null, fromDoc, null, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4,
				priceClassifier5);
		IDTOMnPriceLine priceLine = FlatObjectUtilies.toRealObject(partLine);
		// A missing price gets a new DTOInvoiceLineMoney so that both the request line and the
		// later copy have an object to read and write.
		if (priceLine.fetchPrice() == null)
			priceLine.setPrice(new DTOInvoiceLineMoney());
		createSalesPriceReqLine(request, priceLine);
		GetResult<DTOItemSalesPriceRes> itemSalesPrice = utilityServiceClient
				.getItemSalesPrice(new SendRequest<DTOItemSalesPriceReq>(request));
		if (itemSalesPrice.getData() == null) {
			return null;
		}
		// The response detail is matched to the request by the line's id, so the id must be set on
		// the incoming line.
		DTOItemSalesPriceResDetail priceResLine = itemSalesPrice.getData().getDetails().stream()
				.filter(ObjectChecker.equalsPredicate(priceLine.fetchId(), GeneratedDTOItemSalesPriceResDetail::getId))
				.findFirst().orElse(null);
		if (priceResLine == null)
			return null;
		copyDataToCurrentSparePartLine(priceLine, priceResLine);
		return priceLine;
	}

	// Passes the line's price, id, item and quantity to the shared request-line builder.
	private static void createSalesPriceReqLine(DTOItemSalesPriceReq request, IDTOMnPriceLine partLine) {
		MnSrvOrderPostActions.createPriceReqLine(request, partLine.fetchPrice(), partLine.fetchId(),
				partLine.fetchItem(), partLine.fetchQuantity());
	}

	// Copies the unit price and the first eight discount values by position, index 0 into
	// discount1 through index 7 into discount8. The response must hold at least eight discounts,
	// or get throws IndexOutOfBoundsException.
	private static void copyDataToCurrentSparePartLine(IDTOMnPriceLine partLine,
			DTOItemSalesPriceResDetail priceResLine) {
		partLine.fetchPrice().setUnitPrice(priceResLine.getPrice());
		partLine.fetchPrice().getDiscount1().setPercentage(priceResLine.getDiscounts().get(0).getDiscountValue());
		partLine.fetchPrice().getDiscount2().setPercentage(priceResLine.getDiscounts().get(1).getDiscountValue());
		partLine.fetchPrice().getDiscount3().setPercentage(priceResLine.getDiscounts().get(2).getDiscountValue());
		partLine.fetchPrice().getDiscount4().setPercentage(priceResLine.getDiscounts().get(3).getDiscountValue());
		partLine.fetchPrice().getDiscount5().setPercentage(priceResLine.getDiscounts().get(4).getDiscountValue());
		partLine.fetchPrice().getDiscount6().setPercentage(priceResLine.getDiscounts().get(5).getDiscountValue());
		partLine.fetchPrice().getDiscount7().setPercentage(priceResLine.getDiscounts().get(6).getDiscountValue());
		partLine.fetchPrice().getDiscount8().setPercentage(priceResLine.getDiscounts().get(7).getDiscountValue());
	}

	// A thin pass-through to MnSrvOrderPostActions, so that callers of this class can build the
	// same request header.
	public static DTOItemSalesPriceReq createSalesPriceRequestHeader(ActionContext context, List<String> itemIds,
			List<BigDecimal> qtys, List<String> uomIds, EntityReferenceData customer, Date valueDate,
			DTOInvoiceMoney money, EntityReferenceData invoiceClassification, EntityReferenceData fromDoc,
			EntityReferenceData targetEmp, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5) {
		return MnSrvOrderPostActions.createSalesPriceReqHeader(context, itemIds, qtys, uomIds, customer, valueDate,
				money, invoiceClassification, fromDoc, targetEmp, priceClassifier1, priceClassifier2, priceClassifier3,
				priceClassifier4, priceClassifier5);
	}

	// Takes the first contract line with the same item id as itemLine and posts its unit price and
	// first discount percentage. It then merges the recalculated line and money values from
	// MnOrderAndContractPostActions.
	public static void calcPriceFromContract(ActionContext context, ListOfGenericValues values, IDTOMnPriceLine itemLine,
			List<? extends IDTOMnPriceLine> contractLines, List<DTOMnAbsServiceLine> serviceLines,
			FlatObject flatspMoney, FlatObject flatRspMoney, FlatObject flatSrvMoney, FlatObject flatHeaderMoney) {
		IDTOMnPriceLine line = contractLines.stream()
				.filter(ObjectChecker.equalsPredicate(itemLine.fetchItemId(), IDTOMnPriceLine::fetchItemId)).findFirst()
				.orElse(null);
		// Nothing is posted when the contract has no line for the item or that line has no price.
		if (line == null || line.fetchPrice() == null) {
			return;
		}
		// A contract line with an empty or zero remaining quantity is ignored; in postSparePart
		// only the sales price list values then remain.
		if (ObjectChecker.isEmptyOrZero(line.fetchRemainingQuantity())) {
			return;
		}
		String priceId = "spareParts.price";
		// Any field other than spareParts.sparePart switches the prefix, so a services field posts
		// under services.price.
		if (ObjectChecker.areNotEqual(context.getFieldId(), "spareParts.sparePart")) {
			priceId = priceId.replace("spareParts", "services");
		}
		DTOInvoiceLineMoney price = line.fetchPrice();
		values.addValue(priceId + ".unitPrice", price.getUnitPrice());
		values.addValue(priceId + ".discount1.percentage", price.getDiscount1().getPercentage());
		// Removing .price from the prefix gives the line prefix, spareParts or services, that the
		// generic recalculation expects.
		values.updateValuesFrom(
				MnOrderAndContractPostActions.genericPostUnitPriceQtyDiscValueAndDiscPercent(context, price.getUnitPrice(),
						itemLine.fetchQuantity(), BigDecimal.ZERO, price.getDiscount1().getPercentage(),
						price.getDiscount1().getValue(), priceId.replace(".price", ""), null, serviceLines, null,
						price.getTax1().getMaxNormalPercent(), price.getTax1().getValue(),
						price.getTax2().getMaxNormalPercent(), price.getTax2().getValue(),
						price.getTax3().getMaxNormalPercent(), price.getTax3().getValue(),
						price.getTax4().getMaxNormalPercent(), price.getTax4().getValue(), flatspMoney, flatRspMoney,
						flatSrvMoney, flatHeaderMoney));
	}

	// The technician lookup uses the shared header-and-line filter, driven by the chosen
	// maintenance group.
	@SearcherContext(fieldId = "technician", contextFields = { "maintenanceGroup" })
	public DTOCriteria filterTechnician(ActionContext context, EntityReferenceData maintenanceGroup) {
		return MnOrderAndContractPostActions.filterTechnicianInHeaderAndLines(context, maintenanceGroup);
	}

	@GUIAction(id = "createMnExecutionForAllLines", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult createMnExecutionDocForAllLines(ActionContext context, String id) {
		// The CRM utility service builds execution documents for every line of the saved document,
		// and the screen is then refreshed.
		CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
		ws.generateExecutionDocsForAllLines(new ByIdRequest(context.getEntityType(), id));
		return GUIActionResult.success().refresh();
	}

	@GUIAction(id = "createMnExecutionForSelectedLines", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult createMnExecutionForSelectedLines(ActionContext context, String id) {
		// Same as the all-lines action, but the service call is for the selected lines only.
		CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
		ws.generateExecutionDocsForSelectedLines(new ByIdRequest(context.getEntityType(), id));
		return GUIActionResult.success().refresh();
	}

	// Also registered for MnOrderExecution, so the term change posts back both line collections
	// there too.
	@PostActors({ @PostActor(value = "term", contextFields = { "spareParts", "services" }),
			@PostActor(entityTypes = "MnOrderExecution", value = "term", contextFields = { "spareParts", "services" }) })
	public ListOfGenericValues postTerm(ActionContext actionContext, List<DTOMnAbstractSparePartsLine> spareParts,
			List<DTOMnAbsServiceLine> services) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData term = (EntityReferenceData) actionContext.fieldValue();
		// Loads the chosen document term through DocumentTermWS; an empty result posts nothing.
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
		if (ObjectChecker.isEmptyOrNull(documentTerm))
			return values;

		FlatObject config = documentTerm.getTermConfig();
		// Reads the taxPlan field at the top level of the term configuration, using an empty index
		// array, and converts it to a reference.
		EntityReferenceData taxPlanRef = FlatObjectUtilies
				.toRealObject((FlatObject) config.getFieldValue("taxPlan", new Integer[] {}));
		DTOTaxPlan dtoTaxPlan = ActionContextUtils.getReference(actionContext, taxPlanRef);
		DTOLegalEntityTax plan = null;
		// The plan entry is chosen for the context's legal entity, value date and entity type, the
		// same lookup findTaxPlan uses.
		if (dtoTaxPlan != null)
			plan = dtoTaxPlan.findPlan(actionContext.getLegalEntity(), actionContext.getValueDate(),
					actionContext.getEntityType());
		if (plan != null) {
			// With a plan, every spare-part and service line gets the plan's tax1 as its tax3 max
			// percent and the plan's tax2 as its tax4 max percent. The existing tax1 and tax2 on
			// the lines are left as they are.
			for (DTOMnAbstractSparePartsLine sparePart : spareParts) {
				if (sparePart.getPrice() == null)
					sparePart.setPrice(new DTOInvoiceLineMoney());
				// updateNulls runs before the setters, which dereference getTax3 and getTax4 on
				// the price.
				sparePart.getPrice().updateNulls();
				sparePart.getPrice().getTax3().setMaxNormalPercent(plan.getTax1());
				sparePart.getPrice().getTax4().setMaxNormalPercent(plan.getTax2());
			}
			for (DTOMnAbsServiceLine service : services) {
				if (service.getPrice() == null)
					service.setPrice(new DTOInvoiceLineMoney());
				service.getPrice().updateNulls();
				service.getPrice().getTax3().setMaxNormalPercent(plan.getTax1());
				service.getPrice().getTax4().setMaxNormalPercent(plan.getTax2());
			}
		}
		// Both collections are always posted back whole, including when no plan was found and the
		// lines are unchanged.
		values.addValue("spareParts", FlatObjectUtilies.processCollection(spareParts, "spareParts"));
		values.addValue("services", FlatObjectUtilies.processCollection(services, "services"));
		return values;
	}

	// Runs when the spare-part cash amount or paid cash changes, and posts only
	// spMoney.remainingCash.
	@PostActors({ @PostActor(value = "spMoney.cashAmount", contextFields = "spMoney"),
			@PostActor(value = "spMoney.paidCash", contextFields = "spMoney"), })
	public static ListOfGenericValues postSPPaidAmount(ActionContext context, FlatObject flatMoney) {
		ListOfGenericValues values = new ListOfGenericValues();
		postPaidCashAndPaidAmount(values, flatMoney, "spMoney");
		return values;
	}

	// Same as the spare-part handler, but for the service money block.
	@PostActors({ @PostActor(value = "srvMoney.cashAmount", contextFields = { "srvMoney" }),
			@PostActor(value = "srvMoney.paidCash", contextFields = { "srvMoney" }) })
	public static ListOfGenericValues postSrvPaidAmount(ActionContext context, FlatObject flatMoney) {
		ListOfGenericValues values = new ListOfGenericValues();
		postPaidCashAndPaidAmount(values, flatMoney, "srvMoney");
		return values;
	}

	// A missing money object becomes a new one. Nulls are filled before updateInvoiceMoney
	// recomputes, and only remainingCash is posted under the given prefix.
	private static void postPaidCashAndPaidAmount(ListOfGenericValues values, FlatObject flatMoney, String fieldId) {
		DTOInvoiceMoney money = FlatObjectUtilies.toRealObject(flatMoney);
		if (money == null)
			money = new DTOInvoiceMoney();
		money.updateNulls();
		money.updateInvoiceMoney();
		values.addValue(fieldId + ".remainingCash", money.getRemainingCash());
	}

	// The header money's total and net value are rebuilt from the spare-part and service blocks
	// when cash amount or paid cash changes.
	@PostActors({ @PostActor(value = "money.cashAmount", contextFields = { "money", "spMoney.total", "srvMoney.total",
			"spMoney.netValue", "srvMoney.netValue" }),
			@PostActor(value = "money.paidCash", contextFields = { "money", "spMoney.total", "srvMoney.total",
					"spMoney.netValue", "srvMoney.netValue" }) })
	public static ListOfGenericValues postPaidAmount(ActionContext context, FlatObject flatMoney, BigDecimal spMoneyTotal,
			BigDecimal srvMoneyTotal, BigDecimal spMoneyNetValue, BigDecimal srvMoneyNetValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOInvoiceMoney money = FlatObjectUtilies.toRealObject(flatMoney);
		if (money == null)
			money = new DTOInvoiceMoney();
		money.updateNulls();
		// For example, spMoney.total 100 and srvMoney.total 50 give a header total of 150; the net
		// value is summed the same way.
		money.setTotal(NaMaMath.add(spMoneyTotal, srvMoneyTotal));
		money.setNetValue(NaMaMath.add(spMoneyNetValue, srvMoneyNetValue));
		// Recomputes after the sums are set, so derived amounts use the new total and net value.
		money.updateInvoiceMoney();
		// Every calculated money field is written into values, not only remainingCash.
		DTOMoneyUtils.setCalculatedFields(money, values);
		return values;
	}

}
