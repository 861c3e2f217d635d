/*
 * Reacts to edits on glass job order, job order request and partial delivery screens. Post-actors
 * recompute dependent fields, prevalidators enable or disable widgets, and suggestion and searcher
 * methods narrow lookups. Two button actions hand the whole document to the supply chain utility
 * service. Each handler gets an ActionContext plus the values named in its annotation, turns flat
 * GUI objects into DTOs where it needs typed access, and answers with a ListOfGenericValues or
 * GUIActionResult whose field paths tell the screen what to overwrite. No state is kept between
 * calls; handlers are coupled only through screen fields. On BOM lines, picking an item clears the
 * component and picking a component clears the item, and operation rows built from an operation
 * map are tied to their top row through masterRowId, which later from/to line edits rely on.
 */
package com.alrito.supplychain.joborder.postactions;

import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotNullObj;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalse;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isTrue;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Filter;
import com.alrito.common.utilities.InvItemRefEncoder;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.InvoicesCommonUtilsPostActions;
import com.alrito.erp.gui.utils.ValueType;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.supplychain.contracts.DTOPartialDeliveryRequest;
import com.alrito.modules.supplychain.contracts.GlassOperationMapWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOAbsGlassBomLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsGlassOperationLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsGlassOrderLine;
import com.alrito.modules.supplychain.contracts.details.DTOGlassBomLine;
import com.alrito.modules.supplychain.contracts.details.DTOGlassBomLineReq;
import com.alrito.modules.supplychain.contracts.details.DTOGlassOperationLine;
import com.alrito.modules.supplychain.contracts.details.DTOGlassOperationLineReq;
import com.alrito.modules.supplychain.contracts.details.DTOGlassOperationRelation;
import com.alrito.modules.supplychain.contracts.details.DTOGlassOrderLine;
import com.alrito.modules.supplychain.contracts.details.DTOGlassOrderLineReq;
import com.alrito.modules.supplychain.contracts.details.DTOJOInstallationLine;
import com.alrito.modules.supplychain.contracts.details.DTOJOInstallationLineReq;
import com.alrito.modules.supplychain.contracts.details.DTOPartialDeliveryBomLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.entities.DTOGlassJobOrder;
import com.alrito.modules.supplychain.contracts.entities.DTOGlassJobOrderReq;
import com.alrito.modules.supplychain.contracts.entities.DTOGlassOperationMap;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOGlassJobOrderDetailsRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOGlassJobOrderDetailsResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceRes;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceResDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOJOInstallationRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOJOInstallationResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.modules.supplychain.enums.JobOrderType;
import com.alrito.modules.supplychain.enums.SalesPriceReqType;
import com.alrito.modules.supplychain.enums.TransLineItemType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Handlers are found by annotation for the three listed entity types; excludeEntities on a single
 * actor narrows that set. In every handler here, the parameters after the ActionContext line up in
 * order with the annotation's contextFields followed by its sums. Adding a context field therefore
 * means adding a parameter at the matching position.
 */
@ActionsClass(entityTypes = { "GlassJobOrder", "GlassJobOrderReq","JobOrderPartialDelivery" })
public class JobOrderPostActions {

	// Runs when an item reference is picked on a BOM line. The item code is read from the
	// reference and, with the header and line warehouses, customer and value date, handed to
	// JobOrderUtility, which fills the rest of the line into the same value list. The
	// fieldsToPrevalidate list names the quantity, measure, dimension and date fields whose widget
	// state depends on the chosen item.
	@PostActor(value = "jobBomLines.item.item",
			contextFields = { "warehouse", "jobBomLines.specificDimensions.warehouse", "jobBomLines.item.item","jobBomLines","orderType", "valueDate", "customer" , "fiscalPeriod", "fiscalYear", "money.currency"} ,
			fieldsToPrevalidate = { "jobBomLines.quantity.measureQty", "jobBomLines.quantity.measures.text",
					"jobBomLines.quantity.measures.length", "jobBomLines.quantity.measures.width",
					"jobBomLines.quantity.measures.height", "jobBomLines.quantity.quantity.secondQty.uom",
					"jobBomLines.quantity.quantity.secondQty.value",
					"jobBomLines.quantity.quantity.primeQty.uom", "jobBomLines.quantity.quantity.primeQty.value",
					"jobBomLines.specificDimensions.revisionId", "jobBomLines.specificDimensions.color",
					"jobBomLines.specificDimensions.locator", "jobBomLines.specificDimensions.lotId",
					"jobBomLines.specificDimensions.serialNumber", "jobBomLines.specificDimensions.size",
					"jobBomLines.specificDimensions.warehouse",
					"jobBomLines.expiryDate", "jobBomLines.productionDate", "jobBomLines.component" })
	public ListOfGenericValues postInvItem(ActionContext context, EntityReferenceData headerWarehouse,
			EntityReferenceData detailWarehouse, EntityReferenceData currentItemRef,
			List<DTOGlassBomLine> bomLines, 
			String orderType, Date valueDate, EntityReferenceData customer, EntityReferenceData fiscalPeriod, EntityReferenceData fiscalYear,
			EntityReferenceData currency) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// A cleared item arrives as null, so itemCode stays null and the component is left as it
		// is.
		EntityReferenceData itemRef = (EntityReferenceData) context.fieldValue();
		String itemCode = itemRef == null ? null : itemRef.getCode();
		// A chosen item clears the line's component; postComponentAction does the reverse, so a
		// line holds one or the other after either edit.
		if(isNotEmptyOrNull(itemRef)) {
			listOfGenericValues.addValue("jobBomLines.component", null);
		}
		// bomLines is the whole grid; when it holds a single row, that row can only be the first,
		// so it is numbered 1.
		if(bomLines.size() == 1) {
			listOfGenericValues.addValue("jobBomLines.lineId", 1);
		}
		// New lines on a service order start free, matching postOrderTypeAction, which marks every
		// existing BOM line free when the type becomes ServiceOrder.
		if(areEqual(orderType, JobOrderType.ServiceOrder)) {
			listOfGenericValues.addValue("jobBomLines.freeLine", Boolean.TRUE);
		}
		return JobOrderUtility.loadDTOLineValuesInGenericValue(context, currentItemRef, itemCode, valueDate ,bomLines,
				listOfGenericValues, "jobBomLines", customer, headerWarehouse, detailWarehouse);
	}

	// Same flow as postInvItem, but triggered by typing an item code: the typed code is the field
	// value, and the current item reference from the context is passed alongside it to
	// JobOrderUtility.
	@PostActor(value = "jobBomLines.item.itemCode",
			contextFields = { "warehouse", "jobBomLines.specificDimensions.warehouse", "jobBomLines.item.item","jobBomLines","orderType", "valueDate", "customer", "fiscalPeriod", "fiscalYear", "money.currency" },
			fieldsToPrevalidate = { "jobBomLines.quantity.measureQty", "jobBomLines.quantity.measures.text",
					"jobBomLines.quantity.measures.length", "jobBomLines.quantity.measures.width",
					"jobBomLines.quantity.measures.height", "jobBomLines.quantity.quantity.secondQty.uom",
					"jobBomLines.quantity.quantity.secondQty.value",
					"jobBomLines.quantity.quantity.primeQty.uom", "jobBomLines.quantity.quantity.primeQty.value",
					"jobBomLines.specificDimensions.revisionId", "jobBomLines.specificDimensions.color",
					"jobBomLines.specificDimensions.locator", "jobBomLines.specificDimensions.lotId",
					"jobBomLines.specificDimensions.serialNumber", "jobBomLines.specificDimensions.size",
					"jobBomLines.specificDimensions.warehouse",
					"jobBomLines.expiryDate" ,"jobBomLines.productionDate", "jobBomLines.component"  })
	public ListOfGenericValues postInvItemCode(ActionContext context,  EntityReferenceData headerWarehouse,
			EntityReferenceData deatileWarehouse, EntityReferenceData currentItemRef,
			List<DTOGlassBomLine> bomLines,
			String orderType, Date valueDate , EntityReferenceData customer, EntityReferenceData fiscalPeriod, EntityReferenceData fiscalYear,
			EntityReferenceData currency	
	) {
		String itemCode = (String) context.getFieldValue();
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// An empty or null code keeps the component; any typed code clears it.
		if(isNotEmptyOrNull(itemCode)) {
			listOfGenericValues.addValue("jobBomLines.component", null);
		}
		if(bomLines.size() == 1) {
			listOfGenericValues.addValue("jobBomLines.lineId", 1);
		}
		if(areEqual(orderType, JobOrderType.ServiceOrder)) {
			listOfGenericValues.addValue("jobBomLines.freeLine", Boolean.TRUE);
		}
		return JobOrderUtility.loadDTOLineValuesInGenericValue(context, currentItemRef, itemCode, valueDate, bomLines,
				listOfGenericValues, "jobBomLines", customer,headerWarehouse, deatileWarehouse);
	}

	// Replaces the edited operation row with rows built from the chosen operation map and,
	// recursively, from its related operations, then resends the whole operations grid.
	@PostActor(value = "operations.operation", contextFields = { "operations","operations.id","orderType" })
	public ListOfGenericValues postOperationMapAction(ActionContext actionContext, List<DTOAbsGlassOperationLine> operationLines, String lineId, String orderType) {
		EntityReferenceData operation = (EntityReferenceData) actionContext.fieldValue();
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The reference is resolved to the full map so its free flags, service unit and related
		// operations can be read; an empty selection resolves to nothing and the row's unit and
		// price are reset instead.
		DTOGlassOperationMap operationMap = (DTOGlassOperationMap) ActionContextUtils.getReference(actionContext, operation);
		if(ObjectChecker.isNotEmptyOrNull(operationMap)) {
			// Free status depends on the order type: CompleteOrder reads freeInCompleteOrder,
			// ServiceOrder reads freeInServiceOrder, and any other type leaves the row chargeable.
			// Because && binds tighter than ||, the expression is exactly those two pairs.
			boolean isFree = areEqual(orderType, JobOrderType.CompleteOrder) && isTrue(operationMap.getFreeInCompleteOrder())
					|| areEqual(orderType, JobOrderType.ServiceOrder) && isTrue(operationMap.getFreeInServiceOrder());
			// New rows are appended to the end of the list, with the edited row's id handed in as
			// the master id of the top new row; the related rows below it point at that new top
			// row.
			operationLines = addRelatedOperationMapToList(operationLines, operationMap, isFree, lineId, false);
			// The edited row is dropped after the append; because new rows went to the end, the
			// object index still points at the row the user edited. Example: editing index 1 of
			// three rows appends rows at indexes 3 and 4, then removes index 1.
			operationLines.remove(operationLines.get(actionContext.getObjectIndex().intValue()));
		}else {
			// With no map resolved, only the unit and price of the current row are reset; the
			// operations list is still resent below unchanged.
			clearOperationLine(listOfGenericValues);
		}
	
		// The whole collection is resent because rows may have been added and removed, not just
		// one field changed.
		listOfGenericValues.addValue("operations", FlatObjectUtilies.processCollection(operationLines, "operations"));
		return listOfGenericValues;
	}
	
	// Selects rows by parent link only: every row whose masterRowId equals the given id, whether
	// free or not. The result is what updateFromAndToLineForFreeServices widens to the parent's
	// range.
	private List<DTOGlassOperationLine> previouslyFoundFreeItems(List<DTOGlassOperationLine> operations,
			String operationLineId) {
		List<DTOGlassOperationLine> foundFreeItems = CollectionsUtility.filter(operations,
				new Filter<DTOGlassOperationLine>() {
					@Override
					public boolean include(DTOGlassOperationLine freeOperationLine) {
						return areEqual(freeOperationLine.getMasterRowId(), operationLineId);
					}
				});
		return foundFreeItems;
	}
	
	private DTOGlassOperationLine createJobOperationLine(DTOGlassOperationMap operationMap, boolean isFree,
			String masterRowId) {
		DTOGlassOperationLine operationLine = new DTOGlassOperationLine();
		// The operation reference is rebuilt from the map's own id, code, actual code and both
		// names under the GlassOperationMap type.
		EntityReferenceData operation = new EntityReferenceData("GlassOperationMap",
				operationMap.getId(), operationMap.getCode(), operationMap.getActualCode(), "",
				operationMap.getName1(), operationMap.getName2());
		operationLine.setOperation(operation);
		EntityReferenceData uom = operationMap.getServiceUom();
		operationLine.setServiceUom(uom);
		operationLine.setFreeItem(isFree);
		operationLine.setToLine(1);
		operationLine.setFromLine(1);
		// Each row gets a fresh id here because addRelatedOperationMapToList stores the top row's
		// id as masterRowId on its dependents.
		operationLine.setId(SequentialUUID.geenerateStrUUID(0, 19));
		// An empty master id leaves the field unset, which is how top-level rows added by
		// postOrderTypeAction stay without a parent.
		if (isNotEmptyOrNull(masterRowId)) {
			operationLine.setMasterRowId(masterRowId);
		}
		return operationLine;
	}
	
	// Resets pricing on the edited operation row when its operation is cleared: no service unit
	// and a zero unit price.
	private void clearOperationLine(ListOfGenericValues listOfGenericValues) {
		listOfGenericValues.addValue("operations.serviceUom", null);
		listOfGenericValues.addValue("operations.unitPrice", BigDecimal.ZERO);
	}

	// On a customer change, looks up the down payment percentage and recomputes the money group.
	// Partial deliveries are excluded; there the customer is filled from the chosen job order by
	// postGlassJobOrder.
	@PostActor(excludeEntities = "JobOrderPartialDelivery", value = "customer", contextFields = { "details", "money" })
	public ListOfGenericValues postCustomerAction(ActionContext actionContext, List<DTOGlassOrderLine> details,
			FlatObject flatMoney) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData finceCustomer = (EntityReferenceData) actionContext.fieldValue();
		// Zero is kept when no customer is selected or the search returns no row.
		BigDecimal downPaymentPercentage = BigDecimal.ZERO;
		if (isNotEmptyOrNull(finceCustomer)) {
			// Searches the single customer by id, asking for just the two percentage columns and
			// at most one row.
			DTOCriteria crietria = DTOCriteriaBuilder.create().field("id").equal(finceCustomer.getId()).build();
			String classDownPaymentId = "customerClass.downPaymentPercentage";
			List<String> columns = Arrays.asList("downPaymentPercentage",
					classDownPaymentId);
			List<DTOTabularResult> result = ServiceUtility.searchFor("supplychain", DTOCustomer.class.getName(), columns,
					crietria, 1);
			if (result != null && result.size() > 0) {
				DTOTabularResult dtoTabularResult = result.get(0);
				// The customer's own percentage wins when positive; otherwise the customer class
				// value is used without further checks. Example: customer 0 and class 20 give 20;
				// customer 5 and class 20 give 5.
				downPaymentPercentage = NaMaMath.toBigDecimal(dtoTabularResult.get("downPaymentPercentage"));
				if (!NaMaMath.isPositive(downPaymentPercentage)) {
					downPaymentPercentage = NaMaMath.toBigDecimal(dtoTabularResult.get(classDownPaymentId));
				}
			}
		}
		// The money group and details are rebuilt from the current detail lines with
		// ValueType.Value, the same path postDiscountValueOnTotal takes, and the percentage is
		// added to the same response.
		postMoneyGroupAction(details, flatMoney, downPaymentPercentage, ValueType.Value, genericValues);
		genericValues.addValue("downPaymentPercentage", downPaymentPercentage);
		return genericValues;
	}
	
	// Line price is quantity times unit price, with a null on either side counted as zero.
	// Example: quantity 3 and unit price 12.50 give 37.50; a blank quantity gives 0. Discounts and
	// taxes are not applied here.
	@PostActor(value = "jobBomLines.price.unitPrice",
	contextFields = { "jobBomLines.quantity.quantity.primeQty.value" })
	public ListOfGenericValues postUnitPriceAction(ActionContext actionContext,
			BigDecimal quantity) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal unitPrice = (BigDecimal) actionContext.fieldValue();
		if(isEmptyOrNull(unitPrice)) {
			unitPrice = BigDecimal.ZERO;
		}
		if(isEmptyOrNull(quantity)) {
			quantity = BigDecimal.ZERO;
		}
		listOfGenericValues.addValue("jobBomLines.price.price", quantity.multiply(unitPrice));
		return listOfGenericValues;
	}


	// Any edit to the measure count, measure text or a single dimension recomputes the line's
	// prime quantity and then reprices the line. Header price classifiers take precedence over the
	// ones stored on the line, since getFirstNotNullObj is given the header value first.
	@PostActors({
			@PostActor(value = "jobBomLines.quantity.measureQty", contextFields = { "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"____ALL_LINE___jobBomLines", "customer", "valueDate",
					"money", "orderType", "fromDoc", "term", "subsidiary" },
					sums = { "jobBomLines.quantity.quantity.primeQty.value" })
			, @PostActor(value = "jobBomLines.quantity.measures.text", contextFields = { "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"____ALL_LINE___jobBomLines", "customer", "valueDate",
					"money", "orderType", "fromDoc", "term", "subsidiary" },
					sums = { "jobBomLines.quantity.quantity.primeQty.value" })
			, @PostActor(value = "jobBomLines.quantity.measures.length", contextFields = { "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"____ALL_LINE___jobBomLines", "customer", "valueDate",
					"money", "orderType", "fromDoc", "term", "subsidiary" },
					sums = { "jobBomLines.quantity.quantity.primeQty.value" })
			, @PostActor(value = "jobBomLines.quantity.measures.width", contextFields = { "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"____ALL_LINE___jobBomLines", "customer", "valueDate",
					"money", "orderType", "fromDoc", "term", "subsidiary" },
					sums = { "jobBomLines.quantity.quantity.primeQty.value" })
			, @PostActor(value = "jobBomLines.quantity.measures.height", contextFields = { "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
					"____ALL_LINE___jobBomLines", "customer", "valueDate",
					"money", "orderType", "fromDoc", "term", "subsidiary" },
					sums = { "jobBomLines.quantity.quantity.primeQty.value" }) 
	})
	public ListOfGenericValues postMeasuresText(ActionContext actionContext,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, FlatObject line, EntityReferenceData customer, Date valueDate,
			FlatObject flatMoney, String orderType, EntityReferenceData fromDoc, EntityReferenceData term, EntityReferenceData subsidiary, BigDecimal netQty) {

		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The whole line arrives flattened; it is rebuilt as a DTO and updateNulls is called
		// before the chained nested getters below are used.
		DTOAbsGlassBomLine jobBomLine = (DTOAbsGlassBomLine) FlatObjectUtilies.toRealObject(line);
		jobBomLine.updateNulls();

		// The total prime quantity is computed by the shared inventory helper from the item, its
		// measures, the count of measured pieces and the prime unit, for this entity type.
		BigDecimal totalLineQty = BasicSCDocumentPostActions.calcTotalMeasuresQty(jobBomLine.getItem().getItem(),
				jobBomLine.getQuantity().getMeasures(), jobBomLine.getQuantity().getMeasureQty(),
				jobBomLine.getQuantity().getQuantity().getPrimeQty().getUom(), null, actionContext.getEntityType());
		// The DTO is updated as well, because updateLinePrice prices this same line instance.
		jobBomLine.getQuantity().getQuantity().getPrimeQty().setValue(totalLineQty);
		// netQty is the column sum supplied with the event; the new line total is added to it, and
		// it is returned as the document net quantity only when the line is repriced.
		netQty = netQty.add(totalLineQty);
		// The new prime quantity is returned even when no repricing happens, because the value
		// list already holds it when updateLinePrice takes its else branch.
		listOfGenericValues.addValue("jobBomLines.quantity.quantity.primeQty.value", totalLineQty);
		return updateLinePrice(actionContext, customer, valueDate, flatMoney, orderType, netQty, listOfGenericValues, jobBomLine, totalLineQty, fromDoc,
				getFirstNotNullObj(priceClassifier1, jobBomLine.getPriceClassifier1()),
				getFirstNotNullObj(priceClassifier2, jobBomLine.getPriceClassifier2()),
				getFirstNotNullObj(priceClassifier3, jobBomLine.getPriceClassifier3()),
				getFirstNotNullObj(priceClassifier4, jobBomLine.getPriceClassifier4()),
				getFirstNotNullObj(priceClassifier5, jobBomLine.getPriceClassifier5()), term, subsidiary);
	}


	// A direct edit of the prime quantity reprices the line with the typed value as the line
	// total. Unlike postMeasuresText, the DTO's quantity is not overwritten and netQty is passed
	// on exactly as summed.
	@PostActor(value = "jobBomLines.quantity.quantity.primeQty.value", contextFields = {
			"priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
			"____ALL_LINE___jobBomLines", "customer", "valueDate", "money", "orderType", "fromDoc", "term", "subsidiary"   }, sums = { "jobBomLines.quantity.quantity.primeQty.value" })
	public ListOfGenericValues postUnitQty(ActionContext actionContext,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, FlatObject line,
			EntityReferenceData customer, Date valueDate, FlatObject flatMoney, String orderType,
			EntityReferenceData fromDoc, EntityReferenceData term, EntityReferenceData subsidiary, BigDecimal netQty) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		DTOAbsGlassBomLine jobBomLine = (DTOAbsGlassBomLine) FlatObjectUtilies.toRealObject(line);
		jobBomLine.updateNulls();
		return updateLinePrice(actionContext, customer, valueDate, flatMoney, orderType, netQty, listOfGenericValues, jobBomLine,
				(BigDecimal) actionContext.fieldValue(), fromDoc,
				getFirstNotNullObj(priceClassifier1, jobBomLine.getPriceClassifier1()),
				getFirstNotNullObj(priceClassifier2, jobBomLine.getPriceClassifier2()),
				getFirstNotNullObj(priceClassifier3, jobBomLine.getPriceClassifier3()),
				getFirstNotNullObj(priceClassifier4, jobBomLine.getPriceClassifier4()),
				getFirstNotNullObj(priceClassifier5, jobBomLine.getPriceClassifier5()), term, subsidiary);
	}

	// Prices a BOM line only when it holds a regular item: no component, not marked free, order
	// not a service order, and a quantity that is not near zero. In any other case it returns the
	// value list passed in without adding anything.
	private ListOfGenericValues updateLinePrice(ActionContext actionContext,
			EntityReferenceData customer, Date valueDate, FlatObject flatMoney, String orderType, BigDecimal netQty,
			ListOfGenericValues listOfGenericValues, DTOAbsGlassBomLine jobBomLine, BigDecimal totalLineQty,
			EntityReferenceData fromDoc, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData termRef, EntityReferenceData subsidiary) {
		if (isEmptyOrNull(jobBomLine.getComponent()) && !isTrue(jobBomLine.getFreeLine())
				&& !areEqual(orderType, JobOrderType.ServiceOrder) && !NaMaMath.probableZero(totalLineQty)) {
			// will load price only if item is our normal item
			DTOItemSalesPriceResDetail itemPriceResult = getJobOrderItemPrice(actionContext, customer, valueDate, flatMoney, jobBomLine, orderType,
					fromDoc, priceClassifier1, priceClassifier2, priceClassifier3,
					priceClassifier4, priceClassifier5, TaxConfigUtil.findTaxPlan(termRef), subsidiary);
			if (itemPriceResult != null) {
				DTOInvoiceLineMoney price = jobBomLine.getPrice();
				// The unit price and three discount percentages from the price service go into the
				// line's price object; the line money is then recomputed from the header money and
				// the tax configuration found for the item and term.
				updateLinePrice(itemPriceResult, price);
				DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, false);
				DTOMoneyUtils.updateLineMoney(money, price, jobBomLine.unitQuantity(), false, false,
						jobBomLine.isFreeLine(),TaxConfigUtil.findTaxConfiguration(jobBomLine.fetchItem(), termRef, actionContext, null), jobBomLine);
			}
			// The repriced line fields are written back under jobBomLines even when no price was
			// found, along with the running net quantity.
			JobOrderUtility.updateBasicLine(jobBomLine, listOfGenericValues, "jobBomLines");
			listOfGenericValues.addValue("netQty", netQty);
			return listOfGenericValues;
		} else {
			return listOfGenericValues;
		}
	}

	// Copies a sales price result into a line price. The discounts list must hold at least three
	// entries: entry 0 goes to discount 1, entry 1 to discount 2 and entry 2 to discount 3.
	// updateNulls runs after all four values are set.
	public static void updateLinePrice(DTOItemSalesPriceResDetail itemPriceResult, DTOInvoiceLineMoney price) {
		price.setUnitPrice(itemPriceResult.getPrice());
		price.getDiscount1().setPercentage(itemPriceResult.getDiscounts().get(0).getDiscountValue());
		price.getDiscount2().setPercentage(itemPriceResult.getDiscounts().get(1).getDiscountValue());
		price.getDiscount3().setPercentage(itemPriceResult.getDiscounts().get(2).getDiscountValue());
		price.updateNulls();
	}

	// Asks the supply chain utility service for the sales price of one line and returns the detail
	// whose id matches the line's id. Returns null when the call fails, returns no data or has no
	// matching detail.
	private <T extends DTOSalesLine> DTOItemSalesPriceResDetail getJobOrderItemPrice(ActionContext actionContext,
			EntityReferenceData customer, Date valueDate, FlatObject flatMoney, T jobBomLine, String orderType,
			EntityReferenceData fromDoc, EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData headerTaxPlan, EntityReferenceData subsidiary) {
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, false);
		// The header is built by the shared sales order helper with the SingleLine request type
		// and three empty lists for the other document lines; the single job line is added as the
		// only detail below.
		DTOItemSalesPriceReq request = SalesOrderInvoicePostActions.createSalesPriceRequestHeader(actionContext,
				new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), customer, valueDate,
				money, null, SalesPriceReqType.SingleLine, fromDoc, null, priceClassifier1, priceClassifier2,
				priceClassifier3, priceClassifier4, priceClassifier5, headerTaxPlan, null, subsidiary, false);
		// The order type is set after the shared header is built, since the helper does not take
		// it.
		request.setOrderType(orderType);
		request.getDetails().add(SCInvoicesUtils.createItemSalesPriceLine(jobBomLine));
		SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		GetResult<DTOItemSalesPriceRes> result = (utilityServiceClient
				.getItemSalesPrice(new SendRequest<DTOItemSalesPriceReq>(request)));
		if (result != null && result.getResult().isSucceded() && result.getData() != null) {
			List<DTOItemSalesPriceResDetail> details = result.getData().getDetails();
			// Results are matched by id rather than by position.
			for (DTOItemSalesPriceResDetail resultLine : details) {
				if (areEqual(jobBomLine.getId(), resultLine.getId())) {
					return resultLine;
				}
			}
			return null;
		} else {
			return null;
		}
	}

	// ApplyOrder button: sends the whole order to the utility service, which calculates order
	// details, BOM lines and money. The results are written back and the down payment value is
	// recomputed.
	@GUIAction(id = "ApplyOrder", contextFields = { "downPaymentPercentage", "orderType", "orderStatus", "jobBomLines",
			"operations", "details", "customer", "valueDate", "money", "term", "fromDoc" })
	public GUIActionResult applyOrder(ActionContext actionContext, BigDecimal downPaymentPercentage,
			String orderType, String orderStatus, List<DTOAbsGlassBomLine> orderBomLines,
			List<DTOAbsGlassOperationLine> operationsLines, List<DTOAbsGlassOrderLine> orderLines, EntityReferenceData customer,
			Date date, FlatObject flatMoney, EntityReferenceData term, EntityReferenceData fromDoc) {
		GUIActionResult result = new GUIActionResult();
		// A details grid that is empty, or holds one row without a lineId, is sent as an empty
		// list, so a lone unnumbered row is not treated as a detail.
		if (ObjectChecker.isEmptyOrNull(orderLines)
				|| (orderLines.size() == 1 && ObjectChecker.isEmptyOrNull(orderLines.get(0).getLineId()))) {
			orderLines = new ArrayList<>();
		}
		DTOGlassJobOrderDetailsRequest detailsRequest = new DTOGlassJobOrderDetailsRequest();
		detailsRequest.setEntityType(actionContext.getEntityType());
		detailsRequest.setBomLines(orderBomLines);
		detailsRequest.setCustomer(customer);
		detailsRequest.setFromDoc(fromDoc);
		detailsRequest.setTerm(term);
		// Both the term and the tax plan found for it are sent.
		detailsRequest.setHeaderTaxPlan(TaxConfigUtil.findTaxPlan(term));
		detailsRequest.setDetails(orderLines);
		// Money defaults to a new object when the screen has none; updateNulls runs on whichever
		// object is used before it is sent.
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		if (isNotEmptyOrNull(flatMoney)) {
			money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney);
		}
		money.updateNulls();
		detailsRequest.setMoney(money);
		detailsRequest.setOperations(operationsLines);
		detailsRequest.setOrderType(orderType);
		detailsRequest.setValueDate(date);
		// Dimensions come from the ActionContext, not from the document lines.
		detailsRequest.setDimensions(new DTOGenericDimensions());
		detailsRequest.getDimensions().setAnalysisSet(actionContext.getAnalysisSet());
		detailsRequest.getDimensions().setBranch(actionContext.getBranch());
		detailsRequest.getDimensions().setDepartment(actionContext.getDepartment());
		detailsRequest.getDimensions().setLegalEntity(actionContext.getLegalEntity());
		detailsRequest.getDimensions().setSector(actionContext.getSector());
		SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		GetResult<DTOGlassJobOrderDetailsResult> detailsResult = (utilityServiceClient
				.calculateJobOrderDetails(new SendRequest<DTOGlassJobOrderDetailsRequest>(detailsRequest)));
		// A missing response or missing data returns an empty result, leaving the screen as it
		// was. A response that has data but a failed status is returned as a failure carrying that
		// status.
		if (detailsResult != null && detailsResult.getData() != null) {
			if (!detailsResult.getResult().isSucceded()) {
				return result.failure(detailsResult.getResult());
			}
			// Null order lines become an empty list, so the details grid is sent an empty
			// collection.
			List<DTOAbsGlassOrderLine> details = detailsResult.getData().getOrderLines();
			if (ObjectChecker.isEmptyOrNull(details)) {
				details = new ArrayList<>();
			}
			result.addUpdatedValues("money", FlatObjectUtilies.createFlatObject(detailsResult.getData().getMoney()));
			result.addUpdatedValues("details", FlatObjectUtilies.processCollection(details, "details"));
			result.addUpdatedValues("jobBomLines",
					FlatObjectUtilies.processCollection(detailsResult.getData().getBomLines(), "jobBomLines"));
			// The down payment is computed from the net value of the money object built before the
			// call, with the screen percentage and 2 as the last argument.
			BigDecimal totalNetValue = money.getNetValue();
			BigDecimal downPaymentValue = InvoicesCommonUtilsPostActions.getValueFromPercentage(totalNetValue, downPaymentPercentage, 2);
			result.addUpdatedValues("downPaymentValue", downPaymentValue);
		} else {
			return result;
		}
		return result;
	}

	// Builds a CalculationFormula reference from properties flattened into an item reference under
	// calcFormula. Returns null when the item lacks the hasCalcFormula property. The code fills
	// both the code and actual code slots, and systemFormula is attached as an extra entry.
	public static EntityReferenceData getItemCalculationFormula(EntityReferenceData serviceItem) {
		EntityReferenceData calcFormula = null;
		if (!InvItemRefEncoder.hasTheProperty(serviceItem, "hasCalcFormula")) {
			return calcFormula;
		}
		String propID = (String) serviceItem.get("calcFormula.id");
		String propCode = (String) serviceItem.get("calcFormula.code");
		String propName1 = (String) serviceItem.get("calcFormula.name1");
		String propName2 = (String) serviceItem.get("calcFormula.name2");
		String propSysFormula = (String) serviceItem.get("calcFormula.systemFormula");
		calcFormula = new EntityReferenceData("CalculationFormula", propID, propCode, propCode, "",
				propName1, propName2);
		calcFormula.put("systemFormula", propSysFormula);
		return calcFormula;
	}

	// Changing the down payment percentage: JobOrderUtility computes the net value from the money
	// total and the header discount amount and writes the money fields, and the down payment value
	// is taken as that percentage of the net.
	@PostActor(value = "downPaymentPercentage", contextFields = "money")
	public ListOfGenericValues postDownPaymentValue(ActionContext context, FlatObject flatMoney) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal percentage = (BigDecimal) context.fieldValue();
		DTOInvoiceMoney money = parseMoneyObject(flatMoney);
		BigDecimal totalMoney = money.getTotal();
		BigDecimal discountValue = money.getHeaderDiscount().getValue();
		BigDecimal totalNetValue = JobOrderUtility.updateMoneyGroup(totalMoney, discountValue, ValueType.Value, listOfGenericValues);
		BigDecimal downPaymentValue = InvoicesCommonUtilsPostActions.getValueFromPercentage(totalNetValue, percentage, 2);
		listOfGenericValues.addValue("downPaymentValue", downPaymentValue);
		return listOfGenericValues;
	}

	// Turns the flat money into a DTO, falling back to a new empty money object; unlike
	// applyOrder, updateNulls is not called here.
	private DTOInvoiceMoney parseMoneyObject(FlatObject flatMoney) {
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		if (ObjectChecker.isNotEmptyOrNull(flatMoney)) {
			money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney);
		}
		return money;
	}

	// Header discount entered as a percentage: the base is the summed price of all detail lines.
	// The down payment is taken from that same gross sum, not from the discounted net, and
	// money.netValue is written as the discounted net minus the down payment.
	@PostActor(value = "money.headerDiscount.percentage",
			contextFields = { "downPaymentPercentage" },
			sums = { "details.price.price" })
	public ListOfGenericValues postDiscountPercentOnTotal(ActionContext context, BigDecimal downPaymentPercentage,
			BigDecimal sumOfDetailsPrice) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal headerDiscount = (BigDecimal) context.fieldValue();
		BigDecimal totalNetValue = JobOrderUtility
				.updateMoneyGroup(sumOfDetailsPrice, headerDiscount,
				ValueType.Percentage, values);
		BigDecimal downPaymentValue = InvoicesCommonUtilsPostActions.getValueFromPercentage(sumOfDetailsPrice, downPaymentPercentage, 2);
		values.addValue("money.netValue", totalNetValue.subtract(downPaymentValue));
		return values;
	}

	// Header discount entered as an amount: the money group and details are recomputed in Value
	// mode through postMoneyGroupAction.
	@PostActor(value = "money.headerDiscount.value",
			contextFields = { "details", "money" , "downPaymentPercentage"})
	public ListOfGenericValues postDiscountValueOnTotal(ActionContext context, List<DTOGlassOrderLine> details,
			FlatObject flatMoney, BigDecimal downPaymentPercentage) {
		return postMoneyGroupAction(details, flatMoney, downPaymentPercentage, ValueType.Value,
				new ListOfGenericValues());
	}

	// Shared by the customer and header-discount actors. Money is rebuilt from the detail lines
	// and the flat money, its group fields are written under the money prefix, and the detail
	// collection is sent back as one value so the grid is refreshed.
	private ListOfGenericValues postMoneyGroupAction(List<DTOGlassOrderLine> details, FlatObject flatMoney,
			BigDecimal downPaymentPercentage, ValueType valueType, ListOfGenericValues genericValues) {
		DTOInvoiceMoney money = InvoicesCommonUtilsPostActions.getUpdatedDTOMoney(details, flatMoney, valueType);
		InvoicesCommonUtilsPostActions.updateMoneyGroupFields(genericValues, money, "money");
		FlatObjectList flatdetails = FlatObjectUtilies.processCollection(details, "details");
		GenericValue detailsGenericValues = new GenericValue("details", flatdetails);
		genericValues.addValue(detailsGenericValues);
		return genericValues;
	}

	// Fires on both grid insert and delete. The line number is the row's zero-based index plus
	// one, so a row at index 2 gets lineId 3.
	@GridActor(fieldId = "jobBomLines", actions = { GridAction.InsertLine , GridAction.DeleteLine},
			contextFields = { "____ALL_LINE___jobBomLines", "copyPrevLineDetails" },
			sums = { "jobBomLines.quantity.quantity.primeQty.value" })
	public ListOfGenericValues postBOMInsertLine(ActionContext context, FlatObject line, Boolean copyPrevLine, BigDecimal netQty) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addValue("jobBomLines.lineId", context.getObjectIndex().intValue() + 1);
		// Without the copy option only the number is set. With it, the passed line is read as the
		// previous line: a component is copied on its own; otherwise the line's basic fields go
		// through updateBasicLine and the summed net quantity is returned.
		if (isFalse(copyPrevLine)) {
			return listOfGenericValues;
		}
		DTOGlassBomLine previousLine = (DTOGlassBomLine) FlatObjectUtilies.toRealObject(line,DTOGlassBomLine.class.getName());
		if(isNotEmptyOrNull(previousLine.getComponent())) {
			listOfGenericValues.addValue("jobBomLines.component", previousLine.getComponent());
		}else {
			JobOrderUtility.updateBasicLine(previousLine, listOfGenericValues, "jobBomLines");
			listOfGenericValues.addValue("netQty", netQty);
		}
		return listOfGenericValues;
	}

	// Item code suggestions and search criteria on BOM lines share the inventory helpers and are
	// scoped by customer, the detail's origin document, fromDoc and warehouse.
	@SuggestionProvider(fieldId = "jobBomLines.item.itemCode",
			contextFields = {"customer", "details.orginDoc", "fromDoc", "warehouse"})
	public SuggestionList suggestBomItemCode(ActionContext context, EntityReferenceData customer,
			EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
		return InvTransCommon.suggestItemCode(context, customer, originDoc, fromDoc, wareHouse);
	}

	@SearcherContext(fieldId = "jobBomLines.item.itemCode",
			contextFields = {"customer", "details.orginDoc", "fromDoc", "warehouse"})
	public DTOCriteria filterItemCode(ActionContext context, EntityReferenceData customer,
			EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
		return InvTransCommon.filterItem(context, customer, originDoc, fromDoc, wareHouse);
	}

	// Each dimension suggester passes the item, its generic and specific dimensions, the header
	// warehouse and locator, the prime unit, and the name of the property to list.
	@SuggestionProvider(fieldId = "jobBomLines.specificDimensions.revisionId",
			contextFields = { "jobBomLines.item.item", "jobBomLines.genericDimensions" ,"jobBomLines.specificDimensions","warehouse","locator","jobBomLines.quantity.quantity.primeQty.uom"})
	public SuggestionList suggestItemRevesion(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "revisionId", genericDimensions, itemSpecificDimensions, hdrWarehouse, hdrLocator, uom,context);
	}

	@SuggestionProvider(fieldId = "jobBomLines.specificDimensions.color",
			contextFields = { "jobBomLines.item.item", "jobBomLines.genericDimensions" ,"jobBomLines.specificDimensions","warehouse","locator","jobBomLines.quantity.quantity.primeQty.uom"})
	public SuggestionList suggestColor(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "color", genericDimensions, itemSpecificDimensions, hdrWarehouse, hdrLocator, uom,context);
	}

	@SuggestionProvider(fieldId = "jobBomLines.specificDimensions.size",
			contextFields = { "jobBomLines.item.item", "jobBomLines.genericDimensions" ,"jobBomLines.specificDimensions","warehouse","locator","jobBomLines.quantity.quantity.primeQty.uom"})
	public SuggestionList suggestSize(ActionContext context, EntityReferenceData itemRef, FlatObject genericDimensions,
			FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "size", genericDimensions, itemSpecificDimensions, hdrWarehouse, hdrLocator, uom,context);
	}

	@SuggestionProvider(fieldId = "jobBomLines.specificDimensions.box",
			contextFields = { "jobBomLines.item.item", "jobBomLines.genericDimensions" ,"jobBomLines.specificDimensions","warehouse","locator","jobBomLines.quantity.quantity.primeQty.uom"})
	public SuggestionList suggestBox(ActionContext context, EntityReferenceData itemRef, FlatObject genericDimensions,
			FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "box", genericDimensions, itemSpecificDimensions, hdrWarehouse, hdrLocator, uom,context);
	}

	@SuggestionProviders({
			@SuggestionProvider(fieldId = "jobBomLines.specificDimensions.serialNumber",
					contextFields = { "jobBomLines.item.item", "jobBomLines.genericDimensions" ,"jobBomLines.specificDimensions","warehouse","locator","jobBomLines.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "jobBomLines.specificDimensions.secondSerial",
					contextFields = { "jobBomLines.item.item", "jobBomLines.genericDimensions" ,"jobBomLines.specificDimensions","warehouse","locator","jobBomLines.quantity.quantity.primeQty.uom" })
	})
	public SuggestionList suggestSerial(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "box", genericDimensions, itemSpecificDimensions, hdrWarehouse, hdrLocator, uom,context);
	}

	// Unit suggestions list the item's primary or secondary units, chosen by the ItemUnitType name
	// passed.
	@SuggestionProvider(fieldId = "jobBomLines.quantity.quantity.primeQty.uom",
			contextFields = { "jobBomLines.item.item" })
	public SuggestionList suggestPrimaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), ItemUnitType.Primary.toString(),context);
	}

	@SuggestionProvider(fieldId = "jobBomLines.quantity.quantity.secondQty.uom",
			contextFields = { "jobBomLines.item.item"})
	public SuggestionList suggestSecondaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), ItemUnitType.Secondary.toString(),context);
	}

	// All four measure fields share one suggester, which builds the list for the measures group of
	// the chosen item.
	@SuggestionProviders({ 
			@SuggestionProvider(fieldId = "jobBomLines.quantity.measures.text", contextFields = { "jobBomLines.item.item" }), 
			@SuggestionProvider(fieldId = "jobBomLines.quantity.measures.length", contextFields = { "jobBomLines.item.item" }),
			@SuggestionProvider(fieldId = "jobBomLines.quantity.measures.width", contextFields = { "jobBomLines.item.item" }),
			@SuggestionProvider(fieldId = "jobBomLines.quantity.measures.height", contextFields = { "jobBomLines.item.item" }) })
	public SuggestionList suggestItemMeasures(ActionContext context, EntityReferenceData itemRef) {
		return JobOrderUtility.itemMeasuresSuggestionList(context, itemRef, "jobBomLines.quantity.measures");
	}
	
	@SuggestionProvider(fieldId = "jobBomLines.specificDimensions.lotId",
			contextFields = { "jobBomLines.item.item", "jobBomLines.genericDimensions" ,"jobBomLines.specificDimensions","warehouse","locator","jobBomLines.quantity.quantity.primeQty.uom"})
	public SuggestionList suggestItemLots(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "lotId", genericDimensions, itemSpecificDimensions, hdrWarehouse, hdrLocator, uom,context);
	}

	// The prime unit is editable only on a line without a component and only when the item and
	// transaction type allow editing normal properties.
	@PreValidator(value = "jobBomLines.quantity.quantity.primeQty.uom",
			contextFields = { "jobBomLines.transItemType", "jobBomLines.item.item", "jobBomLines.component" })
	public WidgetState prevalidePrimaryUOM(ActionContext context, String transItemType,
			EntityReferenceData itRef, EntityReferenceData component) {
		// The nested if has no braces: both conditions must hold for Enabled, and every other path
		// falls through to Disabled.
		if (!isNotEmpty(component))
			if (InvTransCommon.canEditNormalProperty(transItemType, itRef)) {
				return WidgetState.Enabled;
			}
		return WidgetState.Disabled;
	}

	// Prime quantity is locked for free-item lines and for service items that carry a calculation
	// formula (hasCalcFormula).
	@PreValidator(value = "jobBomLines.quantity.quantity.primeQty.value",
			contextFields = { "jobBomLines.transItemType", "jobBomLines.item.item" })
	public WidgetState prevalidePrimaryValue(ActionContext context, String transItemType, EntityReferenceData itRef) {
		if (areEqual(transItemType, TransLineItemType.FreeItem)) {
			return WidgetState.Disabled;
		}
		if (isNotEmptyOrNull(itRef) && JobOrderUtility.isServiceItem(itRef)
				&& InvItemRefEncoder.hasTheProperty(itRef, "hasCalcFormula")) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// Secondary quantity is locked for free-item lines and for items flagged hasMeasures; a null
	// property result counts as not flagged.
	@PreValidator(value = "jobBomLines.quantity.quantity.secondQty.value",
			contextFields = { "jobBomLines.transItemType", "jobBomLines.item.item" })
	public WidgetState prevalideSecondaryValue(ActionContext context, String transItemType,
			EntityReferenceData itRef) {
		if (areEqual(transItemType, TransLineItemType.FreeItem)) {
			return WidgetState.Disabled;
		}
		if (isNotEmptyOrNull(itRef)) {
			Boolean hasPRoperty = InvItemRefEncoder.hasTheProperty(itRef, "hasMeasures");
			if (hasPRoperty != null && hasPRoperty) {
				return WidgetState.Disabled;
			}
		}
		return WidgetState.Enabled;
	}

	// Height follows its own rule: with no component it is delegated to the hasMeasures check when
	// the item is empty or carries measuresType, and it is disabled in every other case, including
	// whenever a component is set.
	@PreValidator(value = "jobBomLines.quantity.measures.height",
			contextFields = { "jobBomLines.transItemType", "jobBomLines.item.item", "jobBomLines.component" })
	public WidgetState prevalidateMeasuresHeight(ActionContext context, String transItemType,
			EntityReferenceData itemRef, EntityReferenceData component) {
		if (!isNotEmpty(component)) {
			if (!isNotEmptyOrNull(itemRef) || InvItemRefEncoder.hasTheProperty(itemRef, "measuresType")) 
				return BasicSCDocumentPostActions.preValidateItemNormalProp(transItemType, itemRef, "hasMeasures");
		}
		return WidgetState.Disabled;
	}

	// Editability of revision, color, lot, serial and size is decided by the shared inventory rule
	// for this entity type and field id.
	@PreValidators({
			@PreValidator(value = "jobBomLines.specificDimensions.revisionId", contextFields = { "jobBomLines.transItemType", "jobBomLines.item.item" }),
			@PreValidator(value = "jobBomLines.specificDimensions.color", contextFields = { "jobBomLines.transItemType", "jobBomLines.item.item" }),
			@PreValidator(value = "jobBomLines.specificDimensions.lotId", contextFields = { "jobBomLines.transItemType", "jobBomLines.item.item" }),
			@PreValidator(value = "jobBomLines.specificDimensions.serialNumber", contextFields = { "jobBomLines.transItemType", "jobBomLines.item.item" }),
			@PreValidator(value = "jobBomLines.specificDimensions.size", contextFields = { "jobBomLines.transItemType", "jobBomLines.item.item" })
	})
	public WidgetState prevalidateSpecificDimensions(ActionContext actionContext, String transItemType,
			EntityReferenceData itRef) {
		if (!InvTransCommon.canEditDimensionProperty(actionContext.getEntityType(), actionContext.getFieldId(),
				transItemType, itRef)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// These fields are always read-only: details and the down payment value are produced by
	// ApplyOrder and the down payment actors, and the line price by postUnitPriceAction.
	@PreValidators({
			@PreValidator("details"),
			@PreValidator("jobBomLines.price.price"),
			@PreValidator("downPaymentValue") })
	public WidgetState prevalidateDisabled(ActionContext actionContext) {
		return WidgetState.Disabled;
	}


	// The remaining measure, date and secondary unit fields are always editable on a component
	// line, which is the opposite of the height rule; otherwise the hasMeasures rule for the item
	// applies.
	@PreValidators({
			@PreValidator(value = "jobBomLines.quantity.measureQty", contextFields = {"jobBomLines.transItemType", "jobBomLines.item.item", "jobBomLines.component"}),
			@PreValidator(value = "jobBomLines.quantity.measures.text", contextFields = {"jobBomLines.transItemType", "jobBomLines.item.item", "jobBomLines.component"}),
			@PreValidator(value = "jobBomLines.quantity.measures.width", contextFields = {"jobBomLines.transItemType", "jobBomLines.item.item", "jobBomLines.component"}),
			@PreValidator(value = "jobBomLines.quantity.measures.length", contextFields = {"jobBomLines.transItemType", "jobBomLines.item.item", "jobBomLines.component"}),
			@PreValidator(value = "jobBomLines.expiryDate", contextFields = {"jobBomLines.transItemType", "jobBomLines.item.item", "jobBomLines.component"}),
			@PreValidator(value = "jobBomLines.productionDate", contextFields = {"jobBomLines.transItemType", "jobBomLines.item.item", "jobBomLines.component"}),
			@PreValidator(value = "jobBomLines.quantity.quantity.secondQty.uom", contextFields = {"jobBomLines.transItemType", "jobBomLines.item.item", "jobBomLines.component"})
	})
	public WidgetState prevalidateemeasures(ActionContext context,String transItemType, 
			EntityReferenceData itRef, EntityReferenceData component) {
		if (isNotEmpty(component))
			return WidgetState.Enabled;
		else
		return BasicSCDocumentPostActions.preValidateItemNormalProp(transItemType, itRef, "hasMeasures");
	}
	
	// Does no calculation; it is declared so that toggling a BOM line or operation free flag
	// re-checks the matching unit price field, which prevalidateItemPrice and
	// prevalidateOperationPrice disable for free rows.
	@PostActors({
		@PostActor(value = "jobBomLines.freeLine",
				fieldsToPrevalidate = { "jobBomLines.price.unitPrice" }),
		@PostActor(value = "operations.freeItem",
				fieldsToPrevalidate = { "operations.unitPrice" })
	})
	public ListOfGenericValues postFreeLineAction(ActionContext context) {
		return new ListOfGenericValues();
	}

	// Order type change: adds any operation maps flagged automatic for the new type that are not
	// yet in the grid, and drops operation rows without an operation. It then marks every BOM line
	// free for ServiceOrder or chargeable for CompleteOrder; other types leave the BOM flags
	// untouched. Both grids are resent.
	@PostActor(value = "orderType",
			contextFields = { "jobBomLines", "operations" },
			fieldsToPrevalidate = { "jobBomLines.price.unitPrice" })
	public ListOfGenericValues postOrderTypeAction(ActionContext context, List<DTOAbsGlassBomLine> bomLines,
			List<DTOAbsGlassOperationLine> operationsLines) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		String orderType = (String) context.fieldValue();
		List<DTOGlassOperationMap> operationsMapsList = findGlassOperationsMapByType(orderType);
		// A missing operations grid becomes a new list so the automatic rows have somewhere to go.
		if(isEmptyOrNull(operationsLines)) {
			operationsLines = new ArrayList<>();
		}
		addServiceItemOperationsToOperations(operationsMapsList, operationsLines, orderType);
		if (areEqual(orderType, JobOrderType.ServiceOrder)) {
			setBOMLinesAsFreeLines(bomLines, true);
		} else if (areEqual(orderType, JobOrderType.CompleteOrder)) {
			setBOMLinesAsFreeLines(bomLines, false);
		}
		listOfGenericValues.addValue("jobBomLines",
				FlatObjectUtilies.processCollection(bomLines, "jobBomLines"));
		listOfGenericValues.addValue("operations",
				FlatObjectUtilies.processCollection(operationsLines, "operations"));
		return listOfGenericValues;

	}
	
	// Appends each automatic map that is not already present, together with its related
	// operations. Free status follows the type: CompleteOrder uses freeInCompleteOrder and every
	// other type uses freeInServiceOrder.
	private void addServiceItemOperationsToOperations(List<DTOGlassOperationMap> operationMaps,
			List<DTOAbsGlassOperationLine> operationsLines, String orderType) {
		if(isEmptyOrNull(operationMaps)) {
			return;
		}
		for(DTOGlassOperationMap operationMap : operationMaps) {
			boolean isFree = areEqual(orderType, JobOrderType.CompleteOrder) ?
					isTrue(operationMap.getFreeInCompleteOrder()):
					isTrue(operationMap.getFreeInServiceOrder());
			// The existence check also removes rows whose operation is empty, each time it runs.
			boolean notFound = checkIfOperationAlreadyExists(operationsLines, operationMap);
			if(notFound) {
				// The helper appends to the same list it returns, so the caller's list receives
				// the rows even though only the local variable is reassigned.
				operationsLines = addRelatedOperationMapToList(operationsLines, operationMap, isFree, "", false);
			}
		}
	}
	
	// Appends one row for the map, then, depth first, rows for each related operation resolved
	// through the operation map service. Only the outermost call (hasUpperParent false) switches
	// masterRowId to its own new row id, so every descendant, however deep, points at that top
	// row. Example: A relates to B and B to C; rows A, B, C are appended in that order, and B and
	// C both get A's id.
	private List<DTOAbsGlassOperationLine> addRelatedOperationMapToList(List<DTOAbsGlassOperationLine> operationsLines,
			DTOGlassOperationMap operationMap, boolean isFree, String masterRowId, boolean hasUpperParent) {
		DTOGlassOperationLine serviceOperationLine = createJobOperationLine(operationMap, isFree, masterRowId);
		operationsLines.add(serviceOperationLine);
		if(!hasUpperParent) {
			masterRowId = serviceOperationLine.getId();
		}
		if(isNotEmptyOrNull(operationMap.getRelatedOperations())) {
			for(DTOGlassOperationRelation relatedOperations : operationMap.getRelatedOperations()) {
				// Related rows take their free flag from the relation, not from the order type.
				DTOGlassOperationMap relatedOperationMap =
				(DTOGlassOperationMap) ActionContextUtils.getReference(relatedOperations.getRelatedOperation(), GlassOperationMapWS.class);
				operationsLines = addRelatedOperationMapToList(operationsLines
						, relatedOperationMap, relatedOperations.getFreeOperation(), masterRowId, true);
			}
		}
		return operationsLines;
	}
	
	// Returns true when no row references the map's id. It walks backwards because it also removes
	// rows whose operation is empty, and removing behind the cursor keeps the indexes still to
	// visit valid.
	private boolean checkIfOperationAlreadyExists(List<DTOAbsGlassOperationLine> operationsLines,
			DTOGlassOperationMap operationMap) {
		boolean notFound = true;
		for(int i = operationsLines.size() - 1; i >= 0; i--) {
			DTOAbsGlassOperationLine operationLine = operationsLines.get(i);
			if(isEmptyOrNull(operationLine.getOperation())) {
				operationsLines.remove(operationLine);
			}
			else if(isNotEmptyOrNull(operationLine.getOperation()) &&
					areEqual(operationLine.getOperation().getId(), operationMap.getId())) {
				notFound = false;
			}
		}
		return notFound;
	}

	// CompleteOrder queries maps with autoInCompleteOrder true; any other value, null included,
	// queries autoInServiceOrder. The flag is compared as the string form of true, and a failed
	// listing returns an empty list.
	private List<DTOGlassOperationMap> findGlassOperationsMapByType(String orderType) {
		GlassOperationMapWS operationMapWS = (GlassOperationMapWS) ServiceUtility.getServiceClient("GlassOperationMap");
		DTOCriteriaBuilder criterBuilder = DTOCriteriaBuilder.create();
		// The expression builder is created as an inner instance bound to criterBuilder, and the
		// request below builds its criteria from criterBuilder itself.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = criterBuilder.new DTOExpressionBuilder();
		if(areEqual(orderType, JobOrderType.CompleteOrder)) {
			builder.field("autoInCompleteOrder").equal(Boolean.toString(true));	
		}else {
			builder.field("autoInServiceOrder").equal(Boolean.toString(true));
		}
		ListResult<DTOGlassOperationMap> listPageMatching = operationMapWS.listPageMatching(new ListPageMatchingRequest("GlassOperationMap",criterBuilder.build()));
		if(!listPageMatching.getResult().isSucceded()){
			return new ArrayList<>(); 
		}
		return listPageMatching.getList();
	}
	
	// Overwrites the free flag on every BOM line; a null or empty list is skipped.
	private void setBOMLinesAsFreeLines(List<DTOAbsGlassBomLine> bomLines, boolean freeLine) {
		if(isNotEmptyOrNull(bomLines)) {
			for(DTOAbsGlassBomLine dtoJobBomLine : bomLines) {
				dtoJobBomLine.setFreeLine(freeLine);
			}
		}
	}
	
	@PostActor(value = "operations.fromLine", 
			contextFields = { "operations.freeItem", "operations.id" , "operations.toLine", "operations"})
	public ListOfGenericValues postFromLineActions(ActionContext context, Boolean freeItem,
			String lineId, Integer toLine,
			List<DTOGlassOperationLine> operations) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The edited value is unboxed to int; the other end of the range comes from the row's
		// context.
		int fromLine = (Integer) context.fieldValue();
		updateFromAndToLineForFreeServices(freeItem, lineId, toLine, operations, fromLine); 
		listOfGenericValues.addValue("operations", FlatObjectUtilies.processCollection(operations, "operations"));
		return listOfGenericValues;
	}

	// Mirror of postFromLineActions for the to line, sharing the same propagation helper.
	@PostActor(value = "operations.toLine", 
			contextFields = { "operations.freeItem", "operations.id" , "operations.fromLine", "operations"})
	public ListOfGenericValues postToLineActions(ActionContext context,Boolean freeItem,
			String lineId, Integer fromLine,
			List<DTOGlassOperationLine> operations) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		int toLine = (Integer) context.fieldValue();
		updateFromAndToLineForFreeServices(freeItem, lineId, toLine, operations, fromLine); 
		listOfGenericValues.addValue("operations", FlatObjectUtilies.processCollection(operations, "operations"));
		return listOfGenericValues;
	}

	// The helper takes toLine before fromLine, so callers pass the edited end in the matching
	// slot.
	private void updateFromAndToLineForFreeServices(Boolean freeItem, String lineId, Integer toLine,
			List<DTOGlassOperationLine> operations, int fromLine) {
		if (isFalse(freeItem)) {
			List<DTOGlassOperationLine> previouslyFoundFreeItems = previouslyFoundFreeItems(operations, lineId);
			if(isNotEmptyOrNull(previouslyFoundFreeItems)) {
				for(DTOGlassOperationLine freeOperationLine : previouslyFoundFreeItems) {
					freeOperationLine.setFromLine(fromLine);
					freeOperationLine.setToLine(toLine);
				}
			}
		}
	}
	
	// Unit price is locked on component lines, on every line of a service order, and on free
	// lines.
	@PreValidator(value = "jobBomLines.price.unitPrice", contextFields = { "orderType","jobBomLines.freeLine","jobBomLines.component"})
	public WidgetState prevalidateItemPrice(ActionContext context, String orderType, Boolean freeLine, EntityReferenceData component) {
		if (isNotEmpty(component)){
			return WidgetState.Disabled;
		}
		if (areEqual(orderType, JobOrderType.ServiceOrder) || isTrue(freeLine)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// Operation unit price is locked only for free operations.
	@PreValidator(value = "operations.unitPrice", contextFields = { "operations.freeItem"})
	public WidgetState prevalidateOperationPrice(ActionContext context, Boolean freeOperation) {
		if (isTrue(freeOperation)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}		
	
	// collectOrders button: the utility service collects orders for the customer and BOM lines
	// into installation lines and returns revised BOM lines. Both grids are replaced, with null
	// results sent as empty collections; a failed or empty call returns a result with no updates.
	@GUIAction(id = "collectOrders", contextFields = { "customer", "jobBomLines"})
	public GUIActionResult collectOrders(ActionContext actionContext, 
			EntityReferenceData customer, List<DTOGlassBomLine> bomLines) {
		GUIActionResult result = new GUIActionResult();
		SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		DTOJOInstallationRequest request = new DTOJOInstallationRequest();
		request.setCustomer(customer);
		request.setBomLines(bomLines);
		GetResult<DTOJOInstallationResult> installationResult = (utilityServiceClient
				.collectOrdersToInstallation(new SendRequest<DTOJOInstallationRequest>(request)));
		if (installationResult != null && installationResult.getResult().isSucceded()&& installationResult.getData() != null) {
			List<DTOJOInstallationLine> installationLines = installationResult.getData().getInstallationLines();
			List<DTOGlassBomLine> installationBomLine = installationResult.getData().getBomLines();
			if (ObjectChecker.isEmptyOrNull(installationLines)) {
				installationLines = new ArrayList<>();
			}
			if (ObjectChecker.isEmptyOrNull(installationBomLine)) {
				installationBomLine = new ArrayList<>();
			}
			result.addUpdatedValues("jobBomLines", FlatObjectUtilies.processCollection(installationBomLine, "jobBomLines"));
			result.addUpdatedValues("installationLines", FlatObjectUtilies.processCollection(installationLines, "installationLines"));
			return result;
		} else {
			return result;
		}
	}
	
	
	// Choosing a component clears the item reference, its code, the prime unit and the basic line
	// values, the mirror of postInvItem clearing the component. Clearing the component changes
	// nothing else.
	@PostActor(value = "jobBomLines.component", fieldsToPrevalidate = { "jobBomLines.item.item", "jobBomLines.item.itemCode" ,
			"jobBomLines.quantity.measureQty", "jobBomLines.quantity.measures.text", "jobBomLines.quantity.measures.width",
			"jobBomLines.quantity.measures.length","jobBomLines.quantity.measures.height", "jobBomLines.quantity.quantity.primeQty.uom"})
	public ListOfGenericValues postComponentAction(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData compRef = (EntityReferenceData) context.fieldValue();
		if(isNotEmptyOrNull(compRef)) {
			listOfGenericValues.addValue("jobBomLines.item.item", null);
			listOfGenericValues.addValue("jobBomLines.item.itemCode", "");
			listOfGenericValues.addValue("jobBomLines.quantity.quantity.primeQty.uom", null);
			JobOrderUtility.clearBasicLine(listOfGenericValues, "jobBomLines");
		}
		return listOfGenericValues;
	}
	
	// Item and component lock each other: the item fields receive the component, and the component
	// field receives the item, as their only context value, so whichever is filled disables the
	// other. During a grid insert all three stay enabled.
	@PreValidators({
		@PreValidator(value = "jobBomLines.item.item", contextFields = { "jobBomLines.component" }),
		@PreValidator(value = "jobBomLines.item.itemCode", contextFields = { "jobBomLines.component" }),
		@PreValidator(value = "jobBomLines.component", contextFields = { "jobBomLines.item.item" }),
	})
	public WidgetState prevalidateAlternateItemAndComponent(ActionContext actionContext, EntityReferenceData alternativeRef) {
		if(areEqual(actionContext.getAction(), GridAction.InsertLine)) {
			return WidgetState.Enabled;
		}
		if(isNotEmpty(alternativeRef)) {
			return WidgetState.Disabled;
		}else {
			return WidgetState.Enabled;
		}
	}
	
	// Choosing a job order request as the source copies its header values, money fields and four
	// line collections into the order; an empty selection returns nothing.
	@PostActor(value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData jobOrderReq = (EntityReferenceData) context.fieldValue();
		if(ObjectChecker.isEmptyOrNull(jobOrderReq)) {
			return values;
		}
		DTOGlassJobOrderReq jobReq = (DTOGlassJobOrderReq) ActionContextUtils.getReference(context, jobOrderReq);
		values.addValue("importance", jobReq.getImportance());
		values.addValue("customer", jobReq.getCustomer());
		values.addValue("downPaymentPercentage", jobReq.getDownPaymentPercentage());
		values.addValue("orderStatus", jobReq.getOrderStatus());
		values.addValue("orderType", jobReq.getOrderType());
		values.addValue("copyPrevLineDetails", jobReq.getCopyPrevLineDetails());
		values.addValue("deliveryPeriod", jobReq.getDeliveryPeriod());
		// The delivery period is sent both as a whole object and under its value path.
		values.addValue("deliveryPeriod.value", jobReq.getDeliveryPeriod().getValue());
		values.addValue("deliveryDate", jobReq.getDeliveryDate());
		values.addValue("shippingCompany", jobReq.getShippingCompany());
		values.addValue("fiscalPeriod", jobReq.getFiscalPeriod());
		values.addValue("netQty", jobReq.getNetQty());
		values.addValue("money.total", jobReq.getMoney().getTotal());
		values.addValue("money.tax4Per", jobReq.getMoney().getTax4Per());
		values.addValue("money.tax3Per", jobReq.getMoney().getTax3Per());
		values.addValue("money.afterHTaxValue", jobReq.getMoney().getAfterHTaxValue());
		values.addValue("money.netValue", jobReq.getMoney().getNetValue());
		values.addValue("downPaymentValue", jobReq.getDownPaymentValue());
		values.addValue("money.vouchersPayments", jobReq.getMoney().getVouchersPayments());
		values.addValue("money.currency", jobReq.getMoney().getCurrency());
		values.addValue("money.currencyRate", jobReq.getMoney().getCurrencyRate());
		values.addValue("money.remaining", jobReq.getMoney().getRemaining());
		// Each collection is rebuilt into order DTOs and sent as one value, replacing the grid.
		copyReqBomLines(values, jobReq);
		copyReqOperationsLines(values, jobReq);
		copyReqOrderDetails(values, jobReq);
		copyReqInstallationLines(values, jobReq);
		return values;
	}

	// Only the order reference is carried over from each request installation line.
	private void copyReqInstallationLines(ListOfGenericValues values, DTOGlassJobOrderReq jobReq) {
		if(ObjectChecker.isEmptyOrNull(jobReq)) {
			return;
		}
		List<DTOJOInstallationLine> installationList = new ArrayList<>();
		List<DTOJOInstallationLineReq> insReqLines = jobReq.getInstallationLines();
		for(DTOJOInstallationLineReq insReqLine : insReqLines) {
			DTOJOInstallationLine insLine = new DTOJOInstallationLine();
			insLine.setOrder(insReqLine.getOrder());
			installationList.add(insLine);
		}
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(installationList, "installationLines");
		values.addValue("installationLines", flatLines);
	}

	// Detail lines are copied field by field into new objects: item and code, measure count,
	// length and width, prime quantity and unit, unit price, price and net value, the first two
	// taxes' maximum normal percent and value, selected specific dimensions, texts and branch.
	// Fields not named here keep their defaults.
	private void copyReqOrderDetails(ListOfGenericValues values, DTOGlassJobOrderReq jobReq) {
		if(ObjectChecker.isEmptyOrNull(jobReq)) {
			return;
		}
		List<DTOGlassOrderLine> orderList = new ArrayList<>();
		List<DTOGlassOrderLineReq> orderReqLines = jobReq.getDetails();
		for(DTOGlassOrderLineReq orderReqLine : orderReqLines) {
			DTOGlassOrderLine orderLine = new DTOGlassOrderLine();
			orderLine.setItem(new DTOInvItemRef());
			orderLine.getItem().setItemCode(orderReqLine.getItem().getItemCode());
			orderLine.getItem().setItem(orderReqLine.getItem().getItem());
			orderLine.setQuantity(new DTOUserQuantity());
			// updateNulls is called on the request quantity before its nested measures and prime
			// quantity are read, and it changes the request object itself.
			orderReqLine.getQuantity().updateNulls();
			orderLine.getQuantity().setMeasureQty(orderReqLine.getQuantity().getMeasureQty());
			orderLine.getQuantity().setMeasures(new DTOMeasures());
			orderLine.getQuantity().getMeasures().setLength(orderReqLine.getQuantity().getMeasures().getLength());
			orderLine.getQuantity().getMeasures().setWidth(orderReqLine.getQuantity().getMeasures().getWidth());
			orderLine.setCalculationFormula(orderReqLine.getCalculationFormula());
			orderLine.getQuantity().setQuantity(new DTOQuantity());
			orderLine.getQuantity().getQuantity().setPrimeQty(new DTORawQuantity());
			orderLine.getQuantity().getQuantity().getPrimeQty().setValue(orderReqLine.getQuantity().getQuantity().getPrimeQty().getValue());
			orderLine.getQuantity().getQuantity().getPrimeQty().setUom(orderReqLine.getQuantity().getQuantity().getPrimeQty().getUom());
			orderLine.setPrice(new DTOInvoiceLineMoney());
			orderLine.getPrice().setUnitPrice(orderReqLine.getPrice().getUnitPrice());
			orderLine.getPrice().setPrice(orderReqLine.getPrice().getPrice());
			orderLine.getPrice().setNetValue(orderReqLine.getPrice().getNetValue());
			orderLine.getPrice().setTax1(new DTOMoneyEffectDetails());
			orderLine.getPrice().getTax1().setMaxNormalPercent(orderReqLine.getPrice().getTax1().getMaxNormalPercent());
			orderLine.getPrice().getTax1().setValue(orderReqLine.getPrice().getTax1().getValue());
			orderLine.getPrice().setTax2(new DTOMoneyEffectDetails());
			orderLine.getPrice().getTax2().setMaxNormalPercent(orderReqLine.getPrice().getTax2().getMaxNormalPercent());
			orderLine.getPrice().getTax2().setValue(orderReqLine.getPrice().getTax2().getValue());
			orderLine.setSpecificDimensions(new DTOItemSpecificDimensions());
			// Specific dimensions are copied only when present; an empty object is set either way.
			if(orderReqLine.getSpecificDimensions() != null) {
			orderLine.getSpecificDimensions().setLotId(orderReqLine.getSpecificDimensions().getLotId());
			orderLine.getSpecificDimensions().setActivePerc(orderReqLine.getSpecificDimensions().getActivePerc());
			orderLine.getSpecificDimensions().setInactivePerc(orderReqLine.getSpecificDimensions().getInactivePerc());
			orderLine.getSpecificDimensions().setSubItem(orderReqLine.getSpecificDimensions().getSubItem());
			}
			orderLine.setDescription(orderReqLine.getDescription());
			orderLine.setRemarks(orderReqLine.getRemarks());
			orderLine.setAttachment(orderReqLine.getAttachment());
			orderLine.setGenericDimensions(new DTOGenericDimensions());
			orderLine.getGenericDimensions().setBranch(orderReqLine.getGenericDimensions().getBranch());
			orderList.add(orderLine);
		}
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(orderList, "details");
		values.addValue("details", flatLines);
	}

	// Operation rows keep the operation, unit, line and component ranges, quantity, free flag,
	// unit price and formula.
	private void copyReqOperationsLines(ListOfGenericValues values, DTOGlassJobOrderReq jobReq) {
		if(ObjectChecker.isEmptyOrNull(jobReq)) {
			return;
		}
		List<DTOGlassOperationLine> opList = new ArrayList<>();
		List<DTOGlassOperationLineReq> opReqLines = jobReq.getOperations();
		for(DTOGlassOperationLineReq opReqLine : opReqLines) {
			DTOGlassOperationLine operationLine = new DTOGlassOperationLine();
			operationLine.setOperation(opReqLine.getOperation());
			operationLine.setServiceUom(opReqLine.getServiceUom());
			operationLine.setFromLine(opReqLine.getFromLine());
			operationLine.setToLine(opReqLine.getToLine());
			operationLine.setFromCompLine(opReqLine.getFromCompLine());
			operationLine.setToCompLine(opReqLine.getToCompLine());
			operationLine.setQty(opReqLine.getQty());
			operationLine.setFreeItem(opReqLine.getFreeItem());
			operationLine.setUnitPrice(opReqLine.getUnitPrice());
			operationLine.setCalculationFormula(opReqLine.getCalculationFormula());
			opList.add(operationLine);
		}
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(opList, "operations");
		values.addValue("operations", flatLines);	
	}

	// BOM lines copy the item, component, measure count, length and width, prime quantity, price
	// parts, the with-services prices, texts, four specific dimension fields and the free flag.
	public void copyReqBomLines(ListOfGenericValues values, DTOGlassJobOrderReq jobReq) {
		if(ObjectChecker.isEmptyOrNull(jobReq)) {
			return;
		}
		List<DTOGlassBomLine> bomList = new ArrayList<>();
		List<DTOGlassBomLineReq> reqBomLines = jobReq.getJobBomLines();
		for(DTOGlassBomLineReq bomLine : reqBomLines) {
			DTOGlassBomLine glassBomLine = new DTOGlassBomLine();
			glassBomLine.setItem(new DTOInvItemRef());
			glassBomLine.getItem().setItemCode(bomLine.getItem().getItemCode());
			glassBomLine.getItem().setItem(bomLine.getItem().getItem());
			glassBomLine.setComponent(bomLine.getComponent());
			glassBomLine.setQuantity(new DTOUserQuantity());
			glassBomLine.getQuantity().setMeasureQty(bomLine.getQuantity().getMeasureQty());
			glassBomLine.getQuantity().setMeasures(new DTOMeasures());
			glassBomLine.getQuantity().getMeasures().setLength(bomLine.getQuantity().getMeasures().getLength());
			glassBomLine.getQuantity().getMeasures().setWidth(bomLine.getQuantity().getMeasures().getWidth());
			glassBomLine.getQuantity().setQuantity(new DTOQuantity());
			glassBomLine.getQuantity().getQuantity().setPrimeQty(new DTORawQuantity());
			glassBomLine.getQuantity().getQuantity().getPrimeQty().setValue(bomLine.getQuantity().getQuantity().getPrimeQty().getValue());
			glassBomLine.getQuantity().getQuantity().getPrimeQty().setUom(bomLine.getQuantity().getQuantity().getPrimeQty().getUom());
			glassBomLine.setPrice(new DTOInvoiceLineMoney());
			glassBomLine.getPrice().setUnitPrice(bomLine.getPrice().getUnitPrice());
			glassBomLine.getPrice().setPrice(bomLine.getPrice().getPrice());
			glassBomLine.getPrice().setNetValue(bomLine.getPrice().getNetValue());
			glassBomLine.setPriceWithServices(bomLine.getPriceWithServices());
			glassBomLine.setUnitPriceWithServices(bomLine.getUnitPriceWithServices());
			glassBomLine.setDescription(bomLine.getDescription());
			glassBomLine.setRemarks(bomLine.getRemarks());
			glassBomLine.setAttachment(bomLine.getAttachment());
			glassBomLine.setSpecificDimensions(new DTOItemSpecificDimensions());
			glassBomLine.getSpecificDimensions().setLotId(bomLine.getSpecificDimensions().getLotId());
			glassBomLine.getSpecificDimensions().setActivePerc(bomLine.getSpecificDimensions().getActivePerc());
			glassBomLine.getSpecificDimensions().setInactivePerc(bomLine.getSpecificDimensions().getInactivePerc());
			glassBomLine.getSpecificDimensions().setSubItem(bomLine.getSpecificDimensions().getSubItem());
			glassBomLine.setFreeLine(bomLine.getFreeLine());
			bomList.add(glassBomLine);
		}
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(bomList, "jobBomLines");
		values.addValue("jobBomLines", flatLines);
	}
	
	// Shorthand for isNotEmptyOrNull on references, used by the prevalidators that check
	// component.
	private boolean isNotEmpty(EntityReferenceData ref) {
		return ObjectChecker.isNotEmptyOrNull(ref);
	}
	
	// Choosing a job order on a partial delivery copies the customer and, unless the term config
	// doNotCopyLinesWithFromDoc is true, the job order's undelivered BOM lines.
	@PostActor("jobOrder")
	public ListOfGenericValues postGlassJobOrder(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOGlassJobOrder dtoJobOrder = (DTOGlassJobOrder) ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		if (ObjectChecker.isEmptyOrNull(dtoJobOrder)) {
			return values;
		}
		values.addValue("customer", dtoJobOrder.getCustomer());
		Boolean doNotCopyDetails = (Boolean) ActionContextUtils.getTermCachedField(actionContext,
				"termConfig.doNotCopyLinesWithFromDoc");
		if(isTrue(doNotCopyDetails)) {
			return values;
		}
		List<DTOPartialDeliveryBomLine> partialDeliveryLines = new ArrayList<>();
		// Each BOM line becomes a partial-delivery line that keeps the source line id and gets a
		// new id. Its prime quantity is set to the undelivered quantity, and lines with nothing
		// left are skipped. Example: undelivered 6 gives a line with prime quantity 6; undelivered
		// 0 gives no line.
		for (DTOGlassBomLine line : dtoJobOrder.getJobBomLines()) {
			DTOPartialDeliveryBomLine partialDeliveryBomLine = FlatObjectUtilies
					.convertBetweenCompatibleTypes(line, DTOPartialDeliveryBomLine.class);
			partialDeliveryBomLine.setSourceLineId(line.getId());
			partialDeliveryBomLine.setId(SequentialUUID.guiUUID());
			partialDeliveryBomLine.getQuantity().getQuantity().getPrimeQty().setValue(line.getUnDeliveredQty());
			if(ObjectChecker.isEmptyOrZero(line.getUnDeliveredQty())) {
				continue;
			}
			partialDeliveryLines.add(partialDeliveryBomLine);
		}
		values.addValue("jobBomLines", FlatObjectUtilies.processCollection(partialDeliveryLines, "jobBomLines"));
		return values;
	}
	
	// The job order lookup shows only orders not fully delivered, narrowed to the chosen customer
	// when there is one.
	@SearcherContext(fieldId = "jobOrder",
	contextFields = { "customer"})
	public DTOCriteria filterCustomer(ActionContext context, EntityReferenceData customer) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("fullyDelivered").equal(false);
		if(isNotEmptyOrNull(customer)) {
			criteria = criteria.and().field("customer.id").equal(customer.getId());
		}
		return criteria.build();
	}
	
	// Suggests item numbers still undelivered on the chosen job order, filtered by what the user
	// has typed; with no job order the list is empty.
	@SuggestionProvider(fieldId = "jobBomLines.itemNumber", contextFields = {"jobOrder"})
	public SuggestionList suggestItemNumber(ActionContext context, EntityReferenceData jobOrder) {
		SuggestionList suggestionList = new SuggestionList();
		if(isEmptyOrNull(jobOrder)) {
			return suggestionList;
		}
		SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		ListResult<String> unDeliveredItemNumbers = utilityServiceClient.findUnDeliveredItemNumbers(new SendRequest<>(jobOrder));
		suggestionList.addItems(new ArrayList<String>(unDeliveredItemNumbers.getList()));
		return suggestionList.filter(context.fieldValueStr());
	}
	
	// Picking an item number loads the matching job order BOM line and copies its item, component,
	// price, quantity and remarks into the delivery line.
	@PostActor(value = "jobBomLines.itemNumber", contextFields = {"jobOrder"})
	public ListOfGenericValues postItemNumber(ActionContext actionContext, EntityReferenceData jobOrder) {
		ListOfGenericValues values = new ListOfGenericValues();
		if(isEmptyOrNull(jobOrder)) {
			return values;
		}
		DTOPartialDeliveryRequest request = new DTOPartialDeliveryRequest();
		request.setItemNumber(actionContext.fieldValue().toString());
		request.setJobOrder(jobOrder);
		SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		GetResult<DTOGlassBomLine> matchedLine = utilityServiceClient.findMatchedGlassBomLine(new SendRequest<>(request));
		DTOGlassBomLine jobOrderLine = matchedLine.getData();
		if(isEmptyOrNull(jobOrderLine)) {
			return values;
		}
		// Item, price and quantity are sent as whole flat objects, and the price value is also
		// sent on its own path.
		values.addValue("jobBomLines.item", FlatObjectUtilies.createFlatObject(jobOrderLine.getItem()));
		values.addValue("jobBomLines.component", jobOrderLine.getComponent());
		values.addValue("jobBomLines.price", FlatObjectUtilies.createFlatObject(jobOrderLine.getPrice()));
		values.addValue("jobBomLines.price.price", jobOrderLine.getPrice().getPrice());
		// A non-zero measure count is reset to 1 before the quantity is sent, and
		// jobBomLines.quantity.measureQty is registered as a post actor to call, which in this
		// class is postMeasuresText.
		if(isNotEmptyOrZero(jobOrderLine.getQuantity().getMeasureQty())) {
			jobOrderLine.getQuantity().setMeasureQty(BigDecimal.ONE);
			values.addCalledPostActor("jobBomLines.quantity.measureQty");
		}
		values.addValue("jobBomLines.quantity", FlatObjectUtilies.createFlatObject(jobOrderLine.getQuantity()));
		values.addValue("jobBomLines.remarks", jobOrderLine.getRemarks());
		return values;
	}
}
