/*
 * Server-side GUI handlers for stock-taking details documents, registered for both entity types
 * named on the class. Searcher contexts narrow the pickers for start documents, items and source
 * documents. Post actors recompute dependent fields after one field changes: opening flag,
 * warehouse and locator, quantity and total cost. Prevalidators decide whether the cost fields can
 * be edited. GUI actions rebuild the whole "details" grid from one of three sources:
 * item-selection criteria, previewed stock quantities, or electronic, POS and initial taking
 * documents. The handlers keep no state of their own; each call builds its result from the form
 * values passed in and from remote service clients.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.StartStockTakingWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOAbsItemsCollectionLine;
import com.alrito.modules.supplychain.contracts.details.DTOEndStockTakingLine;
import com.alrito.modules.supplychain.contracts.details.DTOSizesAndColors;
import com.alrito.modules.supplychain.contracts.details.DTOStockTakingDetailsElecLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockTakingItemsCollection;
import com.alrito.modules.supplychain.contracts.details.DTOStockTakingLine;
import com.alrito.modules.supplychain.contracts.dtos.DTOMergeSCLinesRequest;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOStartStockTaking;
import com.alrito.modules.supplychain.contracts.entities.DTOStockTakingDetails;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocParams;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOPreviewOnDateStockQtiesReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.enums.StockTakingCalculation;
import com.alrito.modules.supplychain.enums.StockTakingStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNegative;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.erp.guiserver.ServiceUtility.getUtilityServiceClient;

/**
 * The annotated methods are found and invoked by the GUI action framework. The ids and context
 * field paths in each annotation must match the form layout, and the context fields arrive as
 * method parameters in the order they are listed.
 */
@ActionsClass(entityTypes = { "StockTakingDetails", "NamaPOSStockTakingDetails" })
public class StockTakingDetailsPostActions {

	// Limits the start-document picker to start stock-taking documents whose status is Started or
	// Ended, so the picker offers no document in any other status.
	@SearcherContext(fieldId = "startDoc")
	public DTOCriteria filterStockStarting(ActionContext actionContext) {
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("status").in(new String[] { StockTakingStatus.Started.toString(), StockTakingStatus.Ended.toString() });
		return builder.build();

	}

	// Builds one OR-group of AND conditions for each non-blank items-collection row, queries
	// InvItem with the result, and replaces "details" with one blank-quantity line per match. When
	// spreading is on, the lines are per size-and-colour entry instead.
	@GUIAction(id = "collectStockItems", contextFields = { "itemsCollections", "spreadSizesAndColorsWithCollection" })
	public GUIActionResult collectItems(ActionContext actionContext, List<DTOStockTakingItemsCollection> itemsCollections, Boolean spreadSizesAndColorsWithCollection) {
		GUIActionResult result = new GUIActionResult();
		// dummy() gives the builder a starting term, so every row below can open its group with
		// or() and every condition inside a group can start with and(), with no special case for
		// the first one.
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		// Fails before any query when the collection rows are empty, so an empty criteria set is
		// never sent to the service.
		if (NewPurchaseForecastPostActions.isItemsCollectionEmptyOrNull(itemsCollections)) {
			return result.failure(NaMaText.text("سطور تجميع الأصناف لا يمكن أن تكون فارغة", "Items collections lines can not be empty"));
		}
		for (DTOStockTakingItemsCollection l : itemsCollections) {
			// Rows with no data are skipped so they do not add an empty bracketed group to the OR
			// chain.
			if (l.doesNotContainAnyData())
				continue;
			criteria = criteria.or().openBraket().dummy();
			criteria = addItemsCollectionExpressions(l, criteria);
			criteria = criteria.closeBraket();
		}
		InvItemWS ws = ServiceUtility.getServiceClient("InvItem");
		List<DTOStockTakingLine> details = new ArrayList<>();
		// A null flag counts as false. In that case only item references are fetched, and each
		// matching item gives exactly one line with its other fields defaulted by updateNulls.
		if (ObjectChecker.isFalseOrNull(spreadSizesAndColorsWithCollection)) {
			List<EntityReferenceData> list = ws.listPageMatchingRef(new ListPageMatchingRequest("InvItem", criteria.build())).getList();
			for (EntityReferenceData item : list) {
				DTOStockTakingLine l = new DTOStockTakingLine();
				l.updateNulls();
				l.setItem(DTOInvItemRef.fromItem(item));
				details.add(l);
			}
		} else {
			// Full items are needed here to read their size-and-colour lists. References are
			// fetched with the same criteria so each line can carry a reference-built item.
			List<DTOInvItem> list = ws.listPageMatching(new ListPageMatchingRequest("InvItem", criteria.build())).getList();
			// Indexes the references by id. If the same id appears twice, the merge function keeps
			// the later entry instead of throwing.
			Map<String, EntityReferenceData> refs = ws.listPageMatchingRef(new ListPageMatchingRequest("InvItem", criteria.build())).getList().stream().collect(Collectors.toMap(EntityReferenceData::getId, Function.identity(), (o, n) -> n));
			for (DTOInvItem item : list) {
				// In this mode an item with an empty size-and-colour list adds no line. An item
				// with three entries adds three lines that share the same item reference.
				if (!item.getSizesAndColors().isEmpty()) {
					for (DTOSizesAndColors sizesAndColor : item.getSizesAndColors()) {
						DTOStockTakingLine l = new DTOStockTakingLine();
						l.updateNulls();
						l.setItem(DTOInvItemRef.fromItem(refs.get(item.getId())));
						// A variant-specific code replaces the item code on the line only when one
						// is set; otherwise the item's own code stays.
						if (isNotEmptyOrNull(sizesAndColor.getCode()))
							l.getItem().setItemCode(sizesAndColor.getCode());
						l.getSpecificDimensions().setSize(sizesAndColor.getSize());
						l.getSpecificDimensions().setColor(sizesAndColor.getColor());
						// The line's prime quantity unit is the base unit of the item's primary
						// unit of measure.
						l.getQuantity().getQuantity().getPrimeQty().setUom(item.getPrimaryUOM().getBaseUnit());
						details.add(l);
					}
				}
			}
		}
		// The collected lines are flattened under the "details" path and sent back as an updated
		// value, replacing the grid content on the client.
		return result.addUpdatedValues("details", FlatObjectUtilies.processCollection(details, "details"));
	}

	// Appends one equality condition with and() for each non-null selector on the row, comparing
	// the matching InvItem field with the selector's id. For example, a row with category1 C and
	// brand B adds "and category1 = C.id and brand = B.id". The item selector maps to the "id"
	// field and the item brand maps to "brand". This method is public and static so other
	// collection lines of the same base type can build the same filter.
	public static <T extends DTOAbsItemsCollectionLine> DTOExpressionBuilder addItemsCollectionExpressions(T l, DTOExpressionBuilder criteria) {
		if (l.getItem() != null)
			criteria = criteria.and().field("id").equal(l.getItem().getId());
		if (l.getCategory1() != null)
			criteria = criteria.and().field("category1").equal(l.getCategory1().getId());
		if (l.getCategory2() != null)
			criteria = criteria.and().field("category2").equal(l.getCategory2().getId());
		if (l.getCategory3() != null)
			criteria = criteria.and().field("category3").equal(l.getCategory3().getId());
		if (l.getCategory4() != null)
			criteria = criteria.and().field("category4").equal(l.getCategory4().getId());
		if (l.getCategory5() != null)
			criteria = criteria.and().field("category5").equal(l.getCategory5().getId());
		if (l.getSection() != null)
			criteria = criteria.and().field("section").equal(l.getSection().getId());
		if (l.getSector() != null)
			criteria = criteria.and().field("sector").equal(l.getSector().getId());
		if (l.getBranch() != null)
			criteria = criteria.and().field("branch").equal(l.getBranch().getId());
		if (l.getDepartment() != null)
			criteria = criteria.and().field("department").equal(l.getDepartment().getId());
		if (l.getAnalysisSet() != null)
			criteria = criteria.and().field("analysisSet").equal(l.getAnalysisSet().getId());
		if (l.getItemBrand() != null)
			criteria = criteria.and().field("brand").equal(l.getItemBrand().getId());
		if (l.getItemClass1() != null)
			criteria = criteria.and().field("itemClass1").equal(l.getItemClass1().getId());
		if (l.getItemClass2() != null)
			criteria = criteria.and().field("itemClass2").equal(l.getItemClass2().getId());
		if (l.getItemClass3() != null)
			criteria = criteria.and().field("itemClass3").equal(l.getItemClass3().getId());
		if (l.getItemClass4() != null)
			criteria = criteria.and().field("itemClass4").equal(l.getItemClass4().getId());
		if (l.getItemClass5() != null)
			criteria = criteria.and().field("itemClass5").equal(l.getItemClass5().getId());
		if (l.getItemClass6() != null)
			criteria = criteria.and().field("itemClass6").equal(l.getItemClass6().getId());
		if (l.getItemClass7() != null)
			criteria = criteria.and().field("itemClass7").equal(l.getItemClass7().getId());
		if (l.getItemClass8() != null)
			criteria = criteria.and().field("itemClass8").equal(l.getItemClass8().getId());
		if (l.getItemClass9() != null)
			criteria = criteria.and().field("itemClass9").equal(l.getItemClass9().getId());
		if (l.getItemClass10() != null)
			criteria = criteria.and().field("itemClass10").equal(l.getItemClass10().getId());

		// A row with every selector null returns the builder unchanged, leaving only the group's
		// opening dummy term.
		return criteria;
	}

	// Passes the item-code suggestion straight to the shared inventory-transaction helper, using
	// the listed context fields in the same order.
	@SuggestionProvider(fieldId = "details.item.itemCode", contextFields = { "customer", "details.orginDoc", "fromDoc", "warehouse" })
	public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData customer, EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
		return InvTransCommon.suggestItemCode(context, customer, originDoc, fromDoc, wareHouse);
	}

	// Delegates the item picker filter to the shared helper. The first context value, "customer",
	// arrives in the parameter named supplier.
	@SearcherContext(fieldId = "details.item.item", contextFields = { "customer", "details.orginDoc", "fromDoc", "warehouse" })
	public DTOCriteria filterItemCode(ActionContext context, EntityReferenceData supplier, EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
		return InvTransCommon.filterItem(context, supplier, originDoc, fromDoc, wareHouse);
	}

	// When the start document changes, copies its opening flag to the form. Listing
	// details.unitCost in fieldsToPrevalidate makes the client re-run the unit-cost prevalidator,
	// so the cost cell's editability follows the new flag.
	@PostActor(value = "startDoc", fieldsToPrevalidate = "details.unitCost")
	public ListOfGenericValues postStartStockAction(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData startDocRef = (EntityReferenceData) context.fieldValue();
		DTOStartStockTaking startStockTaking = getReference(startDocRef, StartStockTakingWS.class);
		if (ObjectChecker.isNotEmptyOrNull(startStockTaking)) {
			listOfGenericValues.addValue("openning", startStockTaking.getOpenning());
			// The warehouse and locator are filled in only when the start document has exactly one
			// detail line; with zero or several lines, the current form values are left unchanged.
			if (startStockTaking.getDetails().size() == 1) {
				listOfGenericValues.addValue("warehouse", startStockTaking.getDetails().get(0).getWarehouse());
				listOfGenericValues.addValue("locator", startStockTaking.getDetails().get(0).getLocator());
			}
		} else {
			// If no start document is loaded, the flag is set to false, which disables unit-cost
			// editing.
			listOfGenericValues.addValue("openning", false);
		}
		return listOfGenericValues;
	}

	// Recomputes the line total cost as quantity × unit cost, treating an empty quantity or cost
	// as zero. For example, a quantity of 4 and a unit cost of 2.5 give a total of 10.0, and an
	// empty cost gives 0.
	@PostActor(value = "details.unitCost", contextFields = "details.quantity.quantity.primeQty.value")
	public ListOfGenericValues postUnitCostAction(ActionContext context, BigDecimal qty) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal unitCost = (BigDecimal) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(qty))
			qty = BigDecimal.ZERO;
		if (ObjectChecker.isEmptyOrNull(unitCost))
			unitCost = BigDecimal.ZERO;
		listOfGenericValues.addValue("details.totalCost", qty.multiply(unitCost));
		return listOfGenericValues;
	}

	// The unit cost is editable only when the opening flag is true. A null or false flag locks it.
	@PreValidator(value = "details.unitCost", contextFields = { "openning" })
	public WidgetState prevalidateUnitCost(ActionContext context, Boolean isOpenning) {
		if (isTrue(isOpenning))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	// The total cost is always locked because it is only ever derived by the post actors in this
	// class.
	@PreValidator("details.totalCost")
	public WidgetState prevalidateTotalCost(ActionContext context) {
		return WidgetState.Disabled;
	}

	// Five triggers share one handler and the same context fields: a change to the measure
	// quantity or to any measure part recomputes the line. The shared helper turns the measures
	// and measure quantity into the prime quantity, and that value then drives the total cost. For
	// example, a computed quantity of 6 with a unit cost of 3 gives a total of 18.
	@PostActors({ @PostActor(value = "details.quantity.measureQty", contextFields = { "details.item.item", "details.quantity.measures", "details.quantity.measureQty", "details.quantity.quantity.primeQty.uom", "details.unitCost" }), @PostActor(value = "details.quantity.measures.text", contextFields = { "details.item.item", "details.quantity.measures", "details.quantity.measureQty", "details.quantity.quantity.primeQty.uom", "details.unitCost" }), @PostActor(value = "details.quantity.measures.length", contextFields = { "details.item.item", "details.quantity.measures", "details.quantity.measureQty", "details.quantity.quantity.primeQty.uom", "details.unitCost" }), @PostActor(value = "details.quantity.measures.width", contextFields = { "details.item.item", "details.quantity.measures", "details.quantity.measureQty", "details.quantity.quantity.primeQty.uom", "details.unitCost" }), @PostActor(value = "details.quantity.measures.height", contextFields = { "details.item.item", "details.quantity.measures", "details.quantity.measureQty", "details.quantity.quantity.primeQty.uom", "details.unitCost" }) })
	public ListOfGenericValues postMeasuresText(ActionContext actionContext, EntityReferenceData itemRef, FlatObject flatMeasures, BigDecimal qty, EntityReferenceData uom, BigDecimal unitCost) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal totalQty = BasicSCDocumentPostActions.calcTotalMeasuresQty(itemRef, flatMeasures, qty, uom, null, actionContext.getEntityType());
		listOfGenericValues.addValue("details.quantity.quantity.primeQty.value", totalQty);
		if (ObjectChecker.isEmptyOrNull(unitCost))
			unitCost = BigDecimal.ZERO;
		listOfGenericValues.addValue("details.totalCost", totalQty.multiply(unitCost));
		return listOfGenericValues;
	}

	// Runs the shared prime-quantity post action on the whole current line. In barcode mode it
	// also asks the client to move to the next row, so the next scan lands on a fresh line.
	@PostActor(value = "details.quantity.quantity.primeQty.value", contextFields = { "valueDate", "____ALL_LINE___details" })
	public ListOfGenericValues postPrimeQty(ActionContext context, Date valueDate, FlatObject line) {
		ListOfGenericValues genericValues = BasicSCDocumentPostActions.postPrimeQtyValue(context, valueDate, line);
		if (isTrue(context.getBarcodeOn()))
			genericValues.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
		return genericValues;
	}

	// The "collectItems" action passes a null date to the shared collector; "collectItemsInPeriod"
	// below supplies the date the user chose. This method shares its Java name with the
	// criteria-based method above but is bound to a different action id.
	@GUIAction(id = "collectItems", contextFields = { "warehouse", "locator", "startDoc", "details.item.item" }, questions = { "includeNegativeQties", "limitToItemsInDetails" }, questionsMetadata = @GUIFields(fields = { @GuiField(id = "includeNegativeQties", type = FieldType.Boolean, enabled = true, calculated = false), @GuiField(id = "limitToItemsInDetails", type = FieldType.Boolean, enabled = true, calculated = false) }))
	public GUIActionResult collectItems(ActionContext actionContext, EntityReferenceData ware, EntityReferenceData locator, EntityReferenceData startDocRef, List<GenericValue> items, Boolean includeNegativeQties, Boolean limitToItemsInDetails) {
		return updateLinesByAvailableQties(actionContext, startDocRef, null, ware, locator, includeNegativeQties, limitToItemsInDetails, items);
	}

	// Asks the supply-chain utility service to preview system stock for the chosen start document,
	// warehouse and locator. Each returned end line becomes a stock-taking line whose counted
	// quantity is pre-filled with the system quantity. Rows are then dropped by sign, sorted, and
	// sent back as the new "details".
	private GUIActionResult updateLinesByAvailableQties(ActionContext actionContext, EntityReferenceData startDocRef, Date onDate, EntityReferenceData ware, EntityReferenceData locator, Boolean includeNegativeQties, Boolean limitToItemsInDetails, List<GenericValue> items) {
		GUIActionResult result = GUIActionResult.create();
		if (ObjectChecker.isEmptyOrNull(startDocRef))
			return result.failure(NaMaText.text("فضلا قم باختيار مستند بداية جرد", "Please Choose Start Stock Taking"));
		SupplyChainUtilityWS ws = getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		DTOPreviewOnDateStockQtiesReq request = new DTOPreviewOnDateStockQtiesReq();
		// With the limit flag set, only items already on the grid are previewed. Duplicates, empty
		// values and empty references are dropped before taking ids. A null item list becomes an
		// empty id list.
		if (isTrue(limitToItemsInDetails)) {
			if (items == null)
				items = new ArrayList<>();
			request.setLimitToItemIds(items.stream().distinct().filter(ObjectChecker::isNotEmptyOrNull).map(v -> ((EntityReferenceData) v.fieldValue())).filter(ObjectChecker::isNotEmptyOrNull).map(EntityReferenceData::getId).collect(Collectors.toList()));
		}
		request.setDimensions(new DTOGenericDimensions());
		// Dimensions not given in the request are filled from the action context before the
		// request is sent.
		request.getDimensions().updateDimensionsIfNull(actionContext);
		request.setStartDoc(startDocRef);
		request.setValueDate(onDate);
		request.setWarehouse(ware);
		request.setLocator(locator);
		// The preview is always calculated on the value date and forced to use normal end lines,
		// whichever action called it.
		request.setStockCalculation(StockTakingCalculation.OnValueDate.toString());
		request.setForceUsingNormalEndLines(true);
		// This helper runs on the same client before the preview request is sent.
		BasicSCDocumentPostActions.waitUntilAllQtyIsProcessed(ws, null);
		ListResult<DTOEndStockTakingLine> resultList = ws.previewStockOnValueDate(new SendRequest(request));
		// An empty preview returns a success result with no updated values, so the existing grid
		// is left as it is.
		if (isEmptyOrNull(resultList) || isEmptyOrNull(resultList.getList())) {
			return result;
		} else {
			DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
			DTOSupplyChainConfigurations scConfig = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
			List<DTOEndStockTakingLine> endStockItemslist = resultList.getList();
			// Builds each line from the previewed item reference and its specific dimensions and
			// dates. The system stock quantity becomes the prime quantity, in the unit read from
			// the item's primaryUOM.baseUnit id and code. Measures are parsed from the dimension
			// text using the global config.
			List<DTOStockTakingLine> lines = CollectionsUtility.convert(endStockItemslist, (endLine) -> {
				DTOEndStockTakingLine object = endLine;
				DTOStockTakingLine dtoStockTakingLine = new DTOStockTakingLine();
				DTOInvItemRef invItem = new DTOInvItemRef();
				EntityReferenceData item = object.getDimensions().getItem();
				invItem.setItem(item);
				invItem.setItemCode(item.getCode());
				invItem.setItemName1(item.getName1());
				invItem.setItemName2(item.getName2());
				dtoStockTakingLine.setItem(invItem);
				dtoStockTakingLine.setSpecificDimensions(object.getDimensions().getSpecificDimensions());
				dtoStockTakingLine.setProductionDate(object.getProductionDate());
				dtoStockTakingLine.setExpiryDate(object.getExpiryDate());
				dtoStockTakingLine.setRetestDate(object.getRetestDate());
				DTOUserQuantity userQuantity = new DTOUserQuantity();
				userQuantity.updateNulls();
				DTORawQuantity primeQty = new DTORawQuantity();
				primeQty.setValue(object.getSystemStockQty());
				primeQty.setUom(new EntityReferenceData("UOM", (String) item.get("primaryUOM.baseUnit.id"), (String) item.get("primaryUOM.baseUnit.code")));
				userQuantity.getQuantity().setPrimeQty(primeQty);
				userQuantity.setMeasures(DTOMeasures.parseMeasures(object.getDimensions().getSpecificDimensions().getMeasures(), config));
				// The measure quantity is derived from the configured measures factor only when
				// the dimension carries measures text.
				if (isNotEmptyOrNull(object.getDimensions().getSpecificDimensions().getMeasures())) {
					userQuantity.updateMeasureQty(scConfig.getMeasuresFactor());
				}
				dtoStockTakingLine.setQuantity(userQuantity);
				return dtoStockTakingLine;
			});
			// By default, lines with an empty, zero or negative quantity are removed. With
			// includeNegativeQties only empty or zero lines are removed. For example, quantities
			// 5, 0 and −2 keep only 5 by default, but keep 5 and −2 with the flag set.
			Predicate<DTOStockTakingLine> removePredicate = l -> isEmptyOrNegative(l.getQuantity().getQuantity().getPrimeQty().getValue());
			if (isTrue(includeNegativeQties)) {
				removePredicate = l -> isEmptyOrZero(l.getQuantity().getQuantity().getPrimeQty().getValue());
			}
			lines.removeIf(removePredicate);
			// Lines are sorted by item code, then warehouse code, then locator code. A missing
			// locator compares as "", so lines without a locator come before those with one for
			// the same item and warehouse.
			Comparator<DTOStockTakingLine> itemCodeComparing = Comparator.comparing(l -> l.getItem().getItem().getCode());
			Comparator<DTOStockTakingLine> warehouseCodeComparing = Comparator.comparing(l -> l.getSpecificDimensions().getWarehouse().getCode());
			Comparator<DTOStockTakingLine> locatorCodeComparing = Comparator.comparing(l -> l.getSpecificDimensions().getLocator() == null ? "" : l.getSpecificDimensions().getLocator().getCode());
			lines.sort(itemCodeComparing.thenComparing(warehouseCodeComparing).thenComparing(locatorCodeComparing));
			result.addUpdatedValues("details", FlatObjectUtilies.processCollection(lines, "details"));
			return result;
		}
	}

	@GUIAction(id = "collectItemsInPeriod", contextFields = { "warehouse", "locator", "startDoc", "details.item.item" }, questions = { "collectOnDate", "includeNegativeQties", "limitToItemsInDetails" }, questionsMetadata = @GUIFields(fields = { @GuiField(id = "collectOnDate", type = FieldType.Date, enabled = true, calculated = false), @GuiField(id = "includeNegativeQties", type = FieldType.Boolean, enabled = true, calculated = false), @GuiField(id = "limitToItemsInDetails", type = FieldType.Boolean, enabled = true, calculated = false) }))
	public GUIActionResult collectItemsInPeriod(ActionContext actionContext, EntityReferenceData ware, EntityReferenceData locator, EntityReferenceData startDocRef, List<GenericValue> items, Date onDate, Boolean includeNegativeQties, Boolean limitToItemsInDetails) {
		return updateLinesByAvailableQties(actionContext, startDocRef, onDate, ware, locator, includeNegativeQties, limitToItemsInDetails, items);
	}

	// Gathers lines from every electronic-document row, in row order, into one list. A row can
	// contribute from its electronic taking, its POS taking and its initial taking, each when set.
	// The list is then flattened and, if the term enables it, merged by the service before it
	// replaces "details".
	@GUIAction(id = "CreateStockTakingDetailsLines", contextFields = { "detailsElecLines" })
	public GUIActionResult createStockTakingDetailsLines(ActionContext actionContext, List<DTOStockTakingDetailsElecLine> detailelecline) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isEmptyOrNull(detailelecline))
			return result.failure(NaMaText.text("يجب إدخال سطور جرد الإلكترونى", "You must enter StockTaking Electronic Docs"));
		List<DTOStockTakingLine> lines = new ArrayList<>();
		SupplyChainUtilityWS uws = getUtilityServiceClient(SupplyChainUtilityWS.class);
		for (DTOStockTakingDetailsElecLine line : detailelecline) {
			if (line.getTakingElectronic() != null)
				lines.addAll(StockTakingElectronicPostActions.convert(actionContext, line.getTakingElectronic().getId()).getDetails());
			if (line.getPosTaking() != null) {
				DTOCreateSCDocFromDocParams request = new DTOCreateSCDocFromDocParams();
				request.setFromDoc(line.getPosTaking());
				addRequestCommonData(actionContext, lines, uws, request);
			}
			if (line.getInitialTaking() != null) {
				DTOCreateSCDocFromDocParams request = new DTOCreateSCDocFromDocParams();
				request.setFromDoc(line.getInitialTaking());
				addRequestCommonData(actionContext, lines, uws, request);
				// After the initial taking's lines are appended, the origin document is cleared on
				// every line in the list as it stands at this point.
				lines.forEach(l -> l.setOrginDoc(null));
			}
		}

		// The term's cached configuration decides whether similar lines are merged. A null setting
		// is treated as false, and the flattened list is returned unmerged.
		Boolean collectSimilarFromDocLines = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.collectSimilarFromDocLines");
		FlatObjectList flatList = FlatObjectUtilies.processCollection(lines, "details");
		if (isTrue(collectSimilarFromDocLines)) {
			DTOMergeSCLinesRequest mergeRequest = new DTOMergeSCLinesRequest();
			mergeRequest.setDetails(flatList);
			mergeRequest.setTerm(actionContext.getTerm());
			// The merge works on the flattened form and returns a flattened list that replaces the
			// unmerged one.
			GetResult<FlatObjectList> resultList = uws.mergeSCLines(mergeRequest);
			flatList = resultList.getData();
		}
		result.addUpdatedValues("details", flatList);
		return result;
	}

	// Fills the request fields shared by the POS and initial-taking sources, asks the service to
	// create document details from the source document, and appends the converted lines to the
	// caller's list. The list is changed in place. Details are always copied, and the origin type
	// is fixed to "StockTakingDetails" while the entity type follows the context.
	private void addRequestCommonData(ActionContext actionContext, List<DTOStockTakingLine> lines, SupplyChainUtilityWS ws, DTOCreateSCDocFromDocParams request) {
		request.setTerm(actionContext.getTerm());
		request.setForceCopyDetails(true);
		request.setOriginType("StockTakingDetails");
		request.setEntityType(actionContext.getEntityType());
		GetResult<DTOCreateSCDocFromDocResult> response = ws.createSCDocFromDoc(new SendRequest(request));
		lines.addAll(FlatObjectUtilies.toRealList(response.getData().getDetails()));
	}

	// Filters both the electronic-taking picker and the from-document picker. When the searched
	// type is StockTakingElectronic or NamaPOSStockTakingDetails, only documents whose
	// stockTakingDetails is null are offered; any other type uses the generic from-document
	// filter.
	@SearcherContexts({ @SearcherContext(fieldId = "detailsElecLines.takingElectronic", contextFields = { "term", "customer", "supplier", "subsidiary" }), @SearcherContext(fieldId = "fromDoc", contextFields = { "term", "customer", "supplier", "subsidiary" }) })
	public DTOCriteria filterStockTakingElectronic(ActionContext actionContext, EntityReferenceData term, EntityReferenceData customerRef, EntityReferenceData supplierRef, EntityReferenceData subsidiary) {
		if (ObjectChecker.isAnyEqualToFirst(actionContext.getFilteredTypeForSearcherContext(), "StockTakingElectronic", "NamaPOSStockTakingDetails"))
			return DTOCriteriaBuilder.create().field("stockTakingDetails").isNull().build();
		return BasicSCDocumentPostActions.filterFromDoc(actionContext, term, customerRef, supplierRef, subsidiary, null);
	}

	// The POS-taking picker applies the same unlinked-only rule, but only when the searched type
	// is NamaPOSStockTakingDetails.
	@SearcherContexts({ @SearcherContext(fieldId = "detailsElecLines.posTaking", contextFields = { "term", "customer", "supplier", "subsidiary" }) })
	public DTOCriteria filterPOSTaking(ActionContext actionContext, EntityReferenceData term, EntityReferenceData customerRef, EntityReferenceData supplierRef, EntityReferenceData subsidiary) {
		if (ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(), "NamaPOSStockTakingDetails"))
			return DTOCriteriaBuilder.create().field("stockTakingDetails").isNull().build();
		return BasicSCDocumentPostActions.filterFromDoc(actionContext, term, customerRef, supplierRef, subsidiary, null);
	}

	// When the source document changes, fills the header and details from it. An electronic taking
	// is converted here, and its header fields and details are copied one by one. Any other type
	// goes through the shared document-from-document creation, which adds its own values to the
	// same list.
	@PostActor(value = "fromDoc", contextFields = { "warehouse", "term", "code", "id", "entityType" })
	public ListOfGenericValues fromDocPost(ActionContext actionContext, EntityReferenceData warehouse, EntityReferenceData term, String code, String id, String entityType) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fromDocRef = (EntityReferenceData) actionContext.fieldValue();
		BaseEntityDTO dtoElectronic = getReference(actionContext, fromDocRef);
		// If the chosen reference cannot be loaded, for example when the field was cleared, the
		// shared helper clears the origin document and source-line ids, and nothing else is
		// filled.
		if (isEmptyOrNull(dtoElectronic))
			return BasicSCDocumentPostActions.setOriginDocAndSourceLineIdToNull(values);
		if (isAnyEqualToFirst(fromDocRef.getEntityType(), "StockTakingElectronic")) {
			DTOStockTakingDetails convert = StockTakingElectronicPostActions.convert(actionContext, dtoElectronic.getId());
			values.addValue("warehouse", convert.getWarehouse());
			values.addValue("remarks", convert.getRemarks());
			values.addValue("n1", convert.getN1());
			values.addValue("n2", convert.getN2());
			values.addValue("n3", convert.getN3());
			values.addValue("n4", convert.getN4());
			values.addValue("n5", convert.getN5());
			values.addValue("description1", convert.getDescription1());
			values.addValue("description2", convert.getDescription2());
			values.addValue("description3", convert.getDescription3());
			values.addValue("description4", convert.getDescription4());
			values.addValue("description5", convert.getDescription5());
			values.addValue("ref1", convert.getRef1());
			values.addValue("ref2", convert.getRef2());
			values.addValue("ref3", convert.getRef3());
			values.addValue("ref4", convert.getRef4());
			values.addValue("ref5", convert.getRef5());
			values.addValue("date1", convert.getDate1());
			values.addValue("date2", convert.getDate2());
			values.addValue("date3", convert.getDate3());
			values.addValue("date4", convert.getDate4());
			values.addValue("date5", convert.getDate5());
			values.addValue("details", FlatObjectUtilies.processCollection(convert.getDetails(), "details"));
		} else {
			// The helper writes the header values straight into values; only the returned details
			// are added here.
			DTOCreateSCDocFromDocResult response = BasicSCDocumentPostActions.createDocFromDoc(actionContext, term, warehouse, code, id, entityType, values, null);
			values.addValue("details", response.getDetails());
		}
		return values;
	}
}
