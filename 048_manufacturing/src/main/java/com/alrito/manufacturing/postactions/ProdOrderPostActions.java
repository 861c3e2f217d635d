/*
 * Server-side handlers for the production order, production order request and aggregated
 * production order forms. Post-actors react to a field edit and return the field updates in a
 * ListOfGenericValues. GUI actions run buttons, searcher contexts return lookup criteria,
 * suggestion providers return choices, and pre-validators return widget states. The main data path
 * starts when a BOM is picked: copyBOMData copies the BOM header, builds component and co-product
 * lines, copies the BOM's routing, then asks the manufacturing utility service to compute final
 * line quantities. The class has no fields, so every handler builds its answer from its arguments
 * and remote lookups alone.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.Pair;
import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.InvItemRefEncoder;
import com.alrito.common.utilities.MultiKeyHash;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.AggregatedProductionOrderWS;
import com.alrito.modules.manufacturing.contracts.ProductionOrderRequestWS;
import com.alrito.modules.manufacturing.contracts.ProductionOrderWS;
import com.alrito.modules.manufacturing.contracts.common.DTOFindBOMRequest;
import com.alrito.modules.manufacturing.contracts.common.DTOManufacturingConfiguration;
import com.alrito.modules.manufacturing.contracts.common.ManufacturingUtilityWs;
import com.alrito.modules.manufacturing.contracts.details.DTOAbsProdOrderProdLine;
import com.alrito.modules.manufacturing.contracts.details.DTOAbsRoutingResourceLine;
import com.alrito.modules.manufacturing.contracts.details.DTOAbstractMoldUsageLine;
import com.alrito.modules.manufacturing.contracts.details.DTOAbstractOperationLine;
import com.alrito.modules.manufacturing.contracts.details.DTOAbstractOrderBOMLine;
import com.alrito.modules.manufacturing.contracts.details.DTOAggProductionOrderLine;
import com.alrito.modules.manufacturing.contracts.details.DTOAggProductionOrderRequiredQtyLine;
import com.alrito.modules.manufacturing.contracts.details.DTOBOMCoProductLine;
import com.alrito.modules.manufacturing.contracts.details.DTOBOMMaterialLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOperationResourceLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderCoProductLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderComponentLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderReqCoProdLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderReqCompLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderReqMoldLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderReqResourceLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderReqRoutingLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderResourceLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderRoutingLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductionOrderMoldLine;
import com.alrito.modules.manufacturing.contracts.details.DTORoutingMoldLine;
import com.alrito.modules.manufacturing.contracts.details.DTORoutingOperationLine;
import com.alrito.modules.manufacturing.contracts.details.DTORoutingResLine;
import com.alrito.modules.manufacturing.contracts.details.DTOStandardOperationMoldLine;
import com.alrito.modules.manufacturing.contracts.details.GeneratedDTOAbsRoutingResourceLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOAggregatedProductionOrder;
import com.alrito.modules.manufacturing.contracts.entities.DTOBOM;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrderRequest;
import com.alrito.modules.manufacturing.contracts.entities.DTORouting;
import com.alrito.modules.manufacturing.contracts.entities.DTOStandardOperation;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOPOFinalQtyCalcReq;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOPOFinalQtyCalcRes;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOSysPORelatedDocLine;
import com.alrito.modules.manufacturing.enums.ItemClassifiersForBomAndRouting;
import com.alrito.modules.manufacturing.enums.ProdOrderStatus;
import com.alrito.modules.supplychain.contracts.ReservationDocumentWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOReservationLine;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOReservationDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.modules.supplychain.enums.QualityListType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.CollectLotUtil;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static com.alrito.common.layout.edit.NaMaText.text;
import static com.alrito.common.utilities.CollectionsUtility.convert;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isAnyNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utils.translation.TranslationUtil.translatedText;
import static com.alrito.erp.gui.server.ActionContextUtils.fetchModuleConfig;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.erp.guiserver.ServiceUtility.getUtilityServiceClient;
import static com.alrito.specialserialization.FlatObjectUtilies.createFlatObject;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;
import static com.alrito.specialserialization.FlatObjectUtilies.toRealObject;

/**
 * Registered for three entity types; several handlers then narrow themselves with entityTypes or
 * excludeEntities, and helpers branch on context.getEntityType() to pick concrete line classes.
 */
@ActionsClass(entityTypes = { "ProductionOrder", "ProductionOrderRequest", "AggregatedProductionOrder" })
public class ProdOrderPostActions {

	// Fires when an operation is chosen on a routing row; it writes the sequence, rebuilds the
	// resource and mold grids for that sequence from the standard operation, and copies the
	// operation header into the routing row.
	@PostActor(value = "routings.operation", contextFields = { "routings.operationSeq", "resources", "molds" })
	public ListOfGenericValues postStandardOperation(ActionContext context, Integer operationSeq, List<DTOAbsRoutingResourceLine> resourceLines, List<DTOAbstractMoldUsageLine> moldLines) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData operationRef = (EntityReferenceData) context.fieldValue();
		// A cleared operation returns an empty update, so the resource and mold grids stay as they
		// are.
		if (isEmptyOrNull(operationRef))
			return listOfGenericValues;
		if (isEmptyOrNull(operationSeq)) {
			// Default sequence is ten times the one-based row position: row index 0 gives 10, row
			// index 2 gives 30.
			operationSeq = (context.getObjectIndex() + 1) * 10;
		}
		// The sequence is written back even when the operation below cannot be loaded.
		listOfGenericValues.addValue("routings.operationSeq", operationSeq);
		DTOStandardOperation operation = getReference(context, operationRef);
		if (isNotEmptyOrNull(operation)) {
			// Both lists go to RoutingPostActions.deleteMatchedOperationSeqLines with the same
			// sequence before the operation's own lines are appended, so choosing an operation
			// again on the same row does not stack a second set of lines under that sequence.
			RoutingPostActions.deleteMatchedOperationSeqLines(operationSeq, resourceLines);
			RoutingPostActions.deleteMatchedOperationSeqLines(operationSeq, moldLines);
			addOperationResLineToRouting(operationSeq, resourceLines, listOfGenericValues, operation, context);
			addOperationMoldLineToRouting(operationSeq, moldLines, listOfGenericValues, operation, context);
			RoutingPostActions.copyOperationHeaderToRoutingDetails(listOfGenericValues, operation, "routings");
		}
		return listOfGenericValues;
	}

	// Appends the standard operation's mold lines under the given sequence and returns the whole
	// molds grid. When the operation has no molds, the incoming grid is sent back unchanged.
	private void addOperationMoldLineToRouting(Integer operationSeq, List<DTOAbstractMoldUsageLine> productionOrderMoldLines, ListOfGenericValues listOfGenericValues, DTOStandardOperation operation, ActionContext context) {
		if (isEmptyOrNull(operation.getMolds())) {
			if (productionOrderMoldLines != null)
				listOfGenericValues.addValue("molds", processCollection(productionOrderMoldLines, "molds"));
			return;
		}
		for (DTOStandardOperationMoldLine source : operation.getMolds()) {
			DTOProductionOrderMoldLine target = new DTOProductionOrderMoldLine();
			// copyFrom takes the mold data; the sequence and operation name are then stamped
			// because they come from the routing row, not from the standard operation.
			target.copyFrom(source);
			target.setOperationSeq(operationSeq);
			target.setOperationName(operation.getName1());
			productionOrderMoldLines.add(target);
		}
		// Rows with a null sequence sort to the front as Integer.MIN_VALUE and are then dropped by
		// removeIf: sequences [20, null, 10] end as [10, 20].
		productionOrderMoldLines.sort(Comparator.comparingInt(o -> o == null || o.getOperationSeq() == null ? Integer.MIN_VALUE : o.getOperationSeq()));
		productionOrderMoldLines.removeIf(l -> isEmptyOrNull(l.getOperationSeq()));

		listOfGenericValues.addValue("molds", processCollection(productionOrderMoldLines, "molds"));

	}

	// Appends one resource line per resource of the standard operation, tagged with the row's
	// sequence and operation name, and returns the whole resources grid sorted by sequence.
	private void addOperationResLineToRouting(Integer operationSeq, List<DTOAbsRoutingResourceLine> resourceLines, ListOfGenericValues values, DTOStandardOperation operation, ActionContext context) {
		if (isEmptyOrNull(operation.getResources())) {
			if (resourceLines != null)
				values.addValue("resources", processCollection(resourceLines, "resources"));
			return;
		}
		// Drops null rows and rows that have neither a sequence nor a resource before adding, so
		// those empty rows are not sent back in the grid.
		resourceLines.removeIf(l -> l == null || (isEmptyOrNull(l.getOperationSeq()) && isEmptyOrNull(l.getResource())));
		for (DTOOperationResourceLine source : operation.getResources()) {
			// The line class follows the entity type: DTOOrderResourceLine for ProductionOrder,
			// DTOOrderReqResourceLine otherwise.
			DTOAbsRoutingResourceLine target = createOrderRoutingResourceLine(context);
			target.setOperationSeq(operationSeq);

			target.setOperationName(operation.getName1());
			target.setResource(source.getResource());
			// The rate is only overwritten when the source has one, so an empty source rate leaves
			// the new line's own default.
			if (isNotEmptyOrNull(source.getResourceRate()))
				target.setResourceRate(source.getResourceRate());
			target.setResourcesCount(source.getResourcesCount());
			target.setBasis(source.getBasis());
			target.setQtyLotCount(source.getQtyLotCount());
			target.setActivity(source.getActivity());
			// Auto charge is taken from the operation header, not from the resource line.
			target.setAutoCharge(operation.getAutoCharge());
			target.setMaxLotQuantity(source.getMaxLotQuantity());
			resourceLines.add(target);
		}

		// Collections.sort is stable, so lines with the same sequence keep their order, existing
		// lines ahead of the ones just added; null sequences go first.
		Collections.sort(resourceLines, Comparator.comparing(GeneratedDTOAbsRoutingResourceLine::getOperationSeq, Comparator.nullsFirst(Comparator.naturalOrder())));

		values.addValue("resources", processCollection(resourceLines, "resources"));
	}

	// Fires when the header quantity changes and recomputes final quantities for every component
	// and co-product through the utility service, replacing both grids.
	@PostActor(value = "quantity.value", contextFields = { "quantity.uom", "quantity.value", "components", "coProducts", "invItem", "specificDimensions", "finishedProductDensity" })
	public ListOfGenericValues postQty(ActionContext actionContext, EntityReferenceData qtyUom, BigDecimal qtyVal, List<DTOAbstractOrderBOMLine> components, List<DTOAbsProdOrderProdLine> coProducts, EntityReferenceData item, FlatObject specificDimensions, BigDecimal finishedProductDensity) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Sum of the non-zero manual overrides: overrides [null, 0, 5, 2.5] give 7.5.
		BigDecimal sumOfManualOverriddenQty = calcSumOfManualOverriddenQty(components);
		DTOManufacturingConfiguration config = fetchModuleConfig("manufacturing", DTOManufacturingConfiguration.class);
		// With the module flag on, any non-zero manual override stops the recalculation and the
		// grids are left untouched; with the flag off, overrides never block it.
		if (isTrue(config.getDoNotUpdateAfterQtyUpdateInProductionOrdersIfManualIsNotZero()) && isNotEmptyOrZero(sumOfManualOverriddenQty)) {
			return values;
		}
		GetResult<DTOPOFinalQtyCalcRes> response = postBomQuantity(actionContext, qtyUom, qtyVal, components, coProducts, item, specificDimensions, finishedProductDensity);
		// The response data is read without a success check; comps and coProds are the
		// recalculated lists.
		List<DTOAbstractOrderBOMLine> comps = response.getData().getComps();
		List<DTOAbsProdOrderProdLine> coProds = response.getData().getCoProds();
		values.addValue("components", processCollection(comps, "components"));
		values.addValue("coProducts", processCollection(coProds, "coProducts"));
		return values;
	}

	// Null and zero overrides are filtered out before totalizing; the components list itself must
	// not be null because stream() is called on it.
	private static BigDecimal calcSumOfManualOverriddenQty(List<DTOAbstractOrderBOMLine> components) {
		return NaMaMath.totalizeDecimalStream(components.stream().map(DTOAbstractOrderBOMLine::getManualOverriddenQuantity).filter(ObjectChecker::isNotEmptyOrZero));
	}

	// Shared by postQty and copyBOMData. It packs the header item, quantity, unit, specific
	// dimensions and density with the current lines into one request, tagged with the form's
	// entity type as order type, and returns the utility service's recalculated lines.
	public static GetResult<DTOPOFinalQtyCalcRes> postBomQuantity(ActionContext context, EntityReferenceData qtyUom, BigDecimal qtyVal, List<? extends DTOAbstractOrderBOMLine> components, List<? extends DTOAbsProdOrderProdLine> coProducts, EntityReferenceData item, FlatObject specificDimensions, BigDecimal finishedProductDensity) {

		DTOPOFinalQtyCalcReq req = new DTOPOFinalQtyCalcReq();
		req.setOrderType(context.getEntityType());
		req.setItem(item);
		// The flat specific-dimensions object from the form is turned back into a
		// DTOItemSpecificDimensions before sending.
		req.setSpecificDimensions(fetchSpecDimDtoFromFlat(specificDimensions));
		req.setQtyUom(qtyUom);
		req.setQtyVal(qtyVal);
		req.setComponents(components);
		req.setCoProducts(coProducts);
		req.setFinishedProductDensity(finishedProductDensity);

		ManufacturingUtilityWs utilityService = getUtilityServiceClient(ManufacturingUtilityWs.class);
		return utilityService.updatePOLinesFinalQty(new SendRequest(req));

	}

	// Reverts a started order to Initial only when no related-document row in the manufacturing
	// module points to this order id.
	@GUIAction(id = "cancelStartProdOrder", contextFields = { "status", "id" })
	public GUIActionResult cancelOrderStart(ActionContext actionContext, String status, String id) {
		GUIActionResult result = new GUIActionResult();
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("prodOrdId").equal(id).build();
		List<String> columnsToget = Arrays.asList("relatedDoc");
		String moduleId = "manufacturing";
		// Any row returned from the related-document search blocks the revert.
		List<DTOTabularResult> searchFor = ServiceUtility.searchFor(moduleId, DTOSysPORelatedDocLine.class.getName(), columnsToget, criteria, -1);

		if (isNotEmptyOrNull(searchFor)) {
			return result.failure(translatedText("Can not revert to initial, there are documents depend on it"));
		}

		// The three updates go back to the form together so the started flags and the status stay
		// consistent.
		result.addUpdatedValues("convertToInitialOrder", true);
		result.addUpdatedValues("startedOrder", false);
		result.addUpdatedValues("status", ProdOrderStatus.Initial.toString());
		return result;
	}

	// Collects lot ids for the component lines after asking whether existing data should be
	// cleared. Warehouse and locator come from the header specific dimensions and stay null when
	// those are absent.
	@GUIAction(id = "CollectLots", questions = { "clearExistingData" }, questionsMetadata = @GUIFields(fields = @GuiField(id = "clearExistingData", type = FieldType.Boolean)), contextFields = { "components", "specificDimensions", "quantity.value", "quantity.uom", "finishedProductDensity" })
	public GUIActionResult collectLotIds(ActionContext actionContext, List<DTOAbstractOrderBOMLine> details, FlatObject specificDim, BigDecimal quantity, EntityReferenceData uom, BigDecimal finishedProductDensity, Boolean clearExistingData) {
		DTOItemSpecificDimensions dims = (DTOItemSpecificDimensions) FlatObjectUtilies.toRealObject(specificDim);
		EntityReferenceData hdrWarehouse = null;
		EntityReferenceData hdrLocator = null;
		if (dims != null) {
			hdrWarehouse = dims.getWarehouse();
			hdrLocator = dims.getLocator();
		}

		// "lotId" selects the dimension to fill and "components" the grid; the user's answer is
		// passed as the clear flag.
		return CollectLotUtil.collectLotids(actionContext, details, hdrWarehouse, hdrLocator, "lotId", "components", null, clearExistingData, quantity, uom, finishedProductDensity);
	}

	// Same lot collection without the question; clearing is always off.
	@GUIAction(id = "CollectLotsWithoutQuestions", contextFields = { "components", "specificDimensions", "quantity.value", "quantity.uom", "finishedProductDensity" })
	public GUIActionResult collectLotIdsWithoutQuestions(ActionContext actionContext, List<DTOAbstractOrderBOMLine> details, FlatObject specificDim, BigDecimal quantity, EntityReferenceData uom, BigDecimal finishedProductDensity) {
		DTOItemSpecificDimensions dims = (DTOItemSpecificDimensions) FlatObjectUtilies.toRealObject(specificDim);
		EntityReferenceData hdrWarehouse = null;
		EntityReferenceData hdrLocator = null;
		if (dims != null) {
			hdrWarehouse = dims.getWarehouse();
			hdrLocator = dims.getLocator();
		}

		return CollectLotUtil.collectLotids(actionContext, details, hdrWarehouse, hdrLocator, "lotId", "components", null, false, quantity, uom, finishedProductDensity);
	}

	// Box variant of the lot collection: identical header lookup, but "box" is the dimension
	// filled in the components grid.
	@GUIAction(id = "CollectBoxs", questions = { "clearExistingData" }, questionsMetadata = @GUIFields(fields = @GuiField(id = "clearExistingData", type = FieldType.Boolean)), contextFields = { "components", "specificDimensions", "quantity.value", "quantity.uom", "finishedProductDensity" })
	public GUIActionResult collectBoxs(ActionContext actionContext, List<DTOAbstractOrderBOMLine> details, FlatObject specificDim, BigDecimal quantity, EntityReferenceData uom, BigDecimal finishedProductDensity, Boolean clearExistingData) {
		DTOItemSpecificDimensions dims = (DTOItemSpecificDimensions) FlatObjectUtilies.toRealObject(specificDim);
		EntityReferenceData hdrWarehouse = null;
		EntityReferenceData hdrLocator = null;
		if (dims != null) {
			hdrWarehouse = dims.getWarehouse();
			hdrLocator = dims.getLocator();
		}

		return CollectLotUtil.collectLotids(actionContext, details, hdrWarehouse, hdrLocator, "box", "components", null, clearExistingData, quantity, uom, finishedProductDensity);
	}

	// Box collection without the question; clearing is always off.
	@GUIAction(id = "CollectBoxsWithoutQuestions", contextFields = { "components", "specificDimensions", "quantity.value", "quantity.uom", "finishedProductDensity" })
	public GUIActionResult collectBoxsWithoutQuestions(ActionContext actionContext, List<DTOAbstractOrderBOMLine> details, FlatObject specificDim, BigDecimal quantity, EntityReferenceData uom, BigDecimal finishedProductDensity) {
		DTOItemSpecificDimensions dims = (DTOItemSpecificDimensions) FlatObjectUtilies.toRealObject(specificDim);
		EntityReferenceData hdrWarehouse = null;
		EntityReferenceData hdrLocator = null;
		if (dims != null) {
			hdrWarehouse = dims.getWarehouse();
			hdrLocator = dims.getLocator();
		}

		return CollectLotUtil.collectLotids(actionContext, details, hdrWarehouse, hdrLocator, "box", "components", null, false, quantity, uom, finishedProductDensity);
	}

	// Starts the open order on the form: closed or terminated orders are refused, otherwise the
	// flags and status are returned as field updates for the form to save.
	@GUIAction(id = "startProdOrder", contextFields = "status")
	public GUIActionResult startProdOrder(ActionContext actionContext, String status) {
		GUIActionResult result = new GUIActionResult();

		if (isAnyEqualToFirst(status, ProdOrderStatus.Closed, ProdOrderStatus.Terminated)) {
			return result.failure(translatedText("This order is closed or terminated"));
		}

		result.addUpdatedValues("startedOrder", true);
		result.addUpdatedValues("convertToInitialOrder", false);
		result.addUpdatedValues("status", ProdOrderStatus.InProgress.toString());
		return result;
	}

	// Starts every order selected in the list view by loading each one, setting the same flags as
	// startProdOrder and committing it at once.
	@GUIAction(id = "startProdOrders", contextFields = { "listViewSelectedIds" })
	public GUIActionResult startProdOrders(ActionContext actionContext, List<String> ids) {
		GUIActionResult result = new GUIActionResult();
		ProductionOrderWS ws = (ProductionOrderWS) ServiceUtility.getServiceClient("ProductionOrder");
		List<DTOProductionOrder> orders = ws.listPageMatching(new ListPageMatchingRequest("ProductionOrder", DTOCriteriaBuilder.create().field("id").in(ids).build())).getList();
		for (DTOProductionOrder order : orders) {
			// Orders are committed one by one, so when a later order is closed or terminated the
			// action fails after the earlier ones in the list have already been started and saved.
			if (isAnyEqualToFirst(order.getStatus(), ProdOrderStatus.Closed, ProdOrderStatus.Terminated)) {
				// The failure message is given in two languages through text(...), each naming the
				// order code.
				return result.failure(text("امر الانتاج " + order.getCode() + " منهي  او مغلق", "The order " + order.getCode() + " is closed or terminated"));
			}
			order.setStartedOrder(true);
			order.setConvertToInitialOrder(false);
			order.setStatus(ProdOrderStatus.InProgress.name());
			ws.saveAndCommit(new SaveDraftRequest(order));
		}
		return GUIActionResult.success();
	}

	// Lookups on the header item and on the aggregated detail item only list manufacturable items;
	// the flag is compared as the string "true".
	@SearcherContexts({ @SearcherContext(fieldId = "invItem"), @SearcherContext(fieldId = "details.item.item") })
	public DTOCriteria filterFinalItem(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("manufacturable").equal("true").build();
	}

	// Planned delivery items are limited to the header item and the co-product items; the set
	// removes repeats and lines without an item are skipped.
	@SearcherContext(fieldId = "plannedDeliveries.item", contextFields = { "invItem", "coProducts" })
	public DTOCriteria filterPlannedDeliveryItem(ActionContext actionContext, EntityReferenceData invItem, List<DTOAbsProdOrderProdLine> coProducts) {
		Set<String> itemIds = new HashSet<>();
		if (isNotEmptyOrNull(invItem)) {
			itemIds.add(invItem.getId());
		}
		// newIfNull lets a null co-products grid act as an empty one.
		for (DTOAbsProdOrderProdLine coProduct : CollectionsUtility.newIfNull(coProducts)) {
			if (isEmptyOrNull(coProduct.getItem())) {
				continue;
			}
			itemIds.add(coProduct.getItem().getId());
		}
		return DTOCriteriaBuilder.create().field("id").in(itemIds).build();
	}

	// Component item lookup: when either item class is set on the line, both classes are matched,
	// the unset one against null, then the component class filter is added by
	// BomPostActions.filter.
	@SearcherContext(fieldId = "components.item", contextFields = { "components.componentClass", "fromDoc", "components.itemClass1", "components.itemClass2" })
	public static DTOCriteria filterItems(ActionContext actionContext, EntityReferenceData componentClass, EntityReferenceData fromDoc, EntityReferenceData itemClass1, EntityReferenceData itemClass2) {
		// dummy() gives a starting expression so each later condition can be chained with and().
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (isAnyNotEmptyOrNull(itemClass1, itemClass2)) {
			String id1 = isNotEmptyOrNull(itemClass1) ? itemClass1.getId() : null;
			String id2 = isNotEmptyOrNull(itemClass2) ? itemClass2.getId() : null;
			// With itemClass1 = X and itemClass2 empty the result is itemClass1 = X and itemClass2
			// = null.
			builder = builder.and().field("itemClass1").equal(id1).and().field("itemClass2").equal(id2);
		}
		return BomPostActions.filter(builder, componentClass);

	}

	// Aggregated-order action only, since the other two entity types are excluded: finds open
	// production order requests inside the entered ranges and turns them into detail lines.
	@GUIAction(id = "CollectProductionOrderRequests", excludeEntities = { "ProductionOrder", "ProductionOrderRequest" }, contextFields = { "fromProductionOrderRequest", "toProductionOrderRequest", "fromItem", "toItem", "fromDate", "toDate", "fromLegalEntity", "toLegalEntity", "fromBranch", "toBranch", "fromSector", "toSector", "fromDepartment", "toDepartment", "fromAnalysisSet", "toAnalysisSet", "mergingSimilarLines", "details" })
	public GUIActionResult collectProductionOrders(ActionContext actionContext, EntityReferenceData fromRequest, EntityReferenceData toRequest, EntityReferenceData fromItem, EntityReferenceData toItem, Date fromDate, Date toDate, EntityReferenceData fromLegalEntity, EntityReferenceData toLegalEntity, EntityReferenceData fromBranch, EntityReferenceData toBranch, EntityReferenceData fromSector, EntityReferenceData toSector, EntityReferenceData fromDepartment, EntityReferenceData toDepartment, EntityReferenceData fromAnalysisSet, EntityReferenceData toAnalysisSet, Boolean mergingSimilarLines, List<DTOAggProductionOrderLine> details) {
		GUIActionResult result = new GUIActionResult();
		ProductionOrderRequestWS orderRequestWS = (ProductionOrderRequestWS) ServiceUtility.getServiceClient("ProductionOrderRequest");
		DTOCriteria criteria = buildCriteria(fromDate, toDate, fromRequest, toRequest, fromItem, toItem, fromLegalEntity, toLegalEntity, fromAnalysisSet, toAnalysisSet, fromBranch, toBranch, fromSector, toSector, fromDepartment, toDepartment, details);
		ListResult<DTOProductionOrderRequest> listPageMatching = orderRequestWS.listPageMatching(new ListPageMatchingRequest("ProductionOrderRequest", criteria));
		// A failed list call is passed through as the action failure, with no change to details.
		if (!listPageMatching.getResult().isSucceded()) {
			return result.failure(listPageMatching.getResult());
		}
		List<DTOProductionOrderRequest> list = listPageMatching.getList();
		List<DTOAggProductionOrderLine> aggProductionOrderLines = createAggProductionOrderLines(actionContext, mergingSimilarLines, list, details);
		result.addUpdatedValues("details", processCollection(aggProductionOrderLines, "details"));
		return result;
	}

	// Builds the request search: only requests not yet linked to a production order, valueDate
	// inside the optional date range, each code range applied on its own field, and requests
	// already on the grid left out.
	private DTOCriteria buildCriteria(Date fromDate, Date toDate, EntityReferenceData fromOrderRequest, EntityReferenceData toOrderRequest, EntityReferenceData fromItem, EntityReferenceData toItem, EntityReferenceData fromLegalEntity, EntityReferenceData toLegalEntity, EntityReferenceData fromAnalysisSet, EntityReferenceData toAnalysisSet, EntityReferenceData fromBranch, EntityReferenceData toBranch, EntityReferenceData fromSector, EntityReferenceData toSector, EntityReferenceData fromDepartment, EntityReferenceData toDepartment, List<DTOAggProductionOrderLine> details) {
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("productionOrder").isNull();
		if (isNotEmptyOrNull(fromDate)) {
			// Dates are converted to their Date field string form before comparing; both bounds
			// are inclusive.
			builder = builder.and().field("valueDate").greaterThanOrEqual(FieldTypesUtils.toString(FieldType.Date, fromDate));
		}
		if (isNotEmptyOrNull(toDate)) {
			builder = builder.and().field("valueDate").lessThanOrEqual(FieldTypesUtils.toString(FieldType.Date, toDate));
		}
		// An empty prefix makes the range apply to the request's own code.
		builder = addFromToCriteria(builder, fromOrderRequest, toOrderRequest, "");
		builder = addFromToCriteria(builder, fromItem, toItem, "invItem");
		builder = addFromToCriteria(builder, fromLegalEntity, toLegalEntity, "legalEntity");
		builder = addFromToCriteria(builder, fromAnalysisSet, toAnalysisSet, "analysisSet");
		builder = addFromToCriteria(builder, fromBranch, toBranch, "branch");
		builder = addFromToCriteria(builder, fromSector, toSector, "sector");
		builder = addFromToCriteria(builder, fromDepartment, toDepartment, "department");
		if (isNotEmptyOrNull(details)) {
			// Ids of requests already present on the detail lines; lines without a request
			// reference are skipped.
			Set<String> requestIds = details.stream()
					.map(DTOAggProductionOrderLine::getProductionOrderRequest)
					.filter(ObjectChecker::isNotEmptyOrNull)
					.map(EntityReferenceData::getId)
					.collect(Collectors.toSet());
			for (String id : requestIds) {
				// One not-equal condition per id: lines referencing R1 and R2 add id != R1 and id
				// != R2.
				builder = builder.and().field("id").notEqual(id);
			}
		}
		return builder.build();
	}

	// Adds an inclusive code range on a referenced field; each bound is optional and independent
	// of the other.
	private DTOExpressionBuilder addFromToCriteria(DTOExpressionBuilder builder, EntityReferenceData from, EntityReferenceData to, String prefix) {
		if (isNotEmptyOrNull(prefix)) {
			// "branch" becomes "branch.", giving the field "branch.code"; an empty prefix gives
			// plain "code".
			prefix = prefix + ".";
		}

		if (isNotEmptyOrNull(from)) {
			builder = builder.and().field(prefix + "code").greaterThanOrEqual(from.getCode());
		}
		if (isNotEmptyOrNull(to)) {
			builder = builder.and().field(prefix + "code").lessThanOrEqual(to.getCode());
		}
		return builder;

	}

	// Appends one aggregated line per request to the current details and, in merge mode, folds
	// equal lines together.
	private List<DTOAggProductionOrderLine> createAggProductionOrderLines(ActionContext actionContext, Boolean mergingSimilarLines, List<DTOProductionOrderRequest> list, List<DTOAggProductionOrderLine> details) {

		if (isEmptyOrNull(list)) {
			// No matching requests returns the grid as it was.
			return details;
		}
		// A single line without an item is treated as an empty grid and replaced by a new list, so
		// that line does not survive or join a merge.
		if (details.size() == 1 && isEmptyOrNull(details.get(0).getItem())) {
			details = new ArrayList<>();
		}
		if (isTrue(mergingSimilarLines)) {
			// Merge mode clears the current lines from the passed list, so only the collected
			// requests remain and are merged.
			details.clear();
		}
		for (DTOProductionOrderRequest orderRequest : list) {
			DTOAggProductionOrderLine aggregatedLine = new DTOAggProductionOrderLine();
			// isFalseOrNull treats a null flag as no merge; only then is the request reference
			// kept, since a merged line can stand for several requests.
			if (ObjectChecker.isFalseOrNull(mergingSimilarLines)) {
				aggregatedLine.setProductionOrderRequest(orderRequest.toRef());
			}
			copyDataToLine(orderRequest, aggregatedLine);
			details.add(aggregatedLine);
		}

		if (isTrue(mergingSimilarLines)) {
			mergingSimilarLines(details);
		}

		return details;
	}

	// Merges lines with the same item, unit, BOM and routing into the first such line by summing
	// quantities, and removes the later ones.
	private void mergingSimilarLines(List<DTOAggProductionOrderLine> details) {
		HashMap<MultiKeyHash, DTOAggProductionOrderLine> map = new HashMap<>();
		for (int i = 0; i < details.size(); i++) {
			DTOAggProductionOrderLine line = details.get(i);
			// Specific dimensions are not part of the key, so lines differing only in dimensions
			// merge and keep the first line's dimensions.
			MultiKeyHash key = MultiKeyHash.of(line.getItem().getItem(),
					line.getQuantity().getUom(),
					line.getBom(),
					line.getRouting());
			DTOAggProductionOrderLine previousLine = map.get(key);
			if (previousLine == null) {
				map.put(key, line);
			} else {
				// Lines A(5 kg), B, A(3 kg) with the same BOM and routing end as A(8 kg), B.
				previousLine
						.getQuantity()
						.setValue(NaMaMath.add(line.getQuantity().getValue(), previousLine.getQuantity().getValue()));
				details.remove(i);
				// Stepping the index back after remove keeps the loop on the element that slid
				// into position i.
				i--;
			}
		}
	}

	// When a request is chosen on an aggregated detail line, its BOM is put on the line and the
	// BOM data is copied with a zero quantity.
	@PostActor("details.productionOrderRequest")
	public ListOfGenericValues postProductionOrderRequest(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData requestRef = (EntityReferenceData) actionContext.fieldValue();
		if (isEmptyOrNull(requestRef)) {
			return values;
		}
		DTOProductionOrderRequest request = getReference(actionContext, requestRef);
		if (isNotEmptyOrNull(request.getBom())) {
			values.addValue("details.bom", request.getBom());
			// Zero quantity makes copyBOMData fill the line quantity from the BOM.
			copyBOMData(actionContext, request.getBom(), values, BigDecimal.ZERO);
		}
		return values;

	}

	// Runs for the header BOM and for a detail-line BOM; qty is read from details.quantity.value
	// and, when empty or zero, copyBOMData takes the quantity from the BOM.
	@PostActors({ @PostActor(value = "bom", contextFields = "details.quantity.value"), @PostActor(value = "details.bom", contextFields = "details.quantity.value") })
	public ListOfGenericValues postBom(ActionContext actionContext, BigDecimal qty) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData bomRef = (EntityReferenceData) actionContext.fieldValue();
		if (isNotEmptyOrNull(bomRef)) {
			copyBOMData(actionContext, bomRef, values, qty);
		}
		return values;
	}

	// Runs for the header routing and the detail-line routing; an empty routing produces no
	// updates.
	@PostActors({ @PostActor("routing"), @PostActor("details.routing") })
	public ListOfGenericValues postRouting(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData routingref = (EntityReferenceData) actionContext.fieldValue();
		if (isNotEmptyOrNull(routingref)) {
			copyRoutingData(actionContext, routingref, values);
		}
		return values;
	}

	// Fills an aggregated line from a request: BOM, routing, item wrapped by
	// DTOInvItemRef.fromItem, quantity and specific dimensions.
	private void copyDataToLine(DTOProductionOrderRequest request, DTOAggProductionOrderLine aggregatedLine) {
		aggregatedLine.setBom(request.getBom());
		aggregatedLine.setRouting(request.getRouting());
		aggregatedLine.setItem(DTOInvItemRef.fromItem(request.getInvItem()));
		if (aggregatedLine.getQuantity() == null) {
			aggregatedLine.setQuantity(new DTORawQuantity());
		}
		aggregatedLine.setQuantity(request.getQuantity());
		aggregatedLine.setSpecificDimensions(request.getSpecificDimensions());
	}

	// Copies a BOM into the form and recalculates lines. For aggregated orders header fields go
	// under "details." and the item under "item.item". When qty is empty or zero the quantity is
	// taken from the BOM. The BOM's routing data is also copied, then components and co-products
	// are built and sent to postBomQuantity.
	private void copyBOMData(ActionContext actionContext, EntityReferenceData bomRef, ListOfGenericValues values, BigDecimal qty) {
		String prefix = "";
		String itemPostFix = "invItem";
		DTOBOM dtobom = getReference(actionContext, bomRef);
		// A BOM that cannot be loaded leaves the form untouched.
		if (dtobom == null) {
			return;
		}
		if (areEqual(actionContext.getEntityType(), "AggregatedProductionOrder")) {
			prefix = "details.";
			itemPostFix = "item.item";
			// Aggregated lines also get the item code, read from the BOM item.
			values.addValue("details.item.itemCode", dtobom.getInvItem().getCode());
		}
		EntityReferenceData routing = dtobom.getRouting();
		values.addValue(prefix + "bom", bomRef);
		values.addValue(prefix + "routing", routing);
		values.addValue(prefix + itemPostFix, dtobom.getInvItem());
		values.addValue(prefix + "quantity.uom", dtobom.getQuantity().getUom());
		values.addValue(prefix + "finishedProductDensity", dtobom.getFinishedProductDensity());
		// qty 0 with batchQty 0 and a BOM quantity of 100 resolves to 100, which is also written
		// into the quantity field; a non-zero qty is kept and not written back.
		if (isEmptyOrZero(qty)) {
			qty = dtobom.getBatchQty();
			if (isEmptyOrZero(qty))
				qty = dtobom.getQuantity().getValue();
			values.addValue(prefix + "quantity.value", qty);
		}

		// The BOM's specific dimensions object is read without a null check here and again further
		// down.
		values.addValue(prefix + "specificDimensions.warehouse", dtobom.getSpecificDimensions().getWarehouse());
		List<DTOBOMCoProductLine> bomCoProducts = dtobom.getCoProducts();
		List<DTOAbsProdOrderProdLine> coProducts = copyCoProds(bomCoProducts, actionContext);

		List<DTOBOMMaterialLine> details = dtobom.getDetails();
		List<DTOAbstractOrderBOMLine> components = copyComponents(details, actionContext);
		copyRevSizeAndColorAndSubItem(values, dtobom.getSpecificDimensions(), prefix);
		// Routing data is copied only when the BOM has a routing; that call adds its own item,
		// header, resource, operation and mold values.
		if (isNotEmptyOrNull(routing)) {
			copyRoutingData(actionContext, routing, values);
		}

		// The calculation uses the BOM's unit, item and dimensions with the resolved qty, and
		// passes a null density rather than the density written above.
		GetResult<DTOPOFinalQtyCalcRes> response = postBomQuantity(actionContext, dtobom.getQuantity().getUom(), qty, components, coProducts, dtobom.getInvItem(), createFlatObject(dtobom.getSpecificDimensions()), null);

		DTOPOFinalQtyCalcRes data = response.getData();
		// These grid keys carry no prefix, so they target the header grids for every entity type.
		values.addValue("components", processCollection(data.getComps(), "components"));
		values.addValue("coProducts", processCollection(data.getCoProds(), "coProducts"));

	}

	// Copies a routing into the form: its item, OP1 header settings, dimension values, resources,
	// operations and molds.
	private void copyRoutingData(ActionContext actionContext, EntityReferenceData routing, ListOfGenericValues values) {
		String prefix = "";
		String itemPostFix = "";
		DTORouting dtoRouting = getReference(actionContext, routing);
		if (dtoRouting.getInvItem() != null) {
			// The item is written under "invItem" before the aggregated prefix is chosen, so this
			// key has no prefix for any entity type.
			values.addValue(prefix + "invItem" + itemPostFix, dtoRouting.getInvItem());
			if (areEqual(actionContext.getEntityType(), "AggregatedProductionOrder")) {
				// After this, the header values below go under "details." for aggregated orders.
				prefix = "details.";
				itemPostFix = ".item";
				values.addValue("details.item.itemCode", dtoRouting.getInvItem().getCode());
			}
		}
		copyHeaderData(values, dtoRouting, prefix);
		copyRoutingRes(values, dtoRouting, actionContext);
		copyRoutingOps(values, dtoRouting, actionContext);
		copyRoutingMold(values, dtoRouting, actionContext);

	}

	// Rebuilds the molds grid from the routing's mold lines, using production-order mold lines on
	// ProductionOrder and request mold lines otherwise.
	private void copyRoutingMold(ListOfGenericValues values, DTORouting dtoRouting, ActionContext context) {
		if (areEqual(context.getEntityType(), "AggregatedProductionOrder")) {
			// currently don't fill molds for Aggregated production order
			return;
		}
		List<DTORoutingMoldLine> routingMolds = dtoRouting.getMolds();
		List<DTOAbstractMoldUsageLine> orderMolds = convert(routingMolds, moldLine -> {
			DTOAbstractMoldUsageLine obj = context.getEntityType().equals("ProductionOrder") ? new DTOProductionOrderMoldLine() : new DTOOrderReqMoldLine();
			obj.copyFrom(moldLine);
			return obj;
		});
		FlatObjectList resList = processCollection(orderMolds, "molds");
		values.addValue(new GenericValue("molds", resList));
	}

	// Copies the three OP1 overcompletion settings and the routing's dimension values under the
	// given prefix.
	private void copyHeaderData(ListOfGenericValues values, DTORouting dtoRouting, String prefix) {
		values.addValue(prefix + "permittedPercentageForOP1", dtoRouting.getPermittedPercentageForOP1());
		values.addValue(prefix + "unlimitedOvercompletionForOP1", dtoRouting.getUnlimitedOvercompletionForOP1());
		values.addValue(prefix + "allowNegativeQtyForOP1", dtoRouting.getAllowNegativeQtyForOP1());

		DTOItemSpecificDimensions specificDimensions = dtoRouting.getSpecificDimensions();

		copyRevSizeAndColorAndSubItem(values, specificDimensions, prefix);
	}

	// Writes only the non-empty dimension values, so an empty value sends no update for that
	// field; a null dimensions object writes nothing. Warehouse is not among them.
	private void copyRevSizeAndColorAndSubItem(ListOfGenericValues values, DTOItemSpecificDimensions specificDimensions, String prefix) {
		if (specificDimensions == null)
			return;

		if (isNotEmptyOrNull(specificDimensions.getRevisionId())) {
			values.addValue(prefix + "specificDimensions.revisionId", specificDimensions.getRevisionId());
		}

		if (isNotEmptyOrNull(specificDimensions.getSize())) {
			values.addValue(prefix + "specificDimensions.size", specificDimensions.getSize());
		}

		if (isNotEmptyOrNull(specificDimensions.getColor())) {
			values.addValue(prefix + "specificDimensions.color", specificDimensions.getColor());
		}

		if (isNotEmptyOrNull(specificDimensions.getLotId())) {
			values.addValue(prefix + "specificDimensions.lotId", specificDimensions.getLotId());
		}
		if (isNotEmptyOrNull(specificDimensions.getActivePerc())) {
			values.addValue(prefix + "specificDimensions.activePerc", specificDimensions.getActivePerc());
		}

		if (isNotEmptyOrNull(specificDimensions.getInactivePerc())) {
			values.addValue(prefix + "specificDimensions.inactivePerc", specificDimensions.getInactivePerc());
		}

		if (isNotEmptyOrNull(specificDimensions.getSubItem())) {
			values.addValue(prefix + "specificDimensions.subItem", specificDimensions.getSubItem());
		}

	}

	// Rebuilds the routings grid from the routing operation lines; the line class follows the
	// entity type as in the other builders.
	private void copyRoutingOps(ListOfGenericValues values, DTORouting dtoRouting, ActionContext context) {
		if (areEqual(context.getEntityType(), "AggregatedProductionOrder")) {
			// currently don't fill operations for Aggregated production order
			return;
		}
		List<DTORoutingOperationLine> routingOps = dtoRouting.getDetails();
		List<DTOAbstractOperationLine> orderOps = convert(routingOps, opLine -> {
			DTOAbstractOperationLine obj = context.getEntityType().equals("ProductionOrder") ? new DTOOrderRoutingLine() : new DTOOrderReqRoutingLine();
			obj.setOperation(opLine.getOperation());
			obj.setOperationSeq(opLine.getOperationSeq());
			obj.setOperationName(opLine.getOperationName());
			obj.setAutoCharge(opLine.getAutoCharge());
			obj.setWorkCenter(opLine.getWorkCenter());
			obj.setList(opLine.getList());
			obj.setAssuranceList(opLine.getAssuranceList());
			obj.setPermittedPercentage(opLine.getPermittedPercentage());
			obj.setDefaultUOM(opLine.getDefaultUOM());
			obj.setUnlimitedOvercompletion(opLine.getUnlimitedOvercompletion());
			obj.setAllowNegativeQty(opLine.getAllowNegativeQty());
			obj.setQuantity(opLine.getQuantity());
			obj.setRate(opLine.getRate());
			obj.setDescription(opLine.getDescription());
			obj.setMfgParallel(opLine.getMfgParallel());
			obj.setOperationDuration(opLine.getOperationDuration());
			return obj;
		});
		FlatObjectList resList = FlatObjectUtilies.processCollection(orderOps, "routings");
		values.addValue(new GenericValue("routings", resList));
	}

	// Rebuilds the resources grid from the routing resource lines, and unlike operations and molds
	// also runs for aggregated orders, where request resource lines are built.
	private void copyRoutingRes(ListOfGenericValues values, DTORouting dtoRouting, ActionContext context) {
		List<DTORoutingResLine> routingRes = dtoRouting.getResources();
		List<DTOAbsRoutingResourceLine> orderRes = convert(routingRes, resLine -> {
			DTOAbsRoutingResourceLine obj = context.getEntityType().equals("ProductionOrder") ? new DTOOrderResourceLine() : new DTOOrderReqResourceLine();
			obj.setOperationSeq(resLine.getOperationSeq());
			obj.setOperationName(resLine.getOperationName());
			obj.setResource(resLine.getResource());
			obj.setResourcesCount(resLine.getResourcesCount());
			obj.setBasis(resLine.getBasis());
			// Resource rate and final quantity get new DTOTimePeriod and DTORawQuantity objects
			// holding only unit and value, instead of reusing the routing's objects.
			if (isNotEmptyOrNull(resLine.getResourceRate())) {
				DTOTimePeriod resourceRate = new DTOTimePeriod();
				resourceRate.setUom(resLine.getResourceRate().getUom());
				resourceRate.setValue(resLine.getResourceRate().getValue());
				obj.setResourceRate(resourceRate);
			}
			if (isNotEmptyOrNull(resLine.getFinalQty())) {
				obj.setFinalQty(new DTORawQuantity());
				obj.getFinalQty().setUom(resLine.getFinalQty().getUom());
				obj.getFinalQty().setValue(resLine.getFinalQty().getValue());
			}
			obj.setAutoCharge(resLine.getAutoCharge());
			obj.setQtyLotCount(resLine.getQtyLotCount());
			obj.setActivity(resLine.getActivity());
			obj.setMaxLotQuantity(resLine.getMaxLotQuantity());
			return obj;
		});
		FlatObjectList resList = FlatObjectUtilies.processCollection(orderRes, "resources");
		values.addValue(new GenericValue("resources", resList));
	}

	// Maps BOM material lines to order component lines of the entity type's class;
	// createdFromBomLineId keeps the link to the source BOM line.
	public static List<DTOAbstractOrderBOMLine> copyComponents(List<DTOBOMMaterialLine> details, ActionContext context) {
		return convert(details, bomLine -> {
			DTOAbstractOrderBOMLine line = createOrderBOMLine(context);
			line.setCreatedFromBomLineId(bomLine.getId());
			line.setItem(bomLine.getItem());
			line.setIssueType(bomLine.getIssueType());
			line.setOperationSeq(bomLine.getOperationSeq());
			line.setComponentClass(bomLine.getComponentClass());
			line.setQuantity(bomLine.getQuantity());
			line.setSpecificDimensions(bomLine.getSpecificDimensions());
			line.setFinalQty(bomLine.getFinalQty());
			line.setYield(bomLine.getYield());
			line.setPotency(bomLine.getPotency());
			line.setConsiderActivePercent(bomLine.getConsiderActivePercent());
			line.setWeightSupplement(bomLine.getWeightSupplement());
			line.setPermittedPercentage(bomLine.getPermittedPercentage());
			line.setMaterialClassification(bomLine.getMaterialClassification());
			line.setRemarks(bomLine.getRemarks());
			line.setFromDate(bomLine.getFromDate());
			line.setToDate(bomLine.getToDate());
			line.setText1(bomLine.getText1());
			line.setText2(bomLine.getText2());
			line.setText3(bomLine.getText3());
			line.setDate1(bomLine.getDate1());
			line.setDate2(bomLine.getDate2());
			line.setDate3(bomLine.getDate3());
			line.setN1(bomLine.getN1());
			line.setN2(bomLine.getN2());
			line.setN3(bomLine.getN3());
			line.setT1(bomLine.getT1());
			line.setT2(bomLine.getT2());
			line.setT3(bomLine.getT3());
			line.setRef1(bomLine.getRef1());
			line.setRef2(bomLine.getRef2());
			line.setRef3(bomLine.getRef3());
			return line;
		});
	}

	// ProductionOrder gets DTOOrderComponentLine; any other entity type, requests and aggregated
	// orders alike, gets DTOOrderReqCompLine.
	private static DTOAbstractOrderBOMLine createOrderBOMLine(ActionContext context) {
		return context.getEntityType().equals("ProductionOrder") ? new DTOOrderComponentLine() : new DTOOrderReqCompLine();
	}

	// Same entity-type rule for resource lines: DTOOrderResourceLine only on ProductionOrder.
	private static DTOAbsRoutingResourceLine createOrderRoutingResourceLine(ActionContext context) {
		return context.getEntityType().equals("ProductionOrder") ? new DTOOrderResourceLine() : new DTOOrderReqResourceLine();
	}

	// Same entity-type rule for co-product lines: DTOOrderCoProductLine only on ProductionOrder.
	private static DTOAbsProdOrderProdLine createOrderCoProdLine(ActionContext context) {
		return context.getEntityType().equals("ProductionOrder") ? new DTOOrderCoProductLine() : new DTOOrderReqCoProdLine();
	}

	// Maps BOM co-product lines to order co-product lines, keeping the source BOM line id.
	public static List<DTOAbsProdOrderProdLine> copyCoProds(List<DTOBOMCoProductLine> coProducts, ActionContext context) {
		return convert(coProducts, coProduct -> {
			DTOAbsProdOrderProdLine dtoOrderCoProductLine = createOrderCoProdLine(context);
			dtoOrderCoProductLine.setCreatedFromBomLineId(coProduct.getId());
			dtoOrderCoProductLine.setItem(coProduct.getItem());
			dtoOrderCoProductLine.setQuantity(coProduct.getQuantity());
			dtoOrderCoProductLine.setSpecificDimensions(coProduct.getSpecificDimensions());
			dtoOrderCoProductLine.setProductType(coProduct.getProductType());
			dtoOrderCoProductLine.setCostPercentage(coProduct.getCostPercentage());
			dtoOrderCoProductLine.setFinalQty(coProduct.getFinalQty());
			dtoOrderCoProductLine.setCostType(coProduct.getCostType());
			dtoOrderCoProductLine.setFixedCostPerUnit(coProduct.getFixedCostPerUnit());

			return dtoOrderCoProductLine;
		});
	}

	// The detail-line lookup reads the line's item, routing and dimensions, the header lookup
	// reads the header ones; both share filterBom.
	@SearcherContexts(value = { @SearcherContext(fieldId = "details.bom", contextFields = { "details.item.item", "details.routing", "details.specificDimensions" }), @SearcherContext(fieldId = "bom", contextFields = { "invItem", "routing", "specificDimensions" }) })
	public static DTOCriteria filterBomByItemClassifier(ActionContext actionContext, EntityReferenceData itemRef, EntityReferenceData routing, FlatObject itemSpecificDimensions) {
		return filterBom(actionContext, itemRef, routing, itemSpecificDimensions);
	}

	// BOM lookup criteria. With an item: (invItem = item OR (invItem is null AND itemClassifier.id
	// = value)), where the second part is added only when term config names a classifier and the
	// item has a value in it. Then the routing must match, and the dimension conditions are added.
	// With config ItemClass2 and the item's class 2 = C, the item's own BOMs and item-less BOMs
	// with classifier C qualify.
	public static DTOCriteria filterBom(ActionContext context, EntityReferenceData itemRef, EntityReferenceData routing, FlatObject itemSpecificDimensions) {
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (isNotEmptyOrNull(itemRef)) {
			builder = builder.and().openBraket().field("invItem").equal(itemRef.getId());
			// The configured text is the name of an ItemClassifiersForBomAndRouting constant.
			String filterBOMByItemClassifier = (String) ActionContextUtils.getTermCachedField(context, "termConfig.filterBomByItemClassifiers");
			if (isNotEmptyOrNull(filterBOMByItemClassifier)) {
				DTOInvItem item = getReference(context, itemRef);
				EntityReferenceData selectedProperty = fetchPropertyFromItem(item, filterBOMByItemClassifier);
				if (isNotEmptyOrNull(selectedProperty)) {
					builder = builder.or().openBraket().field("invItem").isNull().and().field("itemClassifier.id").equal(selectedProperty.getId()).closeBraket();
				}
			}
			builder.closeBraket();
		}
		if (isNotEmptyOrNull(routing)) {
			builder = builder.and().field("routing").equal(routing.getId());
		}
		builder = addItemSpecificDimensionsCriteria(itemSpecificDimensions, builder);
		return builder.build();
	}

	// valueOf throws IllegalArgumentException when the text is not an exact constant name. The
	// switch expression has no default, which Java only accepts on an enum when every constant is
	// covered, so each constant maps to one item property.
	private static EntityReferenceData fetchPropertyFromItem(DTOInvItem item, String classifier) {
		ItemClassifiersForBomAndRouting option = ItemClassifiersForBomAndRouting.valueOf(classifier);
		return switch (option) {
		case ItemClass1 -> item.getItemClass1();
		case ItemClass2 -> item.getItemClass2();
		case ItemClass3 -> item.getItemClass3();
		case ItemClass4 -> item.getItemClass4();
		case ItemClass5 -> item.getItemClass5();
		case ItemClass6 -> item.getItemClass6();
		case ItemClass7 -> item.getItemClass7();
		case ItemClass8 -> item.getItemClass8();
		case ItemClass9 -> item.getItemClass9();
		case ItemClass10 -> item.getItemClass10();
		case ItemSection -> item.getSection();
		};
	}

	// Routing lookup built like filterBom without the routing condition; aggregated orders read
	// the detail line's item and dimensions, the others the header's.
	@SearcherContexts(value = {
			@SearcherContext(entityTypes = { "ProductionOrder", "ProductionOrderRequest" }, fieldId = "routing", contextFields = { "invItem", "specificDimensions" }),
			@SearcherContext(entityTypes = { "AggregatedProductionOrder" }, fieldId = "details.routing", contextFields = { "details.item.item", "details.specificDimensions" })

	})
	public DTOCriteria filterRouting(ActionContext actionContext, EntityReferenceData itemRef, FlatObject specificDimensions) {
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (isNotEmptyOrNull(itemRef)) {
			builder = builder.and().openBraket().field("invItem").equal(itemRef.getId());
			String filterRoutingByItemClassifier = (String) ActionContextUtils.getTermCachedField(actionContext, "termConfig.filterRoutingByItemClassifiers");
			if (isNotEmptyOrNull(filterRoutingByItemClassifier)) {
				DTOInvItem item = getReference(actionContext, itemRef);
				EntityReferenceData selectedProperty = fetchPropertyFromItem(item, filterRoutingByItemClassifier);
				if (isNotEmptyOrNull(selectedProperty)) {
					builder = builder.or().openBraket().field("invItem").isNull().and().field("itemClassifier.id").equal(selectedProperty.getId()).closeBraket();
				}
			}
			builder.closeBraket();
		}
		builder = addItemSpecificDimensionsCriteria(specificDimensions, builder);
		return builder.build();
	}

	@SearcherContexts(value = { @SearcherContext(fieldId = "fromDoc"), @SearcherContext(fieldId = "productionOrderRequest"), @SearcherContext(fieldId = "details.productionOrderRequest") })
	public DTOCriteria filterProductionOrderContext(ActionContext actionContext) {
		// Returns null unless the searched type is ProductionOrderRequest; for requests only those
		// not yet linked to a production order are offered.
		if (areNotEqual(actionContext.getFilteredTypeForSearcherContext(), "ProductionOrderRequest")) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("productionOrder").isNull().build();
	}

	// Offers the item's primary units for the quantity unit fields of components, co-products,
	// aggregated lines and planned deliveries, using the field's current value.
	@SuggestionProviders(value = { @SuggestionProvider(fieldId = "coProducts.quantity.quantity.primeQty.uom", contextFields = "coProducts.item"), @SuggestionProvider(fieldId = "details.quantity.uom", contextFields = "details.item.item"), @SuggestionProvider(fieldId = "components.quantity.quantity.primeQty.uom", contextFields = "components.item"), @SuggestionProvider(fieldId = "plannedDeliveries.plannedDeliveryQty.uom", contextFields = "plannedDeliveries.item"), @SuggestionProvider(fieldId = "plannedDeliveries.actualDeliveryQty.uom", contextFields = "plannedDeliveries.item") })
	public SuggestionList suggestPrimaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), ItemUnitType.Primary.toString(), context);
	}

	// Sequence suggestions for resource and component lines are built from the current routing
	// rows, one per row; a null routings list is not handled.
	@SuggestionProviders(value = { @SuggestionProvider(fieldId = "resources.operationSeq", contextFields = "routings"), @SuggestionProvider(fieldId = "components.operationSeq", contextFields = "routings") })
	public SuggestionList suggestResOpSeq(ActionContext actionContext, List<DTOOrderRoutingLine> details) {
		SuggestionList list = new SuggestionList();
		for (DTOOrderRoutingLine line : details) {
			list.addItem(line.toSuggestion());
		}
		return list;
	}

	// Runs when the header item or a detail-line item changes and picks a default BOM unless the
	// chosen BOM already belongs to the item.
	@PostActors(value = { @PostActor(value = "invItem", contextFields = { "bom", "specificDimensions" }), @PostActor(value = "details.item.item", contextFields = { "details.bom", "details.specificDimensions" }) })
	public ListOfGenericValues postItem(ActionContext actionContext, EntityReferenceData bom, FlatObject specificDimRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData item = (EntityReferenceData) actionContext.fieldValue();
		if (isEmptyOrNull(item)) {
			// A cleared item adds null for "routing" and "bom" without a prefix;
			// calculateDefaultBom still runs afterwards.
			clearData(values);
		}
		calculateDefaultBom(actionContext, bom, values, item, specificDimRef);
		return values;
	}

	// Asks the utility service for the item's default BOMs matching the dimensions and copies the
	// last one returned, with zero quantity so the BOM's quantity is used. For a result [B1, B2,
	// B3], B3 is used; findBOMAndRouting takes the first instead.
	private void fetchDefaultBOMAndCopyItsData(ActionContext actionContext, ListOfGenericValues values, EntityReferenceData item, FlatObject itemSpecificDimensions) {
		ManufacturingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class);
		DTOFindBOMRequest request = new DTOFindBOMRequest();
		request.setItem(item);
		request.setSpecificDimensions((DTOItemSpecificDimensions) toRealObject(itemSpecificDimensions, DTOItemSpecificDimensions.class.getName()));
		List<EntityReferenceData> defaultBOMS = ws.findDefaultBOM(new SendRequest(request)).getList();
		if (isNotEmptyOrNull(defaultBOMS)) {
			copyBOMData(actionContext, defaultBOMS.get(defaultBOMS.size() - 1), values, BigDecimal.ZERO);
		}

	}

	// For each non-empty dimension the record must either have that value or an empty one, so
	// records with that dimension left empty also match: color RED gives color in (RED, "").
	// Sub-item is matched by id only.
	private static DTOExpressionBuilder addItemSpecificDimensionsCriteria(FlatObject specDimRef, DTOExpressionBuilder builder) {
		DTOItemSpecificDimensions specDim = fetchSpecDimDtoFromFlat(specDimRef);
		if (specDim == null)
			return builder;
		if (isNotEmptyOrNull(specDim.getColor())) {
			builder = builder.and().field("specificDimensions.color").in(specDim.getColor(), "");
		}
		if (isNotEmptyOrNull(specDim.getLotId())) {
			builder = builder.and().field("specificDimensions.lotId").in(specDim.getLotId(), "");
		}
		if (isNotEmptyOrNull(specDim.getBox())) {
			builder = builder.and().field("specificDimensions.box").in(specDim.getBox(), "");
		}
		if (isNotEmptyOrNull(specDim.getRevisionId())) {
			builder = builder.and().field("specificDimensions.revisionId").in(specDim.getRevisionId(), "");
		}
		if (isNotEmptyOrNull(specDim.getSize())) {
			builder = builder.and().field("specificDimensions.size").in(specDim.getSize(), "");
		}
		if (isNotEmptyOrNull(specDim.getActivePerc())) {
			builder = builder.and().field("specificDimensions.activePerc").in(specDim.getActivePerc(), "");
		}
		if (isNotEmptyOrNull(specDim.getInactivePerc())) {
			builder = builder.and().field("specificDimensions.inactivePerc").in(specDim.getInactivePerc(), "");
		}
		if (isNotEmptyOrNull(specDim.getSubItem())) {
			builder = builder.and().field("specificDimensions.subItem").equal(specDim.getSubItem().getId());
		}

		return builder;
	}

	// Converts the flat form object to DTOItemSpecificDimensions by class name.
	private static DTOItemSpecificDimensions fetchSpecDimDtoFromFlat(FlatObject specDimRef) {
		return (DTOItemSpecificDimensions) toRealObject(specDimRef, DTOItemSpecificDimensions.class.getName());
	}

	// Nulls the routing and BOM so a cleared item does not keep them.
	private void clearData(ListOfGenericValues values) {
		values.addValue("routing", null);
		values.addValue("bom", null);
	}

	// Component and co-product unit fields are editable only when
	// InvTransCommon.canEditNormalProperty allows it for the item.
	@PreValidators(value = { @PreValidator(value = "components.quantity.quantity.primeQty.uom", contextFields = "components.item"), @PreValidator(value = "coProducts.quantity.quantity.primeQty.uom", contextFields = "coProducts.item"), @PreValidator(value = "components.quantity.quantity.secondQty.uom", contextFields = "components.item"), @PreValidator(value = "coProducts.quantity.quantity.secondQty.uom", contextFields = "coProducts.item") })
	public WidgetState prevalidePrimaryUOM(ActionContext context, EntityReferenceData itRef) {
		if (!InvTransCommon.canEditNormalProperty(null, itRef))
			return WidgetState.Disabled;
		return WidgetState.Enabled;
	}

	// Quantity values are typed only for items without measures; for items with measures the
	// measure post-actors below compute the prime quantity.
	@PreValidators(value = { @PreValidator(value = "components.quantity.quantity.primeQty.value", contextFields = "components.item"), @PreValidator(value = "coProducts.quantity.quantity.primeQty.value", contextFields = "coProducts.item"), @PreValidator(value = "components.quantity.quantity.secondQty.value", contextFields = "components.item"), @PreValidator(value = "coProducts.quantity.quantity.secondQty.value", contextFields = "coProducts.item"), @PreValidator(value = "plannedDeliveries.plannedDeliveryQty.value", contextFields = "plannedDeliveries.item") })
	public WidgetState prevalidePrimaryValue(ActionContext context, EntityReferenceData itRef) {
		if (!isEmptyOrNull(itRef) && !isTrue((Boolean) itRef.get("hasMeasures")))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	// Measure fields follow the item's hasMeasures property through the shared supply-chain check.
	@PreValidators(value = { @PreValidator(value = "components.quantity.measureQty", contextFields = "components.item"), @PreValidator(value = "components.quantity.measures.text", contextFields = "components.item"), @PreValidator(value = "components.quantity.measures.width", contextFields = "components.item"), @PreValidator(value = "components.quantity.measures.length", contextFields = "components.item"),

			@PreValidator(value = "coProducts.quantity.measureQty", contextFields = "coProducts.item"), @PreValidator(value = "coProducts.quantity.measures.text", contextFields = "coProducts.item"), @PreValidator(value = "coProducts.quantity.measures.width", contextFields = "coProducts.item"), @PreValidator(value = "coProducts.quantity.measures.length", contextFields = "coProducts.item")

	})
	public WidgetState prevalidateemeasures(ActionContext context, EntityReferenceData itRef) {
		return BasicSCDocumentPostActions.preValidateItemNormalProp(null, itRef, "hasMeasures");
	}

	// Components are checked with stock-issue rules, co-products and planned deliveries with
	// stock-receipt rules, since the dimension rule depends on the movement direction.
	@PreValidators(value = { @PreValidator(value = "components.specificDimensions.revisionId", contextFields = "components.item"), @PreValidator(value = "components.specificDimensions.color", contextFields = "components.item"), @PreValidator(value = "components.specificDimensions.lotId", contextFields = "components.item"), @PreValidator(value = "components.specificDimensions.serialNumber", contextFields = "components.item"), @PreValidator(value = "components.specificDimensions.secondSerial", contextFields = "components.item"), @PreValidator(value = "components.specificDimensions.size", contextFields = "components.item"), @PreValidator(value = "coProducts.specificDimensions.revisionId", contextFields = "coProducts.item"), @PreValidator(value = "coProducts.specificDimensions.color", contextFields = "coProducts.item"), @PreValidator(value = "coProducts.specificDimensions.lotId", contextFields = "coProducts.item"), @PreValidator(value = "coProducts.specificDimensions.serialNumber", contextFields = "coProducts.item"), @PreValidator(value = "coProducts.specificDimensions.secondSerial", contextFields = "coProducts.item"), @PreValidator(value = "coProducts.specificDimensions.size", contextFields = "coProducts.item"), @PreValidator(value = "plannedDeliveries.specificDimensions.revisionId", contextFields = "plannedDeliveries.item"), @PreValidator(value = "plannedDeliveries.specificDimensions.color", contextFields = "plannedDeliveries.item"), @PreValidator(value = "plannedDeliveries.specificDimensions.lotId", contextFields = "plannedDeliveries.item"), @PreValidator(value = "plannedDeliveries.specificDimensions.serialNumber", contextFields = "plannedDeliveries.item"), @PreValidator(value = "plannedDeliveries.specificDimensions.secondSerial", contextFields = "plannedDeliveries.item"), @PreValidator(value = "plannedDeliveries.specificDimensions.box", contextFields = "plannedDeliveries.item"), @PreValidator(value = "plannedDeliveries.specificDimensions.size", contextFields = "plannedDeliveries.item")

	})
	public WidgetState prevalidateSpecificDimensions(ActionContext actionContext, EntityReferenceData itRef) {
		String entityTypeEffect = "StockIssue";
		if (actionContext.getFieldId().contains("coProducts") || actionContext.getFieldId().contains("plannedDeliveries"))
			entityTypeEffect = "StockReceipt";
		if (!InvTransCommon.canEditDimensionProperty(entityTypeEffect, actionContext.getFieldId(), null, itRef))
			return WidgetState.Disabled;
		return WidgetState.Enabled;
	}

	// Sets the planned delivery unit to the item's first unit after looking the item up by code;
	// the listed fields are validated again after the change.
	@PostActor(value = "plannedDeliveries.item", fieldsToPrevalidate = { "plannedDeliveries.specificDimensions.revisionId", "plannedDeliveries.specificDimensions.color", "plannedDeliveries.specificDimensions.lotId", "plannedDeliveries.specificDimensions.serialNumber", "plannedDeliveries.specificDimensions.secondSerial", "plannedDeliveries.specificDimensions.box", "plannedDeliveries.specificDimensions.size", "plannedDeliveries.plannedDeliveryQty.value", "plannedDeliveries.plannedDeliveryQty.uom"

	})
	public ListOfGenericValues postPlannedDeliveryItem(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData itemRef = (EntityReferenceData) actionContext.fieldValue();
		if (isEmptyOrNull(itemRef))
			return values;
		FindInvItemByCodeResult response = BasicSCDocumentPostActions.getInvItemByCode(actionContext, itemRef.getCode(), null);
		values.addValue("plannedDeliveries.plannedDeliveryQty.uom", response.getFirstUnit());
		return values;
	}

	// Height follows the same hasMeasures rule as the other measure fields, with an extra disabled
	// case checked first.
	@PreValidators(value = { @PreValidator(value = "components.quantity.measures.height", contextFields = "components.item"), @PreValidator(value = "coProducts.quantity.measures.height", contextFields = "coProducts.item") })
	public WidgetState prevalidateMeasuresHeight(ActionContext context, EntityReferenceData itRef) {
		if (isEmptyOrNull(itRef) && InvItemRefEncoder.hasTheProperty(itRef, "measuresType"))
			return WidgetState.Disabled;
		return BasicSCDocumentPostActions.preValidateItemNormalProp(null, itRef, "hasMeasures");
	}

	// Aggregated orders only: when the source document is a supply-chain document, the details
	// grid is replaced by one line per document line; other document types change nothing.
	@PostActor(value = "fromDoc", entityTypes = { "AggregatedProductionOrder" })

	ListOfGenericValues postAggregatedProductionOrderFromDoc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		BaseEntityDTO entity = getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
		if (entity instanceof DTOBasicSCDocument) {

			List<DTOAggProductionOrderLine> aggrLines = new ArrayList<>();
			for (DTOBasicSCDocumentLine line : ((DTOBasicSCDocument) entity).fetchLines()) {
				// Each created line asks the utility service for a default BOM, so long documents
				// cost one remote call per line.
				DTOAggProductionOrderLine aggrLine = createAggrProdOrderLineFromSCLine(actionContext, line, (EntityReferenceData) actionContext.fieldValue());
				aggrLines.add(aggrLine);
			}
			FlatObjectList flatObjectResourceList = FlatObjectUtilies.processCollection(aggrLines, "details");
			values.addValue("details", flatObjectResourceList);
		}
		return values;
	}

	// Lets processOriginDocumentLines build either detail lines or required-quantity lines from a
	// supply-chain document line.
	@FunctionalInterface
	private interface LineCreator<T> {
		T createLine(ActionContext context, DTOBasicSCDocumentLine line, EntityReferenceData originDoc);
	}

	// Origin document chosen on one aggregated detail row: that row is expanded into the
	// document's lines.
	@PostActor(entityTypes = { "AggregatedProductionOrder" }, value = "details.originDoc", contextFields = "details")
	public ListOfGenericValues postLineOriginDocument(ActionContext context, List<DTOAggProductionOrderLine> lines) {
		return processOriginDocumentLines(context, lines, this::createAggrProdOrderLineFromSCLine, "details");
	}

	// Origin document chosen on one required-quantity row: that row is expanded the same way.
	@PostActor(entityTypes = { "AggregatedProductionOrder" }, value = "requiredQuantities.originDoc", contextFields = "requiredQuantities")
	public ListOfGenericValues postRequiredQtyLineOriginDoc(ActionContext context, List<DTOAggProductionOrderRequiredQtyLine> lines) {
		return processOriginDocumentLines(context, lines, this::createAggrProdOrderRequiredQtyLineFromSCLine, "requiredQuantities");
	}

	// Replaces the edited row with the document's lines at the same position and returns the whole
	// grid. Rows [a, b, c] with a three-line document chosen on b become [a, x1, x2, x3, c]. A
	// document with no lines leaves the row in place; a document that is not a supply-chain
	// document returns no update.
	private <T> ListOfGenericValues processOriginDocumentLines(ActionContext context, List<T> lines, LineCreator<T> lineCreator, String fieldId) {
		ListOfGenericValues values = new ListOfGenericValues();
		BaseEntityDTO entityDTO = getReference(context, (EntityReferenceData) context.fieldValue());
		if (entityDTO instanceof DTOBasicSCDocument) {
			List<T> newLines = new ArrayList<>();
			for (DTOBasicSCDocumentLine line : ((DTOBasicSCDocument) entityDTO).fetchLines()) {
				T aggrLine = lineCreator.createLine(context, line, (EntityReferenceData) context.fieldValue());
				newLines.add(aggrLine);
			}
			if (isNotEmptyOrNull(newLines)) {
				// Remove comes before addAll at the same index so the new lines take the edited
				// row's place.
				lines.remove(context.getObjectIndex().intValue());
				lines.addAll(context.getObjectIndex().intValue(), newLines);
			}
			values.addValue(fieldId, processCollection(lines, fieldId));
		}
		return values;
	}

	// Builds a required-quantity line from a supply-chain line: item, prime quantity, dimensions,
	// line dimensions, origin document and, when found, default BOM and its routing.
	private DTOAggProductionOrderRequiredQtyLine createAggrProdOrderRequiredQtyLineFromSCLine(ActionContext actionContext, DTOBasicSCDocumentLine line, EntityReferenceData originDoc) {
		DTOAggProductionOrderRequiredQtyLine aggrLine = new DTOAggProductionOrderRequiredQtyLine();
		aggrLine.setItem(line.getItem());
		// updateNulls is called on the source line's quantity before the nested prime quantity is
		// read; the second quantity is not carried over.
		line.getQuantity().updateNulls();
		aggrLine.setQuantity(line.getQuantity().getQuantity().getPrimeQty());
		aggrLine.setSpecificDimensions(line.getSpecificDimensions());
		aggrLine.setLineDimensions(line.getGenericDimensions());
		aggrLine.setOriginDoc(originDoc);
		Pair<EntityReferenceData, EntityReferenceData> pair = findBOMAndRouting(actionContext, line);
		if (pair != null) {
			aggrLine.setBom(pair.getX());
			aggrLine.setRouting(pair.getY());
		}

		return aggrLine;
	}

	// Looks up default BOMs for the line's item and dimensions and returns the first BOM with its
	// routing as X and Y; null when there is none or it cannot be loaded. The routing in the pair
	// may itself be null.
	private Pair<EntityReferenceData, EntityReferenceData> findBOMAndRouting(ActionContext actionContext, DTOBasicSCDocumentLine line) {
		ManufacturingUtilityWs ws = getUtilityServiceClient(ManufacturingUtilityWs.class);
		DTOFindBOMRequest request = new DTOFindBOMRequest();
		request.setItem(line.getItem().getItem());
		request.setSpecificDimensions(line.getSpecificDimensions());
		request.setSpecificDimensions(line.getSpecificDimensions());
		List<EntityReferenceData> defaultBOMList = ws.findDefaultBOM(new SendRequest(request)).getList();
		EntityReferenceData bom = defaultBOMList.stream().findFirst().orElse(null);
		if (isEmptyOrNull(bom)) {
			return null;
		}

		DTOBOM dtobom = getReference(actionContext, bom);
		if (dtobom != null) {
			return new Pair<>(bom, dtobom.getRouting());
		}

		return null;
	}

	// For production orders and requests: picking a production order request as source document or
	// request copies its header fields and rebuilds the component, co-product, routing, resource
	// and mold grids from it.
	@PostActors(value = { @PostActor(value = "fromDoc", excludeEntities = { "AggregatedProductionOrder" }), @PostActor(value = "productionOrderRequest", excludeEntities = { "AggregatedProductionOrder" }) })

	public ListOfGenericValues postFromDoc(ActionContext context) {

		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData data = (EntityReferenceData) context.fieldValue();
		if (isEmptyOrNull(data)) {
			return values;
		}
		// Only ProductionOrderRequest references are handled; any other document type returns no
		// updates.
		if (areEqual(data.getEntityType(), "ProductionOrderRequest")) {
			DTOProductionOrderRequest request = getReference(context, data);

			values.addValue("invItem", request.getInvItem());
			values.addValue("bom", request.getBom());
			values.addValue("routing", request.getRouting());
			// "molds" is added here from the request and added again at the end with copied lines.
			values.addValue("molds", request.getMolds());

			// The request's specific dimensions and quantity are read without null checks.
			values.addValue("specificDimensions.warehouse", request.getSpecificDimensions().getWarehouse());
			values.addValue("specificDimensions.lotId", request.getSpecificDimensions().getLotId());
			values.addValue("specificDimensions.activePerc", request.getSpecificDimensions().getActivePerc());
			values.addValue("specificDimensions.inactivePerc", request.getSpecificDimensions().getInactivePerc());
			values.addValue("specificDimensions.subItem", request.getSpecificDimensions().getSubItem());

			values.addValue("quantity.value", request.getQuantity().getValue());
			values.addValue("quantity.uom", request.getQuantity().getUom());

			values.addValue("productionDate", request.getProductionDate());
			values.addValue("expiryDate", request.getExpiryDate());
			values.addValue("remarks", request.getRemarks());

			List<DTOAbstractOrderBOMLine> componentLines = new ArrayList<>();
			List<DTOOrderReqCompLine> componentDetails = request.getComponents();
			for (DTOOrderReqCompLine detailLine : componentDetails) {
				// Component and co-product lines follow the entity type, while routing and
				// resource lines below are always built as production-order lines.
				DTOAbstractOrderBOMLine line = createOrderBOMLine(context);

				line.setOperationSeq(detailLine.getOperationSeq());
				line.setItem(detailLine.getItem());
				line.setSpecificDimensions(detailLine.getSpecificDimensions());
				line.setQuantity(detailLine.getQuantity());
				line.setFinalQty(detailLine.getFinalQty());

				line.setFromDate(detailLine.getFromDate());
				line.setIssueType(detailLine.getIssueType());
				line.setRemarks(detailLine.getRemarks());
				line.setToDate(detailLine.getToDate());
				line.setYield(detailLine.getYield());
				line.setPotency(detailLine.getPotency());
				line.setPermittedPercentage(detailLine.getPermittedPercentage());
				line.setMaterialClassification(detailLine.getMaterialClassification());

				line.setText1(detailLine.getText1());
				line.setText2(detailLine.getText2());
				line.setText3(detailLine.getText3());

				line.setDate1(detailLine.getDate1());
				line.setDate2(detailLine.getDate2());
				line.setDate3(detailLine.getDate3());

				line.setN1(detailLine.getN1());
				line.setN2(detailLine.getN2());
				line.setN3(detailLine.getN3());

				line.setT1(detailLine.getT1());
				line.setT2(detailLine.getT2());
				line.setT3(detailLine.getT3());

				line.setRef1(detailLine.getRef1());
				line.setRef2(detailLine.getRef2());
				line.setRef3(detailLine.getRef3());

				componentLines.add(line);
			}
			FlatObjectList flatObjectComponentList = FlatObjectUtilies.processCollection(componentLines, "components");
			values.addValue("components", flatObjectComponentList);

			List<DTOAbsProdOrderProdLine> coProductLines = new ArrayList<>();
			List<DTOOrderReqCoProdLine> coProductDetails = request.getCoProducts();
			for (DTOOrderReqCoProdLine detailLine : coProductDetails) {
				DTOAbsProdOrderProdLine line = createOrderCoProdLine(context);

				line.setItem(detailLine.getItem());
				line.setSpecificDimensions(detailLine.getSpecificDimensions());
				line.setQuantity(detailLine.getQuantity());
				line.setFinalQty(detailLine.getFinalQty());
				line.setFromDate(detailLine.getFromDate());
				line.setCostPercentage(detailLine.getCostPercentage());
				line.setRemarks(detailLine.getRemarks());
				line.setToDate(detailLine.getToDate());
				line.setProductionDate(detailLine.getProductionDate());
				line.setExpiryDate(detailLine.getExpiryDate());

				line.setProductType(detailLine.getProductType());

				coProductLines.add(line);
			}
			FlatObjectList flatObjectCoProductList = FlatObjectUtilies.processCollection(coProductLines, "coProducts");
			values.addValue("coProducts", flatObjectCoProductList);

			List<DTOOrderRoutingLine> routingLines = new ArrayList<>();
			List<DTOOrderReqRoutingLine> routingDetails = request.getRoutings();
			for (DTOOrderReqRoutingLine detailLine : routingDetails) {
				// Routing lines copy the operation, sequence, work center and overcompletion
				// settings from the request's routing rows.
				DTOOrderRoutingLine line = new DTOOrderRoutingLine();

				line.setAutoCharge(detailLine.getAutoCharge());
				line.setOperation(detailLine.getOperation());
				line.setDescription(detailLine.getDescription());
				line.setOperationSeq(detailLine.getOperationSeq());
				line.setOperation(detailLine.getOperation());
				line.setWorkCenter(detailLine.getWorkCenter());
				line.setPermittedPercentage(detailLine.getPermittedPercentage());
				line.setDefaultUOM(detailLine.getDefaultUOM());
				line.setUnlimitedOvercompletion(detailLine.getUnlimitedOvercompletion());
				line.setAllowNegativeQty(detailLine.getAllowNegativeQty());
				line.setMfgParallel(detailLine.getMfgParallel());

				routingLines.add(line);
			}
			FlatObjectList flatObjectRoutingList = FlatObjectUtilies.processCollection(routingLines, "routings");
			values.addValue("routings", flatObjectRoutingList);

			List<DTOAbsRoutingResourceLine> resourceLines = new ArrayList<>();
			List<DTOOrderReqResourceLine> resourceDetails = request.getResources();
			for (DTOOrderReqResourceLine detailLine : resourceDetails) {
				// Resource lines take final quantity, activity, rate and counts from the request's
				// resource rows.
				DTOOrderResourceLine line = new DTOOrderResourceLine();

				line.setFinalQty(detailLine.getFinalQty());
				line.setRemarks(detailLine.getRemarks());
				line.setActivity(detailLine.getActivity());
				line.setAutoCharge(detailLine.getAutoCharge());
				line.setBasis(detailLine.getBasis());
				line.setFinalQty(detailLine.getFinalQty());
				line.setOperationSeq(detailLine.getOperationSeq());
				line.setQtyLotCount(detailLine.getQtyLotCount());
				line.setResource(detailLine.getResource());
				line.setResourceRate(detailLine.getResourceRate());
				line.setResourcesCount(detailLine.getResourcesCount());
				line.setMaxLotQuantity(detailLine.getMaxLotQuantity());

				resourceLines.add(line);
			}
			FlatObjectList flatObjectResourceList = FlatObjectUtilies.processCollection(resourceLines, "resources");
			values.addValue("resources", flatObjectResourceList);

			List<DTOAbstractMoldUsageLine> moldLines = new ArrayList<>();
			List<DTOOrderReqMoldLine> moldDetails = request.getMolds();
			for (DTOOrderReqMoldLine source : moldDetails) {
				// Mold lines stay request mold lines, copied with copyFrom.
				DTOOrderReqMoldLine target = new DTOOrderReqMoldLine();
				target.copyFrom(source);

				moldLines.add(target);
			}
			FlatObjectList flatObjectMoldList = FlatObjectUtilies.processCollection(moldLines, "molds");
			values.addValue("molds", flatObjectMoldList);

		}
		return values;
	}

	// Builds an aggregated detail line from a supply-chain line, the same way as the
	// required-quantity version: item, prime quantity, dimensions, origin document and default BOM
	// with routing.
	private DTOAggProductionOrderLine createAggrProdOrderLineFromSCLine(ActionContext actionContext, DTOBasicSCDocumentLine line, EntityReferenceData originDoc) {
		DTOAggProductionOrderLine aggrLine = new DTOAggProductionOrderLine();
		aggrLine.setItem(line.getItem());
		line.getQuantity().updateNulls();
		aggrLine.setQuantity(line.getQuantity().getQuantity().getPrimeQty());
		aggrLine.setSpecificDimensions(line.getSpecificDimensions());
		aggrLine.setLineDimensions(line.getGenericDimensions());
		aggrLine.setOriginDoc(originDoc);
		Pair<EntityReferenceData, EntityReferenceData> pair = findBOMAndRouting(actionContext, line);
		if (pair != null) {
			aggrLine.setBom(pair.getX());
			aggrLine.setRouting(pair.getY());
		}

		return aggrLine;
	}

	// Final calculated quantities come from the utility service, so their fields are never
	// editable.
	@PreValidators(value = { @PreValidator(value = "components.finalCalcQty.value"), @PreValidator(value = "components.finalCalcQty.uom"), @PreValidator(value = "coProducts.finalCalcQty.value"), @PreValidator(value = "coProducts.finalCalcQty.uom")

	})
	public WidgetState pevalidateCalcQty(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Control-list lookups show only quality lists of type Control.
	@SearcherContexts(value = { @SearcherContext(fieldId = "routings.list"), @SearcherContext(fieldId = "qualityCheckList") })
	public DTOCriteria filetrControlList(ActionContext context) {
		return DTOCriteriaBuilder.create().field("type").equal(QualityListType.Control.toString()).build();

	}

	// Assurance-list lookups show only quality lists of type Assurance.
	@SearcherContexts(value = { @SearcherContext(fieldId = "routings.assuranceList"), @SearcherContext(fieldId = "assuranceCheckList") })
	public DTOCriteria filetrAssuranceList(ActionContext context) {
		return DTOCriteriaBuilder.create().field("type").equal(QualityListType.Assurance.toString()).build();
	}

	// Any change to a component's measure quantity, length, width or height recomputes its prime
	// quantity through the shared supply-chain measure calculation, using the line's item and
	// unit.
	@PostActors(value = {
			@PostActor(value = "components.quantity.measureQty", contextFields = { "components.item", "components.quantity.measures", "components.quantity.measureQty", "components.quantity.quantity.primeQty.uom" }),
			@PostActor(value = "components.quantity.measures.length", contextFields = { "components.item", "components.quantity.measures", "components.quantity.measureQty", "components.quantity.quantity.primeQty.uom" }),
			@PostActor(value = "components.quantity.measures.width", contextFields = { "components.item", "components.quantity.measures", "components.quantity.measureQty", "components.quantity.quantity.primeQty.uom" }),
			@PostActor(value = "components.quantity.measures.height", contextFields = { "components.item", "components.quantity.measures", "components.quantity.measureQty", "components.quantity.quantity.primeQty.uom" })

	})
	public static ListOfGenericValues postProdOrderCompMeasures(ActionContext actionContext, EntityReferenceData itemRef, FlatObject flatMeasures, BigDecimal qty, EntityReferenceData uom) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal totalMeasuresQty = BasicSCDocumentPostActions.calcTotalMeasuresQty(itemRef, flatMeasures, qty, uom, null, actionContext.getEntityType());
		values.addValue("components.quantity.quantity.primeQty.value", totalMeasuresQty);
		return values;

	}

	// Same measure recalculation for co-product lines, writing the co-product prime quantity.
	@PostActors(value = {
			@PostActor(value = "coProducts.quantity.measureQty", contextFields = { "coProducts.item", "coProducts.quantity.measures", "coProducts.quantity.measureQty", "coProducts.quantity.quantity.primeQty.uom" }),
			@PostActor(value = "coProducts.quantity.measures.length", contextFields = { "coProducts.item", "coProducts.quantity.measures", "coProducts.quantity.measureQty", "coProducts.quantity.quantity.primeQty.uom" }),
			@PostActor(value = "coProducts.quantity.measures.width", contextFields = { "coProducts.item", "coProducts.quantity.measures", "coProducts.quantity.measureQty", "coProducts.quantity.quantity.primeQty.uom" }),
			@PostActor(value = "coProducts.quantity.measures.height", contextFields = { "coProducts.item", "coProducts.quantity.measures", "coProducts.quantity.measureQty", "coProducts.quantity.quantity.primeQty.uom" })

	})
	public static ListOfGenericValues postProdOrderCoProdMeasures(ActionContext actionContext, EntityReferenceData itemRef, FlatObject flatMeasures, BigDecimal qty, EntityReferenceData uom) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal totalMeasuresQty = BasicSCDocumentPostActions.calcTotalMeasuresQty(itemRef, flatMeasures, qty, uom, null, actionContext.getEntityType());
		values.addValue("coProducts.quantity.quantity.primeQty.value", totalMeasuresQty);
		return values;

	}

	// A typed item code on an aggregated line is resolved to the item, its two names and the
	// color, revision and size of the code record, then the default BOM logic runs; an unknown
	// code returns no updates.
	@PostActor(value = "details.item.itemCode", contextFields = { "details.bom", "details.specificDimensions" })
	public ListOfGenericValues postItemCode(ActionContext actionContext, EntityReferenceData bom, FlatObject specificDimRef) {
		ListOfGenericValues values = new ListOfGenericValues();

		FindInvItemByCodeResult invItemByCode = BasicSCDocumentPostActions.getInvItemByCode(actionContext, (String) actionContext.fieldValue());
		if (invItemByCode == null)
			return values;

		EntityReferenceData item = invItemByCode.getInvItemCode().getItem();
		values.addValue("details.item.item", item);
		values.addValue("details.item.itemName1", invItemByCode.getInvItemCode().getName1());
		values.addValue("details.item.itemName2", invItemByCode.getInvItemCode().getName2());
		values.addValue("details.specificDimensions.color", invItemByCode.getInvItemCode().getColor());
		values.addValue("details.specificDimensions.revisionId", invItemByCode.getInvItemCode().getRevisionId());
		values.addValue("details.specificDimensions.size", invItemByCode.getInvItemCode().getSize());
		calculateDefaultBom(actionContext, bom, values, item, specificDimRef);
		return values;
	}

	// A chosen BOM whose item differs from the given item is replaced by the item's default BOM,
	// and with no BOM chosen the default is always fetched. A BOM for item A kept while the item
	// changes to B triggers a lookup for B; if it still matches, nothing is written.
	private void calculateDefaultBom(ActionContext actionContext, EntityReferenceData bom, ListOfGenericValues values, EntityReferenceData item, FlatObject specificDimRef) {
		if (isNotEmptyOrNull(bom)) {
			DTOBOM dtobom = getReference(actionContext, bom);
			if (areNotEqual(dtobom.getInvItem(), item)) {
				fetchDefaultBOMAndCopyItsData(actionContext, values, item, specificDimRef);
			}
		} else {
			fetchDefaultBOMAndCopyItsData(actionContext, values, item, specificDimRef);

		}
	}

	// Item code suggestions take the line's origin document, the header source document and the
	// line's warehouse into account.
	@SuggestionProvider(fieldId = "details.item.itemCode", contextFields = { "details.originDoc", "fromDoc", "details.specificDimensions.warehouse" })
	public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
		return InvTransCommon.suggestItemCode(context, null, originDoc, fromDoc, wareHouse);
	}

	// Opens a new, unsaved reservation document in a popup with one line per component, where the
	// reserved prime quantity is the component's final calculated quantity.
	@GUIAction(id = "createReservationDocForQtys", mustBeSaved = true, contextFields = { "components" })
	public GUIActionResult createReservationDocForQtys(ActionContext context, List<DTOAbstractOrderBOMLine> lines) {
		GUIActionResult result = new GUIActionResult();
		ReservationDocumentWS service = (ReservationDocumentWS) ServiceUtility.getServiceClient("ReservationDocument");
		DTOReservationDocument document = service.createNew(new CreateNewRequest("ReservationDocument")).getData();
		List<DTOReservationLine> toLines = new ArrayList<DTOReservationLine>();
		for (DTOAbstractOrderBOMLine line : lines) {
			DTOReservationLine docLine = new DTOReservationLine();
			// updateNulls runs first so that getItem() and the nested quantity can be written to.
			docLine.updateNulls();
			docLine.getItem().setItemCode(line.getItem().getCode());
			docLine.getItem().setItem(line.getItem());
			docLine.setQuantity(line.getQuantity());
			// The line quantity is taken from the component, then its prime quantity is replaced
			// by the final calculated quantity.
			docLine.getQuantity().getQuantity().setPrimeQty(line.getFinalCalcQty());
			docLine.setSpecificDimensions(line.getSpecificDimensions());
			docLine.setExpiryDate(line.getExpiryDate());
			docLine.setProductionDate(line.getProductionDate());
			docLine.setRetestDate(line.getRetestDate());
			toLines.add(docLine);
		}
		document.setDetails(toLines);
		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(document));

	}

	// Marks each selected aggregated order with the cancel-start flag and commits it, one order
	// per load and save.
	@GUIAction(id = "cancelStartAggProdOrder", contextFields = { "listViewSelectedIds" })
	public GUIActionResult cancelStartProdOrder(ActionContext context, List<String> ids) {
		GUIActionResult result = new GUIActionResult();
		AggregatedProductionOrderWS ws = (AggregatedProductionOrderWS) ServiceUtility.getServiceClient("AggregatedProductionOrder");
		for (String id : ids) {
			GetResult<DTOAggregatedProductionOrder> byID = ws.findByID(new FindByIDRequest(EntityReferenceData.id("AggregatedProductionOrder", id)));
			byID.getData().setCancelStartProdOrder(true);
			ws.saveAndCommit(new SaveDraftRequest(byID.getData()));
		}

		return result;
	}

	// Requires a saved record because the service works from the stored entity id; the form is
	// refreshed afterwards.
	@GUIAction(id = "collectRawMaterials", mustBeSaved = true)
	public GUIActionResult collectRawMaterialsAndItems(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		String id = context.getEntityId();
		ManufacturingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
		ServiceResponse response = ws.collectProductionOrderMainItemsAndMaterial(new SendRequest(id));
		if (response.getResult().isWarning()) {
			// A warning result shows its first leaf message with the success result; otherwise the
			// standard success text is shown.
			result.refresh().success(NaMaError.createErrorsForLeafResults(response.getResult()).getFirst().getMessage());
		} else {
			result.refresh().success(NaMaText.resource("operationSuccessfull"));
		}
		return result;
	}

	// Groups required-quantity lines by item id into detail lines carrying the total required
	// quantity, in first-seen order, and replaces the details grid with them.
	@GUIAction(id = "spreadRequiredQtyLines", contextFields = "requiredQuantities")
	public GUIActionResult spreadRequiredQtyLines(ActionContext context, List<DTOAggProductionOrderRequiredQtyLine> requiredQtyLines) {
		GUIActionResult result = new GUIActionResult();
		LinkedHashMap<String, DTOAggProductionOrderLine> groupedItems = new LinkedHashMap<>();
		for (DTOAggProductionOrderRequiredQtyLine requiredLine : requiredQtyLines) {
			// Lines without an item are skipped.
			if (isEmptyOrNull(requiredLine.getItem())) {
				continue;
			}
			String itemId = requiredLine.getItem().getItem().getId();
			if (groupedItems.containsKey(itemId)) {
				DTOAggProductionOrderLine existingLine = groupedItems.get(itemId);
				BigDecimal currentQty = existingLine.getTotalRequiredQty();
				BigDecimal addQty = requiredLine.getQuantity().getValue();
				// Lines A 5, B 2, A 3 give A 8 and B 2; values are added without checking units.
				existingLine.setTotalRequiredQty(NaMaMath.add(currentQty, addQty));
			} else {
				DTOAggProductionOrderLine newLine = new DTOAggProductionOrderLine();
				newLine.setItem(requiredLine.getItem());
				DTORawQuantity reqQty = requiredLine.getQuantity();
				newLine.setTotalRequiredQty(reqQty.getValue());
				if (isEmptyOrNull(newLine.getQuantity())) {
					newLine.setQuantity(new DTORawQuantity());
				}
				// The unit comes from the first line of the item; the detail quantity value itself
				// is left unset.
				newLine.getQuantity().setUom(reqQty.getUom());
				groupedItems.put(itemId, newLine);
			}
		}
		List<DTOAggProductionOrderLine> aggrLines = new ArrayList<>(groupedItems.values());
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(aggrLines, "details");
		result.addUpdatedValues("details", flatObjectList);
		return result;
	}

}
