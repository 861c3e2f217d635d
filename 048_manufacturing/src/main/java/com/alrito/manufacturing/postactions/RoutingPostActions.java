/*
 * Drives the Routing screen's field reactions. It fills and syncs the routing's operation lines
 * ("details"), resource lines and mold lines as the user edits them. Post-actors answer a field
 * change with a ListOfGenericValues of field paths and new values, often returning a whole grid
 * flattened by FlatObjectUtilies so the client replaces it. Choosing a standard operation on a
 * detail line removes the resource and mold lines tied to that line's sequence number, then copies
 * in the operation's own lines and header values. Quantity and UOM edits call the manufacturing
 * utility service to compute the line rate, which the UI keeps read-only.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODetailLine;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.common.ManufacturingUtilityWs;
import com.alrito.modules.manufacturing.contracts.details.DTOAbsRoutingResourceLine;
import com.alrito.modules.manufacturing.contracts.details.DTOAbstractMoldUsageLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOperationResourceLine;
import com.alrito.modules.manufacturing.contracts.details.DTORoutingMoldLine;
import com.alrito.modules.manufacturing.contracts.details.DTORoutingOperationLine;
import com.alrito.modules.manufacturing.contracts.details.DTORoutingResLine;
import com.alrito.modules.manufacturing.contracts.details.DTOStandardOperationMoldLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOStandardOperation;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOCalcQtyRateReq;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOResource;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemUOM;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.enums.QualityListType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "Routing")
public class RoutingPostActions {

	/**
	 * When the header item changes, each operation line with no quality list gets the item's
	 * quality check list. Lines that already have one keep it. The header quantity UOM becomes the
	 * item's primary base unit. The whole details grid is sent back because its lines were edited
	 * in place. If the item is cleared, nothing is returned and the form is left as it was.
	 */
	@PostActor(value = "invItem", contextFields = "details")
	public ListOfGenericValues postItem(ActionContext actionContext, List<DTORoutingOperationLine> details) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData item = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(item)) {
			DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(actionContext, item);
			EntityReferenceData qualityCheckList = dtoInvItem.getQualityCheckList();

			for (DTORoutingOperationLine line : details) {
				if (ObjectChecker.isEmptyOrNull(line.getList())) {
					line.setList(qualityCheckList);
				}
			}
			// A missing primary UOM is swapped for an empty DTOItemUOM, so getBaseUnit is called
			// on an object rather than on null.
			if (dtoInvItem.getPrimaryUOM() == null) {
				dtoInvItem.setPrimaryUOM(new DTOItemUOM());
			}
			listOfGenericValues.addValue("quantity.uom", dtoInvItem.getPrimaryUOM().getBaseUnit());
			FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
			listOfGenericValues.addValue(new GenericValue("details", flatObjectList));
		}

		return listOfGenericValues;
	}

	/**
	 * Copies a newly chosen header assurance list onto every operation line whose assurance list
	 * is empty, then returns the whole details grid. Lines that already have a list are left
	 * alone.
	 */
	@PostActor(value = "assuranceList", contextFields = "details")
	public ListOfGenericValues postAssur(ActionContext actionContext, List<DTORoutingOperationLine> details) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData list = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(list)) {
			for (DTORoutingOperationLine line : details) {
				if (ObjectChecker.isEmptyOrNull(line.getAssuranceList())) {
					line.setAssuranceList(list);
				}
			}
			FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
			listOfGenericValues.addValue(new GenericValue("details", flatObjectList));
		}
		return listOfGenericValues;
	}

	/**
	 * Defaults a newly inserted operation line from the header. It gets the header assurance list
	 * and, when an item is set, that item's quality check list.
	 */
	@GridActor(actions = GridAction.InsertLine, fieldId = "details", contextFields = { "invItem",
			"assuranceList" })
	public ListOfGenericValues postInsertLine(ActionContext actionContext, EntityReferenceData item,
			EntityReferenceData assurList) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Sequence numbers step by ten from the zero-based row index: index 0 gives 10 and index 2
		// gives 30.
		listOfGenericValues.addValue("details.operationSeq", (actionContext.getObjectIndex() + 1) * 10);
		listOfGenericValues.addValue("details.assuranceList", assurList);
		if (ObjectChecker.isNotEmptyOrNull(item)) {
			DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(actionContext, item);
			EntityReferenceData qualityCheckList = dtoInvItem.getQualityCheckList();
			listOfGenericValues.addValue("details.list", qualityCheckList);
		}

		return listOfGenericValues;
	}

	/**
	 * Limits the item lookup to items whose manufacturable field equals "true".
	 */
	@SearcherContext(fieldId = "invItem")
	public DTOCriteria filterFinalItem(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("manufacturable").equal("true").build();

	}

	/**
	 * Shared with ProductionOrder: picking a resource sets the line's rate UOM to that resource's
	 * rate type.
	 */
	@PostActor(entityTypes = { "Routing", "ProductionOrder" }, value = "resources.resource")
	public ListOfGenericValues postResource(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData resourceRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(resourceRef)) {
			DTOResource dtoResource = ActionContextUtils.getReference(actionContext, resourceRef);
			values.addValue("resources.resourceRate.uom", dtoResource.getRateType());
		}
		return values;
	}

	/**
	 * Suggests operation sequences for detail lines from those already used on resource lines.
	 * Each is turned into a string with "" + seq, and lines without a sequence are skipped.
	 * Repeated sequences are not merged.
	 */
	@SuggestionProvider(fieldId = "details.operationSeq", contextFields = "resources")
	public SuggestionList suggestOpSeq(ActionContext actionContext, List<DTORoutingResLine> resources) {
		SuggestionList list = new SuggestionList();
		List<String> resOperations = new ArrayList<>();
		for (DTORoutingResLine dtoRoutingResourceLine : resources) {

			Integer operationSeq = dtoRoutingResourceLine.getOperationSeq();
			if (ObjectChecker.isNotEmptyOrNull(operationSeq)) {
				resOperations.add("" + operationSeq);
			}
		}
		list.addItems(resOperations);
		return list;
	}

	/**
	 * Offers each operation line, in grid order, as a suggestion for a resource line's sequence,
	 * using the line's own toSuggestion form.
	 */
	@SuggestionProvider(fieldId = "resources.operationSeq", contextFields = "details")
	public SuggestionList suggestResOpSeq(ActionContext actionContext, List<DTORoutingOperationLine> details) {

		SuggestionList list = new SuggestionList();
		for (DTORoutingOperationLine line : details) {
			list.addItem(line.toSuggestion());
		}
		return list;

	}

	/**
	 * Fills a resource line's operation name from the first detail line with the same sequence.
	 * The loop stops there, so if sequences repeat only the first line is used. If nothing
	 * matches, no value is returned and the name stays as it was.
	 */
	@PostActor(value = "resources.operationSeq", contextFields = { "resources.operationSeq", "details" })
	public ListOfGenericValues postOperationNames(ActionContext actionContext, Integer sequenceNumber,
			List<DTORoutingOperationLine> details) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		for (DTORoutingOperationLine line : details) {
			if (ObjectChecker.areEqual(sequenceNumber, line.getOperationSeq())) {
				genericValues.addValue("resources.operationName", line.getOperationName());
				break;
			}
		}
		return genericValues;
	}

	/**
	 * Asks the manufacturing service to rebuild the resources of the current or selected routings
	 * from their standard operations. The form then refreshes to show the server-side result.
	 */
	@GUIAction(id = "insertResourcesFromStandardOperations", mustBeSaved = true, contextFields = "listViewSelectedIds")
	public GUIActionResult insertResourcesFromStandardOperations(ActionContext context, List<String> routingsIds) {
		List<String> requestIds = fetchEntityReferenceDate(context, routingsIds);
		// If no usable id is left, the user is asked to select rows and the service is not called.
		if (ObjectChecker.isEmptyOrNull(requestIds)) {
			return GUIActionResult.pleaseSelectRows();
		}
		ManufacturingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class);
		ws.updateResourcesInRouting(new SendListRequest(requestIds));
		GUIActionResult result = new GUIActionResult();
		return GUIActionResult.success().refresh();
	}

	/**
	 * Uses the open entity's id or the list view selection, as entityIdOrSelectedIds decides, and
	 * drops empty entries.
	 */
	private List<String> fetchEntityReferenceDate(ActionContext actionContext, List<String> ids) {
		ids = actionContext.entityIdOrSelectedIds(ids);
		return ids.stream().filter(ObjectChecker::isNotEmptyOrNull).collect(Collectors.toList());
	}

	/**
	 * Reacts to picking a standard operation on a detail line. It sets the sequence and replaces
	 * the resources and molds for that sequence with the operation's own. It then copies the
	 * operation's header fields onto the detail line.
	 */
	@PostActor(value = "details.operation", contextFields = { "details.operationSeq", "resources",
			"molds" })
	public ListOfGenericValues postStandardOperation(ActionContext context, Integer operationSeq,
			List<DTORoutingResLine> routingResLines, List<DTORoutingMoldLine> routingMoldLines) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData operationRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(operationRef)) {
			return values;
		}

		// With no sequence yet, the same row-index rule as line insertion applies. Past this point
		// operationSeq is never null.
		if (ObjectChecker.isEmptyOrNull(operationSeq)) {
			operationSeq = (context.getObjectIndex() + 1) * 10;
		}
		values.addValue("details.operationSeq", operationSeq);

		final DTOStandardOperation operation = ActionContextUtils.getReference(context, operationRef);
		if (ObjectChecker.isNotEmptyOrNull(operation)) {
			// Deleting before adding means that picking another operation for the same sequence
			// replaces its lines instead of piling up copies from both operations.
			deleteMatchedOperationSeqLines(operationSeq, routingResLines);
			deleteMatchedOperationSeqLines(operationSeq, routingMoldLines);
			addOperationResLineToRouting(operationSeq, routingResLines, values, operation);
			addOperationMoldLineToRouting(operationSeq, routingMoldLines, values, operation);
			copyOperationHeaderToRoutingDetails(values, operation, "details");
		}
		return values;
	}

	/**
	 * Appends a routing mold line per mold of the standard operation, stamped with the line's
	 * sequence and the operation's name, and returns the merged mold grid. If the operation has no
	 * molds, the current grid (already cleared of this sequence) is still returned, as long as it
	 * exists.
	 */
	private void addOperationMoldLineToRouting(Integer operationSeq, List<DTORoutingMoldLine> routingMoldLines,
			ListOfGenericValues values, final DTOStandardOperation operation) {
		if (ObjectChecker.isEmptyOrNull(operation.getMolds())) {
			if (routingMoldLines != null) {
				values.addValue("molds", FlatObjectUtilies.processCollection(routingMoldLines, "molds"));
			}
			return;
		}
		for (DTOStandardOperationMoldLine source : operation.getMolds()) {
			DTORoutingMoldLine target = new DTORoutingMoldLine();
			target.copyFrom(source);
			target.setOperationSeq(operationSeq);
			target.setOperationName(operation.getName1());
			routingMoldLines.add(target);
		}
		// Null lines and lines without a sequence sort first under Integer.MIN_VALUE. The next
		// step then removes lines whose sequence is empty. For example, sequences 20, null, 10
		// sort to null, 10, 20 and end as 10, 20.
		routingMoldLines.sort(
				Comparator.comparingInt(o -> o != null && o.getOperationSeq() != null ? o.getOperationSeq() : Integer.MIN_VALUE));
		routingMoldLines.removeIf(l -> ObjectChecker.isEmptyOrNull(l.getOperationSeq()));
		values.addValue("molds", FlatObjectUtilies.processCollection(routingMoldLines, "molds"));
	}

	/**
	 * Public and static so other screens can reuse it. detailsName replaces the "details" prefix
	 * of each key. With "operations", "details.rate" becomes "operations.rate". It writes the
	 * operation's charge, quality, quantity, rate, work center and text fields onto the current
	 * detail line.
	 */
	public static void copyOperationHeaderToRoutingDetails(ListOfGenericValues values, final DTOStandardOperation operation,
			String detailsName) {
		if (ObjectChecker.isEmptyOrNull(operation)) {
			return;
		}
		values.addValue("details.autoCharge".replace("details", detailsName),
				operation.getAutoCharge());
		values.addValue("details.assuranceList".replace("details", detailsName),
				operation.getAssuranceList());
		// Gives the operation an empty quantity when it has none, so both quantity keys are still
		// sent, just without values.
		if (operation.getQuantity() == null) {
			operation.setQuantity(new DTORawQuantity());
		}
		values.addValue("details.quantity.value".replace("details", detailsName),
				operation.getQuantity().getValue());
		values.addValue("details.quantity.uom".replace("details", detailsName),
				operation.getQuantity().getUom());
		values.addValue("details.rate".replace("details", detailsName), operation.getRate());
		values.addValue("details.workCenter".replace("details", detailsName),
				operation.getWorkCenter());
		values.addValue("details.permittedPercentage".replace("details", detailsName),
				operation.getPermittedPercentage());
		values.addValue("details.list".replace("details", detailsName), operation.getList());
		values.addValue("details.mfgParallel".replace("details", detailsName),
				operation.getMfgParallel());
		values.addValue(
				"details.unlimitedOvercompletion".replace("details", detailsName),
				operation.getUnlimitedOvercompletion());
		values.addValue("details.defaultUOM".replace("details", detailsName),
				operation.getDefaultUOM());
		values.addValue("details.description".replace("details", detailsName),
				operation.getDescription());
		values.addValue("details.operationName".replace("details", detailsName),
				operation.getName1());
	}

	/**
	 * Removes in place every line whose sequence equals operationSeq. Empty or null lists are left
	 * as they are. fetchOperationSeq reads the sequence, so one method covers both resource and
	 * mold lines.
	 */
	public static void deleteMatchedOperationSeqLines(Integer operationSeq, List<? extends DTODetailLine> lines) {
		if (ObjectChecker.isEmptyOrNull(lines)) {
			return;
		}
		lines.removeIf(l -> ObjectChecker.areEqual(operationSeq, fetchOperationSeq(l)));
	}

	/**
	 * Only mold-usage and routing-resource lines carry a sequence. Any other line type yields
	 * null.
	 */
	private static Integer fetchOperationSeq(DTODetailLine line) {
		if (line instanceof DTOAbstractMoldUsageLine) {
			DTOAbstractMoldUsageLine moldLine = (DTOAbstractMoldUsageLine) line;
			return moldLine.getOperationSeq();
		}
		if (line instanceof DTOAbsRoutingResourceLine) {
			DTOAbsRoutingResourceLine resourceLine = (DTOAbsRoutingResourceLine) line;
			return resourceLine.getOperationSeq();
		}
		return null;
	}

	/**
	 * Like the mold version, but it first removes null lines and lines that have neither a
	 * sequence nor a resource, which are blank rows. Lines with a resource but no sequence are
	 * kept. Each new line takes its resource data from the operation's resource line and its
	 * auto-charge flag from the operation header.
	 */
	private void addOperationResLineToRouting(Integer operationSeq, List<DTORoutingResLine> routingResLines,
			ListOfGenericValues values, final DTOStandardOperation operation) {
		if (ObjectChecker.isEmptyOrNull(operation.getResources())) {
			if (routingResLines != null) {
				values.addValue("resources", FlatObjectUtilies.processCollection(routingResLines, "resources"));
			}
			return;
		}
		routingResLines.removeIf(
				l -> l == null || (ObjectChecker.isEmptyOrNull(l.getOperationSeq()) && ObjectChecker.isEmptyOrNull(l.getResource())));
		for (DTOOperationResourceLine source : operation.getResources()) {
			DTORoutingResLine target = new DTORoutingResLine();
			target.setOperationSeq(operationSeq);
			target.setOperationName(operation.getName1());
			target.setResource(source.getResource());
			// An empty source rate is not copied, so the new line keeps its own default rate.
			if (ObjectChecker.isNotEmptyOrNull(source.getResourceRate())) {
				target.setResourceRate(source.getResourceRate());
			}
			target.setResourcesCount(source.getResourcesCount());
			target.setBasis(source.getBasis());
			target.setQtyLotCount(source.getQtyLotCount());
			target.setActivity(source.getActivity());
			target.setMaxLotQuantity(source.getMaxLotQuantity());
			target.setAutoCharge(operation.getAutoCharge());
			routingResLines.add(target);
		}
		// Nulls and lines without a sequence sort to the front. Unlike molds, they are not removed
		// afterwards.
		routingResLines.sort(
				Comparator.comparingInt(o -> o != null && o.getOperationSeq() != null ? o.getOperationSeq() : Integer.MIN_VALUE));
		values.addValue("resources", FlatObjectUtilies.processCollection(routingResLines, "resources"));
	}

	/**
	 * Recomputes the line rate when the line UOM changes. The line quantity is the "from" side and
	 * the header quantity is the "to" side of the conversion. If the line UOM is cleared, nothing
	 * is computed.
	 */
	@PostActor(value = "details.quantity.uom", contextFields = { "quantity.uom", "quantity.value",
			"details.quantity.value", "invItem" })
	public ListOfGenericValues postProdQtyUom(ActionContext actionContext, EntityReferenceData toUom, BigDecimal toVal,
			BigDecimal fromVal, EntityReferenceData item) {

		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fromUom = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(fromUom)) {
			calcUomRate(toUom, toVal, fromVal, item, values, fromUom);
		}
		return values;
	}

	/**
	 * Sends the item, both quantities and both UOMs to the manufacturing service and puts the
	 * returned number into details.rate. Whatever the result holds, including null, is passed on
	 * unchanged.
	 */
	private void calcUomRate(EntityReferenceData toUom, BigDecimal toVal, BigDecimal fromVal, EntityReferenceData item,
			ListOfGenericValues values, EntityReferenceData fromUom) {
		ManufacturingUtilityWs manufacturingUtilityWs = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class,
				"manufacturing");
		DTOCalcQtyRateReq data = new DTOCalcQtyRateReq();
		data.setInvItem(item);
		data.setFromUom(fromUom);
		data.setFromValue(fromVal);
		data.setToUom(toUom);
		data.setToValue(toVal);
		GetResult<BigDecimal> rate = manufacturingUtilityWs.calcRateBetweenUoms(new SendRequest(data));
		values.addValue("details.rate", rate.getData());
	}

	/**
	 * The same rate recomputation, triggered by the line quantity. It is skipped when that
	 * quantity is empty or zero.
	 */
	@PostActor(value = "details.quantity.value", contextFields = { "quantity.uom", "quantity.value",
			"details.quantity.uom", "invItem" })
	public ListOfGenericValues postProdQtyVal(ActionContext actionContext, EntityReferenceData toUom, BigDecimal toVal,
			EntityReferenceData fromUom, EntityReferenceData item) {
		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal fromVal = (BigDecimal) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(fromVal)) {
			calcUomRate(toUom, toVal, fromVal, item, values, fromUom);
		}

		return values;
	}

	/**
	 * The rate field is always disabled, so it only changes through the service-computed value set
	 * by the two quantity post-actors.
	 */
	@PreValidator("details.rate")
	public WidgetState prealidateRate(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	/**
	 * A new resource line's final quantity starts as the header quantity, with its value and UOM
	 * copied as they are.
	 */
	@GridActor(fieldId = "resources", actions = GridAction.InsertLine, contextFields = { "quantity.value",
			"quantity.uom" })
	public ListOfGenericValues insertCoProdLine(ActionContext actionContext, BigDecimal value, EntityReferenceData uom) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("resources.finalQty.uom", uom);
		values.addValue("resources.finalQty.value", value);
		return values;

	}

	/**
	 * The resource lookup gets no extra filter from the line's sequence or the details grid.
	 */
	@SearcherContext(fieldId = "resources.resource", contextFields = { "resources.operationSeq",
			"details" })
	public DTOCriteria filterLineResource(ActionContext actionContext, Integer opSeq, List<DTORoutingOperationLine> details) {

		return null;
	}

	/**
	 * Limits the header assurance list lookup to quality lists whose type is Assurance.
	 */
	@SearcherContexts(@SearcherContext(fieldId = "assuranceList"))
	public DTOCriteria filetrAssuranceList(ActionContext context) {
		return DTOCriteriaBuilder.create().field("type").equal(QualityListType.Assurance.toString()).build();

	}

}
