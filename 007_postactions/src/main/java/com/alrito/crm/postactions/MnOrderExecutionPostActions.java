/*
 * Handles form events for MnOrderExecution documents: post actors fill fields after a field
 * changes, GUI actions run on request, searcher contexts narrow lookups, and suggestion providers
 * list item property values. Handlers resolve referenced records with
 * ActionContextUtils.getReference and return changes keyed by field path, either in a
 * ListOfGenericValues or in a GUIActionResult. Line collections are flattened with
 * FlatObjectUtilies.processCollection under the same field name they update. The stock issue,
 * sales quotation and maintenance invoice actions build a new document through a service client's
 * createNew and hand it to a popup; nothing here saves it. Price and tax recalculation, technician
 * filtering and tax plan lookup are passed to other post-action classes.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.crm.contracts.MnInvoiceWS;
import com.alrito.modules.crm.contracts.MnOrderExecutionWS;
import com.alrito.modules.crm.contracts.details.DTOAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceMachine;
import com.alrito.modules.crm.contracts.details.DTOMnMachineTaskLine;
import com.alrito.modules.crm.contracts.details.DTOMnOrderDysfunction;
import com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionDysfunction;
import com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionServices;
import com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionSpareParts;
import com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionTaskLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOMnAbsMachineLine;
import com.alrito.modules.crm.contracts.details.IDTOMnStockIssueLine;
import com.alrito.modules.crm.contracts.entities.DTOMnContract;
import com.alrito.modules.crm.contracts.entities.DTOMnInvoice;
import com.alrito.modules.crm.contracts.entities.DTOMnMachine;
import com.alrito.modules.crm.contracts.entities.DTOMnOrder;
import com.alrito.modules.crm.contracts.entities.DTOMnOrderExecution;
import com.alrito.modules.crm.enums.MnOrderExeStatus;
import com.alrito.modules.supplychain.contracts.SalesQuotationWS;
import com.alrito.modules.supplychain.contracts.StockIssueWS;
import com.alrito.modules.supplychain.contracts.details.DTOSalesQuotaionLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockIssueLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesQuotation;
import com.alrito.modules.supplychain.contracts.entities.DTOStockIssue;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemUOM;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Has no fields, so each handler works only from its ActionContext and the values named in its
 * annotation. In the shown signatures, the parameters after the context follow the order of
 * contextFields.
 */
@ActionsClass(entityTypes = "MnOrderExecution")
public class MnOrderExecutionPostActions {
	/**
	 * Runs when fromDoc changes. Values are copied only when the resolved document is a
	 * DTOMnOrder. Any other type, or a null reference, fails the instanceof test and gives an
	 * empty list. The order's money object is dereferenced for currency and rate, so the order is
	 * expected to carry one.
	 */
	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The changed field's value is cast to EntityReferenceData, so this actor relies on
		// fromDoc being a reference field.
		BaseEntityDTO fromDoc = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (fromDoc instanceof DTOMnOrder) {
			DTOMnOrder order = (DTOMnOrder) fromDoc;

			values.addValue("customer", order.getCustomer());
			values.addValue("money.currency", order.getMoney().getCurrency());
			values.addValue("money.currencyRate", order.getMoney().getCurrencyRate());
			values.addValue("mnContract", order.getMnContract());
			values.addValue("troubleLevel", order.getTroubleLevel());
			values.addValue("troubleDescription", order.getTroubleDescription());
			values.addValue("responseTime", order.getResponseTime());
			values.addValue("remarks1", order.getRemarks1());
			values.addValue("remarks2", order.getRemarks2());
			values.addValue("taskTemplate", order.getTaskTemplate());
			// The order's dysfunction lines are rebuilt as execution lines and sent as one
			// collection value.
			copyDysfunctions(values, order);
		}
		return values;
	}

	/**
	 * Builds one execution dysfunction line per order dysfunction line, field by field and in the
	 * same order. For example, an order with two dysfunctions gives two lines. The "dysfunctions"
	 * key is written even when the order has none, so an empty or null source list produces an
	 * empty collection rather than no value.
	 */
	private void copyDysfunctions(ListOfGenericValues values, DTOMnOrder order) {
		List<DTOMnOrderExecutionDysfunction> dysfunctionLines = new ArrayList<>();
		// Guards the loop against a null or empty dysfunction list from the order.
		if (ObjectChecker.isNotEmptyOrNull(order.getDysfunctions())) {
			for (DTOMnOrderDysfunction orderDysfunction : order.getDysfunctions()) {
				DTOMnOrderExecutionDysfunction line = new DTOMnOrderExecutionDysfunction();
				line.setDysfunction(orderDysfunction.getDysfunction());
				line.setDysfunctionDetails(orderDysfunction.getDysfunctionDetails());
				line.setProposedSolution(orderDysfunction.getProposedSolution());
				line.setMachine(orderDysfunction.getMachine());
				line.setN1(orderDysfunction.getN1());
				line.setN2(orderDysfunction.getN2());
				line.setDescription1(orderDysfunction.getDescription1());
				line.setDescription2(orderDysfunction.getDescription2());
				line.setDescription3(orderDysfunction.getDescription3());
				line.setDescription4(orderDysfunction.getDescription4());
				line.setDescription5(orderDysfunction.getDescription5());
				line.setRef1(orderDysfunction.getRef1());
				line.setRef2(orderDysfunction.getRef2());
				line.setRef3(orderDysfunction.getRef3());
				line.setRef4(orderDysfunction.getRef4());
				line.setRef5(orderDysfunction.getRef5());
				line.setDate1(orderDysfunction.getDate1());
				line.setDate2(orderDysfunction.getDate2());
				line.setOriginDoc(orderDysfunction.getOriginDoc());
				line.setOldWarrantyPeriodType(orderDysfunction.getOldWarrantyPeriodType());
				line.setOldWarrantyStartDate(orderDysfunction.getOldWarrantyStartDate());
				line.setOldWarrantyEndDate(orderDysfunction.getOldWarrantyEndDate());
				line.setOldWarrantyRemainingDays(orderDysfunction.getOldWarrantyRemainingDays());
				line.setNewWarrantyPeriodType(orderDysfunction.getNewWarrantyPeriodType());
				line.setNewWarrantyStartDate(orderDysfunction.getNewWarrantyStartDate());
				line.setNewWarrantyEndDate(orderDysfunction.getNewWarrantyEndDate());
				dysfunctionLines.add(line);
			}
		}
		// The second argument names the collection field the flattened lines belong to. It matches
		// the key so the rows map back onto the dysfunctions grid.
		values.addValue("dysfunctions", FlatObjectUtilies.processCollection(dysfunctionLines, "dysfunctions"));
	}

	/**
	 * Runs when the machine changes. It copies the machine's location and classification values,
	 * then replaces the task lines with the machine's tasks. If the reference resolves to null, an
	 * empty list is returned and neither step runs.
	 */
	@PostActor("machine")
	public ListOfGenericValues postMachine(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The resolved entity is cast to DTOMnMachine, so the field must refer to a machine.
		DTOMnMachine machine = (DTOMnMachine) ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		if (machine == null)
			return values;
		copyMachineData(values, machine);
		copyMachineTasks(values, machine);
		return values;
	}

	/**
	 * Creates one execution task line per machine task line and copies only the task. Every other
	 * field of the new line keeps the default of a fresh DTOMnOrderExecutionTaskLine. getTasks()
	 * is iterated without a null check, so the machine is expected to return a list, even an empty
	 * one.
	 */
	private void copyMachineTasks(ListOfGenericValues values, DTOMnMachine machine) {
		List<DTOMnOrderExecutionTaskLine> executionTaskLines = new ArrayList<>();
		for (DTOMnMachineTaskLine machineTaskLine : machine.getTasks()) {
			DTOMnOrderExecutionTaskLine line = new DTOMnOrderExecutionTaskLine();
			line.setTask(machineTaskLine.getTask());
			executionTaskLines.add(line);
		}
		values.addValue("tasks", FlatObjectUtilies.processCollection(executionTaskLines, "tasks"));
	}

	/**
	 * Copies floor, room, building and the five classifications into the header fields of the same
	 * names. Null values are added as they are.
	 */
	private void copyMachineData(ListOfGenericValues values, DTOMnMachine machine) {
		values.addValue("floor", machine.getFloor());
		values.addValue("room", machine.getRoom());
		values.addValue("building", machine.getBuilding());
		values.addValue("classification1", machine.getClassification1());
		values.addValue("classification2", machine.getClassification2());
		values.addValue("classification3", machine.getClassification3());
		values.addValue("classification4", machine.getClassification4());
		values.addValue("classification5", machine.getClassification5());
	}

	/**
	 * Sets done to true on every task line passed in, modifying those objects, and returns the
	 * whole list as the new "tasks" value. An empty list gives an empty collection.
	 */
	@GUIAction(id = "makeAllLinesDone", contextFields = "tasks")
	public GUIActionResult makeAllLinesDone(ActionContext context, List<DTOMnOrderExecutionTaskLine> taskLines) {
		GUIActionResult result = new GUIActionResult();
		taskLines.forEach(l -> l.setDone(true));
		result.addUpdatedValues("tasks", FlatObjectUtilies.processCollection(taskLines, "tasks"));
		return result;
	}

	/**
	 * Fills only the fields that are still blank: status becomes InProgress, fromDate the current
	 * date and fromTime the adjusted now. Values already present are left out of the result. For
	 * example, if status is set and fromDate is empty, only fromDate is updated.
	 */
	@GUIAction(id = "exeStart", contextFields = { "fromDate", "fromTime", "status" })
	public GUIActionResult executionStart(ActionContext context, Date fromDate, Date fromTime, String status) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isEmptyOrNull(status))
			result.addUpdatedValues("status", MnOrderExeStatus.InProgress.toString());
		if (ObjectChecker.isEmptyOrNull(fromDate))
			result.addUpdatedValues("fromDate", new Date());
		if (ObjectChecker.isEmptyOrNull(fromTime))
			result.addUpdatedValues("fromTime", ActionContextUtils.adjustedNow());
		return result;
	}

	/**
	 * Sets status to Finished, toDate and toTime to the current moment, and netTime to the
	 * duration from the start values. The only exception is when the incoming status matches the
	 * Finished constant.
	 */
	@GUIAction(id = "exeEnd", contextFields = { "fromDate", "fromTime", "toDate", "toTime", "status" })
	public GUIActionResult executionEnd(ActionContext context, Date fromDate, Date fromTime, Date toDate, Date toTime,
			String status) {
		GUIActionResult result = new GUIActionResult();
		// An early return with an empty result means none of the end fields are written.
		if (ObjectChecker.areEqual(status, MnOrderExeStatus.Finished))
			return result;
		result.addUpdatedValues("status", MnOrderExeStatus.Finished.toString());
		// The end date is kept in a local so the same instant goes both into toDate and into the
		// net time calculation.
		Date endDate = new Date();
		result.addUpdatedValues("toDate", endDate);
		Date value = ActionContextUtils.adjustedNow();
		result.addUpdatedValues("toTime", value);
		// The net time uses the date just set on toDate above, and the end time is the fresh
		// adjusted now.
		Date netTime = calcNetTime(fromDate, endDate, fromTime, value);
		result.addUpdatedValues("netTime", netTime);
		return result;
	}

	/**
	 * Writes the ReOpen status whatever the current status is. It reads no context fields and
	 * updates nothing else.
	 */
	@GUIAction(id = "changeStatusToInProgress")
	public GUIActionResult changeStatus(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		result.addUpdatedValues("status", MnOrderExeStatus.ReOpen.toString());
		return result;
	}

	/**
	 * Adds each time's epoch milliseconds to its date's epoch milliseconds, then subtracts start
	 * from end. The difference is returned as a Date whose millisecond value is the duration.
	 * Example: equal dates, fromTime 3,600,000 and toTime 12,600,000 give new Date(9,000,000),
	 * which is two and a half hours. An end earlier than the start gives a negative value.
	 */
	public static Date calcNetTime(Date fromDate, Date toDate, Date fromTime, Date toTime) {
		long netTime = 0;
		// If any of the four values is empty or null, the duration stays 0 and the result is new
		// Date(0).
		if (ObjectChecker.areAllNotEmptyOrNull(fromDate, toDate, fromTime, toTime)) {
			Date from = new Date(fromDate.getTime() + fromTime.getTime());
			Date to = new Date(toDate.getTime() + toTime.getTime());
			netTime = to.getTime() - from.getTime();
		}
		return new Date(netTime);
	}

	/**
	 * Passes the spare part lines and customer to MnOrderPostActions.sparePartsIssueRequest, with
	 * null as the last argument. The record must be saved before the action runs.
	 */
	@GUIAction(id = "mnSparePartsIssueRequest", mustBeSaved = true, contextFields = { "spareParts", "customer" })
	public GUIActionResult sparePartsIssueRequest(ActionContext context, List<IDTOMnStockIssueLine> spareParts,
			EntityReferenceData customer) {
		return MnOrderPostActions.sparePartsIssueRequest(context, spareParts, customer, null);
	}

	/**
	 * Builds an unsaved stock issue from the spare part lines and opens it in a popup. It copies
	 * the customer, takes legal entity, branch, sector, analysis set and department from the
	 * action context, and links the issue back to this execution through fromDoc.
	 */
	@GUIAction(id = "mnSparePartsIssue", mustBeSaved = true, contextFields = { "spareParts", "customer" })
	public GUIActionResult sparePartsIssue(ActionContext context, List<DTOMnOrderExecutionSpareParts> spareParts,
			EntityReferenceData customer) {
		GUIActionResult result = new GUIActionResult();
		StockIssueWS stockIssueWS = (StockIssueWS) ServiceUtility.getServiceClient("StockIssue");
		// createNew returns a new StockIssue document, and getData unwraps the DTO from the
		// response.
		DTOStockIssue stockIssue = stockIssueWS.createNew(new CreateNewRequest("StockIssue")).getData();
		stockIssue.setCustomer(customer);
		stockIssue.setLegalEntity(context.getLegalEntity());
		stockIssue.setBranch(context.getBranch());
		stockIssue.setSector(context.getSector());
		stockIssue.setAnalysisSet(context.getAnalysisSet());
		stockIssue.setDepartment(context.getDepartment());
		fillDocDetails(stockIssue, spareParts);
		// Looks up the current record by its entity type and id. The action requires a saved
		// record, so the id is expected to exist when the reference is built.
		EntityReferenceData entityRef = ActionContextUtils.findRefById(context.getEntityType(), context.getEntityId());
		stockIssue.setFromDoc(entityRef);
		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(stockIssue));
	}

	/**
	 * Clears any detail lines the new document came with, then adds one issue line per spare part
	 * line, in list order. The prime quantity value and unit come from the line. The machine goes
	 * into ref1. Dimensions are wrapped in a new DTOItemSpecificDimensions.
	 */
	private void fillDocDetails(DTOStockIssue stockIssue, List<DTOMnOrderExecutionSpareParts> spareParts) {
		stockIssue.getDetails().clear();
		for (DTOMnOrderExecutionSpareParts line : spareParts) {
			DTOStockIssueLine issueLine = new DTOStockIssueLine();
			issueLine.setQuantity(new DTOUserQuantity());
			// updateNulls runs before the chained getters below, which dereference the nested
			// quantity objects of the new DTOUserQuantity.
			issueLine.getQuantity().updateNulls();
			issueLine.getQuantity().getQuantity().getPrimeQty().setValue(line.fetchQuantity());
			issueLine.getQuantity().getQuantity().getPrimeQty().setUom(line.fetchUom());
			issueLine.setItem(new DTOInvItemRef());
			issueLine.getItem().setItem(line.fetchItem());
			// Code and names are copied only when the line has an item. Otherwise the item
			// reference holds a null item and no code or names.
			if (line.fetchItem() != null) {
				issueLine.getItem().setItemCode(line.fetchItem().getCode());
				issueLine.getItem().setItemName1(line.fetchItem().getName1());
				issueLine.getItem().setItemName2(line.fetchItem().getName2());
			}
			issueLine.setSpecificDimensions(new DTOItemSpecificDimensions(line.fetchItemDimensions()));
			issueLine.setRef1(line.fetchMachine());
			stockIssue.getDetails().add(issueLine);
		}
	}

	/**
	 * Takes the warehouse of the first spare part line that has one. For lines with warehouses
	 * none, W2, W3 that gives W2; with no warehouses it gives null. It then builds a quotation for
	 * the lines without prices and opens it unsaved in a popup.
	 */
	@GUIAction(id = "CreateSalesQuotationForPricelessLines", contextFields = { "customer", "spareParts", "services" })
	public GUIActionResult createSalesQuotationForPricelessLines(ActionContext context, EntityReferenceData customer,
			List<DTOMnOrderExecutionSpareParts> spareParts, List<DTOMnOrderExecutionServices> services) {
		GUIActionResult result = new GUIActionResult();
		EntityReferenceData warehouse = spareParts.stream().filter(l -> ObjectChecker.isNotEmptyOrNull(l.getWarehouse()))
				.map(GeneratedDTOAbstractSparePartsLine::getWarehouse).findFirst().orElse(null);
		DTOSalesQuotation salesQuotation = generateDtoSalesQuotation(context, customer, spareParts,
				services, warehouse);
		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(salesQuotation));
	}

	/**
	 * Shared static builder that accepts any spare part or service line subtype. It creates a
	 * quotation, sets customer, warehouse, issue date from the context's value date, and fromDoc
	 * pointing to the current record. It adds only lines whose price is missing or whose unit
	 * price is empty or zero. Example: spare parts with unit prices 0, 15 and no price object give
	 * two quotation lines.
	 */
	public static DTOSalesQuotation generateDtoSalesQuotation(ActionContext context, EntityReferenceData customer,
			List<? extends DTOAbstractSparePartsLine> spareParts, List<? extends DTOMnAbsServiceLine> services,
			EntityReferenceData warehouse) {
		SalesQuotationWS salesQuotationWS = (SalesQuotationWS) ServiceUtility.getServiceClient("SalesQuotation");
		DTOSalesQuotation salesQuotation = salesQuotationWS.createNew(new CreateNewRequest("SalesInvoice")).getData();
		salesQuotation.setCustomer(customer);
		salesQuotation.setWarehouse(warehouse);
		salesQuotation.setIssueDate(context.getValueDate());
		EntityReferenceData entityRef = ActionContextUtils.findRefById(context.getEntityType(), context.getEntityId());
		salesQuotation.setFromDoc(entityRef);
		List<DTOSalesQuotaionLine> details = new ArrayList<>();
		// Spare part lines keep their BigDecimal quantity as it is, and their item is built from
		// the spare part reference.
		for (DTOAbstractSparePartsLine sparePart : spareParts) {
			if (ObjectChecker.isEmptyOrNull(sparePart.fetchPrice())
					|| ObjectChecker.isEmptyOrZero(sparePart.fetchPrice().getUnitPrice())) {
				DTOSalesQuotaionLine line = new DTOSalesQuotaionLine();
				DTOInvItemRef item = DTOInvItemRef.fromItem(sparePart.getSparePart());
				line.setItem(item);
				line.updatePrimaryQty(sparePart.getQuantity());
				details.add(line);
			}
		}
		for (DTOMnAbsServiceLine service : services) {
			if (ObjectChecker.isEmptyOrNull(service.fetchPrice())
					|| ObjectChecker.isEmptyOrZero(service.fetchPrice().getUnitPrice())) {
				DTOSalesQuotaionLine line = new DTOSalesQuotaionLine();
				DTOInvItemRef item = DTOInvItemRef.fromItem(service.getItem());
				line.setItem(item);
				// Unlike the spare part branch, service lines call updateNulls before the quantity
				// is set.
				line.updateNulls();
				// Service quantity is an Integer. Null becomes 0, and the value is then wrapped as
				// a BigDecimal, so 3 becomes 3 and null becomes 0.
				line.updatePrimaryQty(BigDecimal.valueOf(ObjectChecker.toZeroIfNull(service.getQuantity()).intValue()));
				details.add(line);
			}
		}
		// The detail list is replaced as a whole. If every line has a price, the quotation gets an
		// empty detail list.
		salesQuotation.setDetails(details);
		return salesQuotation;
	}

	/**
	 * Runs when a spare part line's quantity, discount or tax1 value changes. It first fetches the
	 * unit price from the sales price list, using the line, customer, header money, fromDoc and
	 * the five price classifiers. That price then goes into the shared recalculation. The order
	 * matters: the recalculation sees the fetched price, not the incoming one. The "spareParts"
	 * path and line list are passed, and the service list slots are null.
	 */
	@PostActors({ @PostActor(value = { "spareParts.quantity", "spareParts.price.discount1.percentage",
			"spareParts.price.discount1.value", "spareParts.price.tax1.maxNormalPercent",
			"spareParts.price.tax1.value" }, contextFields = { "spareParts.price.unitPrice", "spareParts.quantity",
					"spareParts.soldQuantity", "spareParts.price.discount1.percentage",
					"spareParts.price.discount1.value", "____ALL_LINE___spareParts", "customer", "money", "fromDoc",
					"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
					"priceClassifier5", "spMoney", "spareParts", "spareParts.price.tax1.maxNormalPercent",
					"spareParts.price.tax1.value", "spareParts.price.tax2.maxNormalPercent",
					"spareParts.price.tax2.value", "spareParts.price.tax3.maxNormalPercent",
					"spareParts.price.tax3.value", "spareParts.price.tax4.maxNormalPercent",
					"spareParts.price.tax4.value", "rspMoney", "srvMoney" }) })
	public static ListOfGenericValues postSpQtyDiscPercent(ActionContext actionContext, BigDecimal unitPrice,
			BigDecimal quantity, BigDecimal soldQuantity, BigDecimal discountPercent, BigDecimal discountValue,
			FlatObject spareLine, EntityReferenceData customer, FlatObject flatHeaderMoney,
			EntityReferenceData fromDoc, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, FlatObject flatSpMoney,
			List<DTOMnAbstractSparePartsLine> sparePartsLines, BigDecimal tax1Percent, BigDecimal tax1Value,
			BigDecimal tax2Percent, BigDecimal tax2Value, BigDecimal tax3Percent, BigDecimal tax3Value,
			BigDecimal tax4Percent, BigDecimal tax4Value, FlatObject flatRspMoney, FlatObject flatSrvMoney) {
		unitPrice = MnOrderAndContractPostActions.fetchUnitPriceFromSalesPriceList(actionContext, unitPrice, spareLine,
				customer, flatHeaderMoney, fromDoc, priceClassifier1, priceClassifier2, priceClassifier3,
				priceClassifier4, priceClassifier5);
		return MnOrderAndContractPostActions.genericPostUnitPriceQtyDiscValueAndDiscPercent(actionContext, unitPrice,
				quantity, soldQuantity, discountPercent, discountValue, "spareParts", sparePartsLines, null,
				null, tax1Percent, tax1Value, tax2Percent, tax2Value, tax3Percent, tax3Value, tax4Percent, tax4Value,
				flatSpMoney, flatRspMoney, flatSrvMoney, flatHeaderMoney);
	}

	/**
	 * Runs when the spare part unit price itself is edited. It skips the price list lookup, so the
	 * entered price goes straight into the shared recalculation with the same money objects and
	 * tax values as the quantity actor.
	 */
	@PostActor(value = "spareParts.price.unitPrice", contextFields = { "spareParts.price.unitPrice",
			"spareParts.quantity", "spareParts.soldQuantity", "spareParts.price.discount1.percentage",
			"spareParts.price.discount1.value", "spMoney", "spareParts", "spareParts.price.tax1.maxNormalPercent",
			"spareParts.price.tax1.value", "spareParts.price.tax2.maxNormalPercent", "spareParts.price.tax2.value",
			"spareParts.price.tax3.maxNormalPercent", "spareParts.price.tax3.value",
			"spareParts.price.tax4.maxNormalPercent", "spareParts.price.tax4.value", "rspMoney", "srvMoney", "money" })
	public static ListOfGenericValues postSpUnitPrice(ActionContext actionContext, BigDecimal unitPrice,
			BigDecimal quantity, BigDecimal soldQuantity, BigDecimal discountPercent, BigDecimal discountValue,
			FlatObject flatSpMoney, List<DTOMnAbstractSparePartsLine> sparePartsLines, BigDecimal tax1Percent,
			BigDecimal tax1Value, BigDecimal tax2Percent, BigDecimal tax2Value, BigDecimal tax3Percent,
			BigDecimal tax3Value, BigDecimal tax4Percent, BigDecimal tax4Value, FlatObject flatRspMoney,
			FlatObject flatSrvMoney, FlatObject flatHeaderMoney) {
		return MnOrderAndContractPostActions.genericPostUnitPriceQtyDiscValueAndDiscPercent(actionContext, unitPrice,
				quantity, soldQuantity, discountPercent, discountValue, "spareParts", sparePartsLines, null,
				null, tax1Percent, tax1Value, tax2Percent, tax2Value, tax3Percent, tax3Value, tax4Percent, tax4Value,
				flatSpMoney, flatRspMoney, flatSrvMoney, flatHeaderMoney);
	}

	/**
	 * Runs when a service line's quantity, unit price or discount changes. No price list lookup
	 * happens here; the service lines go into the list slot after the null spare parts slot, with
	 * the "services" path.
	 */
	@PostActors({ @PostActor(value = { "services.quantity", "services.price.unitPrice",
			"services.price.discount1.percentage", "services.price.discount1.value" }, contextFields = {
					"services.price.unitPrice", "services.quantity", "services.soldQuantity",
					"services.price.discount1.percentage", "services.price.discount1.value", "srvMoney", "services",
					"services.price.tax1.maxNormalPercent", "services.price.tax1.value",
					"services.price.tax2.maxNormalPercent", "services.price.tax2.value",
					"services.price.tax3.maxNormalPercent", "services.price.tax3.value",
					"services.price.tax4.maxNormalPercent", "services.price.tax4.value", "spMoney", "rspMoney",
					"money" }) })
	public ListOfGenericValues postSrvUnitPriceQtyAndDiscPercent(ActionContext actionContext, BigDecimal unitPrice,
			Integer quantity, BigDecimal soldQuantity, BigDecimal discountPercent, BigDecimal discountValue,
			FlatObject flatSrvMoney, List<DTOMnAbsServiceLine> serviceLines, BigDecimal tax1Percent,
			BigDecimal tax1Value, BigDecimal tax2Percent, BigDecimal tax2Value, BigDecimal tax3Percent,
			BigDecimal tax3Value, BigDecimal tax4Percent, BigDecimal tax4Value, FlatObject flatSpMoney,
			FlatObject flatRspMoney, FlatObject flatHeaderMoney) {
		// The Integer quantity is converted with null as 0, so 4 becomes 4 and an empty quantity
		// becomes 0, before the BigDecimal recalculation.
		return MnOrderAndContractPostActions.genericPostUnitPriceQtyDiscValueAndDiscPercent(actionContext, unitPrice,
				BigDecimal.valueOf(ObjectChecker.toZeroIfNull(quantity).intValue()), soldQuantity, discountPercent,
				discountValue, "services", null, serviceLines, null, tax1Percent, tax1Value, tax2Percent, tax2Value,
				tax3Percent, tax3Value, tax4Percent, tax4Value, flatSpMoney, flatRspMoney, flatSrvMoney,
				flatHeaderMoney);
	}

	/**
	 * Narrows the machine lookup when fromDoc is an MnOrder, to the distinct ids of the machines
	 * on the order's machine lines. Example: lines M1, none, M1, M2 give an id filter of M1 and
	 * M2. With no fromDoc, another entity type, or no machines on the order, the criteria carry no
	 * id condition.
	 */
	@SearcherContext(fieldId = "machine", contextFields = { "fromDoc" })
	DTOCriteria filterMachine(ActionContext context, EntityReferenceData fromDoc) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isEmptyOrNull(fromDoc)) {
			return builder.build();
		}
		if (ObjectChecker.areNotEqual(fromDoc.getEntityType(), "MnOrder")) {
			return builder.build();
		}
		// Cast is safe only because the entity type was checked to be MnOrder just above.
		DTOMnOrder order = (DTOMnOrder) ActionContextUtils.getReference(context, fromDoc);
		List<String> machinesIds = order.getMachines().stream().map(GeneratedDTOMnAbsMachineLine::getMachine)
				.filter(ObjectChecker::isNotEmptyOrNull).map(EntityReferenceData::getId).distinct()
				.collect(Collectors.toList());
		if (ObjectChecker.isNotEmptyOrNull(machinesIds)) {
			builder = builder.and().field("id").in(machinesIds);
		}
		return builder.build();
	}

	/**
	 * Technician lookup filtering is passed to the shared helper with the header's maintenance
	 * group.
	 */
	@SearcherContext(fieldId = "technician", contextFields = { "maintenanceGroup" })
	public DTOCriteria filterTechnician(ActionContext context, EntityReferenceData maintenanceGroup) {
		return MnOrderAndContractPostActions.filterTechnicianInHeaderAndLines(context, maintenanceGroup);
	}

	/**
	 * Runs when a spare part line's item changes. It sets the line unit from the item's primary
	 * UOM base unit. If a contract is set, it copies the price of the first contract spare part
	 * line with the same item. Then it looks up the tax plan. With no contract the method returns
	 * before the price and tax plan steps, so only the unit is filled.
	 */
	@PostActor(value = "spareParts.sparePart", contextFields = "mnContract")
	public ListOfGenericValues postSparePart(ActionContext context, EntityReferenceData contract) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData sparePartRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(sparePartRef))
			return values;
		DTOInvItem sparePart = (DTOInvItem) ActionContextUtils.getReference(context, sparePartRef);
		if (ObjectChecker.isEmptyOrNull(sparePart))
			return values;
		DTOItemUOM primaryUOM = sparePart.getPrimaryUOM();
		if (ObjectChecker.isNotEmptyOrNull(primaryUOM)) {
			values.addValue("spareParts.uom", primaryUOM.getBaseUnit());
		}
		if (ObjectChecker.isEmptyOrNull(contract))
			return values;
		DTOMnContract dtoContract = (DTOMnContract) ActionContextUtils.getReference(context, contract);
		// Compares the changed field's reference with each contract line's spare part through
		// ObjectChecker.areEqual, and the first match wins. If nothing matches, the price stays
		// null and no price value is added.
		DTOInvoiceLineMoney price = dtoContract.getSpareParts().stream()
				.filter(l -> ObjectChecker.areEqual(context.fieldValue(), l.getSparePart()))
				.map(GeneratedDTOAbstractSparePartsLine::getPrice).findFirst().orElse(null);
		if (price != null) {
			values.addValue("spareParts.price", FlatObjectUtilies.createFlatObject(price));
		}
		MnOrderPostActions.findTaxPlan(context, sparePartRef, values, "spareParts");
		return values;
	}

	/**
	 * Runs when a service line's item changes. It returns nothing unless both the item and the
	 * contract are set, then copies the price of the first contract service line with the same
	 * item. Unlike spare parts, no unit or tax plan is filled here.
	 */
	@PostActor(value = "services.item", contextFields = "mnContract")
	public ListOfGenericValues postServicesItem(ActionContext context, EntityReferenceData contract) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isAnyEmptyOrNull(context.fieldValue(), contract))
			return values;
		DTOMnContract dtoContract = (DTOMnContract) ActionContextUtils.getReference(context, contract);
		DTOInvoiceLineMoney price = dtoContract.getServices().stream()
				.filter(l -> ObjectChecker.areEqual(context.fieldValue(), l.getItem())).map(l -> l.getPrice())
				.findFirst().orElse(null);
		if (price != null) {
			values.addValue("services.price", FlatObjectUtilies.createFlatObject(price));
		}
		return values;
	}

	/**
	 * Reads the execution through its service by id, so the invoice comes from the stored record
	 * rather than from unsaved form values, which is why the record must be saved. It creates a
	 * new MnInvoice, copies header, machine and line data into it, and opens it unsaved in a
	 * popup.
	 */
	@GUIAction(id = "createMnInvoice", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult createMnInvoice(ActionContext context, String id) {
		GUIActionResult result = new GUIActionResult();
		MnOrderExecutionWS orderExeWs = (MnOrderExecutionWS) ServiceUtility
				.getServiceClient("MnOrderExecution");
		DTOMnOrderExecution order = orderExeWs
				.findByID(new FindByIDRequest("MnOrderExecution", id)).getData();
		MnInvoiceWS invoiceWS = (MnInvoiceWS) ServiceUtility.getServiceClient("MnInvoice");
		DTOMnInvoice invoice = invoiceWS.createNew(new CreateNewRequest("MnInvoice")).getData();
		// Header data is copied before the lines. The line copy helpers receive the invoice itself
		// as an argument.
		copyHeaderData(order, invoice);
		copyMachineFromHeaderToMachineLines(order, invoice);
		copySparePartsAndServices(order, invoice);
		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(invoice));
	}

	/**
	 * Drops any spare part and service lines the new invoice came with, then adds the copies
	 * returned by MnDocsCommonPostActions for each collection.
	 */
	private void copySparePartsAndServices(DTOMnOrderExecution order, DTOMnInvoice invoice) {
		invoice.getSpareParts().clear();
		invoice.getSpareParts().addAll(MnDocsCommonPostActions.copySparePartLinesAndReturnTheCopy(order, invoice));
		invoice.getServices().clear();
		invoice.getServices().addAll(MnDocsCommonPostActions.copyServiceLinesAndReturnTheCopy(order, invoice));

	}

	/**
	 * Copies customer, machine, remarks and the three money objects. It sets fromDoc to a
	 * reference to the execution, so the invoice points back to its source.
	 */
	private void copyHeaderData(DTOMnOrderExecution order, DTOMnInvoice invoice) {
		invoice.setCustomer(order.getCustomer());
		invoice.setMachine(order.getMachine());
		invoice.setFromDoc(order.toRef());
		invoice.setRemarks(order.getRemarks());
		invoice.setSrvMoney(order.getSrvMoney());
		invoice.setSpMoney(order.getSpMoney());
		invoice.setMoney(order.getMoney());
	}

	/**
	 * Replaces the invoice's machine lines with exactly one line holding the execution's header
	 * machine. That line is added even when the header machine is null.
	 */
	private void copyMachineFromHeaderToMachineLines(DTOMnOrderExecution order, DTOMnInvoice invoice) {
		invoice.getMachines().clear();
		List<DTOMnInvoiceMachine> machines = new ArrayList<>();
		DTOMnInvoiceMachine line = new DTOMnInvoiceMachine();
		line.setMachine(order.getMachine());
		machines.add(line);
		invoice.getMachines().addAll(machines);
	}

	/**
	 * One method serves thirteen maintenance entity types and both the spareParts and
	 * returnedSpareParts collections. It passes the entity type, the line's item, the currently
	 * typed text and the property key "size" to the shared inventory helper.
	 */
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "spareParts.size", contextFields = {
							"spareParts.sparePart" }),
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "returnedSpareParts.size", contextFields = {
							"returnedSpareParts.sparePart" }) })
	public SuggestionList suggestItemSize(ActionContext context, EntityReferenceData sparePart) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), sparePart,
				(String) context.getFieldValue(), "size", context);
	}

	/**
	 * Same registration as the size provider, asking the shared helper for the "color" values of
	 * the line's item.
	 */
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "spareParts.color", contextFields = {
							"spareParts.sparePart" }),
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "returnedSpareParts.color", contextFields = {
							"returnedSpareParts.sparePart" }) })
	public SuggestionList suggestItemColor(ActionContext context, EntityReferenceData sparePart) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), sparePart,
				(String) context.getFieldValue(), "color", context);
	}

	/**
	 * Lists "measures" values of the selected spare part for both line collections across the same
	 * thirteen entity types.
	 */
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "spareParts.measures", contextFields = {
							"spareParts.sparePart" }),
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "returnedSpareParts.measures", contextFields = {
							"returnedSpareParts.sparePart" }) })
	public SuggestionList suggestItemMeasures(ActionContext context, EntityReferenceData sparePart) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), sparePart,
				(String) context.getFieldValue(), "measures", context);
	}

	/**
	 * Lists "lotId" values of the line's item, filtered by the typed text passed as the field
	 * value.
	 */
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "spareParts.lotId", contextFields = {
							"spareParts.sparePart" }),
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "returnedSpareParts.lotId", contextFields = {
							"returnedSpareParts.sparePart" }) })
	public SuggestionList suggestItemLots(ActionContext context, EntityReferenceData sparePart) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), sparePart,
				(String) context.getFieldValue(), "lotId", context);
	}

	/**
	 * Lists "serialNumber" values for the spare part chosen on the current spareParts or
	 * returnedSpareParts line.
	 */
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "spareParts.serialNumber", contextFields = {
							"spareParts.sparePart" }),
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "returnedSpareParts.serialNumber", contextFields = {
							"returnedSpareParts.sparePart" }) })
	public SuggestionList suggestItemSerialNumber(ActionContext context, EntityReferenceData sparePart) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), sparePart,
				(String) context.getFieldValue(), "serialNumber", context);
	}

	/**
	 * Lists "secondSerial" values of the line's item through the same shared helper call.
	 */
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "spareParts.secondSerial", contextFields = {
							"spareParts.sparePart" }),
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "returnedSpareParts.secondSerial", contextFields = {
							"returnedSpareParts.sparePart" }) })
	public SuggestionList suggestItemSecondSerialNumber(ActionContext context, EntityReferenceData sparePart) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), sparePart,
				(String) context.getFieldValue(), "secondSerial", context);
	}

	/**
	 * Lists "revisionId" values of the selected spare part, with the entity type passed so the
	 * helper knows which document asks.
	 */
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "spareParts.revisionId", contextFields = {
							"spareParts.sparePart" }),
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "returnedSpareParts.revisionId", contextFields = {
							"returnedSpareParts.sparePart" }) })
	public SuggestionList suggestItemRevision(ActionContext context, EntityReferenceData sparePart) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), sparePart,
				(String) context.getFieldValue(), "revisionId", context);
	}

	/**
	 * Lists "box" values of the line's item for both line collections.
	 */
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "spareParts.box", contextFields = {
							"spareParts.sparePart" }),
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "returnedSpareParts.box", contextFields = {
							"returnedSpareParts.sparePart" }) })
	public SuggestionList suggestItemBox(ActionContext context, EntityReferenceData sparePart) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), sparePart,
				(String) context.getFieldValue(), "box", context);
	}

	/**
	 * Lists "activePerc" values of the selected spare part through the shared helper.
	 */
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "spareParts.activePerc", contextFields = {
							"spareParts.sparePart" }),
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "returnedSpareParts.activePerc", contextFields = {
							"returnedSpareParts.sparePart" }) })
	public SuggestionList suggestItemActivePerc(ActionContext context, EntityReferenceData sparePart) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), sparePart,
				(String) context.getFieldValue(), "activePerc", context);
	}

	/**
	 * Lists "inactivePerc" values of the selected spare part, registered like the other property
	 * providers.
	 */
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "spareParts.inactivePerc", contextFields = {
							"spareParts.sparePart" }),
			@SuggestionProvider(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "returnedSpareParts.inactivePerc", contextFields = {
							"returnedSpareParts.sparePart" }) })
	public SuggestionList suggestItemInactivePerc(ActionContext context, EntityReferenceData sparePart) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), sparePart,
				(String) context.getFieldValue(), "inactivePerc", context);
	}

	/**
	 * Narrows the subItem lookup, for both line collections across the thirteen entity types, to
	 * records whose invItem.id equals the line's spare part id. When no spare part is chosen, no
	 * condition is added.
	 */
	@SearcherContexts({
			@SearcherContext(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "spareParts.subItem", contextFields = {
							"spareParts.sparePart" }),
			@SearcherContext(entityTypes = { "MnOrderExecution", "MnInvoice", "MnSrvInvoiceReturn", "MnNotice",
					"MnContract", "MnOrder", "MnEstimation", "MnInvoiceReturn", "MnSrvInvoice", "MnDysfunction",
					"MnSrvNotice", "MnSrvOrder", "MnSrvContract" }, fieldId = "returnedSpareParts.subItem", contextFields = {
							"returnedSpareParts.sparePart" }) })
	public DTOCriteria filterSubItem(ActionContext context, EntityReferenceData sparePart) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (sparePart != null) {
			builder = builder.and().field("invItem.id").equal(sparePart.getId());
		}
		return builder.build();
	}
}
