/*
 * Server-side GUI handlers for maintenance service orders and service invoices. They narrow lookup
 * choices, recompute field values after a user edits a field, and build new documents that open in
 * a popup: a service invoice, a stock issue request or a stock receipt request. Choosing a spare
 * part on a line runs a chain of steps. The supply-chain sales price service prices the line
 * first, then a matching line of the source maintenance document can supply its own price, and
 * finally the item's tax plan fills the tax percentages. Every post actor returns a
 * ListOfGenericValues keyed by field path, which the form applies. The class holds no state, and
 * its static helpers are shared with other action classes.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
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
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.crm.contracts.MnSrvInvoiceWS;
import com.alrito.modules.crm.contracts.MnSrvOrderWS;
import com.alrito.modules.crm.contracts.common.CRMUtilityWs;
import com.alrito.modules.crm.contracts.details.DTOAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.IDTOMnPriceLine;
import com.alrito.modules.crm.contracts.details.IDTOMnStockIssueLine;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvContract;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvInvoice;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvOrder;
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
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReqDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceRes;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceResDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.GeneratedDTOItemSalesPriceResDetail;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The annotation lists both entity types, so each handler below is registered for service invoices
 * as well as service orders.
 */
@ActionsClass(entityTypes = {"MnSrvOrder", "MnSrvInvoice"})
public class MnSrvOrderPostActions {

	// Restricts the lookup on a tool line's tool field to items whose "tool" flag equals true.
	@SearcherContext(fieldId = "tools.tool")
	public DTOCriteria filterTools(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("tool").equal(true).build();
	}

	// Limits the choices for a returned spare part to items that already appear on the spareParts
	// lines. For example, lines holding parts A, A and B give the criteria "id in [A, B]".
	@SearcherContext(fieldId = "returnedSpareParts.sparePart", contextFields = {"spareParts"})
	public DTOCriteria filterReturnedSpareParts(ActionContext actionContext,
			List<DTOAbstractSparePartsLine> spareParts) {
		// With no spare part lines at all, null criteria is returned instead of an empty id list.
		if (spareParts == null) {
			return null;
		}
		// Each line is mapped to its spare part reference, and empty references are dropped before
		// taking ids. distinct() keeps a part used on several lines from repeating in the list.
		List<String> itemIds = spareParts.stream().map(GeneratedDTOAbstractSparePartsLine::getSparePart)
				.filter(ObjectChecker::isNotEmptyOrNull).map(EntityReferenceData::getId).distinct()
				.collect(Collectors.toList());
		// Null is also returned when every line lacks a spare part, so an empty "in" clause is
		// never built.
		if (ObjectChecker.isEmptyOrNull(itemIds)) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("id").in(itemIds).build();
	}

	// Runs when the warranty contract field changes, and fills the warranty fields from the chosen
	// contract.
	@PostActor("warrantyContract")
	public ListOfGenericValues postWarrantyContract(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// fieldValue() holds the new value of the field that fired the post actor, here the
		// contract reference.
		DTOMnSrvContract warrantyContract = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		copyWarrantInformationFromWarrantyContract(values, warrantyContract);
		return values;
	}

	// Public and static so other handlers can fill the same warranty fields. Nothing is added when
	// the contract is null. The period and document keys are added only when the contract has
	// those sub-objects, so the form's existing values are left untouched otherwise.
	public static void copyWarrantInformationFromWarrantyContract(ListOfGenericValues values,
			DTOMnSrvContract warrantyContract) {
		if (warrantyContract == null) {
			return;
		}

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

	// The action is declared with mustBeSaved, so the id read from the form refers to a stored
	// order. The order is loaded fresh through its web service, and an empty invoice comes from
	// the invoice service's createNew. Header and line data are then copied across, and the
	// invoice is returned as a new record in a popup. Nothing is saved by this method.
	@GUIAction(id = "createSrvInvoiceForOrder", mustBeSaved = true, contextFields = {"id"})
	public GUIActionResult createSrvInvoice(ActionContext actionContext, String id) {
		GUIActionResult result = new GUIActionResult();

		MnSrvOrderWS orderWs = (MnSrvOrderWS) ServiceUtility.getServiceClient("MnSrvOrder");
		DTOMnSrvOrder order = orderWs.findByID(new FindByIDRequest("MnSrvOrder", id))
				.getData();

		MnSrvInvoiceWS invoiceWS = (MnSrvInvoiceWS) ServiceUtility.getServiceClient("MnSrvInvoice");
		DTOMnSrvInvoice invoice = invoiceWS.createNew(new CreateNewRequest("MnSrvInvoice"))
				.getData();

		// The organisational dimensions come from the current action context, not from the order.
		// The header copy below does not touch them.
		fillDocHeader(actionContext, invoice);
		copyHeaderFromOrderToInvoice(order, invoice);
		copyDetailsFromOrderToInvoice(order, invoice);

		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(invoice));
	}

	// Copies the customer, status, warranty and descriptive header fields. fromDoc points the
	// invoice back at its order. The four money groups are taken over as they stand on the order,
	// not recalculated here.
	private void copyHeaderFromOrderToInvoice(DTOMnSrvOrder order, DTOMnSrvInvoice invoice) {
		invoice.setCustomer(order.getCustomer());
		invoice.setContact(order.getContact());
		invoice.setService(order.getService());
		invoice.setStatusType(order.getStatusType());
		invoice.setCurrentStatus(order.getCurrentStatus());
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

		// Spare part, returned spare part and service money are carried over with the overall
		// money, so the invoice starts with the order's totals.
		invoice.setSrvMoney(order.getSrvMoney());
		invoice.setSpMoney(order.getSpMoney());
		invoice.setRspMoney(order.getRspMoney());
		invoice.setMoney(order.getMoney());
	}

	// Each line collection is built by a helper in MnSrvCommonPostActions that receives both
	// documents, and the returned copy replaces the invoice's list for that collection.
	private void copyDetailsFromOrderToInvoice(DTOMnSrvOrder order, DTOMnSrvInvoice invoice) {
		invoice.setSrvServices(MnSrvCommonPostActions.copyServiceLinesAndReturnTheCopy(order, invoice));
		invoice.setDysfunctions(MnSrvCommonPostActions.copyDysfunctionLinesAndReturnTheCopy(order, invoice));
		invoice.setTools(MnSrvCommonPostActions.copyToolLinesAndReturnTheCopy(order, invoice));
		invoice.setSpareParts(MnSrvCommonPostActions.copySparePartLinesAndReturnTheCopy(order, invoice));
		invoice.setTechnicians(MnSrvCommonPostActions.copyTechnicianLinesAndReturnTheCopy(order, invoice));
		invoice.setMaintenanceGroups(MnSrvCommonPostActions.copyMaintenanceGroupLinesAndReturnTheCopy(order, invoice));
		invoice.setReturnedSpareParts(MnSrvCommonPostActions.copyReturnedSparePartLinesAndReturnTheCopy(order, invoice));
	}

	// Two toolbar actions share one method. The spare-parts action passes its spareParts lines as
	// itemLines and the tools action passes its tools lines, and both supply the issue warehouse.
	@GUIActions({
			@GUIAction(id = "SrvSparePartsIssue", mustBeSaved = true, contextFields = {"spareParts", "customer",
					"issueWarehouse"}),
			@GUIAction(id = "SrvToolsIssue", mustBeSaved = true, contextFields = {"tools", "customer",
					"issueWarehouse"})})
	public GUIActionResult issueToolsOrSpareParts(ActionContext actionContext, List<IDTOMnStockIssueLine> itemLines,
			EntityReferenceData customerRef, EntityReferenceData issueWarehouseRef) {
		return sparePartsIssueRequest(actionContext, itemLines, customerRef, issueWarehouseRef);
	}

	// The receipt actions mirror the issue actions: returned spare parts or tools become the item
	// lines, and the receipt warehouse is used.
	@GUIActions({
			@GUIAction(id = "SrvSparePartsReceipt", mustBeSaved = true, contextFields = {"returnedSpareParts",
					"customer", "receiptWarehouse"}),
			@GUIAction(id = "SrvToolsReceipt", mustBeSaved = true, contextFields = {"tools", "customer",
					"receiptWarehouse"})})
	public GUIActionResult receiptToolsOrSpareParts(ActionContext actionContext, List<IDTOMnStockIssueLine> itemLines,
			EntityReferenceData customerRef, EntityReferenceData receiptWarehouseRef) {
		return sparePartsReceiptRequest(actionContext, itemLines, customerRef, receiptWarehouseRef);
	}

	// Builds a stock issue request from the given lines. The document comes from the stock issue
	// service's createNew, then customer, warehouse and dimensions are set. The converted lines
	// are appended to whatever details the new document already has. itemLines must not be null,
	// because the conversion loops over it directly.
	public static GUIActionResult sparePartsIssueRequest(ActionContext actionContext,
			List<IDTOMnStockIssueLine> itemLines, EntityReferenceData customerRef, EntityReferenceData warehouseRef) {
		GUIActionResult result = new GUIActionResult();
		StockIssueReqWS stockIssueReqWS = (StockIssueReqWS) ServiceUtility.getServiceClient("StockIssueReq");
		DTOStockIssueReq stockIssueReq = stockIssueReqWS
				.createNew(new CreateNewRequest("StockIssueReq")).getData();
		stockIssueReq.setCustomer(customerRef);
		stockIssueReq.setWarehouse(warehouseRef);
		fillDocHeader(actionContext, stockIssueReq);
		List<DTOBasicSCDocumentLine> lines = fillDocDetails(itemLines);
		// A null or empty detail list is replaced by a new list, so addAll below always has a list
		// to add to.
		if (ObjectChecker.isEmptyOrNull(stockIssueReq.getDetails())) {
			stockIssueReq.setDetails(new ArrayList<>());
		}
		// The generic supply-chain lines are converted to the issue request's own line type before
		// they are appended.
		stockIssueReq.getDetails().addAll(FlatObjectUtilies.convertListToAnotherType(lines, DTOStockIssueReqLine.class));
		// The request is linked to the document the action was started from, using the entity type
		// and id in the action context.
		EntityReferenceData entityRef = ActionContextUtils.findRefById(actionContext.getEntityType(),
				actionContext.getEntityId());
		stockIssueReq.setFromDoc(entityRef);

		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(stockIssueReq));
	}

	// Same build as the issue request, but through the stock receipt service and receipt line
	// type. No fromDoc is set on the result.
	public static GUIActionResult sparePartsReceiptRequest(ActionContext actionContext,
			List<IDTOMnStockIssueLine> itemLines, EntityReferenceData customerRef, EntityReferenceData warehouseRef) {
		GUIActionResult result = new GUIActionResult();
		StockReceiptReqWS stockReceiptReqWS = (StockReceiptReqWS) ServiceUtility
				.getServiceClient("StockReceiptReq");
		DTOStockReceiptReq stockReceiptReq = stockReceiptReqWS
				.createNew(new CreateNewRequest("StockReceiptReq")).getData();
		stockReceiptReq.setCustomer(customerRef);
		stockReceiptReq.setWarehouse(warehouseRef);
		fillDocHeader(actionContext, stockReceiptReq);
		List<DTOBasicSCDocumentLine> lines = fillDocDetails(itemLines);
		// A null or empty detail list is replaced by a new list before the converted lines are
		// appended.
		if (ObjectChecker.isEmptyOrNull(stockReceiptReq.getDetails())) {
			stockReceiptReq.setDetails(new ArrayList<>());
		}
		stockReceiptReq.getDetails()
				.addAll(FlatObjectUtilies.convertListToAnotherType(lines, DTOStockReceiptReqLine.class));

		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(stockReceiptReq));
	}

	// Thin private entry point kept for the two request builders.
	private static List<DTOBasicSCDocumentLine> fillDocDetails(List<IDTOMnStockIssueLine> details) {
		return fillDocToDtoBasicSCDocumentLines(details);
	}

	// Package-visible so other action classes can turn maintenance stock lines into supply-chain
	// lines. The output keeps the input's order and size, one line per input line.
	static List<DTOBasicSCDocumentLine> fillDocToDtoBasicSCDocumentLines(List<IDTOMnStockIssueLine> details) {
		List<DTOBasicSCDocumentLine> sRLines = new ArrayList<>();
		for (IDTOMnStockIssueLine line : details) {
			DTOBasicSCDocumentLine siLine = new DTOBasicSCDocumentLine();
			DTOInvItemRef invItemRef = new DTOInvItemRef();
			EntityReferenceData item = line.fetchItem();
			invItemRef.setItem(item);
			// Code and names are copied beside the reference only when an item is set; a line
			// without an item gets an item ref holding just null.
			if (item != null) {
				invItemRef.setItemCode(item.getCode());
				invItemRef.setItemName1(item.getName1());
				invItemRef.setItemName2(item.getName2());
			}
			// The quantity and unit of measure go into the prime quantity. The chained getters
			// expect empty() to supply the nested quantity objects.
			DTOUserQuantity userQuantity = DTOUserQuantity.empty();
			userQuantity.getQuantity().getPrimeQty().setValue(line.fetchQuantity());
			userQuantity.getQuantity().getPrimeQty().setUom(line.fetchUom());
			siLine.setQuantity(userQuantity);
			siLine.setItem(invItemRef);
			// The machine of the maintenance line is carried in ref1 of the supply-chain line.
			siLine.setRef1(line.fetchMachine());
			siLine.setSpecificDimensions(new DTOItemSpecificDimensions(line.fetchItemDimensions()));
			sRLines.add(siLine);
		}
		return sRLines;
	}

	// Copies the five organisational dimensions from the action context onto any entity. Used for
	// the invoice and both stock requests.
	private static void fillDocHeader(ActionContext actionContext, BaseEntityDTO entity) {
		entity.setLegalEntity(actionContext.getLegalEntity());
		entity.setBranch(actionContext.getBranch());
		entity.setSector(actionContext.getSector());
		entity.setAnalysisSet(actionContext.getAnalysisSet());
		entity.setDepartment(actionContext.getDepartment());
	}

	// contextFields bind to the parameters after the action context by position.
	// "____ALL_LINE___spareParts" supplies the whole edited line as the FlatObject sparePartLine,
	// while "spareParts" supplies every line of the collection.
	@PostActor(value = "spareParts.sparePart", contextFields = {"fromDoc", "valueDate", "customer", "money",
			"____ALL_LINE___spareParts", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
			"priceClassifier5", "spMoney", "spareParts", "rspMoney", "srvMoney"})
	public ListOfGenericValues postSparePart(ActionContext actionContext, EntityReferenceData fromDocRef,
			Date valueDate, EntityReferenceData customer, FlatObject flatHeaderMoney, FlatObject sparePartLine,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5,
			FlatObject flatSpMoney, List<DTOMnSrvAbstractSparePartsLine> sparePartsLines, FlatObject flatRspMoney,
			FlatObject flatSrvMoney) {
		ListOfGenericValues values = new ListOfGenericValues();

		// The source document is resolved before the null check on the part, so a lookup may run
		// even when the part was cleared.
		BaseEntityDTO doc = ActionContextUtils.getReference(actionContext, fromDocRef);
		EntityReferenceData sparePartRef = (EntityReferenceData) actionContext.fieldValue();
		// A cleared spare part yields an empty result, and no price or tax field changes.
		if (sparePartRef == null) {
			return values;
		}
		DTOInvoiceMoney dtoMoney = FlatObjectUtilies.toRealObject(flatHeaderMoney);
		// The price-list step runs first for every chosen part. The contract step below adds its
		// values later for the same price fields.
		calcPriceFromSalesPriceList(actionContext, values, valueDate, customer, dtoMoney, fromDocRef, sparePartLine,
				priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, flatSpMoney,
				sparePartsLines, flatRspMoney, flatSrvMoney);
		if (doc != null) {
			// The cast assumes fromDoc resolves to a maintenance document; any other entity type
			// would throw ClassCastException here.
			IDTOMaintenanceDocument contract = (IDTOMaintenanceDocument) doc;
			DTOMnSrvAbstractSparePartsLine itemLine = FlatObjectUtilies.toRealObject(sparePartLine);
			calcPriceFromContract(
					actionContext,
					values,
					itemLine,
					contract.fetchSparePartLines(),
					null, flatSpMoney, flatRspMoney, flatSrvMoney, flatHeaderMoney);
		}
		// Tax percentages come last, from the item's own tax plan.
		findTaxPlan(actionContext, sparePartRef, values, "spareParts");
		return values;
	}

	// Walks from the item to its tax plan, then to the plan entry for the context's legal entity,
	// value date and entity type. If any step resolves to null, the method returns without adding
	// values.
	public static void findTaxPlan(ActionContext context, EntityReferenceData sparePartRef, ListOfGenericValues values,
			String fieldId) {
		DTOInvItem item = ActionContextUtils.getReference(context, sparePartRef);
		if (item == null) {
			return;
		}
		DTOTaxPlan taxPlan = ActionContextUtils.getReference(context, item.getTaxPlan());
		if (taxPlan == null) {
			return;
		}
		DTOLegalEntityTax plan = taxPlan.findPlan(context.getLegalEntity(), context.getValueDate(),
				context.getEntityType());
		if (plan == null) {
			return;
		}
		// Only a field id containing "spareParts" leads to output. The plan's tax1 and tax2 fill
		// the line's tax1 and tax2 percentages.
		if (fieldId.contains("spareParts")) {
			values.addValue("spareParts.price.tax1.maxNormalPercent", plan.getTax1());
			values.addValue("spareParts.price.tax2.maxNormalPercent", plan.getTax2());
		}
	}

	// Prices the edited line from the sales price list, then lets the shared order/contract
	// calculation recompute the line amounts and money groups from the priced figures. Both sets
	// of results are merged into values.
	@SuppressWarnings({"rawtypes", "unchecked"})
	private void calcPriceFromSalesPriceList(
			ActionContext context, ListOfGenericValues values, Date valueDate, EntityReferenceData customer,
			DTOInvoiceMoney money, EntityReferenceData fromDoc, FlatObject sparePartLine,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5,
			FlatObject flatMoney, List<DTOMnSrvAbstractSparePartsLine> sparePartsLines, FlatObject flatRspMoney,
			FlatObject flatSrvMoney) {
		DTOMnSrvAbstractSparePartsLine partLine = calcUnitPriceFromSalesPriceList(context, valueDate, customer, money,
				fromDoc, sparePartLine, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4,
				priceClassifier5);
		// No matching price result means nothing is added.
		if (partLine == null) {
			return;
		}
		// The whole priced price object is sent back as one flat value for the line's price field.
		values.addValue("spareParts.price", FlatObjectUtilies.createFlatObject(partLine.getPrice()));
		// A zero discount value is passed next to the percentage and value of discount 1. Tax 1 to
		// 4 percentages and values are passed from the priced line, as are the spare part,
		// returned spare part and service money groups.
		values.updateValuesFrom(MnOrderAndContractPostActions.postSpQtyDiscValueAndDiscPercent(
				context,
				partLine.getPrice().getUnitPrice(), // unit price
				partLine.getQuantity(), // sp qty
				BigDecimal.ZERO, // sp disc value
				partLine.getPrice().getDiscount1().getPercentage(), // sp disc %
				partLine.getPrice().getDiscount1().getValue(), // sp disc val
				sparePartLine, customer, FlatObjectUtilies.createFlatObject(money), fromDoc,
				priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,
				flatMoney, sparePartsLines,
				partLine.getPrice().getTax1().getMaxNormalPercent(),
				partLine.getPrice().getTax1().getValue(),
				partLine.getPrice().getTax2().getMaxNormalPercent(),
				partLine.getPrice().getTax2().getValue(),
				partLine.getPrice().getTax3().getMaxNormalPercent(),
				partLine.getPrice().getTax3().getValue(),
				partLine.getPrice().getTax4().getMaxNormalPercent(),
				partLine.getPrice().getTax4().getValue(),
				flatRspMoney, flatSrvMoney));
	}

	// Prices a single line through the supply-chain sales price service. The request header
	// carries no item, quantity or unit lists, and no invoice classification or target employee is
	// set before the header builder runs. The one detail line comes from the edited line. The
	// method returns null when the service gives no data or no detail for this line; otherwise it
	// returns the line with its unit price and eight discount percentages replaced.
	public static DTOMnSrvAbstractSparePartsLine calcUnitPriceFromSalesPriceList(ActionContext context, Date valueDate,
			EntityReferenceData customer, DTOInvoiceMoney money, EntityReferenceData fromDoc, FlatObject sparePartLine,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5) {
		SupplyChainUtilityWS utilityServiceClient = ServiceUtility
				.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		DTOItemSalesPriceReq request = createSalesPriceRequestHeader(context, null, null, null, customer, valueDate,
				money, null, fromDoc, null,
				priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5);
		DTOMnSrvAbstractSparePartsLine partLine = FlatObjectUtilies.toRealObject(sparePartLine);
		// A missing price object is created first, because building the request line dereferences
		// the price.
		if (partLine.getPrice() == null) {
			partLine.setPrice(new DTOInvoiceLineMoney());
		}
		createSalesPriceReqLine(request, partLine);
		GetResult<DTOItemSalesPriceRes> itemSalesPrice = utilityServiceClient
				.getItemSalesPrice(new SendRequest<>(request));
		if (itemSalesPrice.getData() == null) {
			return null;
		}
		// The response detail is matched by the id the request line was given, which is the edited
		// line's id.
		DTOItemSalesPriceResDetail priceResLine = itemSalesPrice.getData().getDetails().stream()
				.filter(ObjectChecker.equalsPredicate(partLine.getId(),
						GeneratedDTOItemSalesPriceResDetail::getId))
				.findFirst().orElse(null);
		if (priceResLine == null) {
			return null;
		}
		copyDataToCurrentSparePartLine(partLine, priceResLine);
		return partLine;
	}

	// Feeds the line's price, id, spare part and quantity into the shared request-line builder.
	private static void createSalesPriceReqLine(DTOItemSalesPriceReq request, DTOMnSrvAbstractSparePartsLine partLine) {
		createPriceReqLine(request, partLine.getPrice(), partLine.getId(), partLine.getSparePart(),
				partLine.getQuantity());
	}

	// Package-visible builder for one price request line, appended to the request's details. The
	// request must already have a details list; the header builder below sets one.
	static void createPriceReqLine(DTOItemSalesPriceReq request, DTOInvoiceLineMoney price, String id,
			EntityReferenceData sparePart, BigDecimal quantity) {
		DTOItemSalesPriceReqDetail line = new DTOItemSalesPriceReqDetail();
		// updateNulls runs before the nested discount and tax objects are read below.
		price.updateNulls();
		line.setId(id);
		line.setItem(sparePart);
		line.setDiscount1Percent(price.getDiscount1().getPercentage());
		line.setDiscount2Percent(price.getDiscount2().getPercentage());
		line.setDiscount3Percent(price.getDiscount3().getPercentage());
		line.setDiscount4Percent(price.getDiscount4().getPercentage());
		line.setDiscount5Percent(price.getDiscount5().getPercentage());
		line.setDiscount6Percent(price.getDiscount6().getPercentage());
		line.setDiscount7Percent(price.getDiscount7().getPercentage());
		line.setDiscount8Percent(price.getDiscount8().getPercentage());
		line.setCurrentPrice(price.getUnitPrice());
		// The line quantity is sent as both free quantity and quantity.
		line.setFreeQty(quantity);
		line.setQty(quantity);
		// An empty or zero quantity is sent as one, so the service still prices a single unit. For
		// example, quantity 0 gives qty 1 while freeQty stays 0.
		if (ObjectChecker.isEmptyOrZero(line.getQty())) {
			line.setQty(BigDecimal.ONE);
		}
		// Only the tax1 and tax2 percentages go into the request.
		line.setTax1Percent(price.getTax1().getMaxNormalPercent());
		line.setTax2Percent(price.getTax2().getMaxNormalPercent());
		request.getDetails().add(line);
	}

	// Copies only the unit price and the eight discount percentages from the response; taxes and
	// discount values are left as they were. The response must list at least eight discounts, in
	// order: index 0 maps to discount 1 and index 7 to discount 8, and a shorter list throws
	// IndexOutOfBoundsException.
	private static void copyDataToCurrentSparePartLine(DTOMnSrvAbstractSparePartsLine partLine,
			DTOItemSalesPriceResDetail priceResLine) {

		partLine.getPrice().setUnitPrice(priceResLine.getPrice());
		partLine.getPrice().getDiscount1()
				.setPercentage(priceResLine.getDiscounts().get(0).getDiscountValue());
		partLine.getPrice().getDiscount2()
				.setPercentage(priceResLine.getDiscounts().get(1).getDiscountValue());
		partLine.getPrice().getDiscount3()
				.setPercentage(priceResLine.getDiscounts().get(2).getDiscountValue());
		partLine.getPrice().getDiscount4()
				.setPercentage(priceResLine.getDiscounts().get(3).getDiscountValue());
		partLine.getPrice().getDiscount5()
				.setPercentage(priceResLine.getDiscounts().get(4).getDiscountValue());
		partLine.getPrice().getDiscount6()
				.setPercentage(priceResLine.getDiscounts().get(5).getDiscountValue());
		partLine.getPrice().getDiscount7()
				.setPercentage(priceResLine.getDiscounts().get(6).getDiscountValue());
		partLine.getPrice().getDiscount8()
				.setPercentage(priceResLine.getDiscounts().get(7).getDiscountValue());
	}

	// Public entry point that passes every argument straight to the package-visible builder.
	public static DTOItemSalesPriceReq createSalesPriceRequestHeader(ActionContext context, List<String> itemIds,
			List<BigDecimal> qtys, List<String> uomIds, EntityReferenceData customer, Date valueDate,
			DTOInvoiceMoney money, EntityReferenceData invoiceClassification, EntityReferenceData fromDoc,
			EntityReferenceData targetEmp, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5) {

		return createSalesPriceReqHeader(context, itemIds, qtys, uomIds, customer, valueDate, money,
				invoiceClassification, fromDoc, targetEmp, priceClassifier1, priceClassifier2, priceClassifier3,
				priceClassifier4, priceClassifier5);
	}

	// Builds the price request header. It carries the term settings, customer and source document,
	// the employee whose price lists apply, the context dimensions, the header money figures and
	// the five price classifiers. The items, quantities and units lists are stored as given and
	// may be null.
	static DTOItemSalesPriceReq createSalesPriceReqHeader(ActionContext context, List<String> itemIds,
			List<BigDecimal> qtys, List<String> uomIds, EntityReferenceData customer, Date valueDate,
			DTOInvoiceMoney money, EntityReferenceData invoiceClassification, EntityReferenceData fromDoc,
			EntityReferenceData targetEmp, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5) {
		DTOItemSalesPriceReq request = new DTOItemSalesPriceReq();

		// The term's cached setting is cast to Boolean and tells the service whether current
		// discount values count when recalculating.
		request.setDoNotConsiderCurrentDiscountValuesWhenRecalculating((Boolean) ActionContextUtils.getTermCachedField(
				context, "termConfig.doNotConsiderCurrentDiscountValuesWhenRecalculating"));

		// Only the id of the invoice classification is sent, and only when one is given.
		if (ObjectChecker.isNotEmptyOrNull(invoiceClassification)) {
			request.setInvoiceClassification(invoiceClassification.getId());
		}
		request.setDetails(new ArrayList<>());
		request.setFromDoc(fromDoc);
		request.setCustomer(customer);
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic",
				DTOGlobalConfig.class);
		// When the basic module setting for using the salesman as price-list employee is false,
		// the passed employee is replaced by the employee linked to the current user.
		if (ObjectChecker.isFalse(config.getInfo().getUseSalesManAsEmployeeForPriceLists())) {
			CoreUtilitiesWS coreUtilitiesWS = ServiceUtility
					.getServiceClient(CoreUtilitiesWS.class);
			GetResult<EntityReferenceData> userEmp = coreUtilitiesWS.fetchUserEmployee(new SendRequest<>(context.getUserId()));
			targetEmp = userEmp.getData();
		}
		request.setEmployee(targetEmp);

		DTOGenericDimensions dimensions = new DTOGenericDimensions();
		dimensions.setAnalysisSet(context.getAnalysisSet());
		dimensions.setBranch(context.getBranch());
		dimensions.setDepartment(context.getDepartment());
		dimensions.setLegalEntity(context.getLegalEntity());
		dimensions.setSector(context.getSector());
		request.setDimensions(dimensions);

		// money must not be null. updateNulls is applied to the caller's own object before its
		// header discount, totals and tax percentages are read.
		money.updateNulls();

		request.setHeaderPercent(money.getHeaderDiscount().getPercentage());
		request.setNetValue(money.getNetValue());
		request.setTotalValue(money.getTotal());
		request.setValueDate(valueDate);
		
		request.setItems(itemIds);
		request.setQtys(qtys);
		request.setUoms(uomIds);
		
		request.setHeaderTax3Percent(money.getTax3Per());
		request.setHeaderTax4Percent(money.getTax4Per());
		request.setPriceClassifier1(priceClassifier1);
		request.setPriceClassifier2(priceClassifier2);
		request.setPriceClassifier3(priceClassifier3);
		request.setPriceClassifier4(priceClassifier4);
		request.setPriceClassifier5(priceClassifier5);
		
		// The term's default price setting is read from the term cache as a string.
		request.setTermPriceListDefaultPrice((String) ActionContextUtils.getTermCachedField(context, "termConfig.priceListDefaultPrice"));
		return request;
	}

	// Public entry point that fixes the target field prefix to "spareParts.price".
	public static void calcPriceFromContract(ActionContext context, ListOfGenericValues values, IDTOMnPriceLine itemLine,
			List<? extends IDTOMnPriceLine> contractLines, List<DTOMnAbsServiceLine> serviceLines, FlatObject flatSpMoney,
			FlatObject flatRspMoney, FlatObject flatSrvMoney, FlatObject flatHeaderMoney) {
		claculatePriceFromContract(context, values, itemLine, contractLines, serviceLines, "spareParts.price",
				flatSpMoney, flatRspMoney, flatSrvMoney, flatHeaderMoney);
	}

	// Prices a line from the first contract line with the same item id. The prefix names the price
	// field. For example, "spareParts.price" receives unitPrice and discount1.percentage, and
	// "spareParts" is the field id given to the generic recalculation.
	static void claculatePriceFromContract(ActionContext context, ListOfGenericValues values, IDTOMnPriceLine itemLine,
			List<? extends IDTOMnPriceLine> contractLines, List<DTOMnAbsServiceLine> serviceLines, String mnSrvOrder_spareParts_price,
			FlatObject flatSpMoney, FlatObject flatRspMoney, FlatObject flatSrvMoney, FlatObject flatHeaderMoney) {
		IDTOMnPriceLine line = contractLines.stream()
				.filter(ObjectChecker.equalsPredicate(itemLine.fetchItemId(), IDTOMnPriceLine::fetchItemId))
				.findFirst().orElse(null);
		// No matching contract line, a line without a price, or an empty or zero remaining
		// quantity ends the method without values. The result from other pricing steps then
		// stands.
		if (line == null) {
			return;
		}
		if (line.fetchPrice() == null) {
			return;
		}
		if (ObjectChecker.isEmptyOrZero(line.fetchRemainingQuantity())) {
			return;
		}
		String priceId = mnSrvOrder_spareParts_price;

		DTOInvoiceLineMoney price = line.fetchPrice();
		values.addValue(priceId + ".unitPrice", price.getUnitPrice());
		values.addValue(priceId + ".discount1.percentage", price.getDiscount1().getPercentage());

		// The quantity comes from the edited line, while the unit price, discount 1 and taxes come
		// from the contract line. A zero discount value is passed next to discount 1's own value.
		values.updateValuesFrom(
				MnOrderAndContractPostActions.genericPostUnitPriceQtyDiscValueAndDiscPercent(context,
						price.getUnitPrice(), // unit price
						itemLine.fetchQuantity(), // qty
						BigDecimal.ZERO,
						price.getDiscount1().getPercentage(), // d1 %
						price.getDiscount1().getValue(), // d1 val
						priceId.replace(".price", ""), // field Id
						null,
						serviceLines,
						null,
						price.getTax1().getMaxNormalPercent(), price.getTax1().getValue(),
						price.getTax2().getMaxNormalPercent(), price.getTax2().getValue(),
						price.getTax3().getMaxNormalPercent(), price.getTax3().getValue(),
						price.getTax4().getMaxNormalPercent(), price.getTax4().getValue(),
						flatSpMoney, flatRspMoney, flatSrvMoney, flatHeaderMoney));
	}

	// The technician lookup is narrowed by the selected maintenance group through a shared helper.
	@SearcherContext(fieldId = "technician", contextFields = "maintenanceGroup")
	public DTOCriteria filterTechnician(ActionContext context, EntityReferenceData maintenanceGroup) {
		return MnOrderAndContractPostActions.filterTechnicianInHeaderAndLines(context, maintenanceGroup);
	}

	// The service execution documents are generated by the CRM utility service from the stored
	// record. The form is then refreshed to show the result.
	@GUIAction(id = "createSrvExecutionForAllLines", contextFields = {"id"}, mustBeSaved = true)
	public GUIActionResult createSrvExecutionDocForAllLines(ActionContext context, String id) {
		CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
		ws.generateSrvExecutionDocsForAllLines(new ByIdRequest(context.getEntityType(), id));
		return GUIActionResult.success().refresh();
	}

	// Only the entity type and id are sent, so the request carries no line selection of its own.
	@GUIAction(id = "createSrvExecutionForSelectedLines", contextFields = {"id"}, mustBeSaved = true)
	public GUIActionResult createSrvExecutionForSelectedLines(ActionContext context, String id) {
		CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
		ws.generateSrvExecutionDocsForSelectedLines(new ByIdRequest(context.getEntityType(), id));
		return GUIActionResult.success().refresh();
	}

	// Runs when the document term changes. The term's configured tax plan entry for the current
	// legal entity, value date and entity type fills tax 3 and tax 4 on every spare part line,
	// from the plan's tax1 and tax2. The spareParts list comes back even when no plan is found,
	// but nothing is returned when the term cannot be resolved. spareParts must be non-null
	// whenever a plan is found.
	@PostActor(value = "term", contextFields = "spareParts")
	public ListOfGenericValues postTerm(ActionContext actionContext,
			List<DTOMnSrvAbstractSparePartsLine> spareParts) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData term = (EntityReferenceData) actionContext.fieldValue();
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
		if (ObjectChecker.isEmptyOrNull(documentTerm)) {
			return values;
		}
		FlatObject config = documentTerm.getTermConfig();
		// The term configuration stores the tax plan as a nested flat object, which is converted
		// back to a reference here.
		EntityReferenceData taxPlanRef = FlatObjectUtilies
				.toRealObject((FlatObject) config.getFieldValue("taxPlan"));
		DTOTaxPlan dtoTaxPlan = ActionContextUtils.getReference(actionContext, taxPlanRef);
		DTOLegalEntityTax plan = null;
		if (dtoTaxPlan != null) {
			plan = dtoTaxPlan.findPlan(actionContext.getLegalEntity(), actionContext.getValueDate(),
					actionContext.getEntityType());
		}
		if (plan != null) {
			for (DTOMnSrvAbstractSparePartsLine sparePart : spareParts) {
				// A missing price object is created, and updateNulls runs before tax 3 and tax 4
				// are set.
				if (sparePart.getPrice() == null) {
					sparePart.setPrice(new DTOInvoiceLineMoney());
				}
				sparePart.getPrice().updateNulls();
				sparePart.getPrice().getTax3().setMaxNormalPercent(plan.getTax1());
				sparePart.getPrice().getTax4().setMaxNormalPercent(plan.getTax2());
			}
		}
		// The whole collection is sent back under "spareParts" so the form replaces all its lines.
		values.addValue("spareParts", FlatObjectUtilies.processCollection(spareParts, "spareParts"));
		return values;
	}

	// Recomputes remaining cash for the spare part money group when its cash amount or paid cash
	// changes.
	@PostActors(value = {
			@PostActor(value = "spMoney.cashAmount", contextFields = "spMoney"),
			@PostActor(value = "spMoney.paidCash", contextFields = "spMoney")
	})
	public static ListOfGenericValues postSPPaidAmount(ActionContext context, FlatObject flatMoney) {
		ListOfGenericValues values = new ListOfGenericValues();
		postPaidCashAndPaidAmount(values, flatMoney, "spMoney");
		return values;
	}

	// Same recalculation for the service money group.
	@PostActors(value = {
			@PostActor(value = "srvMoney.cashAmount", contextFields = "srvMoney"),
			@PostActor(value = "srvMoney.paidCash", contextFields = "srvMoney")
	})
	public static ListOfGenericValues postSrvPaidAmount(ActionContext context, FlatObject flatMoney) {
		ListOfGenericValues values = new ListOfGenericValues();
		postPaidCashAndPaidAmount(values, flatMoney, "srvMoney");
		return values;
	}

	// A null money object is treated as a new one. After updateNulls and updateInvoiceMoney, only
	// remainingCash is written back under the given prefix, for example "spMoney.remainingCash".
	private static void postPaidCashAndPaidAmount(ListOfGenericValues values, FlatObject flatMoney, String fieldId) {
		DTOInvoiceMoney money = FlatObjectUtilies.toRealObject(flatMoney);
		if (money == null) {
			money = new DTOInvoiceMoney();
		}
		money.updateNulls();
		money.updateInvoiceMoney();
		values.addValue(fieldId + ".remainingCash", money.getRemainingCash());
	}

	// Recomputes the overall money when its cash amount or paid cash changes. The total is the sum
	// of the spare part and service totals, and the net value is the sum of their net values. For
	// example, totals of 100 and 50 give 150. Returned spare part money is not part of these sums.
	@PostActors(value = {
			@PostActor(value = "money.cashAmount", contextFields = {"money", "spMoney.total", "srvMoney.total",
					"spMoney.netValue", "srvMoney.netValue"}),
			@PostActor(value = "money.paidCash", contextFields = {"money", "spMoney.total", "srvMoney.total",
					"spMoney.netValue", "srvMoney.netValue"})
	})
	public static ListOfGenericValues postPaidAmount(ActionContext context, FlatObject flatMoney,
			BigDecimal spMoneyTotal, BigDecimal srvMoneyTotal, BigDecimal spMoneyNetValue, BigDecimal srvMoneyNetValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOInvoiceMoney money = FlatObjectUtilies.toRealObject(flatMoney);
		if (money == null) {
			money = new DTOInvoiceMoney();
		}
		money.updateNulls();
		money.setTotal(NaMaMath.add(spMoneyTotal, srvMoneyTotal));
		money.setNetValue(NaMaMath.add(spMoneyNetValue, srvMoneyNetValue));

		// The derived amounts are recalculated after the sums are set. All calculated money fields
		// are then written into the result, not just the remaining cash.
		money.updateInvoiceMoney();
		DTOMoneyUtils.setCalculatedFields(money, values);
		return values;
	}

}
