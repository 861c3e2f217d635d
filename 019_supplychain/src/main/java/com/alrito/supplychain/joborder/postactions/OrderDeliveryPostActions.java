/*
 * Server-side form actions for an order-delivery document that load, suggest and fill delivery
 * lines from job order lines whose pieces still await delivery. Piece details on a job order line
 * are comma-separated piece numbers, and a piece is offered when it is in the finished details (or
 * the to-be-finished details when the document term enables automatic finishing) but not in the
 * delivered details. For auto-filled lines, damaged pieces are also left out. Several actions read
 * the document term's delivery configuration (automatic finishing, automatic filling of order
 * items, finishing warehouse) to decide what to load and how to set line warehouses. Auto-filled
 * lines hold one piece each, with a quantity computed from the job order line's measures and a
 * warehouse found from the piece's ware details or taken from the finishing warehouse.
 */
package com.alrito.supplychain.joborder.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.constants.ViewMode;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.commonbasic.enums.OrderStatus;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.WarehouseWS;
import com.alrito.modules.supplychain.contracts.details.DTOGJOAbstractOrderLine;
import com.alrito.modules.supplychain.contracts.details.DTOOrderDeliveryLine;
import com.alrito.modules.supplychain.contracts.details.DTOSysItemLine;
import com.alrito.modules.supplychain.contracts.entities.DTOGlassJobOrder;
import com.alrito.modules.supplychain.contracts.entities.DTOWarehouse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOOrderDeliveryTermConfig;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Ties the actions below to the OrderDelivery entity type; each method's annotation names the
 * field, grid or action id it serves.
 */
@ActionsClass(entityTypes = { "OrderDelivery" })
public class OrderDeliveryPostActions {

	// Limits the fromDoc searcher to job orders whose orderStatus is InProgress or Finished, so
	// orders in any other status cannot be picked as the source document.
	@SearcherContext(fieldId = "fromDoc")
	public DTOCriteria filterJobOrders(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().//
				field("orderStatus").equal(OrderStatus.InProgress.toString()).// in progress
				or().field("orderStatus").equal(OrderStatus.Finished.toString()).// finished

				build();
	}

	@PostActor(value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData orderRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(orderRef)) {
			listOfGenericValues.addValue("customer", null);
			return listOfGenericValues;
		}

		// The full order is resolved from the reference only to read its customer.
		DTOGlassJobOrder order = ActionContextUtils.getReference(actionContext, orderRef);
		listOfGenericValues.addValue("customer", order.getCustomer());
		SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		ListResult<DTOOrderDeliveryLine> responeLines = utilityServiceClient.findToBeDeliveredLines(
				new SendRequest<EntityReferenceData>((EntityReferenceData) actionContext.fieldValue()));
		if (responeLines != null && responeLines.getResult().isSucceded() && responeLines.getList() != null) {
			listOfGenericValues.addValue("details",
					FlatObjectUtilies.processCollection(responeLines.getList(), "details"));
			return listOfGenericValues;
		}
		return listOfGenericValues;
	}

	// Each suggestion is a job order item number with a piece number appended. For example, item
	// "A10" with finished details "1,2" and delivered details "2" yields only "A101". The
	// warehouse context only narrows the search when automatic finishing is off.
	@SuggestionProvider(fieldId = "details.itemNumber", contextFields = { "term", "customer",
			"details.warehouse", "fromDoc" })
	public SuggestionList suggestOrderDeliveryItemNumbers(ActionContext context, EntityReferenceData term,
			EntityReferenceData customerRef, EntityReferenceData warehouse, EntityReferenceData fromDoc) {
		// A TreeSet drops duplicate suggestions and sorts them as strings, so "A1012" comes before
		// "A102".
		Set<String> itemList = new TreeSet<>();
		SuggestionList suggestionList = new SuggestionList();

		// Stays false when no document term is found, so only finished pieces are suggested.
		Boolean automaticFinishing = false;

		DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
		if (ObjectChecker.isNotEmptyOrNull(documentTerm)) {

			DTOOrderDeliveryTermConfig config = (DTOOrderDeliveryTermConfig) FlatObjectUtilies
					.toRealObject(documentTerm.getTermConfig(), DTOOrderDeliveryTermConfig.class.getName());
			automaticFinishing = config.getAutomaticFinished();
		}

		// Both InProgress and Finished orders are searched, matching the statuses allowed for
		// fromDoc.
		List<DTOTabularResult> tabularResults = resultItemDetailsItemNumberBy(context, customerRef, fromDoc, warehouse,
				ObjectChecker.isTrue(automaticFinishing), OrderStatus.InProgress.toString(), OrderStatus.Finished.toString());

		if (ObjectChecker.isNotEmptyOrNull(tabularResults)) {
			// Finished pieces are always candidates; pieces not yet finished are added only when
			// automatic finishing is on.
			addToBeDeliveredItems(itemList, tabularResults, "finishedDetails");
			if (ObjectChecker.isTrue(automaticFinishing)) {
				addToBeDeliveredItems(itemList, tabularResults, "toBeFinishedDetails");
			}
		}
		suggestionList.addItems(new ArrayList<>(itemList));
		return suggestionList;
	}

	// For each row, splits the chosen column on commas and adds item number plus piece for every
	// piece that checkPieceFoundInDetails does not find in deliveredDetails. Example: item "B5",
	// column "3,4", delivered "4" adds "B53". Rows with an empty column are skipped.
	private void addToBeDeliveredItems(Set<String> itemList, List<DTOTabularResult> tabularResults,
			String fromColumn) {
		String itemNumber, detailsString, deliveredDetails;

		for (DTOTabularResult tabularResult : tabularResults) {
			itemNumber = (String) tabularResult.get("itemNumber");
			detailsString = (String) tabularResult.get(fromColumn);
			deliveredDetails = (String) tabularResult.get("deliveredDetails");

			if (ObjectChecker.isEmptyOrNull(detailsString)) {
				continue;
			}
			String[] pieces = detailsString.split(",");

			for (String pieceNumber : pieces) {
				boolean isDelivered = JobOrderCommonsPostActions.checkPieceFoundInDetails(pieceNumber,
						deliveredDetails);
				if (!isDelivered) {
					itemList.add(itemNumber + pieceNumber);
				}
			}
		}
	}

	// Searches job order lines of the customer, limited by order and statuses when given and,
	// without automatic finishing, by warehouse when one is given. It returns their item number
	// and piece detail columns.
	public static List<DTOTabularResult> resultItemDetailsItemNumberBy(ActionContext context,
			EntityReferenceData customerRef, EntityReferenceData fromDoc, EntityReferenceData warehouse,
			boolean automaticFinishing, String... orderStatuses) {
		// With no customer the code stays null and the criteria compares customer.code to null.
		String customerCode = null;
		String warehouseId = null;

		if (ObjectChecker.isNotEmptyOrNull(customerRef)) {
			customerCode = customerRef.getCode();
		}
		if (ObjectChecker.isNotEmptyOrNull(warehouse)) {
			warehouseId = warehouse.getId();
		}

		List<String> columnsToget = Arrays.asList("itemNumber", "toBeFinishedDetails", "finishedDetails",
				"deliveredDetails");

		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("customer.code")
				.equal(customerCode);

		if (ObjectChecker.isFalse(automaticFinishing) && ObjectChecker.isNotEmptyOrNull(warehouseId)) {
			// Hyphens are removed from the warehouse id before the contains match against
			// wareDetails.
			criteria = criteria.and().field("wareDetails").contains(warehouseId.replaceAll("-", ""));
		}

		if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
			criteria = criteria.and().field("order.code").equal(fromDoc.getCode());
		}
		// The status conditions from addStatusesCriteria are wrapped in brackets so they form one
		// term joined by AND to the customer, warehouse and order conditions.
		if (ObjectChecker.isNotEmptyOrNull(orderStatuses)) {
			criteria = criteria.and().openBraket();
			criteria = JobOrderUtility.addStatusesCriteria(criteria, orderStatuses);
			criteria = criteria.closeBraket();
		}

		// Searches DTOSysItemLine rows in the supplychain module for the four piece columns only.
		List<DTOTabularResult> tabularResult = ServiceUtility.searchFor("supplychain",
				DTOSysItemLine.class.getName(), columnsToget, criteria.build(), 30);
		return tabularResult;
	}

	@PostActor(value = "customer", contextFields = { "term" })
	public ListOfGenericValues postCustomerAction(ActionContext actionContext, EntityReferenceData term) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		EntityReferenceData warehouseRef;
		EntityReferenceData customer = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(term) || ObjectChecker.isEmptyOrNull(customer)) {
			return listOfGenericValues;
		}

		// fill details
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);

		// Defaults used when the document term cannot be resolved: no finishing warehouse and both
		// options off.
		warehouseRef = null;
		Boolean automaticFillOrderItems = false;
		Boolean automaticFinish = false;
		if (ObjectChecker.isNotEmptyOrNull(documentTerm)) {
			DTOOrderDeliveryTermConfig config = (DTOOrderDeliveryTermConfig) FlatObjectUtilies
					.toRealObject(documentTerm.getTermConfig(), DTOOrderDeliveryTermConfig.class.getName());
			warehouseRef = config.getFinishingWarehouse();
			automaticFillOrderItems = config.getAutomaticFillOrderItems();
			automaticFinish = config.getAutomaticFinished();
		}
		if (ObjectChecker.isTrue(automaticFillOrderItems)) {
			DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();
			DTOCriteriaBuilder.DTOExpressionBuilder criteria = builder.new DTOExpressionBuilder();

			// The brackets make the filter customer AND (finished details non-empty OR
			// to-be-finished details non-empty), so lines with no pieces in either column are not
			// fetched.
			criteria = criteria.field("customer.code").equal(customer.getCode()).and().//
					openBraket().//
					field("finishedDetails").notEqual(String.valueOf("")).or().//
					field("toBeFinishedDetails").notEqual(String.valueOf("")).//
					closeBraket();

			// Beyond the piece columns, these give the item, unit, measures, order and line id
			// that loadTabularResultToOrderLine copies, and the ware details and finishNotRequired
			// flag used for the warehouse.
			List<String> columnsToget = Arrays.asList("toBeFinishedDetails", "item", "itemNumber",
					"quantity.quantity.primeQty.uom", "quantity.quantity.primeQty.value", "quantity.measureQty",
					"quantity.measures.height", "quantity.measures.width", "quantity.measures.length",
					"quantity.measures.text", "order", "lineNum", "id", "wareDetails", "finishedDetails",
					"deliveredDetails", "damagedDetails", "finishNotRequired");

			List<DTOTabularResult> tabularResult = ServiceUtility.searchFor("supplychain",
					DTOSysItemLine.class.getName(), columnsToget, criteria.build(), 15);

			// Details are sent even when this list stays empty, so an auto-fill that finds nothing
			// clears the grid.
			List<DTOOrderDeliveryLine> orderDeliveryDetails = new ArrayList<>();
			if (ObjectChecker.isNotEmptyOrNull(tabularResult)) {
				for (DTOTabularResult dtoTabularResult : tabularResult) {
					addTabularResultToLines(orderDeliveryDetails, dtoTabularResult, automaticFinish, warehouseRef,
							actionContext);
				}
			}
			listOfGenericValues.addValue("details",
					FlatObjectUtilies.processCollection(orderDeliveryDetails, "details"));

		}

		return listOfGenericValues;
	}

	private void addTabularResultToLines(List<DTOOrderDeliveryLine> orderDeliveryDetails, DTOTabularResult tabularResult,
			Boolean automaticFinish, EntityReferenceData warehouseRef, ActionContext actionContext) {
		String wareDetails;
		String finishedDetails;
		String deliveredDetails;
		String damagedDetails;
		wareDetails = (String) tabularResult.get("wareDetails");
		finishedDetails = (String) tabularResult.get("finishedDetails");

		deliveredDetails = (String) tabularResult.get("deliveredDetails");
		damagedDetails = (String) tabularResult.get("damagedDetails");
		String toBeDelivered = null;
		if (ObjectChecker.isTrue(automaticFinish)) {
			toBeDelivered = (String) tabularResult.get("toBeFinishedDetails");
		}
		if (ObjectChecker.isEmptyOrNull(toBeDelivered)) {
			toBeDelivered = "";
		}
		if (ObjectChecker.isNotEmptyOrNull(finishedDetails)) {
			// The joining comma can leave a leading empty piece, as in ",1,2" when only finished
			// details exist; omitRepeatedAndCreateList drops it. Example: to-be-finished "3,4" and
			// finished "4,5" give "3,4,4,5", then pieces 3, 4 and 5.
			toBeDelivered = toBeDelivered.concat(",").concat(finishedDetails);
		}
		// A row with neither column filled adds no lines.
		if (ObjectChecker.isEmptyOrNull(toBeDelivered)) {
			return; // just skip it
		}
		String itemNumber = (String) tabularResult.get("itemNumber");

		List<String> pieceNumbersList = omitRepeatedAndCreateList(toBeDelivered);
		for (String pieceNumber : pieceNumbersList) {
			boolean isDelivered = JobOrderCommonsPostActions.checkPieceFoundInDetails(pieceNumber, deliveredDetails);
			boolean isDamaged = JobOrderCommonsPostActions.checkPieceFoundInDetails(pieceNumber, damagedDetails);
			if (!isDelivered && !isDamaged) {
				DTOOrderDeliveryLine orderDeliveryLine = loadTabularResultToOrderLine(tabularResult,
						new DTOOrderDeliveryLine(), actionContext.getEntityType());
				// Each piece must be a numeric string here; a non-numeric piece makes
				// Integer.parseInt throw NumberFormatException.
				int pieceNumberInt = Integer.parseInt(pieceNumber);
				String orderDeliverItemNumber = itemNumber + pieceNumber;
				orderDeliveryLine.setItemNumber(orderDeliverItemNumber);
				orderDeliveryLine.setPieceNumber(pieceNumberInt);
				Boolean finishWasntRequired = (Boolean) tabularResult.get("finishNotRequired");
				// Lines whose finishing was not required keep no warehouse.
				if (!finishWasntRequired) {
					EntityReferenceData warehouse = findPieceWarehouse(wareDetails, pieceNumber);
					// A warehouse found in the piece's ware details wins; the term's finishing
					// warehouse is used only when none is found and automatic finishing is on,
					// otherwise the lookup result, possibly null, is set.
					if (ObjectChecker.isEmptyOrNull(warehouse) && ObjectChecker.isTrue(automaticFinish)) {
						orderDeliveryLine.setWarehouse(warehouseRef);
					} else {
						orderDeliveryLine.setWarehouse(warehouse);
					}
				}
				orderDeliveryDetails.add(orderDeliveryLine);
			}
		}
	}

	// Entries in wareDetails are separated by "_#_" and start with the piece number then a
	// warehouse id, as in "1:W1_#_2:W2", where piece "2" looks up W2. If a matching entry's
	// warehouse lookup fails, later entries are still tried. Returns null for empty details, no
	// match or no successful lookup.
	private EntityReferenceData findPieceWarehouse(String wareDetails, String pieceNumber) {
		if (ObjectChecker.isEmptyOrNull(wareDetails)) {
			return null;
		}
		EntityReferenceData warehouseRef;
		String[] split = wareDetails.split("_#_");
		for (String pieceNumberDetail : split) {
			// each entry starts with the piece number followed by its warehouse id
			String[] pieceWarehousePair = pieceNumberDetail.split(":|\\,");
			// The split is on a colon or a comma, and only the first two fields of an entry are
			// read.
			String pieceNumberSplit = pieceWarehousePair[0];
			if (ObjectChecker.areEqual(pieceNumber, pieceNumberSplit)) {
				String warehouseId = pieceWarehousePair[1];
				// A Warehouse service call is made for each matching entry, so one piece can cost
				// several calls.
				WarehouseWS warehouseWS = ServiceUtility.getServiceClient("Warehouse");
				GetResult<DTOWarehouse> dtoWarehouseResult = warehouseWS
						.findByID(new FindByIDRequest("Warehouse", warehouseId));
				if (dtoWarehouseResult != null && dtoWarehouseResult.getResult().isSucceded()) {
					DTOWarehouse dtoWarehouse = dtoWarehouseResult.getData();
					// @formatter:off
					warehouseRef = new EntityReferenceData("Warehouse", warehouseId,
							dtoWarehouse.getCode(), dtoWarehouse.getActualCode(), "", dtoWarehouse.getName1(),
							dtoWarehouse.getName2());
					// @formatter:on
					return warehouseRef;
				}

			}
		}

		return null;
	}

	// Splits on commas and keeps the first occurrence of each non-empty piece in its original
	// order, so ",1,2,1" becomes [1, 2].
	private List<String> omitRepeatedAndCreateList(String toBeDelivered) {
		List<String> detailsList = new ArrayList<>();
		String[] details = toBeDelivered.split(",");
		for (String split : details) {
			if (ObjectChecker.isNotEmptyOrNull(split) && !detailsList.contains(split)) {
				detailsList.add(split);
			}
		}
		return detailsList;
	}

	// Fills the line for exactly one piece: measureQty is one, measures and unit come from the job
	// order row, and the prime quantity value is calcTotalMeasuresQty for a count of one in that
	// unit.
	private <T extends DTOGJOAbstractOrderLine> T loadTabularResultToOrderLine(DTOTabularResult tabularResult,
			T orderLine, String entityType) {

		DTOMeasures measures = new DTOMeasures();
		measures.setHeight((BigDecimal) tabularResult.get("quantity.measures.height"));
		measures.setLength((BigDecimal) tabularResult.get("quantity.measures.length"));
		measures.setWidth((BigDecimal) tabularResult.get("quantity.measures.width"));
		DTOUserQuantity userQuantity = new DTOUserQuantity();
		userQuantity.setMeasureQty(BigDecimal.ONE);
		userQuantity.setMeasures(measures);
		userQuantity.setQuantity(new DTOQuantity());
		userQuantity.getQuantity().setPrimeQty(new DTORawQuantity());
		EntityReferenceData itemRef = (EntityReferenceData) tabularResult.get("item");
		EntityReferenceData uom = (EntityReferenceData) tabularResult.get("quantity.quantity.primeQty.uom");
		userQuantity.getQuantity().getPrimeQty().setUom(uom);
		BigDecimal lineQty = BasicSCDocumentPostActions.calcTotalMeasuresQty(itemRef, measures, BigDecimal.ONE, uom,
				null, entityType);
		userQuantity.getQuantity().getPrimeQty().setValue(lineQty);
		EntityReferenceData order = (EntityReferenceData) tabularResult.get("order");
		// lineNum becomes the line id and the row id becomes sysorderLineId, linking the delivery
		// line back to its job order line.
		Integer lineNum = (Integer) tabularResult.get("lineNum");
		String sysorderLineId = (String) tabularResult.get("id");
		orderLine.setItem(itemRef);
		orderLine.setOrder(order);
		orderLine.setLineId(lineNum);
		orderLine.setSysorderLineId(sysorderLineId);
		orderLine.setQuantity(userQuantity);
		return orderLine;
	}

	@PreValidator(value = "details.warehouse", contextFields = { "term" })
	public WidgetState prevalidateWarehouse(ActionContext actionContext, EntityReferenceData term) {
		if (ObjectChecker.isNotEmptyOrNull(term)) {
			DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
			if (ObjectChecker.isNotEmptyOrNull(documentTerm)) {
				FlatObject config = documentTerm.getTermConfig();
				boolean automaticFinish = (Boolean) config.getFieldValue(
						Fields.removeTermConfig("termConfig.automaticFinished"));
				if (ObjectChecker.isTrue(automaticFinish)) {
					return WidgetState.Disabled;
				}
			}
		}
		return WidgetState.Enabled;
	}

	@GridActor(fieldId = "details", actions = { GridAction.InsertLine }, contextFields = { "term" })
	public ListOfGenericValues insertLineAction(ActionContext actionContext, EntityReferenceData term) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData warehouse = null;
		if (ObjectChecker.isNotEmptyOrNull(term)) {
			DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
			DTOOrderDeliveryTermConfig config = (DTOOrderDeliveryTermConfig) FlatObjectUtilies
					.toRealObject(documentTerm.getTermConfig(), DTOOrderDeliveryTermConfig.class.getName());
			warehouse = config.getFinishingWarehouse();
		}
		listOfGenericValues.addValue("details.warehouse", warehouse);
		return listOfGenericValues;
	}

	@GUIAction(id = "generateInvoice", mustBeSaved = true, contextFields = "id")
	public GUIActionResult generateInvoice(ActionContext actionContext, String documentId) {
		GUIActionResult result = new GUIActionResult();
		SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		GetResult<String> response = utilityServiceClient
				.generateDeliverySalesInvoice(new SendRequest<String>(documentId));
		if (response != null && response.getResult().isSucceded() && response.getData() != null) {
			return GUIActionResult.success().internalUrl(
					PlaceTokens.getEditPlaceToken("SalesInvoice", response.getData(), ViewMode.VIEW));
		}
		return result.failure(response != null ? response.getResult() : null);
	}
}
