/*
 * Server-side GUI handlers for the CRTN material planning form. Four actions send the current
 * document to the manufacturing utility service and then refresh the form. Collecting materials
 * and finding companion orders first check the response for a warning to choose their message,
 * while the other two return success without reading a response. Accepting a companion order
 * instead edits the form's item, document and companion lists in memory and returns all three. A
 * searcher and a suggestion/post-actor pair support manual adjustments. The pair both read the
 * chosen carton specification's first production stage through firstProductionStageLines, where
 * stage line number n maps to list index n-1.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.ResultDTO;
import com.alrito.common.SequentialUUID;
import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.common.ManufacturingUtilityWs;
import com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningCompanionOrderLine;
import com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningItemLine;
import com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningLine;
import com.alrito.modules.manufacturing.contracts.details.DTOCRTNSpecificationFirstProductionStage;
import com.alrito.modules.manufacturing.contracts.details.GeneratedDTOAbsCRTNMaterialPlanningItemLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOCRTNSpecification;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOReviewCRTNMPAvailableQtysReq;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = "CRTNMaterialPlanning")
public class CRTNMaterialPlanningPostAction {

	/**
	 * Runs on the saved document's id. If the service result is a warning, the first leaf error
	 * message is shown as the success text; otherwise a generic success text is shown. The form is
	 * refreshed either way.
	 */
	@GUIAction(id = "collectMaterials", mustBeSaved = true)
	public GUIActionResult collectMaterials(ActionContext actionContext) {
		GUIActionResult result = new GUIActionResult();
		String id = actionContext.getEntityId();
		ManufacturingUtilityWs ws = ServiceUtility.<ManufacturingUtilityWs>getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
		ServiceResponse response = ws.collectCRTNMaterials(new SendRequest(id));
		if (response.getResult().isWarning()) {
			result.refresh().success(NaMaError.createErrorsForLeafResults(response.getResult()).getFirst().getMessage());
		} else {
			result.refresh().success(NaMaText.resource("operationSuccessfull"));
		}
		return result;
	}

	/**
	 * Follows the same flow as collectMaterials: call the service by entity id, show a warning's
	 * first leaf message or the generic text, then refresh.
	 */
	@GUIAction(id = "findCompanionOrders", mustBeSaved = true)
	public GUIActionResult findCompanionOrders(ActionContext actionContext) {
		GUIActionResult result = new GUIActionResult();
		String id = actionContext.getEntityId();
		ManufacturingUtilityWs ws = ServiceUtility.<ManufacturingUtilityWs>getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
		ServiceResponse response = ws.findCRTNCompanionOrders(new SendRequest(id));
		if (response.getResult().isWarning()) {
			result.refresh().success(NaMaError.createErrorsForLeafResults(response.getResult()).getFirst().getMessage());
		} else {
			result.refresh().success(NaMaText.resource("operationSuccessfull"));
		}
		return result;
	}

	/**
	 * The context fields bind, in order, to the selected companion order row, items, documents and
	 * companion orders. The order is refused when items already holds two or more entries, so it
	 * can only become the first or second item.
	 */
	@GUIAction(id = "acceptSelectedOrder", contextFields = {"____SELECTED_LINE___companionOrders", "items", "documents", "companionOrders"})
	public GUIActionResult acceptSelectedOrder(ActionContext actionContext, FlatObject selectedOrder, List<DTOCRTNMaterialPlanningItemLine> items, List<DTOCRTNMaterialPlanningLine> documents, List<DTOCRTNMaterialPlanningCompanionOrderLine> companionOrders ){
		GUIActionResult result = new GUIActionResult();
		if (items.size() > 1) {
			return result.failure(ResultDTO.fail("There are already more than one order in items"));
		}
		// The class name is set so toRealObject builds a planning item line from the selected
		// companion row.
		selectedOrder.setActualClassName(DTOCRTNMaterialPlanningItemLine.class.getName());
		DTOCRTNMaterialPlanningItemLine line = (DTOCRTNMaterialPlanningItemLine) FlatObjectUtilies.toRealObject(selectedOrder);
		companionOrders.removeIf(l -> ObjectChecker.areEqual(l.getId(), line.getId()));
		// A fresh GUI id makes the accepted order a new item row, separate from the removed
		// companion row.
		line.setId(SequentialUUID.guiUUID());
		items.add(line);
		// A document line is added only when no existing document has the same CRTN order, which
		// keeps one document row per order.
		if(documents.stream().noneMatch(l -> ObjectChecker.areEqual(l.getCrtnOrder(), line.getCrtnOrder()))) {
			final DTOCRTNMaterialPlanningLine docLine = new DTOCRTNMaterialPlanningLine();
			docLine.setId(SequentialUUID.guiUUID());
			docLine.setCrtnOrder(line.getCrtnOrder());
			documents.add(docLine);
		}

		// All three lists changed, so each is sent back flattened under its own field id.
		result.addUpdatedValues("items", FlatObjectUtilies.processCollection(items, "items"));
		result.addUpdatedValues("documents", FlatObjectUtilies.processCollection(documents, "documents"));
		result.addUpdatedValues("companionOrders", FlatObjectUtilies.processCollection(companionOrders, "companionOrders"));
		return result;
	}

	/**
	 * The id comes from the "id" context field. The service response is not read, so the action
	 * always reports success and refreshes.
	 */
	@GUIAction(id = "GenerateProductionOrders", mustBeSaved = true, contextFields = {"id"})
	public GUIActionResult generateProductionOrder(ActionContext context, String id) {
		ManufacturingUtilityWs ws = ServiceUtility.<ManufacturingUtilityWs>getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
		ws.generateProductionOrderFromCRTNMaterialPlanning(new SendRequest(id));
		return GUIActionResult.success().refresh();
	}

	/**
	 * Asks the user whether to include items in the result, defaulting to false. The answer and
	 * the entity id go to the service in one request. The response is not read, and the action
	 * reports success and refreshes.
	 */
	@GUIAction(id = "ReviewAvailableQuantities", mustBeSaved = true, questions = "includeItemInResult",
			questionsMetadata = @GUIFields(
					fields = {
							@GuiField(id = "includeItemInResult", type = FieldType.Boolean, defaultValue = "false")
					}))
	public GUIActionResult reviewAvailableQuantities(ActionContext context, Boolean includeItemInResult) {
		ManufacturingUtilityWs ws = ServiceUtility.<ManufacturingUtilityWs>getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
		ws.reviewCRTNMaterialPlanningAvailableQuantities(new SendRequest(new DTOReviewCRTNMPAvailableQtysReq(context.getEntityId(), includeItemInResult)));
		return GUIActionResult.success().refresh();
	}

	/**
	 * Limits the manual-adjustment carton specs picker to specs already used in items. Items
	 * without carton specs are skipped and repeated ids are kept once. When no ids remain, null is
	 * returned instead of criteria.
	 */
	@SearcherContext(fieldId = "manualAdjustmentsInMaterialPlanning.cartonSpecs", contextFields = {"items"})
	public DTOCriteria filterManualAdjustmentCartonSpecs(ActionContext context, List<DTOCRTNMaterialPlanningItemLine> items) {
		List<String> itemsCartonSpecsIds = items.stream()
			.map(GeneratedDTOAbsCRTNMaterialPlanningItemLine::getCartonSpecs)
			.filter(ObjectChecker::isNotEmptyOrNull)
			.map(EntityReferenceData::getId)
			.distinct()
			.toList();
		if (ObjectChecker.isEmptyOrNull(itemsCartonSpecsIds)) {
			return null;
		}
		// The criteria are capped at 1500 ids in first-seen order. With 2000 distinct ids, the
		// last 500 are left out of the filter.
		List<String> subList = itemsCartonSpecsIds.subList(0, Math.min(itemsCartonSpecsIds.size(), 1500));
		return DTOCriteriaBuilder.create()
			.field("id")
			.in(subList)
			.build();
	}

	/**
	 * Offers one suggestion per first-stage line of the chosen carton specs, numbered from 1 in
	 * list order.
	 */
	@SuggestionProvider(fieldId = "manualAdjustmentsInMaterialPlanning.stageLineNumber", contextFields = {"manualAdjustmentsInMaterialPlanning.cartonSpecs"})
	public SuggestionList suggestManualAdjustmentLineNumber(ActionContext context, EntityReferenceData cartonSpecs) {
		SuggestionList suggestions = new SuggestionList();
		List<DTOCRTNSpecificationFirstProductionStage> stageLines = firstProductionStageLines(context, cartonSpecs);
		for (int i = 0; i < stageLines.size(); i++) {
			suggestions.addItem(stageLineSuggestion(i + 1, stageLines.get(i)));
		}
		return suggestions;
	}

	@PostActor(value = "manualAdjustmentsInMaterialPlanning.stageLineNumber",
		contextFields = {"manualAdjustmentsInMaterialPlanning.cartonSpecs", "manualAdjustmentsInMaterialPlanning.stageLineNumber"})
	public ListOfGenericValues postManualAdjustmentLineNumber(ActionContext context, EntityReferenceData cartonSpecs, String lineNumber) {
		ListOfGenericValues values = new ListOfGenericValues();
		List<DTOCRTNSpecificationFirstProductionStage> stageLines = firstProductionStageLines(context, cartonSpecs);
		Integer stageLineNumber = ObjectChecker.tryParseInt(lineNumber);
		if (stageLineNumber == null || stageLineNumber < 1 || stageLineNumber > stageLines.size()) {
			return values;
		}
		copyStageLineToManualAdjustment(stageLines.get(stageLineNumber - 1), values);
		return values;
	}

	/**
	 * Returns an empty list when the spec does not resolve or has no first production stage, so
	 * both callers can loop or check its size without a null check.
	 */
	private static List<DTOCRTNSpecificationFirstProductionStage> firstProductionStageLines(ActionContext context, EntityReferenceData cartonSpecs) {
		DTOCRTNSpecification specification = ActionContextUtils.getReference(context, cartonSpecs);
		if (ObjectChecker.isEmptyOrNull(specification) || specification.getFirstProductionStage() == null) {
			return List.of();
		}
		return specification.getFirstProductionStage();
	}

	/**
	 * Copies the stage line's id, item, corrugating data, section, item classes 1 to 10 and layer
	 * type into the manual adjustment fields. The id goes into sourceLineId.
	 */
	private static void copyStageLineToManualAdjustment(DTOCRTNSpecificationFirstProductionStage stageLine, ListOfGenericValues values) {
		values.addValue("manualAdjustmentsInMaterialPlanning.sourceLineId", stageLine.getId());
		values.addValue("manualAdjustmentsInMaterialPlanning.item", stageLine.getItem());
		values.addValue("manualAdjustmentsInMaterialPlanning.corrugatingType", stageLine.getCorrugatingType());
		values.addValue("manualAdjustmentsInMaterialPlanning.corrugatingFactor", stageLine.getCorrugatingFactor());
		values.addValue("manualAdjustmentsInMaterialPlanning.section", stageLine.getSection());
		values.addValue("manualAdjustmentsInMaterialPlanning.itemClass1", stageLine.getItemClass1());
		values.addValue("manualAdjustmentsInMaterialPlanning.itemClass2", stageLine.getItemClass2());
		values.addValue("manualAdjustmentsInMaterialPlanning.itemClass3", stageLine.getItemClass3());
		values.addValue("manualAdjustmentsInMaterialPlanning.itemClass4", stageLine.getItemClass4());
		values.addValue("manualAdjustmentsInMaterialPlanning.itemClass5", stageLine.getItemClass5());
		values.addValue("manualAdjustmentsInMaterialPlanning.itemClass6", stageLine.getItemClass6());
		values.addValue("manualAdjustmentsInMaterialPlanning.itemClass7", stageLine.getItemClass7());
		values.addValue("manualAdjustmentsInMaterialPlanning.itemClass8", stageLine.getItemClass8());
		values.addValue("manualAdjustmentsInMaterialPlanning.itemClass9", stageLine.getItemClass9());
		values.addValue("manualAdjustmentsInMaterialPlanning.itemClass10", stageLine.getItemClass10());
		values.addValue("manualAdjustmentsInMaterialPlanning.layerType", stageLine.getLayerType());
		// A quantity's value and uom are sent only when that quantity exists, so a missing
		// quantity adds neither key.
		if (stageLine.getMaterialQty() != null) {
			values.addValue("manualAdjustmentsInMaterialPlanning.materialQty.value", stageLine.getMaterialQty().getValue());
			values.addValue("manualAdjustmentsInMaterialPlanning.materialQty.uom", stageLine.getMaterialQty().getUom());
		}
		if (stageLine.getFinishedQty() != null) {
			values.addValue("manualAdjustmentsInMaterialPlanning.finishedQty.value", stageLine.getFinishedQty().getValue());
			values.addValue("manualAdjustmentsInMaterialPlanning.finishedQty.uom", stageLine.getFinishedQty().getUom());
		}
	}

	/**
	 * The suggestion code is the 1-based line number. When the line has an item, both descriptions
	 * prefix that number to the item's first or second name, as in "2 - " followed by the name.
	 * Without an item, only the code is offered.
	 */
	private static SuggestionProvidedItem stageLineSuggestion(int lineNumber, DTOCRTNSpecificationFirstProductionStage stageLine) {
		String code = String.valueOf(lineNumber);
		EntityReferenceData item = stageLine.getItem();
		if (ObjectChecker.isEmptyOrNull(item)) {
			return new SuggestionProvidedItem(code);
		}
		return new SuggestionProvidedItem(code, code + " - " + item.getName1(), code + " - " + item.getName2());
	}
}
