/*
 * Computes field updates for the MnSrvOrderExecution screen: post actors that fill fields when a
 * field changes, GUI actions run from buttons, and searcher contexts that narrow lookups. Each
 * handler builds a fresh ListOfGenericValues, GUIActionResult or DTOCriteria from its arguments
 * and keeps no state between calls. Spare-part pricing, technician filtering, issue requests and
 * quotation building are handed to other post-action classes. Actions that create documents get a
 * new DTO from a web service client, fill it from the context or the stored execution, and return
 * it as a new record in a popup.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.crm.contracts.MnSrvInvoiceWS;
import com.alrito.modules.crm.contracts.MnSrvOrderExecutionWS;
import com.alrito.modules.crm.contracts.details.DTOMnServiceTaskLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvInvoiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderExecutionSpareParts;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderExecutionTaskLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOMnSrvAbsLine;
import com.alrito.modules.crm.contracts.details.IDTOMnStockIssueLine;
import com.alrito.modules.crm.contracts.entities.DTOMnService;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvContract;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvInvoice;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvOrder;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvOrderExecution;
import com.alrito.modules.crm.enums.MnOrderExeStatus;
import com.alrito.modules.supplychain.contracts.StockIssueWS;
import com.alrito.modules.supplychain.contracts.details.DTOStockIssueLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesQuotation;
import com.alrito.modules.supplychain.contracts.entities.DTOStockIssue;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemUOM;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Binds the annotated handlers below to the MnSrvOrderExecution entity type.
 */
@ActionsClass(entityTypes = "MnSrvOrderExecution")
public class MnSrvOrderExecutionPostActions {

	/**
	 * Fills header fields from the document that was picked in fromDoc, but only when it resolves
	 * to an MnSrvOrder; any other type leaves the list empty.
	 */
	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The changed field's value must be an EntityReferenceData; getReference turns it into the
		// full entity so its fields can be read.
		Object fromDoc = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		// instanceof is also false for null, so clearing fromDoc returns no updates.
		if (fromDoc instanceof DTOMnSrvOrder) {
			DTOMnSrvOrder order = (DTOMnSrvOrder) fromDoc;
			values.addValue("customer", order.getCustomer());
			// Dotted keys address nested fields, so only the currency and rate inside money are
			// set, not the whole money object.
			values.addValue("money.currency", order.getMoney().getCurrency());
			values.addValue("money.currencyRate", order.getMoney().getCurrencyRate());
			values.addValue("mnContract", order.getSrvContract());
			values.addValue("troubleLevel", order.getTroubleLevel());
			values.addValue("troubleDescription", order.getTroubleDescription());
			values.addValue("responseTime", order.getResponseTime());
			values.addValue("remarks1", order.getRemarks1());
			values.addValue("remarks2", order.getRemarks2());
			values.addValue("taskTemplate", order.getTaskTemplate());
		}
		return values;
	}

	/**
	 * Replaces the tasks grid with the picked service's task list; a null service returns no
	 * updates and leaves the grid as it is.
	 */
	@PostActor("service")
	public ListOfGenericValues postService(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOMnService service = (DTOMnService) ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		if (service == null)
			return values;
		copyServiceTasks(values, service);
		return values;
	}

	/**
	 * Each new execution line copies only the task from the service line, so every other column
	 * keeps the new DTO's defaults; a service with no tasks empties the grid.
	 */
	private void copyServiceTasks(ListOfGenericValues values, DTOMnService service) {
		List<DTOMnSrvOrderExecutionTaskLine> executionTaskLines = new ArrayList<>();
		for (DTOMnServiceTaskLine serviceTaskLine : service.getTasks()) {
			DTOMnSrvOrderExecutionTaskLine line = new DTOMnSrvOrderExecutionTaskLine();
			line.setTask(serviceTaskLine.getTask());
			executionTaskLines.add(line);
		}
		// processCollection flattens the lines under the "tasks" key so the whole collection is
		// sent back as one value.
		values.addValue("tasks", FlatObjectUtilies.processCollection(executionTaskLines, "tasks"));
	}

	/**
	 * Sets done on each line passed in and sends the full list back under "tasks"; an empty list
	 * sends back an empty collection.
	 */
	@GUIAction(id = "makeAllLinesDone", contextFields = { "tasks" })
	public GUIActionResult makeAllLinesDone(ActionContext context, List<DTOMnSrvOrderExecutionTaskLine> taskLines) {
		GUIActionResult result = new GUIActionResult();
		taskLines.forEach(l -> l.setDone(Boolean.TRUE));
		result.addUpdatedValues("tasks", FlatObjectUtilies.processCollection(taskLines, "tasks"));
		return result;
	}

	/**
	 * Fills only the blank fields, so a second press keeps the start values already entered,
	 * including a status that is already set.
	 */
	@GUIAction(id = "exeStart", contextFields = { "fromDate", "fromTime", "status" })
	public GUIActionResult executionStart(ActionContext context, Date fromDate, Date fromTime, String status) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isEmptyOrNull(status)) {
			result.addUpdatedValues("status", MnOrderExeStatus.InProgress.toString());
		}
		if (ObjectChecker.isEmptyOrNull(fromDate)) {
			// Date and time are kept in separate fields: the date comes from new Date() and the
			// time from adjustedNow, and calcNetTime later adds the two together.
			result.addUpdatedValues("fromDate", new Date());
		}
		if (ObjectChecker.isEmptyOrNull(fromTime)) {
			result.addUpdatedValues("fromTime", ActionContextUtils.adjustedNow());
		}
		return result;
	}

	/**
	 * Marks the execution finished and stamps the end date and time, then derives netTime from
	 * them.
	 */
	@GUIAction(id = "exeEnd", contextFields = { "fromDate", "fromTime", "toDate", "toTime", "status" })
	public GUIActionResult executionEnd(ActionContext context, Date fromDate, Date fromTime, Date toDate, Date toTime,
			String status) {
		GUIActionResult result = new GUIActionResult();

		// When ObjectChecker.areEqual matches the status with Finished, no field is touched, so an
		// earlier end stamp and net time stay.
		if (ObjectChecker.areEqual(status, MnOrderExeStatus.Finished)) {
			return result;
		}
		result.addUpdatedValues("status", MnOrderExeStatus.Finished.toString());
		Date endDate = new Date();
		result.addUpdatedValues("toDate", endDate);

		Date value = ActionContextUtils.adjustedNow();
		result.addUpdatedValues("toTime", value);

		// Uses the toDate and toTime values just written, so the net time agrees with the end
		// shown on screen.
		Date netTime = calcNetTime(fromDate, endDate, fromTime, value);
		result.addUpdatedValues("netTime", netTime);
		return result;
	}

	/**
	 * Despite the id, the status written is ReOpen.
	 */
	@GUIAction(id = "changeStatusToInProgress")
	public GUIActionResult changeStatus(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("status", MnOrderExeStatus.ReOpen.toString());
		return result;
	}

	/**
	 * Adds each date's milliseconds to its time's milliseconds to get two instants, then returns
	 * their difference wrapped in a Date. Example: with equal dates, fromTime 28,800,000 ms and
	 * toTime 37,800,000 ms, the result is new Date(9,000,000), that is 2.5 hours. If any of the
	 * four values is empty or null, it returns new Date(0). An end before the start gives a
	 * negative value.
	 */
	public static Date calcNetTime(Date fromDate, Date toDate, Date fromTime, Date toTime) {
		long netTime = 0;
		if (ObjectChecker.areAllNotEmptyOrNull(fromDate, toDate, fromTime, toTime)) {
			Date from = new Date(fromDate.getTime() + fromTime.getTime());
			Date to = new Date(toDate.getTime() + toTime.getTime());
			netTime = to.getTime() - from.getTime();
		}
		return new Date(netTime);
	}

	/**
	 * Hands off to the order's issue-request logic with null as the last argument.
	 */
	@GUIAction(id = "SrvSparePartsIssueRequest", mustBeSaved = true, contextFields = { "spareParts", "customer" })
	public GUIActionResult sparePartsIssueRequest(ActionContext context, List<IDTOMnStockIssueLine> spareParts,
			EntityReferenceData customer) {
		return MnSrvOrderPostActions.sparePartsIssueRequest(context, spareParts, customer, null);
	}

	/**
	 * Builds an unsaved StockIssue for the spare-part lines and opens it in a popup. The customer
	 * comes from the screen, the organisational fields come from the action context, and fromDoc
	 * points back to this execution.
	 */
	@GUIAction(id = "SrvSparePartsIssue", mustBeSaved = true, contextFields = { "spareParts", "customer" })
	public GUIActionResult sparePartsIssue(ActionContext context, List<DTOMnSrvOrderExecutionSpareParts> spareParts,
			EntityReferenceData customer) {
		GUIActionResult result = new GUIActionResult();
		StockIssueWS stockIssueWS = (StockIssueWS) ServiceUtility.getServiceClient("StockIssue");
		// createNew returns a new document as the service prepares it; the fields set below
		// overwrite its header values.
		DTOStockIssue stockIssue = stockIssueWS.createNew(new CreateNewRequest("StockIssue"))
				.getData();
		stockIssue.setCustomer(customer);
		stockIssue.setLegalEntity(context.getLegalEntity());
		stockIssue.setBranch(context.getBranch());
		stockIssue.setSector(context.getSector());
		stockIssue.setAnalysisSet(context.getAnalysisSet());
		stockIssue.setDepartment(context.getDepartment());
		fillDocDetails(stockIssue, spareParts);
		// The back reference is built from the context's entity type and id, not from screen
		// fields.
		EntityReferenceData entityRef = ActionContextUtils.findRefById(context.getEntityType(), context.getEntityId());
		stockIssue.setFromDoc(entityRef);
		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(stockIssue));
	}

	/**
	 * Clears any details the new issue came with, then adds one issue line for each spare part, in
	 * order; an empty list gives an issue with no lines.
	 */
	private void fillDocDetails(DTOStockIssue stockIssue, List<DTOMnSrvOrderExecutionSpareParts> spareParts) {
		stockIssue.getDetails().clear();
		for (DTOMnSrvOrderExecutionSpareParts line : spareParts) {
			DTOStockIssueLine issueLine = new DTOStockIssueLine();
			issueLine.setQuantity(new DTOUserQuantity());
			// updateNulls is called before the next lines follow the quantity chain down to
			// getPrimeQty.
			issueLine.getQuantity().updateNulls();
			issueLine.getQuantity().getQuantity().getPrimeQty().setValue(line.fetchQuantity());
			issueLine.getQuantity().getQuantity().getPrimeQty().setUom(line.fetchUom());
			issueLine.setItem(new DTOInvItemRef());
			issueLine.getItem().setItem(line.fetchItem());
			// The item reference is always set, even when it is null, but the code and names are
			// copied only when an item is present.
			if (line.fetchItem() != null) {
				issueLine.getItem().setItemCode(line.fetchItem().getCode());
				issueLine.getItem().setItemName1(line.fetchItem().getName1());
				issueLine.getItem().setItemName2(line.fetchItem().getName2());
			}
			// Puts the line's machine into ref1 of the issue line.
			issueLine.setRef1(line.fetchMachine());
			stockIssue.getDetails().add(issueLine);
		}
	}

	/**
	 * Builds a sales quotation from the spare-part lines and opens it in a popup. The warehouse is
	 * taken from the first line that has one, or null if no line has one.
	 */
	@GUIAction(id = "CreateSalesQuotationForPricelessLines", contextFields = { "customer", "spareParts" })
	public GUIActionResult createSalesQuotationForPricelessLines(ActionContext context, EntityReferenceData customer,
			List<DTOMnSrvOrderExecutionSpareParts> spareParts) {
		GUIActionResult result = new GUIActionResult();
		EntityReferenceData warehouse = spareParts.stream().filter(l -> ObjectChecker.isNotEmptyOrNull(l.getWarehouse()))
				.map(GeneratedDTOAbstractSparePartsLine::getWarehouse).findFirst().orElse(null);
		// Note that this calls MnOrderExecutionPostActions, not MnSrvOrderPostActions.
		DTOSalesQuotation salesQuotation = MnOrderExecutionPostActions.generateDtoSalesQuotation(context, customer,
				spareParts, null, warehouse);
		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(salesQuotation));
	}

	/**
	 * Runs when a line's quantity or first discount changes. It first resolves the unit price from
	 * the sales price list, using the customer, header money, fromDoc and the five price
	 * classifiers, and then recalculates the line and the totals in the same way as
	 * postSpUnitPrice. After the context argument, the parameters follow the contextFields one to
	 * one, so spareLine receives "____ALL_LINE___spareParts". Any change to the field list must be
	 * matched in the parameter list.
	 */
	@PostActors({ @PostActor(value = {
			"spareParts.quantity",
			"spareParts.price.discount1.percentage",
			"spareParts.price.discount1.value"
	}, contextFields = { "spareParts.price.unitPrice",
			"spareParts.quantity",
			"spareParts.soldQuantity",
			"spareParts.price.discount1.percentage",
			"spareParts.price.discount1.value",
			"____ALL_LINE___spareParts",
			"customer",
			"money",
			"fromDoc",
			"priceClassifier1",
			"priceClassifier2",
			"priceClassifier3",
			"priceClassifier4",
			"priceClassifier5",
			"spMoney", "spareParts",
			"spareParts.price.tax1.maxNormalPercent", "spareParts.price.tax1.value",
			"spareParts.price.tax2.maxNormalPercent", "spareParts.price.tax2.value",
			"spareParts.price.tax3.maxNormalPercent", "spareParts.price.tax3.value",
			"spareParts.price.tax4.maxNormalPercent", "spareParts.price.tax4.value",
			"rspMoney", "srvMoney"
	}) })
	public static ListOfGenericValues postSpQtyDiscPercent(ActionContext actionContext, BigDecimal unitPrice,
			BigDecimal quantity, BigDecimal soldQuantity, BigDecimal discountPercent, BigDecimal discountValue,
			FlatObject spareLine, EntityReferenceData customer, FlatObject flatHeaderMoney,
			EntityReferenceData fromDoc, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, FlatObject flatSpMoney,
			List<DTOMnSrvAbstractSparePartsLine> sparePartsLines,
			BigDecimal tax1Percent, BigDecimal tax1Value,
			BigDecimal tax2Percent, BigDecimal tax2Value,
			BigDecimal tax3Percent, BigDecimal tax3Value,
			BigDecimal tax4Percent, BigDecimal tax4Value,
			FlatObject flatRspMoney, FlatObject flatSrvMoney) {
		// Whatever this lookup returns replaces the unitPrice sent from the screen before the
		// recalculation.
		unitPrice = MnOrderAndContractPostActions.fetchUnitPriceFromSalesPriceList(actionContext, unitPrice, spareLine,
				customer, flatHeaderMoney, fromDoc, priceClassifier1, priceClassifier2, priceClassifier3,
				priceClassifier4, priceClassifier5);
		return MnOrderAndContractPostActions.genericPostUnitPriceQtyDiscValueAndDiscPercent(actionContext, unitPrice,
				quantity, soldQuantity, discountPercent, discountValue, "spareParts", sparePartsLines, null, null,
				tax1Percent, tax1Value, tax2Percent, tax2Value, tax3Percent, tax3Value, tax4Percent, tax4Value,
				flatSpMoney, flatRspMoney, flatSrvMoney, flatHeaderMoney);
	}

	/**
	 * Runs when the unit price itself is edited, so no price list lookup is done. Here money is
	 * the last context field, which is why flatHeaderMoney comes last among the parameters.
	 */
	@PostActor(value = "spareParts.price.unitPrice", contextFields = {
			"spareParts.price.unitPrice",
			"spareParts.quantity",
			"spareParts.soldQuantity",
			"spareParts.price.discount1.percentage",
			"spareParts.price.discount1.value",
			"spMoney", "spareParts",
			"spareParts.price.tax1.maxNormalPercent", "spareParts.price.tax1.value",
			"spareParts.price.tax2.maxNormalPercent", "spareParts.price.tax2.value",
			"spareParts.price.tax3.maxNormalPercent", "spareParts.price.tax3.value",
			"spareParts.price.tax4.maxNormalPercent", "spareParts.price.tax4.value",
			"rspMoney", "srvMoney", "money"
	})
	public static ListOfGenericValues postSpUnitPrice(ActionContext actionContext, BigDecimal unitPrice,
			BigDecimal quantity, BigDecimal soldQuantity, BigDecimal discountPercent, BigDecimal discountValue,
			FlatObject flatSPMoney, List<DTOMnSrvAbstractSparePartsLine> sparePartsLines,
			BigDecimal tax1Percent, BigDecimal tax1Value,
			BigDecimal tax2Percent, BigDecimal tax2Value,
			BigDecimal tax3Percent, BigDecimal tax3Value,
			BigDecimal tax4Percent, BigDecimal tax4Value,
			FlatObject flatRspMony, FlatObject flatSrvMoney, FlatObject flatHeaderMoney) {
		return MnOrderAndContractPostActions.genericPostUnitPriceQtyDiscValueAndDiscPercent(actionContext, unitPrice,
				quantity, soldQuantity, discountPercent, discountValue, "spareParts", sparePartsLines, null, null,
				tax1Percent, tax1Value, tax2Percent, tax2Value, tax3Percent, tax3Value, tax4Percent, tax4Value,
				flatSPMoney, flatRspMony, flatSrvMoney, flatHeaderMoney);
	}

	/**
	 * Limits the service lookup to the services on the source order's lines. With no fromDoc, or a
	 * fromDoc of any type other than MnSrvOrder, the criteria built from the bare dummy builder
	 * are returned.
	 */
	@SearcherContext(fieldId = "service", contextFields = { "fromDoc" })
	DTOCriteria filterService(ActionContext context, EntityReferenceData fromDoc) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isEmptyOrNull(fromDoc)) {
			return builder.build();
		}
		if (ObjectChecker.areNotEqual(fromDoc.getEntityType(), "MnSrvOrder")) {
			return builder.build();
		}
		DTOMnSrvOrder order = (DTOMnSrvOrder) ActionContextUtils.getReference(context, fromDoc);
		// Lines without a service are dropped before getId is called, and distinct removes
		// repeated ids. If an order holds one service on three lines, the filter gets one id.
		List<String> servicesIds = order.getSrvServices().stream().map(GeneratedDTOMnSrvAbsLine::getService)
				.filter(ObjectChecker::isNotEmptyOrNull).map(EntityReferenceData::getId).distinct()
				.collect(Collectors.toList());
		// If the order has no service lines, no id condition is added and the lookup stays open.
		if (ObjectChecker.isNotEmptyOrNull(servicesIds)) {
			builder = builder.and().field("id").in(servicesIds);
		}
		return builder.build();
	}

	/**
	 * Uses the same technician filter as the header and lines of the order forms, keyed on the
	 * maintenance group.
	 */
	@SearcherContext(fieldId = "technician", contextFields = { "maintenanceGroup" })
	public DTOCriteria filterTechnician(ActionContext context, EntityReferenceData maintenanceGroup) {
		return MnOrderAndContractPostActions.filterTechnicianInHeaderAndLines(context, maintenanceGroup);
	}

	/**
	 * When a spare part is picked, sets the line's unit from the item's primary UOM base unit. If
	 * a contract is set, it also copies the price from the first contract spare-part line for the
	 * same item.
	 */
	@PostActor(value = "spareParts.sparePart", contextFields = { "mnContract" })
	public ListOfGenericValues postSparePart(ActionContext context, EntityReferenceData contract) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOInvItem sparePart = (DTOInvItem) ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		// If the reference cannot be resolved, nothing is changed, not even the unit.
		if (ObjectChecker.isEmptyOrNull(sparePart))
			return values;
		DTOItemUOM primaryUOM = sparePart.getPrimaryUOM();
		if (ObjectChecker.isNotEmptyOrNull(primaryUOM)) {
			values.addValue("spareParts.uom", primaryUOM.getBaseUnit());
		}
		if (ObjectChecker.isEmptyOrNull(contract))
			return values;
		DTOMnSrvContract dtoMnSrvContract = (DTOMnSrvContract) ActionContextUtils.getReference(context, contract);
		// Matches the raw field value against each contract line's sparePart reference; when no
		// line matches, the line's current price is left alone.
		DTOInvoiceLineMoney price = dtoMnSrvContract.getSpareParts().stream()
				.filter(l -> ObjectChecker.areEqual(context.fieldValue(), l.getSparePart()))
				.map(GeneratedDTOAbstractSparePartsLine::getPrice).findFirst().orElse(null);
		if (price != null) {
			values.addValue("spareParts.price", price);
		}
		return values;
	}

	/**
	 * Creates an unsaved MnSrvInvoice from the execution and opens it in a popup. The data is
	 * copied from the execution returned by findByID rather than from the screen's fields.
	 */
	@GUIAction(id = "createSrvInvoice", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult createSrvInvoice(ActionContext context, String id) {
		GUIActionResult result = new GUIActionResult();
		MnSrvOrderExecutionWS orderExeWs = (MnSrvOrderExecutionWS) ServiceUtility
				.getServiceClient("MnSrvOrderExecution");
		DTOMnSrvOrderExecution order = orderExeWs
				.findByID(new FindByIDRequest("MnSrvOrderExecution", id)).getData();
		MnSrvInvoiceWS invoiceWS = (MnSrvInvoiceWS) ServiceUtility.getServiceClient("MnSrvInvoice");
		DTOMnSrvInvoice invoice = invoiceWS.createNew(new CreateNewRequest("MnSrvInvoice")).getData();

		// The header is copied first. copySpareParts runs last and receives the invoice, which by
		// then carries the copied header and money.
		copyHeaderData(order, invoice);
		copyServiceFromHeaderToServiceLines(order, invoice);
		copySpareParts(order, invoice);
		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(invoice));
	}

	/**
	 * Clears the new invoice's spare parts and puts in the copies built by the shared helper.
	 */
	private void copySpareParts(DTOMnSrvOrderExecution order, DTOMnSrvInvoice invoice) {
		invoice.getSpareParts().clear();
		invoice.getSpareParts().addAll(MnSrvCommonPostActions.copySparePartLinesAndReturnTheCopy(order, invoice));
	}

	/**
	 * Assigns the execution's customer, service, remarks and the three money values to the
	 * invoice, and links the invoice back through fromDoc.
	 */
	private void copyHeaderData(DTOMnSrvOrderExecution order, DTOMnSrvInvoice invoice) {
		invoice.setCustomer(order.getCustomer());
		invoice.setService(order.getService());
		invoice.setFromDoc(order.toRef());
		invoice.setRemarks(order.getRemarks());
		invoice.setSrvMoney(order.getSrvMoney());
		invoice.setSpMoney(order.getSpMoney());
		invoice.setMoney(order.getMoney());
	}

	/**
	 * Replaces the invoice's service lines with exactly one line holding the execution's header
	 * service; that line is added even when the service is null.
	 */
	private void copyServiceFromHeaderToServiceLines(DTOMnSrvOrderExecution order, DTOMnSrvInvoice invoice) {
		invoice.getSrvServices().clear();
		List<DTOMnSrvInvoiceLine> services = new ArrayList<>();
		DTOMnSrvInvoiceLine line = new DTOMnSrvInvoiceLine();
		line.setService(order.getService());
		services.add(line);
		invoice.getSrvServices().addAll(services);
	}

}
