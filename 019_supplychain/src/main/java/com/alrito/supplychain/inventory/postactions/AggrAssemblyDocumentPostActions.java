/*
 * Serves the aggregated assembly document's form with annotation-bound callbacks: suggestion
 * lists, search filters, pre-validators, post-actors and buttons. Each annotation ties one method
 * to one or more field ids. Most methods register a "materials" grid field and its "farzas" twin,
 * so both grids run the same code. Nearly every method passes its arguments straight to
 * BasicSCDocumentPostActions, InvTransCommon or CollectLotUtil. The class keeps no fields; the
 * only data shared is the ActionContext and the field values named in each annotation's
 * contextFields, which arrive in the order listed. The BOM post-actor and the two calculation
 * buttons hold the logic of their own: the BOM fills a detail line's item and dimensions, and the
 * buttons rebuild grids from the supply chain utility service.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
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
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOAggrAssemblyDocMaterial;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyBOM;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOAggrAssemblyCalcMaterialsResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Binds every handler below to the AggrAssemblyDocument entity type. The class has no instance
 * state, so handlers can be called in any order without affecting one another.
 */
@ActionsClass(entityTypes = {"AggrAssemblyDocument"})
public class AggrAssemblyDocumentPostActions {

	// Item-code suggestions for detail lines. The four context fields map in order to bomRef,
	// originDoc, fromDoc and wareHouse. When a BOM is set on the line, the suggestions are
	// narrowed to items that BOM uses.
	@SuggestionProvider(fieldId = "details.item.itemCode", contextFields = { "details.assemblyBOM", "details.orginDoc",
			"fromDoc", "warehouse" })
	public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData bomRef,
			EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
		// With no BOM chosen, no special parameter is set, and the shared suggestion call below
		// runs on the context as it came in.
		if (bomRef != null) {
			DTOAssemblyBOM bom = ActionContextUtils.getReference(context, bomRef);
			// Collects the item id of each component line and each co-product line; co-products
			// hold the item one level deeper. The set drops repeats, so an item that appears in
			// two component lines and as a co-product counts once.
			Set<String> itemIds = Stream.concat(bom.getDetails().stream().map(l -> l.getItem().getId()),
					bom.getCoProds().stream().map(l -> l.getItem().getItem().getId())).collect(Collectors.toSet());
			// Adds the BOM's own inventory item, so the produced item can also be picked on the
			// line.
			if (bom.getInvItem() != null)
				itemIds.add(bom.getInvItem().getId());
			// The criterion "codes.item.id in itemIds" is stored on the context before the shared
			// call runs, because that call receives this same context. With an empty set, no
			// criterion is stored and the list is not narrowed.
			if (ObjectChecker.isNotEmptyOrNull(itemIds))
				context.setSpecialParameter(
						DTOCriteriaBuilder.create().field("codes.item.id").in(itemIds).build());
		}
		// Uses the eight-argument overload. It passes null in the positions this form has no value
		// for, and the origin document, source document and warehouse in theirs.
		return InvTransCommon.suggestItemCode(context, null, null, originDoc, null, null, fromDoc, wareHouse);
	}

	// Both the book and the term search for stock issues use the same filter: document terms whose
	// documentType is StockIssue and which are flagged systemBookOrTerm.
	@SearcherContexts({ @SearcherContext(fieldId = "termConfig.stockIssueDocBook", entityTypes = "DocumentTerm"),
			@SearcherContext(fieldId = "termConfig.stockIssueDocTerm", entityTypes = "DocumentTerm") })
	public DTOCriteria filterIssueBookAndTerm(ActionContext context) {
		return DTOCriteriaBuilder.create().field("documentType").equal("StockIssue").and()
				.field("systemBookOrTerm").equal(true).build();
	}

	// Same filter as the stock-issue one, but for StockReceipt terms used by the receipt book and
	// term fields.
	@SearcherContexts({ @SearcherContext(fieldId = "termConfig.stockReceiptDocBook", entityTypes = "DocumentTerm"),
			@SearcherContext(fieldId = "termConfig.stockReceiptDocTerm", entityTypes = "DocumentTerm") })
	public DTOCriteria filterReceiptBookAndTerm(ActionContext context) {
		return DTOCriteriaBuilder.create().field("documentType").equal("StockReceipt").and()
				.field("systemBookOrTerm").equal(true).build();
	}

	// Unlike the issue and receipt filters, this one has no systemBookOrTerm condition. Any
	// ReceiptAdditionalCost term or book is offered, not only system ones.
	@SearcherContexts({ @SearcherContext(fieldId = "termConfig.additionalCostDocTerm", entityTypes = "DocumentTerm"),
			@SearcherContext(fieldId = "termConfig.additionalCostDocBook", entityTypes = "DocumentTerm") })
	public DTOCriteria filterAddCostBookAndTerm(ActionContext context) {
		return DTOCriteriaBuilder.create().field("documentType").equal("ReceiptAdditionalCost").build();
	}

	// Runs after a BOM is picked on a detail line. It fills the line's inventory item, item code
	// and specific dimensions from that BOM.
	@PostActor(value = "details.assemblyBOM", contextFields = { "details.assemblyBOM" })
	public ListOfGenericValues postAssemblyBOM(ActionContext context, EntityReferenceData bomRef) {
		DTOAssemblyBOM bom = ActionContextUtils.getReference(context, bomRef);
		ListOfGenericValues values = new ListOfGenericValues();
		// When no BOM is resolved from the reference, an empty value list is returned and nothing
		// on the line changes.
		if (bom == null)
			return values;
		// The item reference and its code are both set, so the item field and the code field show
		// the same item.
		values.addValue("details.item.item", bom.getInvItem());
		values.addValue("details.item.itemCode", bom.getInvItem().getCode());
		// The prefix ends with a dot because each property name is appended to it directly.
		copySpecificDimensionsFromBom(bom, values, "details.specificDimensions.");
		// Names the details.item.itemCode post-actor in the result, after the item values it
		// relates to have been added.
		values.addCalledPostActor("details.item.itemCode");
		return values;
	}

	// Copies the BOM's specific dimensions into values under the given prefix, so callers with
	// other grid paths can reuse it. Only non-empty dimensions are added; an empty one is left out
	// of values instead of being sent as empty. Eleven properties are copied: revisionId, color,
	// size, lotId, activePerc, inactivePerc, subItem, box, measures, serialNumber and
	// secondSerial. Warehouse and locator are not copied.
	public static void copySpecificDimensionsFromBom(DTOAssemblyBOM bom, ListOfGenericValues values, String prefix) {
		// A BOM with empty or null dimensions gets a fresh DTOItemSpecificDimensions, so the
		// getters below never run on null. This changes the BOM object passed in. With the fresh
		// object, every check below then finds an empty value and adds nothing.
		if (ObjectChecker.isEmptyOrNull(bom.getSpecificDimensions()))
			bom.setSpecificDimensions(new DTOItemSpecificDimensions());
		// Example: with prefix "details.specificDimensions." and a revision set on the BOM, the
		// key added is "details.specificDimensions.revisionId".
		if (ObjectChecker.isNotEmptyOrNull(bom.getSpecificDimensions().getRevisionId()))
			values.addValue(prefix + "revisionId", bom.getSpecificDimensions().getRevisionId());
		if (ObjectChecker.isNotEmptyOrNull(bom.getSpecificDimensions().getColor()))
			values.addValue(prefix + "color", bom.getSpecificDimensions().getColor());
		if (ObjectChecker.isNotEmptyOrNull(bom.getSpecificDimensions().getSize()))
			values.addValue(prefix + "size", bom.getSpecificDimensions().getSize());
		if (ObjectChecker.isNotEmptyOrNull(bom.getSpecificDimensions().getLotId()))
			values.addValue(prefix + "lotId", bom.getSpecificDimensions().getLotId());
		if (ObjectChecker.isNotEmptyOrNull(bom.getSpecificDimensions().getActivePerc()))
			values.addValue(prefix + "activePerc", bom.getSpecificDimensions().getActivePerc());
		if (ObjectChecker.isNotEmptyOrNull(bom.getSpecificDimensions().getInactivePerc()))
			values.addValue(prefix + "inactivePerc", bom.getSpecificDimensions().getInactivePerc());
		if (ObjectChecker.isNotEmptyOrNull(bom.getSpecificDimensions().getSubItem()))
			values.addValue(prefix + "subItem", bom.getSpecificDimensions().getSubItem());
		if (ObjectChecker.isNotEmptyOrNull(bom.getSpecificDimensions().getBox()))
			values.addValue(prefix + "box", bom.getSpecificDimensions().getBox());
		if (ObjectChecker.isNotEmptyOrNull(bom.getSpecificDimensions().getMeasures()))
			values.addValue(prefix + "measures", bom.getSpecificDimensions().getMeasures());
		if (ObjectChecker.isNotEmptyOrNull(bom.getSpecificDimensions().getSerialNumber()))
			values.addValue(prefix + "serialNumber", bom.getSpecificDimensions().getSerialNumber());
		if (ObjectChecker.isNotEmptyOrNull(bom.getSpecificDimensions().getSecondSerial()))
			values.addValue(prefix + "secondSerial", bom.getSpecificDimensions().getSecondSerial());
	}

	// Button action that recalculates the document's materials and fixed costs on the server. It
	// sends only the document id, so the calculation uses the stored document; mustBeSaved
	// requires that the document has been saved.
	@GUIAction(id = "calcAggrAssemblyMaterials", contextFields = { "id" }, mustBeSaved = true)
	public GUIActionResult calcAggrAssemblyMaterials(ActionContext context, String id) {
		GUIActionResult result = GUIActionResult.success();
		// A service client is obtained on each call; nothing is cached between calls.
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		GetResult<DTOAggrAssemblyCalcMaterialsResponse> materials = ws.calcAggrAssemblyMaterials(new SendRequest(id));
		// Both grids are sent back in full in one result. Each DTO list is passed through
		// FlatObjectUtilies.processCollection with its grid name, and the output is set as that
		// grid's updated values.
		result.addUpdatedValues("materials",
				FlatObjectUtilies.processCollection(materials.getData().getMaterials(), "materials"));
		result.addUpdatedValues("fixedCosts",
				FlatObjectUtilies.processCollection(materials.getData().getFixedCosts(), "fixedCosts"));
		return result;
	}

	// Merges server-calculated lines into the materials grid. It receives the current grid rows
	// and the saved document's id.
	@GUIAction(id = "calcMainMaterialsDependentData", contextFields = { "id", "materials" }, mustBeSaved = true)
	public GUIActionResult calcMainMaterialsDependentData(ActionContext context, String id,
			List<DTOAggrAssemblyDocMaterial> currentMaterials) {
		GUIActionResult result = GUIActionResult.success();
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ListResult<DTOAggrAssemblyDocMaterial> materials = ws
				.calcMainMaterialsDependentData(new SendRequest(id));
		// A null or empty server result returns plain success with no updated values, so the grid
		// keeps its current rows.
		if (ObjectChecker.isEmptyOrNull(materials) || ObjectChecker.isEmptyOrNull(materials.getList()))
			return result;
		// Collects the items of the returned lines. The membership test below depends on
		// EntityReferenceData's equals and hashCode.
		Set<EntityReferenceData> retItems = materials.getList().stream().map(l -> l.fetchItem())
				.collect(Collectors.toSet());

		// Drops every current row whose item came back from the server, then appends the returned
		// rows. Example: current rows with items A, B, C and returned B', D give A, C, B', D.
		// Replaced rows move to the end, and if two current rows share item B, both are removed.
		currentMaterials = currentMaterials.stream().filter(l -> !retItems.contains(l.fetchItem()))
				.collect(Collectors.toList());
		currentMaterials.addAll(materials.getList());
		// The whole merged list is sent back as the grid's new content, not only the changed rows.
		result.addUpdatedValues("materials", FlatObjectUtilies.processCollection(currentMaterials, "materials"));
		return result;
	}

	// Before running, asks the user the Boolean question clearExistingData; the answer arrives as
	// the last parameter. It passes "lotId" as the field to collect and "materials" as the grid.
	@GUIAction(id = "collectMaterialLots", questions = "clearExistingData", questionsMetadata = @GUIFields(fields = @GuiField(id = "clearExistingData", type = FieldType.Boolean)), contextFields = {
			"materials", "warehouse", "locator" })
	public GUIActionResult collectMaterialLots(ActionContext context, List<DTOAggrAssemblyDocMaterial> materials,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, Boolean clearExistingData) {
		// The trailing null, BigDecimal.ZERO and null arguments are the same in all four collect
		// actions. Only the collected field and the clear flag differ between them.
		return CollectLotUtil.collectLotids(context, materials, hdrWarehouse, hdrLocator, "lotId", "materials", null,
				clearExistingData,BigDecimal.ZERO,null);
	}

	// Same lot collection without the question; clearExistingData is always passed as false.
	@GUIAction(id = "collectMaterialLotsWithoutQuestions", contextFields = {
			"materials", "warehouse", "locator" })
	public GUIActionResult collectMaterialLotsWithoutQuestions(ActionContext context, List<DTOAggrAssemblyDocMaterial> materials,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator) {
		return CollectLotUtil.collectLotids(context, materials, hdrWarehouse, hdrLocator, "lotId", "materials", null,
				false,BigDecimal.ZERO,null);
	}

	// Same as the lot collection with the question, but collects the "box" field instead of
	// "lotId".
	@GUIAction(id = "collectMaterialBoxs", questions = "clearExistingData", questionsMetadata = @GUIFields(fields = @GuiField(id = "clearExistingData", type = FieldType.Boolean)), contextFields = {
			"materials", "warehouse", "locator" })
	public GUIActionResult collectMaterialBoxs(ActionContext context, List<DTOAggrAssemblyDocMaterial> materials,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, Boolean clearExistingData) {
		return CollectLotUtil.collectLotids(context, materials, hdrWarehouse, hdrLocator, "box", "materials", null,
				clearExistingData,BigDecimal.ZERO,null);
	}

	// Box collection without the question, with clearExistingData fixed at false.
	@GUIAction(id = "collectMaterialBoxsWithoutQuestions", contextFields = {
			"materials", "warehouse", "locator" })
	public GUIActionResult collectMaterialBoxsWithoutQuestions(ActionContext context, List<DTOAggrAssemblyDocMaterial> materials,
			EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator) {
		return CollectLotUtil.collectLotids(context, materials, hdrWarehouse, hdrLocator, "box", "materials", null,
				false,BigDecimal.ZERO,null);
	}

	// Locator search for lines in both grids. The seven context fields map in order to
	// detailWarehouse, headerWarhose, subsidiary, customer, supplier, item and qtyValue, so the
	// line warehouse and the header warehouse both reach the shared filter.
	@SearcherContexts({
			@SearcherContext(fieldId = "materials.specificDimensions.locator", contextFields = {
					"materials.specificDimensions.warehouse", "warehouse", "subsidiary", "customer", "supplier",
					"materials.item.item", "materials.quantity.quantity.primeQty.value" }),
			@SearcherContext(fieldId = "farzas.specificDimensions.locator", contextFields = {
					"farzas.specificDimensions.warehouse", "warehouse", "subsidiary", "customer", "supplier",
					"farzas.item.item", "farzas.quantity.quantity.primeQty.value" }) })
	public DTOCriteria filterDetailsLocator(ActionContext context, EntityReferenceData detailWarehouse,
			EntityReferenceData headerWarhose, EntityReferenceData subsidiary, EntityReferenceData customer,
			EntityReferenceData supplier, EntityReferenceData item, BigDecimal qtyValue) {
		// The two trailing arguments are passed as null for this document.
		return BasicSCDocumentPostActions.filterDetailsLocator(context, detailWarehouse, headerWarhose, subsidiary,
				customer, supplier, item, qtyValue, null, null);
	}

	// Runs after an item code is entered on a materials or farzas line. The context fields give
	// the current item, value date, supplier, header warehouse and line warehouse, in parameter
	// order. Of the nineteen fieldsToPrevalidate entries, sixteen carry a PreValidator further
	// down; locator, warehouse and productionDate have none here. If you add a line field that
	// depends on the item, list it in both grid variants and in the item post-actor below.
	@PostActors({
			@PostActor(value = "materials.item.itemCode", contextFields = { "materials.item.item", "valueDate",
					"supplier", "warehouse", "materials.specificDimensions.warehouse" }, fieldsToPrevalidate = {
							"materials.quantity.measureQty", "materials.quantity.measures.text",
							"materials.quantity.measures.length", "materials.quantity.measures.width",
							"materials.quantity.measures.height", "materials.quantity.quantity.secondQty.uom",
							"materials.quantity.quantity.secondQty.value", "materials.quantity.quantity.primeQty.uom",
							"materials.quantity.quantity.primeQty.value", "materials.specificDimensions.revisionId",
							"materials.specificDimensions.color", "materials.specificDimensions.locator",
							"materials.specificDimensions.lotId", "materials.specificDimensions.serialNumber",
							"materials.specificDimensions.secondSerial", "materials.specificDimensions.size",
							"materials.specificDimensions.warehouse", "materials.expiryDate",
							"materials.productionDate", }),
			@PostActor(value = "farzas.item.itemCode", contextFields = { "farzas.item.item", "valueDate", "supplier",
					"warehouse", "farzas.specificDimensions.warehouse" }, fieldsToPrevalidate = {
							"farzas.quantity.measureQty", "farzas.quantity.measures.text",
							"farzas.quantity.measures.length", "farzas.quantity.measures.width",
							"farzas.quantity.measures.height", "farzas.quantity.quantity.secondQty.uom",
							"farzas.quantity.quantity.secondQty.value", "farzas.quantity.quantity.primeQty.uom",
							"farzas.quantity.quantity.primeQty.value", "farzas.specificDimensions.revisionId",
							"farzas.specificDimensions.color", "farzas.specificDimensions.locator",
							"farzas.specificDimensions.lotId", "farzas.specificDimensions.serialNumber",
							"farzas.specificDimensions.secondSerial", "farzas.specificDimensions.size",
							"farzas.specificDimensions.warehouse", "farzas.expiryDate", "farzas.productionDate", }) })
	public ListOfGenericValues postInvItemCode(ActionContext context, EntityReferenceData currentItemRef,
			Date valueDate, EntityReferenceData supplier, EntityReferenceData headerWarehouse,
			EntityReferenceData detaileWarehouse) {
		return BasicSCDocumentPostActions.postInvItemCode(context, currentItemRef, valueDate, supplier, headerWarehouse,
				detaileWarehouse);
	}

	// Twin of the item-code post-actor, fired by the item reference field instead of the code. The
	// item is the triggering field, so it is not among the context fields. The context starts at
	// valueDate, and the fieldsToPrevalidate list matches the one above entry for entry.
	@PostActors({
			@PostActor(value = "materials.item.item", fieldsToPrevalidate = { "materials.quantity.measureQty",
					"materials.quantity.measures.text", "materials.quantity.measures.length",
					"materials.quantity.measures.width", "materials.quantity.measures.height",
					"materials.quantity.quantity.secondQty.uom", "materials.quantity.quantity.secondQty.value",
					"materials.quantity.quantity.primeQty.uom", "materials.quantity.quantity.primeQty.value",
					"materials.specificDimensions.revisionId", "materials.specificDimensions.color",
					"materials.specificDimensions.locator", "materials.specificDimensions.lotId",
					"materials.specificDimensions.serialNumber", "materials.specificDimensions.secondSerial",
					"materials.specificDimensions.size", "materials.specificDimensions.warehouse",
					"materials.expiryDate", "materials.productionDate", }, contextFields = { "valueDate", "supplier",
							"warehouse", "materials.specificDimensions.warehouse" }),
			@PostActor(value = "farzas.item.item", fieldsToPrevalidate = { "farzas.quantity.measureQty",
					"farzas.quantity.measures.text", "farzas.quantity.measures.length",
					"farzas.quantity.measures.width", "farzas.quantity.measures.height",
					"farzas.quantity.quantity.secondQty.uom", "farzas.quantity.quantity.secondQty.value",
					"farzas.quantity.quantity.primeQty.uom", "farzas.quantity.quantity.primeQty.value",
					"farzas.specificDimensions.revisionId", "farzas.specificDimensions.color",
					"farzas.specificDimensions.locator", "farzas.specificDimensions.lotId",
					"farzas.specificDimensions.serialNumber", "farzas.specificDimensions.secondSerial",
					"farzas.specificDimensions.size", "farzas.specificDimensions.warehouse", "farzas.expiryDate",
					"farzas.productionDate", }, contextFields = { "valueDate", "supplier", "warehouse",
							"farzas.specificDimensions.warehouse" }) })
	public static ListOfGenericValues postInvItemItem(ActionContext context, Date valueDate, EntityReferenceData supplier,
			EntityReferenceData headerWarehouse, EntityReferenceData detaileWarehouse) {
		return BasicSCDocumentPostActions.postInvItemItem(context, valueDate, supplier, headerWarehouse,
				detaileWarehouse);
	}

	// Runs when a line's measure quantity changes. The five context fields map in order to item,
	// measures (passed as a FlatObject), measure quantity, primary UOM and calculation formula.
	@PostActors({
			@PostActor(value = "materials.quantity.measureQty", contextFields = { "materials.item.item",
					"materials.quantity.measures", "materials.quantity.measureQty",
					"materials.quantity.quantity.primeQty.uom", "materials.calculationFormula" }),
			@PostActor(value = "farzas.quantity.measureQty", contextFields = { "farzas.item.item",
					"farzas.quantity.measures", "farzas.quantity.measureQty", "farzas.quantity.quantity.primeQty.uom",
					"farzas.calculationFormula" }),

	})
	public ListOfGenericValues postMeasuresText(ActionContext actionContext, EntityReferenceData itemRef,
			FlatObject flatMeasures, BigDecimal qty, EntityReferenceData uom,
			EntityReferenceData calculationFormula) {
		return BasicSCDocumentPostActions.postMeasuresText(actionContext, itemRef, flatMeasures, qty, uom,
				calculationFormula);
	}

	// Revision suggestions. Like the color, measures, size, box, serial, lot and item-measure
	// providers below, it takes the same six context fields in order: item, generic dimensions,
	// specific dimensions, header warehouse, header locator and primary UOM.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "materials.specificDimensions.revisionId", contextFields = {
					"materials.item.item", "materials.genericDimensions", "materials.specificDimensions", "warehouse",
					"locator", "materials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "farzas.specificDimensions.revisionId", contextFields = { "farzas.item.item",
					"farzas.genericDimensions", "farzas.specificDimensions", "warehouse", "locator",
					"farzas.quantity.quantity.primeQty.uom" }) })
	public SuggestionList suggestItemRevesion(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return BasicSCDocumentPostActions.suggestItemRevesion(context, itemRef, genericDimensions,
				itemSpecificDimensions, hdrWarehouse, hdrLocator, uom);
	}

	// Color suggestions for both grids, using the same six-field context as the revision provider.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "materials.specificDimensions.color", contextFields = { "materials.item.item",
					"materials.genericDimensions", "materials.specificDimensions", "warehouse", "locator",
					"materials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "farzas.specificDimensions.color", contextFields = { "farzas.item.item",
					"farzas.genericDimensions", "farzas.specificDimensions", "warehouse", "locator",
					"farzas.quantity.quantity.primeQty.uom" }) })
	public SuggestionList suggestColor(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return BasicSCDocumentPostActions.suggestColor(context, itemRef, genericDimensions, itemSpecificDimensions,
				hdrWarehouse, hdrLocator, uom);
	}

	// Suggests the specificDimensions.measures value. The length, width and height fields under
	// quantity.measures are served separately, by suggestItemMeasures.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "materials.specificDimensions.measures", contextFields = {
					"materials.item.item", "materials.genericDimensions", "materials.specificDimensions", "warehouse",
					"locator", "materials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "farzas.specificDimensions.measures", contextFields = { "farzas.item.item",
					"farzas.genericDimensions", "farzas.specificDimensions", "warehouse", "locator",
					"farzas.quantity.quantity.primeQty.uom" }) })
	public SuggestionList suggestMeasures(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return BasicSCDocumentPostActions.suggestMeasures(context, itemRef, genericDimensions, itemSpecificDimensions,
				hdrWarehouse, hdrLocator, uom);
	}

	// Size suggestions, with the shared six-field context.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "materials.specificDimensions.size", contextFields = { "materials.item.item",
					"materials.genericDimensions", "materials.specificDimensions", "warehouse", "locator",
					"materials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "farzas.specificDimensions.size", contextFields = { "farzas.item.item",
					"farzas.genericDimensions", "farzas.specificDimensions", "warehouse", "locator",
					"farzas.quantity.quantity.primeQty.uom" }) })
	public SuggestionList suggestSize(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return BasicSCDocumentPostActions.suggestSize(context, itemRef, genericDimensions, itemSpecificDimensions,
				hdrWarehouse, hdrLocator, uom);
	}

	// Box suggestions, with the shared six-field context.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "materials.specificDimensions.box", contextFields = { "materials.item.item",
					"materials.genericDimensions", "materials.specificDimensions", "warehouse", "locator",
					"materials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "farzas.specificDimensions.box", contextFields = { "farzas.item.item",
					"farzas.genericDimensions", "farzas.specificDimensions", "warehouse", "locator",
					"farzas.quantity.quantity.primeQty.uom" }) })
	public SuggestionList suggestBox(ActionContext context, EntityReferenceData itemRef, FlatObject genericDimensions,
			FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator,
			EntityReferenceData uom) {
		return BasicSCDocumentPostActions.suggestBox(context, itemRef, genericDimensions, itemSpecificDimensions,
				hdrWarehouse, hdrLocator, uom);
	}

	// Covers only serialNumber; secondSerial has no suggestion provider in this class.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "materials.specificDimensions.serialNumber", contextFields = {
					"materials.item.item", "materials.genericDimensions", "materials.specificDimensions", "warehouse",
					"locator", "materials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "farzas.specificDimensions.serialNumber", contextFields = {
					"farzas.item.item", "farzas.genericDimensions", "farzas.specificDimensions", "warehouse",
					"locator", "farzas.quantity.quantity.primeQty.uom" }) })
	public SuggestionList suggestSerial(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return BasicSCDocumentPostActions.suggestSerial(context, itemRef, genericDimensions, itemSpecificDimensions,
				hdrWarehouse, hdrLocator, uom);
	}

	// Primary UOM suggestions depend only on the line's item.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "materials.quantity.quantity.primeQty.uom", contextFields = {
					"materials.item.item" }),
			@SuggestionProvider(fieldId = "farzas.quantity.quantity.primeQty.uom", contextFields = {
					"farzas.item.item" }) })
	public SuggestionList suggestPrimaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return BasicSCDocumentPostActions.suggestPrimaryUOM(context, itemRef);
	}

	// Secondary UOM suggestions also depend only on the line's item.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "materials.quantity.quantity.secondQty.uom", contextFields = {
					"materials.item.item" }),
			@SuggestionProvider(fieldId = "farzas.quantity.quantity.secondQty.uom", contextFields = {
					"farzas.item.item" }) })
	public SuggestionList suggestSecondaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return BasicSCDocumentPostActions.suggestSecondaryUOM(context, itemRef);
	}

	// One method serves six providers: length, width and height in each of the two grids. All six
	// use the shared six-field context.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "materials.quantity.measures.length", contextFields = { "materials.item.item",
					"materials.genericDimensions", "materials.specificDimensions", "warehouse", "locator",
					"materials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "materials.quantity.measures.width", contextFields = { "materials.item.item",
					"materials.genericDimensions", "materials.specificDimensions", "warehouse", "locator",
					"materials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "materials.quantity.measures.height", contextFields = { "materials.item.item",
					"materials.genericDimensions", "materials.specificDimensions", "warehouse", "locator",
					"materials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "farzas.quantity.measures.length", contextFields = { "farzas.item.item",
					"farzas.genericDimensions", "farzas.specificDimensions", "warehouse", "locator",
					"farzas.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "farzas.quantity.measures.width", contextFields = { "farzas.item.item",
					"farzas.genericDimensions", "farzas.specificDimensions", "warehouse", "locator",
					"farzas.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "farzas.quantity.measures.height", contextFields = { "farzas.item.item",
					"farzas.genericDimensions", "farzas.specificDimensions", "warehouse", "locator",
					"farzas.quantity.quantity.primeQty.uom" }),

	})
	public SuggestionList suggestItemMeasures(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {

		return BasicSCDocumentPostActions.suggestItemMeasures(context, itemRef, genericDimensions,
				itemSpecificDimensions, hdrWarehouse, hdrLocator, uom);

	}

	// Lot suggestions for both grids, with the shared six-field context.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "materials.specificDimensions.lotId", contextFields = { "materials.item.item",
					"materials.genericDimensions", "materials.specificDimensions", "warehouse", "locator",
					"materials.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(fieldId = "farzas.specificDimensions.lotId", contextFields = { "farzas.item.item",
					"farzas.genericDimensions", "farzas.specificDimensions", "warehouse", "locator",
					"farzas.quantity.quantity.primeQty.uom" }) })
	public SuggestionList suggestItemLots(ActionContext context, EntityReferenceData itemRef,
			FlatObject genericDimensions, FlatObject itemSpecificDimensions, EntityReferenceData hdrWarehouse,
			EntityReferenceData hdrLocator, EntityReferenceData uom) {
		return BasicSCDocumentPostActions.suggestItemLots(context, itemRef, genericDimensions, itemSpecificDimensions,
				hdrWarehouse, hdrLocator, uom);
	}

	// Each pre-validator from here on receives the line's transItemType and item, and returns the
	// WidgetState produced by the shared method.
	@PreValidators({
			@PreValidator(value = "materials.quantity.quantity.primeQty.uom", contextFields = { "materials.transItemType",
					"materials.item.item" }),
			@PreValidator(value = "farzas.quantity.quantity.primeQty.uom", contextFields = { "farzas.transItemType",
					"farzas.item.item" }) })

	public WidgetState prevalidePrimaryUOM(ActionContext context, String transItemType, EntityReferenceData itRef) {
		return BasicSCDocumentPostActions.prevalidePrimaryUOM(context, transItemType, itRef);
	}

	// Pre-validator for the primary quantity value; same two context fields as the primary UOM
	// one.
	@PreValidators({
			@PreValidator(value = "materials.quantity.quantity.primeQty.value", contextFields = {
					"materials.transItemType", "materials.item.item" }),
			@PreValidator(value = "farzas.quantity.quantity.primeQty.value", contextFields = { "farzas.transItemType",
					"farzas.item.item" }) })
	public WidgetState prevalidePrimaryValue(ActionContext context, String transItemType, EntityReferenceData itRef) {
		return BasicSCDocumentPostActions.prevalidePrimaryValue(context, transItemType, itRef);
	}

	// Pre-validator for the secondary quantity value.
	@PreValidators({
			@PreValidator(value = "materials.quantity.quantity.secondQty.value", contextFields = {
					"materials.transItemType", "materials.item.item" }),
			@PreValidator(value = "farzas.quantity.quantity.secondQty.value", contextFields = {
					"farzas.transItemType", "farzas.item.item" }) })
	public WidgetState prevalideSecondaryValue(ActionContext context, String transItemType, EntityReferenceData itRef) {
		return BasicSCDocumentPostActions.prevalideSecondaryValue(context, transItemType, itRef);
	}

	// Runs when the secondary quantity value changes, except on ReceiptInspection entities. The
	// context gives the item, secondary UOM and calculation formula.
	@PostActors({
			@PostActor(excludeEntities = {
					"ReceiptInspection" }, value = "materials.quantity.quantity.secondQty.value", contextFields = {
							"materials.item.item", "materials.quantity.quantity.secondQty.uom",
							"materials.calculationFormula" }),
			@PostActor(excludeEntities = {
					"ReceiptInspection" }, value = "farzas.quantity.quantity.secondQty.value", contextFields = {
							"farzas.item.item", "farzas.quantity.quantity.secondQty.uom",
							"farzas.calculationFormula" }) })
	public ListOfGenericValues postSecondUOMValue(ActionContext actionContext, EntityReferenceData itemRef,
			EntityReferenceData secUOMRef, EntityReferenceData calcFormula) {
		return BasicSCDocumentPostActions.postSecondUOMValue(actionContext, itemRef, secUOMRef, calcFormula);
	}

	// Counterpart of the post-actor above, fired when the secondary UOM changes. It receives the
	// secondary quantity instead of the UOM.
	@PostActors({
			@PostActor(excludeEntities = {
					"ReceiptInspection" }, value = "materials.quantity.quantity.secondQty.uom", contextFields = {
							"materials.item.item", "materials.quantity.quantity.secondQty.value",
							"materials.calculationFormula" }),
			@PostActor(excludeEntities = {
					"ReceiptInspection" }, value = "farzas.quantity.quantity.secondQty.uom", contextFields = {
							"farzas.item.item", "farzas.quantity.quantity.secondQty.value",
							"farzas.calculationFormula" }) })
	public ListOfGenericValues postSecondUOMAction(ActionContext actionContext, EntityReferenceData itemRef,
			BigDecimal secQty, EntityReferenceData calcFormula) {
		return BasicSCDocumentPostActions.postSecondUOMAction(actionContext, itemRef, secQty, calcFormula);
	}

	// Pre-validator for the secondary UOM.
	@PreValidators({
			@PreValidator(value = "materials.quantity.quantity.secondQty.uom", contextFields = {
					"materials.transItemType", "materials.item.item" }),
			@PreValidator(value = "farzas.quantity.quantity.secondQty.uom", contextFields = { "farzas.transItemType",
					"farzas.item.item" }) })
	public WidgetState prevalideSeconderyUOM(ActionContext context, String transItemType, EntityReferenceData itRef) {
		return BasicSCDocumentPostActions.prevalideSeconderyUOM(context, transItemType, itRef);
	}

	// Only expiryDate is registered; productionDate, although listed in the item post-actors, has
	// no pre-validator here.
	@PreValidators({
			@PreValidator(value = "materials.expiryDate", contextFields = { "materials.transItemType", "materials.item.item" }),
			@PreValidator(value = "farzas.expiryDate", contextFields = { "farzas.transItemType", "farzas.item.item" }) })
	public WidgetState prevalideBatchDates(ActionContext context, String transItemType, EntityReferenceData itRef) {
		return BasicSCDocumentPostActions.prevalideBatchDates(context, transItemType, itRef);
	}

	// Measure quantity, text, width and length share this pre-validator in each grid; height uses
	// its own method below.
	@PreValidators({
			@PreValidator(value = "materials.quantity.measureQty", contextFields = { "materials.transItemType",
					"materials.item.item" }),
			@PreValidator(value = "materials.quantity.measures.text", contextFields = { "materials.transItemType",
					"materials.item.item" }),
			@PreValidator(value = "materials.quantity.measures.width", contextFields = { "materials.transItemType",
					"materials.item.item" }),
			@PreValidator(value = "materials.quantity.measures.length", contextFields = { "materials.transItemType",
					"materials.item.item" }),
			@PreValidator(value = "farzas.quantity.measureQty", contextFields = { "farzas.transItemType",
							"farzas.item.item" }),
			@PreValidator(value = "farzas.quantity.measures.text", contextFields = { "farzas.transItemType",
							"farzas.item.item" }),
			@PreValidator(value = "farzas.quantity.measures.width", contextFields = { "farzas.transItemType",
							"farzas.item.item" }),
			@PreValidator(value = "farzas.quantity.measures.length", contextFields = { "farzas.transItemType",
									"farzas.item.item" }) })
	public WidgetState prevalidateemeasures(ActionContext context, String transItemType, EntityReferenceData itRef) {
		return BasicSCDocumentPostActions.prevalidateemeasures(context, transItemType, itRef);
	}

	// Height is split from the other measure fields and goes to a separate shared method.
	@PreValidators({
			@PreValidator(value = "materials.quantity.measures.height", contextFields = { "materials.transItemType",
					"materials.item.item" }),
			@PreValidator(value = "farzas.quantity.measures.height", contextFields = { "farzas.transItemType",
					"farzas.item.item" }) })
	public WidgetState prevalidateMeasuresHeight(ActionContext context, String transItemType, EntityReferenceData itRef) {
		return BasicSCDocumentPostActions.prevalidateMeasuresHeight(context, transItemType, itRef);
	}

	// Six specific dimensions per grid share one pre-validator: revision, color, lot, serial,
	// second serial and size. Box, locator and warehouse are not included.
	@PreValidators({
			@PreValidator(value = "materials.specificDimensions.revisionId", contextFields = {
					"materials.transItemType", "materials.item.item" }),
			@PreValidator(value = "materials.specificDimensions.color", contextFields = { "materials.transItemType",
					"materials.item.item" }),
			@PreValidator(value = "materials.specificDimensions.lotId", contextFields = { "materials.transItemType",
					"materials.item.item" }),
			@PreValidator(value = "materials.specificDimensions.serialNumber", contextFields = {
					"materials.transItemType", "materials.item.item" }),
			@PreValidator(value = "materials.specificDimensions.secondSerial", contextFields = {
					"materials.transItemType", "materials.item.item" }),
			@PreValidator(value = "materials.specificDimensions.size", contextFields = { "materials.transItemType",
					"materials.item.item" }),
			@PreValidator(value = "farzas.specificDimensions.revisionId", contextFields = {
					"farzas.transItemType", "farzas.item.item" }),
			@PreValidator(value = "farzas.specificDimensions.color", contextFields = { "farzas.transItemType",
					"farzas.item.item" }),
			@PreValidator(value = "farzas.specificDimensions.lotId", contextFields = { "farzas.transItemType",
					"farzas.item.item" }),
			@PreValidator(value = "farzas.specificDimensions.serialNumber", contextFields = {
					"farzas.transItemType", "farzas.item.item" }),
			@PreValidator(value = "farzas.specificDimensions.secondSerial", contextFields = {
					"farzas.transItemType", "farzas.item.item" }),
			@PreValidator(value = "farzas.specificDimensions.size", contextFields = { "farzas.transItemType",
									"farzas.item.item" })

	})
	public WidgetState prevalidateSpecificDimensions(ActionContext actionContext, String transItemType,
			EntityReferenceData itRef) {
		return BasicSCDocumentPostActions.prevalidateSpecificDimensions(actionContext, transItemType, itRef);
	}

	// Line warehouse search with no context fields; all three extra arguments are passed as null.
	@SearcherContexts({ @SearcherContext(fieldId = "materials.specificDimensions.warehouse"),
			@SearcherContext(fieldId = "farzas.specificDimensions.warehouse") })
	public DTOCriteria filterWarehouse(ActionContext context) {
		return BasicSCDocumentPostActions.filterWarehouse(context, null, null, null);
	}

	// The "____ALL_LINE___" context fields hand over the whole edited line as one FlatObject,
	// instead of single field values. Both serial fields in both grids go through this path.
	@PostActors({
			@PostActor(value = "materials.specificDimensions.serialNumber", contextFields = "____ALL_LINE___materials"),
			@PostActor(value = "materials.specificDimensions.secondSerial", contextFields = "____ALL_LINE___materials"),
			@PostActor(value = "farzas.specificDimensions.serialNumber", contextFields = "____ALL_LINE___farzas"),
			@PostActor(value = "farzas.specificDimensions.secondSerial", contextFields = "____ALL_LINE___farzas"),})

	public static ListOfGenericValues postSerial(ActionContext context, FlatObject line) {
		return BasicSCDocumentPostActions.postSerial(context, line);
	}

	// Runs after a revision is chosen; it receives the line's item, color and size, in that order.
	@PostActors({ @PostActor(value = "materials.specificDimensions.revisionId", contextFields = { "materials.item.item",
			"materials.specificDimensions.color", "materials.specificDimensions.size" }),
			@PostActor(value = "farzas.specificDimensions.revisionId", contextFields = { "farzas.item.item",
					"farzas.specificDimensions.color", "farzas.specificDimensions.size" }) })
	public ListOfGenericValues postRevisionId(ActionContext context, EntityReferenceData item, String color,
			String size) {
		return BasicSCDocumentPostActions.postRevisionId(context, item, color, size);
	}

	// Grid-level post-actor for both grids, with primeQty.value named as the grid validation
	// field. The method adds no values of its own.
	@PostActors(value = {
			@PostActor(value = "materials", gridValidationField = "materials.quantity.quantity.primeQty.value"),
			@PostActor(value = "farzas", gridValidationField = "farzas.quantity.quantity.primeQty.value") })
	public ListOfGenericValues postDetails(ActionContext context) {
		return new ListOfGenericValues();
	}

	// Editing either weight fires the same method. Both weights are context fields, so the shared
	// method always receives the gross and the empty weight together.
	@PostActors(value = { @PostActor(value = "materials.grossWeight", contextFields = { "materials.grossWeight",
			"materials.emptyWeight" }), @PostActor(value = "materials.emptyWeight", contextFields = {
					"materials.grossWeight", "materials.emptyWeight" }),
			@PostActor(value = "farzas.grossWeight", contextFields = { "farzas.grossWeight",
					"farzas.emptyWeight" }), @PostActor(value = "farzas.emptyWeight", contextFields = {
							"farzas.grossWeight", "farzas.emptyWeight" }) })
	public ListOfGenericValues postGrossAndEmptyWeights(ActionContext context, BigDecimal grossWeight,
			BigDecimal emptyWeight) {
		return BasicSCDocumentPostActions.postGrossAndEmptyWeights(context, grossWeight, emptyWeight);
	}

	// Item-code suggestions for the materials and farzas grids. It uses the five-argument overload
	// with customer as the first value and the context field "details.orginDoc" for the origin
	// document. Unlike the detail-line provider, it sets no BOM criterion.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "materials.item.itemCode", contextFields = { "customer", "details.orginDoc",
					"fromDoc", "warehouse" }),
			@SuggestionProvider(fieldId = "farzas.item.itemCode", contextFields = { "customer", "details.orginDoc",
					"fromDoc", "warehouse" }) })
	public SuggestionList suggestItemCodeForMaterialsAndFarza(ActionContext context, EntityReferenceData customer,
			EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
		return InvTransCommon.suggestItemCode(context, customer, originDoc, fromDoc, wareHouse);
	}

	// Item search filter for both grids. It takes the same four context fields as the suggestion
	// provider above, so what can be searched matches what is suggested.
	@SearcherContexts({
			@SearcherContext(fieldId = "materials.item.item", contextFields = { "customer", "details.orginDoc",
					"fromDoc", "warehouse" }),
			@SearcherContext(fieldId = "farzas.item.item", contextFields = { "customer", "details.orginDoc",
					"fromDoc", "warehouse" }) })
	public DTOCriteria filterItemCode(ActionContext context, EntityReferenceData customer,
			EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {

		return InvTransCommon.filterItem(context, customer, originDoc, fromDoc, wareHouse);
	}
}
