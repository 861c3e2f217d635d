/*
 * Backs the MRP document screen: it narrows routing and BOM lookups to the chosen item, enables or
 * disables line fields, and reacts to field edits and button actions. The collect action finds
 * demand documents in a date range and fills the lines grid with them. It then expands each
 * document into required lines, converts their quantities to the MRP unit, groups them by item,
 * period start and the configured dimensions, and attaches stock figures. Editing or deleting a
 * demand line recomputes the required lines and merges them into the existing ones by the same
 * grouping key. The remaining actions hand analysis, merging and order generation to the
 * manufacturing utility service and ask the client to refresh.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.MultiKeyHash;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.common.DTOManufacturingConfiguration;
import com.alrito.modules.manufacturing.contracts.common.ManufacturingUtilityWs;
import com.alrito.modules.manufacturing.contracts.details.DTOAbstractMaterialLine;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPAbsPlannedLine;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPDocumentLine;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPForecastingLine;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPPlProductionLine;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPPlPurchasesLine;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPRequiredLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOBOM;
import com.alrito.modules.manufacturing.contracts.entities.DTOMRPSalesForecasting;
import com.alrito.modules.manufacturing.contracts.entities.DTOManualDemand;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOForecastUnit;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOMRPDemandSysEntry;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOMRPGenDocsReq;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOMRPQtyUnit;
import com.alrito.modules.manufacturing.enums.MRPAggregationPeriodType;
import com.alrito.modules.manufacturing.enums.ReqQtyMethodType;
import com.alrito.modules.supplychain.contracts.SalesOrderWS;
import com.alrito.modules.supplychain.contracts.details.DTOSalesOrderLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesOrder;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensionsQty;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Binds these handlers to the MRPDocument entity screen. In each handler, the parameters after the
 * action context follow the order of the contextFields (and questions) listed in its annotation.
 */
@ActionsClass(entityTypes = "MRPDocument")
public class MRPDocumentPostActions {

	/**
	 * Keeps Object's identity-based hash; the class declares no equals, so instances compare by
	 * identity.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Restricts the analysis routing search to routings whose invItem is the selected item. With
	 * no item chosen it returns null, so no invItem condition is added.
	 */
	@SearcherContext(fieldId = "analysis.routing", contextFields = { "analysis.invItem" })
	public DTOCriteria filterAnalysisRouting(ActionContext context, EntityReferenceData invItem) {
		if (ObjectChecker.isNotEmptyOrNull(invItem)) {
			return DTOCriteriaBuilder.create().field("invItem").equal(invItem.getId()).build();
		} else {
			return null;
		}
	}

	/**
	 * Same item filter as the analysis routing, applied to the analysis BOM search.
	 */
	@SearcherContext(fieldId = "analysis.bom", contextFields = { "analysis.invItem" })
	public DTOCriteria filterAnalysisBom(ActionContext context, EntityReferenceData invItem) {
		if (ObjectChecker.isNotEmptyOrNull(invItem)) {
			return DTOCriteriaBuilder.create().field("invItem").equal(invItem.getId()).build();
		} else {
			return null;
		}
	}

	/**
	 * After a BOM is picked in the analysis section, passes the current analysis routing so
	 * postBOM fills the routing from the BOM only if none is set yet.
	 */
	@PostActor(value = "analysis.bom", contextFields = { "analysis.routing" })
	public ListOfGenericValues postAnalysisBOM(ActionContext actionContext, EntityReferenceData routing) {
		return postBOM(actionContext, "analysis.routing", routing);
	}

	/**
	 * Item filter for the routing column of the required lines grid; null when the row has no
	 * item.
	 */
	@SearcherContext(fieldId = "requiredLines.routing", contextFields = { "requiredLines.invItem" })
	public DTOCriteria filterReqRouting(ActionContext context, EntityReferenceData invItem) {
		if (ObjectChecker.isNotEmptyOrNull(invItem)) {
			return DTOCriteriaBuilder.create().field("invItem").equal(invItem.getId()).build();
		} else {
			return null;
		}
	}

	/**
	 * Item filter for the BOM column of the required lines grid; null when the row has no item.
	 */
	@SearcherContext(fieldId = "requiredLines.bom", contextFields = { "requiredLines.invItem" })
	public DTOCriteria filterReqBom(ActionContext context, EntityReferenceData invItem) {
		if (ObjectChecker.isNotEmptyOrNull(invItem)) {
			return DTOCriteriaBuilder.create().field("invItem").equal(invItem.getId()).build();
		} else {
			return null;
		}
	}

	/**
	 * Required-lines counterpart of postAnalysisBOM, targeting the row's routing field.
	 */
	@PostActor(value = "requiredLines.bom", contextFields = { "requiredLines.routing" })
	public ListOfGenericValues postReqBOM(ActionContext actionContext, EntityReferenceData routing) {
		return postBOM(actionContext, "requiredLines.routing", routing);
	}

	/**
	 * Shared by both BOM post actors: lineID names the routing field to fill, and routing is that
	 * field's current value. A cleared BOM yields an empty value list, so nothing on the screen
	 * changes. A routing the user already set is never overwritten. For example, picking a BOM
	 * whose routing is R1 on a row with no routing sets the routing to R1, while a row that
	 * already has R2 keeps R2.
	 */
	private ListOfGenericValues postBOM(ActionContext actionContext, String lineID, EntityReferenceData routing) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData bomRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(bomRef)) {
			return values;
		}
		// Loads the full BOM from its reference, because only the loaded entity carries its
		// default routing.
		DTOBOM dtobom = ActionContextUtils.getReference(actionContext, bomRef);
		if (ObjectChecker.isEmptyOrNull(routing)) {
			values.addValue(lineID, dtobom.getRouting());
		}
		return values;
	}

	/**
	 * Item filter for planned production routings. It builds the same criteria as the other
	 * filters but keeps the result in a variable, which stays null when there is no item.
	 */
	@SearcherContext(fieldId = "plannedProductionLines.routing", contextFields = {
			"plannedProductionLines.invItem" })
	public DTOCriteria filterRouting(ActionContext context, EntityReferenceData invItem) {
		DTOCriteria build = null;
		if (ObjectChecker.isNotEmptyOrNull(invItem)) {
			build = DTOCriteriaBuilder.create().field("invItem").equal(invItem.getId()).build();
		}
		return build;
	}

	/**
	 * Item filter for planned production BOMs.
	 */
	@SearcherContext(fieldId = "plannedProductionLines.bom", contextFields = {
			"plannedProductionLines.invItem" })
	public DTOCriteria filterBom(ActionContext context, EntityReferenceData invItem) {
		if (ObjectChecker.isNotEmptyOrNull(invItem)) {
			return DTOCriteriaBuilder.create().field("invItem").equal(invItem.getId()).build();
		} else {
			return null;
		}
	}

	/**
	 * BOM and routing on a planned production line are editable only when the row's order type is
	 * ProductionOrderRequest or ProductionOrder; every other type disables both fields.
	 */
	@PreValidators(
		{
				@PreValidator(value = "plannedProductionLines.bom", contextFields = {
				"plannedProductionLines.orderType" }), 
				@PreValidator(value = "plannedProductionLines.routing", contextFields = {
				"plannedProductionLines.orderType" })
		})
	public WidgetState disableState(ActionContext actionContext, String type) {
		if (ObjectChecker.isAnyEqualToFirst(type, "ProductionOrderRequest", "ProductionOrder")) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}
	
	/**
	 * The supplier on a planned line is editable only for the purchasing order types
	 * PurchaseOrder, ItemRequest and ContractingPurchaseOrder; any other type disables it.
	 */
	@PreValidator(value = "plannedProductionLines.supplier", contextFields = { "plannedProductionLines.orderType" })
	public WidgetState disableSupplier(ActionContext actionContext, String type) {
		if(ObjectChecker.isAnyEqualToFirst(type, "PurchaseOrder", "ItemRequest", "ContractingPurchaseOrder"))
			return WidgetState.Enabled;
		
		return WidgetState.Disabled;
	}

	/**
	 * Collect action. The three include flags come from questions put to the user before the call,
	 * not from document fields. The other arguments are header fields: aggregationPeriodType and
	 * reqQtyMethodType are enum names that may be empty, and scenario, when set, narrows the
	 * demand entries searched.
	 */
	@GUIAction(
		id = "collect", 
		contextFields = { "aggregationPeriodType", "reqQtyMethodType", "fromDate", "toDate",
						"scenario" }, 
		questions = { "includeSalesOrders", "includeManualDemands", "includeForecasts" }, 
		questionsMetadata = @GUIFields(
			fields = { 
				@GuiField(id = "includeSalesOrders", type = FieldType.Boolean, calculated = false),
				@GuiField(id = "includeManualDemands", type = FieldType.Boolean, calculated = false),
				@GuiField(id = "includeForecasts", type = FieldType.Boolean, calculated = false) 
			}))
	public GUIActionResult collect(ActionContext actionContext, String aggregationPeriodType, String reqQtyMethodType,
			Date fromDate, Date toDate, EntityReferenceData scenario, Boolean includeSalesOrders,
			Boolean includeManualDemands, Boolean includeForecasts) {
		GUIActionResult result = new GUIActionResult();
		// Both dates are needed, because each search criterion below compares against their
		// serialized form.
		if (ObjectChecker.isAnyEmptyOrNull(fromDate, toDate)) {
			return result.failure(NaMaText.text("يجب ادخال قيم من تاريخ و إلى تاريخ", "From date and to date are required"));
		}
		// With no source ticked there would be nothing to search, so the action fails before any
		// service call.
		if (!includeSalesOrders && !includeManualDemands && !includeForecasts) {
			return result.failure(NaMaText.text("يجب إختيار نوع أو أكثر من أنواع المستندات الواجب تجميعها",
					"You must include one or more of the document types"));
		}
		// collectLines also writes the lines grid into the result. The same list then drives the
		// required-line calculation, so one response updates both grids.
		List<DTOMRPDocumentLine> lines = collectLines(fromDate, toDate, result, includeForecasts, includeManualDemands,
				includeSalesOrders, scenario, onlySalesOrdersWithBOMItems(actionContext), actionContext);
		// Unlike the demand-line post actors, collect replaces the whole required lines grid and
		// does not merge into what the user already has.
		updateRequiredLines(actionContext, result, lines, aggregationPeriodType, reqQtyMethodType, fromDate, toDate);
		return result;
	}

	private void updateRequiredLines(ActionContext actionContext, GUIActionResult result,
			List<DTOMRPDocumentLine> lines,
			String aggregationPeriodType, String reqQtyMethodType, Date fromDate, Date toDate) {
		// Builds the aggregated required lines and sends them as the new requiredLines collection.
		List<DTOMRPRequiredLine> requiredLines = calcRequiredLines(actionContext, lines, aggregationPeriodType,
				reqQtyMethodType, fromDate, toDate);
		result.addUpdatedValues("requiredLines", FlatObjectUtilies.processCollection(requiredLines, "requiredLines"));
	}

	/**
	 * Expands every demand document into raw required lines and then aggregates them all together,
	 * so demand for the same item and period coming from different documents ends up on one line.
	 * Lines with no demand document are skipped, as are document types that
	 * createRequiredLinesForDoc does not handle (it returns null for those).
	 */
	private List<DTOMRPRequiredLine> calcRequiredLines(ActionContext actionContext, List<DTOMRPDocumentLine> lines,
			String aggregationPeriodType, String reqQtyMethodType, Date fromDate, Date toDate) {
		List<DTOMRPRequiredLine> requiredLines = new ArrayList<>();
		for (DTOMRPDocumentLine dtomrpDocumentLine : lines) {
			EntityReferenceData demandDocument = dtomrpDocumentLine.getDemandDocument();
			if (ObjectChecker.isEmptyOrNull(demandDocument)) {
				continue;
			}
			List<DTOMRPRequiredLine> documentLines = createRequiredLinesForDoc(actionContext, demandDocument, fromDate,
					toDate, aggregationType(aggregationPeriodType), RequiredQuantityMethodType(reqQtyMethodType));
			if (documentLines != null) {
				requiredLines.addAll(documentLines);
			}
		}
		// Aggregation runs once over the combined list. For example, with monthly periods, two
		// sales orders that each need 5 of item A in March become a single line of 10 dated the
		// first of March.
		return aggregate(actionContext, requiredLines, aggregationType(aggregationPeriodType));
	}

	/**
	 * Merges current required lines with freshly calculated ones, instead of replacing them.
	 *
	 * Lines that were generated from a demand document are matched against the calculated lines with the
	 * same aggregation key; their new required quantity is applied and the matched line is consumed (so
	 * two lines sharing a key never both take the same quantity). Lines that were generated from a demand
	 * document but have no matching calculated line are dropped. Lines that were not generated from a
	 * demand document are kept as they are, and calculated lines that have no matching current line are
	 * appended.
	 *
	 * @return the merged required lines, prepared to be sent to the client.
	 */
	private FlatObjectList mergeIntoRequiredLines(ActionContext actionContext, List<DTOMRPDocumentLine> lines,
			List<DTOMRPRequiredLine> currentRequiredLines, String aggregationPeriodType, String reqQtyMethodType,
			Date fromDate, Date toDate) {
		MRPAggregationPeriodType aggregationType = aggregationType(aggregationPeriodType);
		// Insertion order is kept, so calculated lines with no current match are appended in
		// calculation order.
		Map<MultiKeyHash, DTOMRPRequiredLine> calculatedByKey = new LinkedHashMap<>();
		for (DTOMRPRequiredLine calculated : calcRequiredLines(actionContext, lines, aggregationPeriodType,
				reqQtyMethodType, fromDate, toDate)) {
			// aggregate has already merged lines that share a key, so each key maps to exactly one
			// calculated line here.
			calculatedByKey.put(key(calculated, aggregationType), calculated);
		}
		List<DTOMRPRequiredLine> merged = new ArrayList<>();
		for (DTOMRPRequiredLine current : currentRequiredLines) {
			// Lines with no source line id were added by hand or in some other way; the
			// recalculation leaves them untouched.
			if (!isGeneratedFromDemandDocument(current)) {
				merged.add(current);
				continue;
			}
			// key also rewrites the current line's requiredOn to its period start, so the matched
			// line keeps a normalized date.
			DTOMRPRequiredLine calculated = calculatedByKey.remove(key(current, aggregationType));
			if (calculated == null) {
				continue;
			}
			// Only the required quantity is refreshed. Any other values already on the current
			// line, such as stock totals or manual edits, stay as they are.
			current.setRequiredQty(calculated.getRequiredQty());
			merged.add(current);
		}
		merged.addAll(calculatedByKey.values());
		return FlatObjectUtilies.processCollection(merged, "requiredLines");
	}

	/**
	 * Only the line builders in this class set a source line id. They copy it from the demand
	 * document's detail line, which marks the required line as eligible for merging.
	 */
	private static boolean isGeneratedFromDemandDocument(DTOMRPRequiredLine line) {
		return ObjectChecker.isNotEmptyOrNull(line.getSourceLineId());
	}

	/**
	 * When a demand document is chosen on a lines row, copies the document's value date into the
	 * row (or clears it if the reference resolves to nothing). It then recomputes the required
	 * lines from all the demand lines in the context and merges them into the current grid.
	 */
	@PostActor(value = "lines.demandDocument", contextFields = {"lines", "requiredLines", "aggregationPeriodType", "reqQtyMethodType", "fromDate", "toDate"})
	public ListOfGenericValues postDemandDocument(ActionContext actionContext,  List<DTOMRPDocumentLine> lines,List<DTOMRPRequiredLine> requiredLines,String aggregationPeriodType, String reqQtyMethodType, Date fromDate, Date toDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData demandDocument = (EntityReferenceData) actionContext.fieldValue();
		DocumentFileDTO doc = ActionContextUtils.getReference(actionContext, demandDocument);
		values.addValue("lines.documentDate", ObjectChecker.isEmptyOrNull(doc) ? null: doc.getValueDate());
		values.updateValue("requiredLines", mergeIntoRequiredLines(actionContext, lines, requiredLines, aggregationPeriodType, reqQtyMethodType, fromDate, toDate));
		return values;
	}

	/**
	 * On deleting a demand row, recomputes the required lines from the lines context value and
	 * merges them into the current grid. Generated lines whose key no longer appears among the
	 * calculated lines are dropped.
	 */
	@GridActor(fieldId = "lines", actions = { GridAction.DeleteLine }, contextFields = {"lines", "requiredLines", "aggregationPeriodType", "reqQtyMethodType", "fromDate", "toDate"})
	public ListOfGenericValues postDeleteDemandLine(ActionContext actionContext, List<DTOMRPDocumentLine> lines,List<DTOMRPRequiredLine> requiredLines,String aggregationPeriodType, String reqQtyMethodType, Date fromDate, Date toDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.updateValue("requiredLines", mergeIntoRequiredLines(actionContext, lines, requiredLines, aggregationPeriodType, reqQtyMethodType, fromDate, toDate));
		return values;
	}

	/**
	 * An empty method defaults to Forecasted. Any other value must match a ReqQtyMethodType
	 * constant name exactly, or valueOf throws IllegalArgumentException.
	 */
	private ReqQtyMethodType RequiredQuantityMethodType(String reqQtyMethod) {
		if (ObjectChecker.isEmptyOrNull(reqQtyMethod))
			return ReqQtyMethodType.Forecasted;
		return ReqQtyMethodType.valueOf(reqQtyMethod);
	}

	/**
	 * Dispatches on the reference's entity type and casts the loaded document to the matching DTO.
	 * ManualDemand and MRPSalesForecasting share one builder; SalesOrder has its own.
	 */
	private List<DTOMRPRequiredLine> createRequiredLinesForDoc(ActionContext context,
			EntityReferenceData demandDocument, Date fromDate, Date toDate, MRPAggregationPeriodType aggregationType,
			ReqQtyMethodType reqQtyMethodType) {
		DocumentFileDTO doc = ActionContextUtils.getReference(context, demandDocument);
		if (ObjectChecker.areEqual(demandDocument.getEntityType(), "ManualDemand")) {
			return createLinesForSalesForecastAndManuDem(((DTOManualDemand) doc).getDetails(), fromDate, toDate,
					aggregationType, reqQtyMethodType);
		} else if (ObjectChecker.areEqual(demandDocument.getEntityType(), "MRPSalesForecasting")) {
			return createLinesForSalesForecastAndManuDem(((DTOMRPSalesForecasting) doc).getDetails(), fromDate, toDate,
					aggregationType, reqQtyMethodType);
		} else if (ObjectChecker.areEqual(demandDocument.getEntityType(), "SalesOrder")) {
			// Every line of a sales order is dated at the order's value date. The order itself was
			// already chosen by value date within the range.
			return createLinesForSalesOrder(((DTOSalesOrder) doc).getDetails(), doc.getValueDate(), aggregationType);
		}
		return null;
	}

	/**
	 * Maps each sales order line one-for-one to a required line built from its item, its quantity
	 * and its specific dimensions.
	 */
	private List<DTOMRPRequiredLine> createLinesForSalesOrder(List<DTOSalesOrderLine> details, final Date valueDate,
			final MRPAggregationPeriodType aggregationType) {
		return CollectionsUtility.convert(details, new Converter<DTOSalesOrderLine, DTOMRPRequiredLine>() {
			@Override
			public DTOMRPRequiredLine convert(DTOSalesOrderLine sl) {

				DTOMRPRequiredLine line = createMRPRequiredLine(prepareDate(valueDate, aggregationType),
						sl.getItem().getItem(), sl.getQuantity(), sl.getSpecificDimensions());
				// The sales order line id marks the required line as generated, which lets merging
				// update it in place later.
				line.setSourceLineId(sl.getId());
				return line;
			}
		});
	}

	/**
	 * Handles two kinds of detail line. A forecasting line is split into its forecast units,
	 * giving one required line for each unit whose start date falls in the range. Any other
	 * material line gives exactly one required line dated at its own fromDate, with no range check
	 * here.
	 */
	private List<DTOMRPRequiredLine> createLinesForSalesForecastAndManuDem(
			final List<? extends DTOAbstractMaterialLine> details, final Date fromDate, final Date toDate,
			final MRPAggregationPeriodType aggregationType, final ReqQtyMethodType reqQtyMethodType) {
		List<DTOMRPRequiredLine> requiredLines = new ArrayList<>();
		for (DTOAbstractMaterialLine src : details) {
			if (src instanceof DTOMRPForecastingLine) {
				// Each forecast unit covers a period of its own, with separate forecasted and
				// actual quantities.
				List<DTOForecastUnit> list = ((DTOMRPForecastingLine) src).toList();
				for (int i = 0; i < list.size(); i++) {
					DTOForecastUnit forecastUnitLine = list.get(i);

					// Units without a start date are skipped, because a line's required date is
					// derived from that start date.
					if (forecastUnitLine.getFromDate() != null && DateFieldUtils
							.isDateBetweenIgnoringNull(forecastUnitLine.getFromDate(), fromDate, toDate)) {
						// The quantity copied from the source line provides the unit of measure.
						// Its value is replaced just below by the unit's forecasted or actual
						// figure.
						DTOMRPRequiredLine line = createMRPRequiredLine(
								prepareDate(forecastUnitLine.getFromDate(), aggregationType), src.getItem(),
								src.getQuantity(), src.getSpecificDimensions());
						// With Forecasted (the default) the unit's forecasted quantity is used;
						// any other method takes its actual quantity.
						if (ObjectChecker.areEqual(reqQtyMethodType, ReqQtyMethodType.Forecasted)) {
							line.getRequiredQty().setValue(forecastUnitLine.getForecastedQty());
						} else {
							line.getRequiredQty().setValue(forecastUnitLine.getActualQty());
						}
						line.setSourceLineId(src.getId());
						requiredLines.add(line);
					}
				}
			} else {
				// A non-forecast detail line is dated at its own fromDate, rounded down to the
				// period start.
				DTOMRPRequiredLine line = createMRPRequiredLine(prepareDate(src.getFromDate(), aggregationType),
						src.getItem(), src.getQuantity(), src.getSpecificDimensions());
				line.setSourceLineId(src.getId());
				requiredLines.add(line);
			}
		}
		return requiredLines;
	}

	/**
	 * Builds a required line holding a fresh raw quantity with the value and unit of the source's
	 * prime quantity. The given date is stored as is, so callers pass it already rounded to the
	 * period start. The quantity and its prime quantity must be present.
	 */
	private DTOMRPRequiredLine createMRPRequiredLine(Date valueDate, EntityReferenceData item, DTOUserQuantity quantity,
			DTOItemSpecificDimensions dimensions) {
		DTOMRPRequiredLine line = new DTOMRPRequiredLine();
		line.setInvItem(item);
		line.setRequiredQty(new DTORawQuantity());
		line.getRequiredQty().setValue(quantity.getQuantity().getPrimeQty().getValue());
		line.getRequiredQty().setUom(quantity.getQuantity().getPrimeQty().getUom());
		line.setRequiredOn(valueDate);
		line.setDimensions(dimensions);
		return line;
	}

	/**
	 * Sets the stock figures of an aggregated line: total available, predicted purchase and
	 * predicted sales, each as a new quantity unit of which only the total is set. Each call runs
	 * one stock search for the line's item.
	 */
	private void fillLineDetails(DTOMRPRequiredLine line) {
		BigDecimal netReq;
		List<DTOTabularResult> qtysResult = searchForItemQtys(line.getInvItem());
		line.setTotalAvailable(new DTOMRPQtyUnit());
		line.setPredictedPurchase(new DTOMRPQtyUnit());
		line.setPredictedSales(new DTOMRPQtyUnit());
		line.getTotalAvailable().setTotal(calcTotalAvailable(qtysResult));
		line.getPredictedPurchase().setTotal(calcPredictedPurchase(qtysResult));
		line.getPredictedSales().setTotal(calcPredictedSales(qtysResult));
		netReq = line.getRequiredQty().getValue().subtract(line.getTotalAvailable().getTotal())
				.subtract(line.getPredictedPurchase().getTotal()).add(line.getPredictedSales().getTotal());
		if (ObjectChecker.isNegative(netReq))
			netReq = BigDecimal.ZERO;

	}

	/**
	 * Searches item dimension quantities for the item, limited to warehouses flagged for MRP, and
	 * fetches in, out, pre-in and pre-out prime values. The filter is on the item only, so lines
	 * for the same item with different dimensions receive the same figures.
	 */
	private List<DTOTabularResult> searchForItemQtys(EntityReferenceData item) {

		@SuppressWarnings("deprecation")
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("dimensions.item")
				.equal(item.getId()).and().field("dimensions.specificDimensions.warehouse.mrp").equal("true");

		List<String> columnsToGet = Arrays.asList("data.in.primeValue", "data.out.primeValue", "data.preIn.primeValue",
				"data.preOut.primeValue");

		List<DTOTabularResult> qtysResult = ServiceUtility.searchFor("supplychain",
				DTOItemDimensionsQty.class.getName(), columnsToGet, criteria.build(), -1);
		return qtysResult;
	}

	/**
	 * Sums the pre-out values over all rows; an empty or null result gives zero.
	 */
	private BigDecimal calcPredictedSales(List<DTOTabularResult> qtysResult) {

		BigDecimal preOut = BigDecimal.ZERO;
		if (ObjectChecker.isNotEmptyOrNull(qtysResult)) {
			for (DTOTabularResult dtoTabularResult : qtysResult) {
				preOut = preOut.add((BigDecimal) dtoTabularResult.get("data.preOut.primeValue"));
			}
		}
		return preOut;
	}

	/**
	 * Sums the pre-in values over all rows; an empty or null result gives zero.
	 */
	private BigDecimal calcPredictedPurchase(List<DTOTabularResult> qtysResult) {
		BigDecimal preIn = BigDecimal.ZERO;
		if (ObjectChecker.isNotEmptyOrNull(qtysResult))
			for (DTOTabularResult dtoTabularResult : qtysResult) {
				preIn = preIn.add((BigDecimal) dtoTabularResult.get("data.preIn.primeValue"));
			}
		return preIn;
	}

	/**
	 * Available stock is total in minus total out over all rows. For example, rows with (in 100,
	 * out 40) and (in 20, out 10) give 120 minus 50, which is 70. An empty result gives zero.
	 */
	private BigDecimal calcTotalAvailable(List<DTOTabularResult> result) {

		BigDecimal outVal = BigDecimal.ZERO;
		BigDecimal inVal = BigDecimal.ZERO;
		if (ObjectChecker.isNotEmptyOrNull(result)) {
			for (DTOTabularResult dtoTabularResult : result) {
				outVal = outVal.add((BigDecimal) dtoTabularResult.get("data.out.primeValue"));
				inVal = inVal.add((BigDecimal) dtoTabularResult.get("data.in.primeValue"));
			}
		}
		return inVal.subtract(outVal);
	}

	/**
	 * Builds one demand line per distinct document. Manual demands and forecasts are found first,
	 * through demand system entries; sales orders come after. addedDocs depends on the equality of
	 * EntityReferenceData to drop a document that both searches return.
	 */
	private List<DTOMRPDocumentLine> collectLines(Date fromDate, Date toDate, GUIActionResult result,
			boolean includeForecasts, boolean includeManualDemands, boolean includeSalesOrders,
			EntityReferenceData scenario, boolean onlySalesOrdersWithBOMItems, ActionContext context) {
		List<DTOMRPDocumentLine> lines = new ArrayList<>();
		HashSet<EntityReferenceData> addedDocs = new HashSet<>();
		if (includeManualDemands || includeForecasts) {
			// Only the source document reference is read from each entry; several entries can
			// point to the same document.
			List<String> columnsToGet = Arrays.asList("srcDocument");
			@SuppressWarnings("deprecation")
			DTOCriteriaBuilder.DTOExpressionBuilder criteria = createMRPDemandSysEntryCriteria(fromDate, toDate,
					includeForecasts, includeManualDemands, scenario);
			List<DTOTabularResult> mrpDemandLines = ServiceUtility.searchFor("manufacturing",
					DTOMRPDemandSysEntry.class.getName(), columnsToGet, criteria.build(), -1);
			addMRPDemandLines(lines, addedDocs, mrpDemandLines);
		}
		if (includeSalesOrders) {
			DTOCriteria salesOrderCriteria = createSalesOrdersCriteria(fromDate, toDate);
			// Sales orders are listed through the SalesOrder service with the request's dimensions
			// copied from the context, which yields references rather than full documents.
			SalesOrderWS ws = (SalesOrderWS) ServiceUtility.getServiceClient("SalesOrder");
			List<EntityReferenceData> orders = ws
					.listPageMatchingRef(context.copyDimensionsToRequest(
							new ListPageMatchingRequest("SalesOrder", salesOrderCriteria)))
					.getList();
			// The term configuration can limit sales orders to those having at least one item with
			// a BOM.
			if (onlySalesOrdersWithBOMItems) {
				orders = keepOrdersWithBOMItems(context, orders);
			}
			addSalesOrderLines(lines, addedDocs, orders);
		}
	
		// The collected lines replace the lines grid in the result.
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "lines");
		result.addUpdatedValues("lines", flatObjectList);
		return lines;
	}

	/** Whether the term's configuration asks to collect only sales orders that have items with a BOM; off when unset. */
	private boolean onlySalesOrdersWithBOMItems(ActionContext context) {
		// Any cached value other than Boolean.TRUE, including null, leaves the filter off.
		Object flag = ActionContextUtils.getTermCachedField(context, "termConfig.collectOnlySalesOrdersWithBOMItems");
		return Boolean.TRUE.equals(flag);
	}

	/**
	 * Keeps only the given sales orders that have at least one line for an item with a BOM.
	 * The BOMs of all the items involved are looked up with a single search.
	 */
	private List<EntityReferenceData> keepOrdersWithBOMItems(ActionContext context, List<EntityReferenceData> orders) {
		// Resolve every sales order once, keeping track of the items each order's lines refer to
		Map<EntityReferenceData, Set<String>> itemIdsPerOrder = new LinkedHashMap<>();
		for (EntityReferenceData order : orders) {
			DTOSalesOrder salesOrder = ActionContextUtils.getReference(context, order);
			// An order that does not resolve to a document is left out of the map, and so is
			// dropped from the result.
			if (salesOrder != null) {
				itemIdsPerOrder.put(order, itemIdsOf(salesOrder));
			}
		}
		// One query for the BOMs of all the items involved, instead of one per item
		Set<String> allItemIds = itemIdsPerOrder.values().stream().flatMap(Set::stream).collect(Collectors.toSet());
		// An order with no item lines has an empty set, which is disjoint from any set, so it is
		// dropped as well. The LinkedHashMap keeps the surviving orders in their original order.
		Set<String> itemsWithBOM = findItemsWithBOM(allItemIds);
		// Keep an order if any of its lines is for an item that has a BOM
		return itemIdsPerOrder.entrySet().stream()
				.filter(entry -> !Collections.disjoint(entry.getValue(), itemsWithBOM))
				.map(Map.Entry::getKey)
				.toList();
	}

	/**
	 * Collects the distinct item ids an order's lines refer to, skipping lines whose item or item
	 * reference is empty.
	 */
	private static Set<String> itemIdsOf(DTOSalesOrder order) {
		Set<String> itemIds = new HashSet<>();
		for (DTOSalesOrderLine line : order.getDetails()) {
			if (ObjectChecker.isNotEmptyOrNull(line.getItem()) && ObjectChecker.isNotEmptyOrNull(line.getItem().getItem())) {
				itemIds.add(line.getItem().getItem().getId());
			}
		}
		return itemIds;
	}

	private static Set<String> findItemsWithBOM(Set<String> itemIds) {
		// With no items there is nothing to look up, so the search is skipped and the empty set
		// makes every order fail the BOM check.
		if (itemIds.isEmpty()) {
			return Collections.emptySet();
		}
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("invItem").in(itemIds).build();
		List<DTOTabularResult> boms = ServiceUtility.searchFor("manufacturing", DTOBOM.class.getName(),
				List.of("invItem"), criteria, -1);
		Set<String> itemsWithBOM = new HashSet<>();
		// Several BOMs for the same item collapse into one entry, since only the item id matters
		// here.
		for (DTOTabularResult bom : boms) {
			EntityReferenceData item = (EntityReferenceData) bom.get("invItem");
			itemsWithBOM.add(item.getId());
		}
		return itemsWithBOM;
	}

	private void addSalesOrderLines(List<DTOMRPDocumentLine> lines, HashSet<EntityReferenceData> addedDocs,
			List<EntityReferenceData> orders) {
		for (EntityReferenceData order : orders) {
			// add returns false for a document that is already present, for example one also found
			// through a demand entry.
			if (!addedDocs.add(order)) {
				continue;
			}
			DTOMRPDocumentLine line = new DTOMRPDocumentLine();
			line.setDemandDocument(order);
			line.setDocumentDate(order.getValueDate());
			lines.add(line);
		}
	}

	/**
	 * Selects sales orders whose value date lies within fromDate and toDate, both ends inclusive.
	 */
	private DTOCriteria createSalesOrdersCriteria(Date fromDate, Date toDate) {
		DTOCriteria salesOrderCriteria = DTOCriteriaBuilder.create().field("valueDate")
				.greaterThanOrEqual(DateFieldUtils.serializedDate(fromDate)).and().field("valueDate")
				.lessThanOrEqual(DateFieldUtils.serializedDate(toDate)).build();
		return salesOrderCriteria;
	}

	/**
	 * An entry matches only if its own period lies wholly inside the range: it must start on or
	 * after fromDate and end on or before toDate. Distinct is requested, and the scenario narrows
	 * the search when one is given.
	 */
	private DTOCriteriaBuilder.DTOExpressionBuilder createMRPDemandSysEntryCriteria(Date fromDate, Date toDate,
			boolean includeForecasts, boolean includeManualDemands, EntityReferenceData scenario) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().distinct().field("fromDate")
				.greaterThanOrEqual(DateFieldUtils.serializedDate(fromDate)).and().field("toDate")
				.lessThanOrEqual(DateFieldUtils.serializedDate(toDate));

		if (ObjectChecker.isNotEmptyOrNull(scenario)) {
			criteria = criteria.and().field("scenario").equal(scenario.getId());
		}
		// The three type branches are mutually exclusive. The caller makes this search only when
		// at least one of the two flags is set, so exactly one branch applies.
		if (includeForecasts && !includeManualDemands) {
			criteria = criteria.and().field("srcDocument.entityType").equal("MRPSalesForecasting");
		}
		if (!includeForecasts && includeManualDemands) {
			criteria = criteria.and().field("srcDocument.entityType").equal("ManualDemand");
		}
		if (includeForecasts && includeManualDemands) {
			// The brackets group the two alternatives so that the or does not combine with the
			// date and scenario conditions.
			criteria = criteria.and().openBraket().field("srcDocument.entityType").equal("MRPSalesForecasting").or()
					.field("srcDocument.entityType").equal("ManualDemand").closeBraket();
		}
		return criteria;
	}

	/**
	 * Adds one line per distinct source document, dated at that document's value date.
	 */
	private void addMRPDemandLines(List<DTOMRPDocumentLine> lines, HashSet<EntityReferenceData> addedDocuments,
			List<DTOTabularResult> forcasts) {
		for (DTOTabularResult dtoTabularResult : forcasts) {
			EntityReferenceData ref = (EntityReferenceData) dtoTabularResult.get("srcDocument");
			if (addedDocuments.add(ref)) {
				DTOMRPDocumentLine line = new DTOMRPDocumentLine();
				line.setDemandDocument(ref);
				line.setDocumentDate(ref.getValueDate());
				lines.add(line);
			}
		}
	}

	/**
	 * Recomputes the net requirement after the user edits the manual quantity, taking the whole
	 * row as a flat object. Net equals required minus available minus predicted purchase plus
	 * predicted sales plus manual, floored at zero. For example, 100 - 30 - 20 + 10 + 5 = 65,
	 * while 10 - 50 gives -40, which becomes 0.
	 */
	@PostActor(value = "requiredLines.manual", contextFields = { "____ALL_LINE___requiredLines" })
	public ListOfGenericValues postManualQty(ActionContext actionContext, FlatObject flatObj) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal manual = (BigDecimal) actionContext.fieldValue();
		DTOMRPRequiredLine line = (DTOMRPRequiredLine) FlatObjectUtilies.toRealObject(flatObj,
				DTOMRPRequiredLine.class.getName());
		// Rows whose stock figures were never filled get zero-valued units, so the subtraction
		// below has operands.
		if (ObjectChecker.isEmptyOrNull(line.getTotalAvailable())) {
			line.setTotalAvailable(new DTOMRPQtyUnit());
			line.getTotalAvailable().setQty1(BigDecimal.ZERO);
			line.getTotalAvailable().setQty2(BigDecimal.ZERO);
			line.getTotalAvailable().setTotal(BigDecimal.ZERO);
		}
		if (ObjectChecker.isEmptyOrNull(line.getPredictedPurchase())) {
			line.setPredictedPurchase(new DTOMRPQtyUnit());
			line.getPredictedPurchase().setQty1(BigDecimal.ZERO);
			line.getPredictedPurchase().setQty2(BigDecimal.ZERO);
			line.getPredictedPurchase().setTotal(BigDecimal.ZERO);
		}

		if (ObjectChecker.isEmptyOrNull(line.getPredictedSales())) {
			line.setPredictedSales(new DTOMRPQtyUnit());
			line.getPredictedSales().setQty1(BigDecimal.ZERO);
			line.getPredictedSales().setQty2(BigDecimal.ZERO);
			line.getPredictedSales().setTotal(BigDecimal.ZERO);
		}

		BigDecimal net = line.getRequiredQty().getValue().subtract(line.getTotalAvailable().getTotal())
				.subtract(line.getPredictedPurchase().getTotal()).add(line.getPredictedSales().getTotal()).add(manual);
		if (net.compareTo(BigDecimal.valueOf(0)) < 0) {
			net = BigDecimal.ZERO;
		}
		values.addValue("requiredLines.netRequiredAfterEdit", net);
		return values;
	}

	/**
	 * An empty value defaults to monthly periods. Any other value must be an exact constant name,
	 * or valueOf throws.
	 */
	private MRPAggregationPeriodType aggregationType(String aggregationType) {
		if (ObjectChecker.isEmptyOrNull(aggregationType)) {
			return MRPAggregationPeriodType.Monthly;
		} else {
			return MRPAggregationPeriodType.valueOf(aggregationType);
		}

	}

	/**
	 * These calculated required-line columns and the analysis section are always shown read-only.
	 */
	@PreValidators(
		{ 
			@PreValidator("requiredLines.predictedPurchase.total"),
			@PreValidator("requiredLines.predictedSales.total"),
			@PreValidator("requiredLines.totalAvailable.total"),
			@PreValidator("requiredLines.netRequiredAfterEdit"),
			@PreValidator("requiredLines.analysisRequiredOn"),
			@PreValidator("requiredLines.analysisNetRequired"),
			@PreValidator("requiredLines.analysisAvailable"),
			@PreValidator("requiredLines.analysisBatchSize"),
			@PreValidator("requiredLines.analysisSafetyStock"),
			@PreValidator("requiredLines.analysisRemaining"),
			@PreValidator("requiredLines.analysisTotalRequired"),
			@PreValidator("analysis") 
		})
	public WidgetState prevalidateRequiredAndAnalysisLines(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	/**
	 * Groups lines by key, keeping the first line for each key and adding the required quantities
	 * of later lines into it, so the result follows first-seen order. Stock figures are fetched
	 * only for the surviving lines, once all sums are done. For example, 4 kg of item A on 3 March
	 * and 6 kg on 20 March, with monthly periods, become one line of 10 kg dated 1 March.
	 */
	private List<DTOMRPRequiredLine> aggregate(ActionContext context, List<DTOMRPRequiredLine> lines,
			MRPAggregationPeriodType aggregationType) {
		HashMap<MultiKeyHash, DTOMRPRequiredLine> map = new HashMap<>();
		List<DTOMRPRequiredLine> newLines = new ArrayList<>();
		for (DTOMRPRequiredLine line : lines) {
			// The key is computed first, and this also rounds the line's requiredOn to its period
			// start.
			MultiKeyHash key = key(line, aggregationType);
			// Every line is converted to the MRP unit before it is added, because the summing adds
			// bare values and assumes matching units. The unit is not part of the key.
			prepareLineQty(line, context);
			if (map.containsKey(key)) {
				DTOMRPRequiredLine existingLine = map.get(key);
				existingLine.getRequiredQty()
						.setValue(existingLine.getRequiredQty().getValue().add(line.getRequiredQty().getValue()));
				continue;
			}
			map.put(key, line);
			newLines.add(line);
		}
		for (DTOMRPRequiredLine line : newLines) {
			fillLineDetails(line);
		}
		return newLines;
	}

	/**
	 * Converts the required quantity to the item's primary unit for the unit type configured for
	 * MRP, going through the item's base unit. If the quantity is already in that unit, nothing
	 * changes.
	 */
	private void prepareLineQty(DTOMRPRequiredLine line, ActionContext context) {
		DTOInvItem item = ActionContextUtils.getReference(context, line.getInvItem());
		DTOManufacturingConfiguration config = ActionContextUtils.fetchModuleConfig("manufacturing",
				DTOManufacturingConfiguration.class);
		EntityReferenceData uom = item.calcPrimaryUOM(config.getUnitUsedForMRP());
		if (ObjectChecker.areEqual(uom, line.getRequiredQty().getUom())) {
			return; // no need to do anything
		}
		BigDecimal qtyInBase = item.calcQtyInBase(line.getRequiredQty());
		BigDecimal qty = item.calcBaseInUOM(qtyInBase, uom);
		line.getRequiredQty().setUom(uom);
		line.getRequiredQty().setValue(qty);

	}

	/**
	 * Builds the grouping key from the item, the period start and each dimension enabled in the
	 * manufacturing configuration. Missing dimension values count as empty strings, so they group
	 * together. The line's dimensions must be present whenever any dimension flag is on.
	 */
	private MultiKeyHash key(DTOMRPRequiredLine line, MRPAggregationPeriodType aggregationType) {
		DTOManufacturingConfiguration config = ActionContextUtils.fetchModuleConfig("manufacturing",
				DTOManufacturingConfiguration.class);
		List<Object> key = new ArrayList<>();
		key.add(line.getInvItem());
		key.add(prepareDate(line.getRequiredOn(), aggregationType));
		// This side effect is the only place that rewrites requiredOn to the period start for
		// lines passed to aggregate and to the merge.
		line.setRequiredOn(prepareDate(line.getRequiredOn(), aggregationType));
		if (ObjectChecker.isTrue(config.getUseBoxInMRP()))
			key.add(ObjectChecker.toStringOrEmpty(line.getDimensions().getBox()));
		if (ObjectChecker.isTrue(config.getUseLotInMRP()))
			key.add(ObjectChecker.toStringOrEmpty(line.getDimensions().getLotId()));
		if (ObjectChecker.isTrue(config.getUseSizeInMRP()))
			key.add(ObjectChecker.toStringOrEmpty(line.getDimensions().getSize()));
		if (ObjectChecker.isTrue(config.getUseColorInMRP()))
			key.add(ObjectChecker.toStringOrEmpty(line.getDimensions().getColor()));
		if (ObjectChecker.isTrue(config.getUseRevisionInMRP()))
			key.add(ObjectChecker.toStringOrEmpty(line.getDimensions().getRevisionId()));
		if (ObjectChecker.isTrue(config.getUseMeasureInMRP()))
			key.add(ObjectChecker.toStringOrEmpty(line.getDimensions().getMeasures()));
		if (ObjectChecker.isTrue(config.getUseActivePercentInMRP()))
			key.add(ObjectChecker.toStringOrEmpty(line.getDimensions().getActivePerc()));
		if (ObjectChecker.isTrue(config.getUseInActivePercentInMRP()))
			key.add(ObjectChecker.toStringOrEmpty(line.getDimensions().getInactivePerc()));
		if (ObjectChecker.isTrue(config.getUseSubItemInMRP()))
			key.add(ObjectChecker.toStringOrEmpty(line.getDimensions().getSubItem()));
		return MultiKeyHash.of(key);
	}

	/**
	 * Rounds a date down to the start of its year, quarter, month or week. Any other aggregation
	 * type, including null, returns the date unchanged.
	 */
	public static Date prepareDate(Date date, MRPAggregationPeriodType aggregationType) {
		if (aggregationType == MRPAggregationPeriodType.Yearly) {
			return DateFieldUtils.getYearStart(date);
		}
		if (aggregationType == MRPAggregationPeriodType.Quarter) {
			return DateFieldUtils.getQuarterStart(date);
		}
		if (aggregationType == MRPAggregationPeriodType.Monthly) {
			return DateFieldUtils.getMonthStart(date);
		}
		if (aggregationType == MRPAggregationPeriodType.Weekly) {
			return getWeekStart(date);
		}
		return date;
	}

	/**
	 * Steps back to the calendar's first day of the week, using the default locale and time zone
	 * and keeping the time of day. With Sunday first, Wednesday (4) gives (4 - 1 + 7) % 7 = 3 days
	 * back. With Monday first (2), Sunday (1) gives (1 - 2 + 7) % 7 = 6 days back.
	 */
	private static Date getWeekStart(final Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		Calendar first = (Calendar) cal.clone();
		first.add(Calendar.DAY_OF_WEEK, -((first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + 7) % 7));
		return first.getTime();
	}

	/**
	 * Runs the server-side analysis on the saved document by id, then refreshes so the screen
	 * reloads the results.
	 */
	@GUIAction(id = "Analyze", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult analyze(ActionContext actionContext, String id) {
		ManufacturingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class,
				"manufacturing");
		ws.analyze(new SendRequest(id));
		return new GUIActionResult().refresh();
	}

	/**
	 * Asks the manufacturing service to merge the saved document by id, then refreshes the screen.
	 */
	@GUIAction(id = "merge", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult merge(ActionContext actionContext, String id) {
		ManufacturingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class,
				"manufacturing");
		ws.merge(new SendRequest(id));
		return new GUIActionResult().refresh();
	}

	/**
	 * Requests production order generation from the saved document; the service does the work and
	 * the screen then refreshes.
	 */
	@GUIAction(id = "GenerateProductionOrders", contextFields = { "id" }, mustBeSaved = true)
	public GUIActionResult generateProductionOrders(ActionContext actionContext, String docId) {
		ManufacturingUtilityWs utilityService = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
		DTOMRPGenDocsReq genDocsReq = new DTOMRPGenDocsReq();
		genDocsReq.setEntityTypeToGenerate("ProductionOrder");
		genDocsReq.setMrpDocumentId(docId);
		utilityService.runMRPDocsGeneration(new SendRequest(genDocsReq));
		return GUIActionResult.create().refresh();
	}
	
	/**
	 * Same request as production generation, but for purchase orders.
	 */
	@GUIAction(id = "GeneratePurchaseOrders", contextFields = { "id" }, mustBeSaved = true)
	public GUIActionResult generatePurchaseOrders(ActionContext actionContext, String docId) {
		ManufacturingUtilityWs utilityService = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
		DTOMRPGenDocsReq genDocsReq = new DTOMRPGenDocsReq();
		genDocsReq.setEntityTypeToGenerate("PurchaseOrder");
		genDocsReq.setMrpDocumentId(docId);
		utilityService.runMRPDocsGeneration(new SendRequest(genDocsReq));
		return GUIActionResult.create().refresh();
	}
	
	/**
	 * Same request, generating MRP purchase requests.
	 */
	@GUIAction(id = "GenerateMRPPurchaseRequests", contextFields = { "id" }, mustBeSaved = true)
	public GUIActionResult generateMRPPurchaseRequests(ActionContext actionContext, String docId) {
		ManufacturingUtilityWs utilityService = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
		DTOMRPGenDocsReq genDocsReq = new DTOMRPGenDocsReq();
		genDocsReq.setEntityTypeToGenerate("MRPPurchaseRequest");
		genDocsReq.setMrpDocumentId(docId);
		utilityService.runMRPDocsGeneration(new SendRequest(genDocsReq));
		return GUIActionResult.create().refresh();
	}
	
	/**
	 * Inverts the selected flag of every planned production line and sends the grid back. An empty
	 * grid returns a result with no updates.
	 */
	@GUIAction(id = "SelectAllProd", contextFields = { "plannedProductionLines" })
	public GUIActionResult selectAllProdLines(ActionContext actionContext, List<DTOMRPPlProductionLine> lines) {
		var result = new GUIActionResult();
		if(selectLines("plannedProductionLines", lines, result))
			return new GUIActionResult();
		return result;
	}
	
	/**
	 * Same toggle for the planned purchase lines.
	 */
	@GUIAction(id = "SelectAllPurch", contextFields = { "plannedPurchaseLines" })
	public GUIActionResult selectAllPurchaseLines(ActionContext actionContext, List<DTOMRPPlPurchasesLine> lines) {
		var result = new GUIActionResult();
		if(selectLines("plannedPurchaseLines", lines, result))
			return new GUIActionResult();
		return result;
	}

	/**
	 * Flips each line's selected flag, so selected lines become unselected and the others become
	 * selected. Returns true only when there are no lines, in which case nothing is added to the
	 * result.
	 */
	private boolean selectLines(String id, List<? extends DTOMRPAbsPlannedLine> lines, GUIActionResult result) {
		if (ObjectChecker.isEmptyOrNull(lines)) {
			return true;
		}
		for (DTOMRPAbsPlannedLine line : lines) {
			if(line.getSelected()) {
				line.setSelected(false);
			}else {
				line.setSelected(true);
			}

		}
		result.addUpdatedValues(id, FlatObjectUtilies.processCollection(lines, id));
		return false;
	}
	
	/**
	 * Like GeneratePurchaseOrders, but sets the single purchase order flag on the request.
	 */
	@GUIAction(id = "GenSinglePurchaseOrder", contextFields = { "id" }, mustBeSaved = true)
	public GUIActionResult genSinglePurchaseOrder(ActionContext actionContext, String docId) {
		ManufacturingUtilityWs utilityService = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
		DTOMRPGenDocsReq genDocsReq = new DTOMRPGenDocsReq();
		genDocsReq.setEntityTypeToGenerate("PurchaseOrder");
		genDocsReq.setMrpDocumentId(docId);
		genDocsReq.setGenSinglePurchaseOrder(true);
		utilityService.runMRPDocsGeneration(new SendRequest(genDocsReq));
		return GUIActionResult.create().refresh();
	}
	
	/**
	 * When a term is chosen, copies its production and purchase document types onto the document
	 * header. Blank config values leave the current header values as they are, and an empty term
	 * changes nothing.
	 */
	@PostActor(value = "term")
	public ListOfGenericValues postTerm(ActionContext context) {

		Object fieldValue = context.getFieldValue();

		if (ObjectChecker.isEmptyOrNull(fieldValue)) {
			return new ListOfGenericValues();
		}

		// Loads the full term through the DocumentTermWS service so its flat configuration object
		// can be read.
		DTODocumentTerm documentTerm = ActionContextUtils.getReference((EntityReferenceData) fieldValue,
				DocumentTermWS.class);

		FlatObject config = documentTerm.getTermConfig();

		ListOfGenericValues values = new ListOfGenericValues();

		String productionDocType = config.getFieldValue_Str("termConfig.productionDocType");
		if (ObjectChecker.isNotEmptyOrNull(productionDocType)) {
			values.updateValue("productionDocType", productionDocType);
		}

		String purchaseDocType = config.getFieldValue_Str("termConfig.purchaseDocType");
		if (ObjectChecker.isNotEmptyOrNull(purchaseDocType)) {
			values.updateValue("purchaseDocType", purchaseDocType);
		}
		return values;
	}

}
