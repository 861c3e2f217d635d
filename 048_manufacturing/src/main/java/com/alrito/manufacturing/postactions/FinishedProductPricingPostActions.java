/*
 * Expands each product line of a finished product pricing document into material detail lines and
 * co-product lines from its assembly BOM and manufacturing BOM, prices the materials and reports a
 * raw total cost, reacting to field edits and GUI actions. Every generated line carries the
 * product line's id as sourceLineId, and that is how removal, filtering, parent-price clearing and
 * cost totals find a product's lines. Top-level BOM lines are built first. A second pass then
 * expands one level of semi-BOMs whose item matches an existing line, linking the children through
 * masterRowId. Handlers change the lists handed in and return the changed fields.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.manufacturing.contracts.common.DTOFindBOMRequest;
import com.alrito.modules.manufacturing.contracts.common.ManufacturingUtilityWs;
import com.alrito.modules.manufacturing.contracts.details.DTOAbsProdOrderProdLine;
import com.alrito.modules.manufacturing.contracts.details.DTOAbstractOrderBOMLine;
import com.alrito.modules.manufacturing.contracts.details.DTOCreatedFromBomLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOBOM;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOPOFinalQtyCalcRes;
import com.alrito.modules.manufacturing.enums.ProductType;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocCoProdLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOFinishedProductLine;
import com.alrito.modules.supplychain.contracts.details.DTOFinishedProductPricingCoProLine;
import com.alrito.modules.supplychain.contracts.details.DTOFinishedProductPricingLine;
import com.alrito.modules.supplychain.contracts.details.DTOFinishedProductPricingProLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyBOM;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.enums.AssemblyCostType;
import com.alrito.modules.supplychain.enums.CoProductCostType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.AssemblyDocumentUtilities;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import com.alrito.supplychain.purchases.postactions.PurchaseOrderInvoicePostActions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Has no fields. Each handler's parameters after the ActionContext follow its contextFields in the
 * same order, so ____ALL_LINE___products arrives as the flat form of the edited product line. All
 * working state is in the lists passed in.
 */
@ActionsClass(entityTypes = { "FinishedProductPricing" })
public class FinishedProductPricingPostActions {

	// Runs when a product line's item changes. autoAddAfterItemSelection picks the expansion.
	// AssemblyBOM looks up the item's assembly BOM through the supply chain service. BOM takes the
	// first default manufacturing BOM found for the item and its specific dimensions. Any other
	// non-empty value expands nothing. In every case the detail lines are then repriced and the
	// raw total recalculated. New lines are appended to the lists passed in; this product's
	// earlier lines are removed only when the item was cleared.
	@PostActor(value = "products.item", contextFields = { "autoAddAfterItemSelection", "____ALL_LINE___products",
			"details", "coProducts", "term", "id", "fromDoc", "valueDate", "taxable", "allowEditingHdrTaxInDetails",
			"priceStrategy", "money", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
			"priceClassifier5", "invoiceClassification", "subsidiary" })
	public ListOfGenericValues postItem(ActionContext context, String autoAddAfterItemSelection, FlatObject flatLine,
			List<DTOFinishedProductPricingLine> details, List<DTOFinishedProductPricingCoProLine> coProducts,
			EntityReferenceData term, String id, EntityReferenceData fromDoc, Date valueDate, Boolean taxable,
			Boolean allowEditingHdrTaxInDetails, FlatObject strategy, FlatObject money, EntityReferenceData priceClass1,
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, EntityReferenceData priceClass4,
			EntityReferenceData priceClass5, EntityReferenceData invoiceClassification,
			EntityReferenceData subsidiary) {
		ListOfGenericValues values = new ListOfGenericValues();
		// With the setting empty the handler does nothing at all, not even repricing, and the
		// returned values are empty.
		if (ObjectChecker.isEmptyOrNull(autoAddAfterItemSelection)) {
			return values;
		}
		DTOInvItem item = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());

		DTOFinishedProductPricingProLine productLine = (DTOFinishedProductPricingProLine) FlatObjectUtilies.toRealObject(flatLine);
		// A cleared item drops every detail and co-product line whose sourceLineId is this product
		// line's id and sends both lists back. The method then carries on instead of returning.
		if (ObjectChecker.isEmptyOrNull(item)) {
			removeRelatedLines(details, coProducts, values, productLine);
		}
		if (ObjectChecker.areEqual(autoAddAfterItemSelection, "AssemblyBOM")) {
			SupplyChainUtilityWS utilityWs = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
			GetResult<DTOAssemblyBOM> response = utilityWs.findAssemblyBOMByItemId(new ByIdRequest(context.getEntityType(), item.getId()));
			// No response from the service ends the handler before any lines are built or priced.
			if (ObjectChecker.isEmptyOrNull(response)) {
				return values;
			}
			// Only a found BOM is written to the line and the form. The expansion below reads
			// productLine.getAssemblyBOM() in every case, so when nothing is found it uses
			// whatever assembly BOM the line already held.
			if (ObjectChecker.isNotEmptyOrNull(response.getData())) {
				EntityReferenceData assemblyRef = response.getData().toRef();
				values.addValue("products.assemblyBOM", assemblyRef);
				productLine.setAssemblyBOM(assemblyRef);
			}
			// createDetailsOFAssemblyBOM may replace the line's item with the BOM's item before
			// the co-products are built. Both builders append to the lists without removing this
			// product's earlier lines.
			createDetailsOFAssemblyBOM(context, productLine, details, values);
			createCoProductsOfAssemblyBom(context, productLine, productLine.getQuantity(), coProducts);
		}
		if (ObjectChecker.areEqual(autoAddAfterItemSelection, "BOM")) {
			ManufacturingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class);

			DTOFindBOMRequest request = new DTOFindBOMRequest();
			request.setItem((EntityReferenceData) context.fieldValue());
			request.setSpecificDimensions(productLine.getSpecificDimensions());
			// The request sends the raw reference from the field, not the resolved item. Only the
			// first default BOM is used, and an empty list sends null for products.bom and stores
			// null on the line.
			List<EntityReferenceData> foundBomList = ws.findDefaultBOM(new SendRequest(request)).getList();
			EntityReferenceData bomRef = foundBomList.stream().findFirst().orElse(null);
			values.addValue("products.bom", bomRef);
			productLine.setBom(bomRef);
			// The same details list is passed as both target and materials. Lines already present
			// for this product with a matching createdFromBomLineId therefore lend their specific
			// dimensions to the new ones.
			createDetailsOfMFGBOM(context, productLine, details, values, details);
			createCoProductsOfMFGBOM(context, productLine, coProducts, coProducts);
		}
		// Pricing covers the whole details list, including other products' lines, while the
		// parent-price clearing and raw total inside it only touch this product.
		upateLinesPrices(context, productLine, details, values, term, id, fromDoc, valueDate, taxable,
				allowEditingHdrTaxInDetails, strategy, money, priceClass1, priceClass2, priceClass3, priceClass4,
				priceClass5, invoiceClassification, subsidiary);

		return values;
	}

	// Adds up the unit prices of this product's detail lines and multiplies the sum by the product
	// quantity, treating a null quantity as 1. Line quantities do not enter. For example, unit
	// prices 2.50 and 4.00 with product quantity 3 give 6.50 × 3 = 19.50. The result is both
	// pushed as products.rawTotalCost and returned.
	protected BigDecimal calcRawTotalCost(DTOFinishedProductPricingProLine productLine,
			List<DTOFinishedProductPricingLine> details, ListOfGenericValues values) {
		BigDecimal totalUnitPrice = details.stream()
				.filter(l -> ObjectChecker.areEqual(l.getSourceLineId(), productLine.getId()))
				.map(l -> l.getPrice().getUnitPrice())
				.reduce(BigDecimal.ZERO, BigDecimal::add);
		BigDecimal totalRawCostValue = totalUnitPrice.multiply(ObjectChecker.toOneIfNull(productLine.getQuantity()));
		values.addValue("products.rawTotalCost", totalRawCostValue);
		return totalRawCostValue;
	}

	// Removes this product's lines from both lists in place, then sends both full lists back so
	// the form receives the shortened collections.
	private void removeRelatedLines(List<DTOFinishedProductPricingLine> details,
			List<DTOFinishedProductPricingCoProLine> coProducts, ListOfGenericValues values,
			DTOFinishedProductPricingProLine productLine) {
		details.removeIf(l -> ObjectChecker.areEqual(l.getSourceLineId(), productLine.getId()));
		coProducts.removeIf(l -> ObjectChecker.areEqual(l.getSourceLineId(), productLine.getId()));
		values.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
		values.addValue("coProducts", FlatObjectUtilies.processCollection(coProducts, "coProducts"));
	}

	// Manufacturing BOM choices are narrowed by the line's item and specific dimensions through
	// the production order helper, with its third argument left null.
	@SearcherContext(fieldId = { "products.bom" }, contextFields = { "products.item", "products.specificDimensions" })
	public DTOCriteria filterBom(ActionContext actionContext, EntityReferenceData itemRef,
			FlatObject specificDimensions) {
		return ProdOrderPostActions.filterBomByItemClassifier(actionContext, itemRef, null, specificDimensions);
	}

	// Without an item the criteria carry no condition. Otherwise only assembly BOMs whose invItem
	// equals the item's id are offered.
	@SearcherContext(fieldId = { "products.assemblyBOM" }, contextFields = { "products.item" })
	public DTOCriteria filterAssemblyBom(ActionContext actionContext, EntityReferenceData itemRef) {
		if (ObjectChecker.isEmptyOrNull(itemRef))
			return DTOCriteriaBuilder.create().build();
		return DTOCriteriaBuilder.create().field("invItem").equal(itemRef.getId()).build();
	}

	// Offers, for each of the ten semi-BOM fields, only BOMs built for an item that already
	// appears in this product's detail lines. The incoming details list is filtered in place down
	// to lines whose sourceLineId is the product line's id. With none left the method returns null
	// rather than empty criteria.
	@SearcherContexts({
			@SearcherContext(fieldId = { "products.semiAssemblyBom1" }, contextFields = { "____ALL_LINE___products",
					"details" }),
			@SearcherContext(fieldId = { "products.semiAssemblyBom2" }, contextFields = { "____ALL_LINE___products",
					"details" }),
			@SearcherContext(fieldId = { "products.semiAssemblyBom3" }, contextFields = { "____ALL_LINE___products",
					"details" }),
			@SearcherContext(fieldId = { "products.semiAssemblyBom4" }, contextFields = { "____ALL_LINE___products",
					"details" }),
			@SearcherContext(fieldId = { "products.semiAssemblyBom5" }, contextFields = { "____ALL_LINE___products",
					"details" }),
			@SearcherContext(fieldId = { "products.semiMFGBom1" }, contextFields = { "____ALL_LINE___products", "details" }),
			@SearcherContext(fieldId = { "products.semiMFGBom2" }, contextFields = { "____ALL_LINE___products", "details" }),
			@SearcherContext(fieldId = { "products.semiMFGBom3" }, contextFields = { "____ALL_LINE___products", "details" }),
			@SearcherContext(fieldId = { "products.semiMFGBom4" }, contextFields = { "____ALL_LINE___products", "details" }),
			@SearcherContext(fieldId = { "products.semiMFGBom5" }, contextFields = { "____ALL_LINE___products", "details" }) })
	public DTOCriteria filterSemiBOM(ActionContext context, FlatObject flatLine,
			List<DTOFinishedProductPricingLine> details) {
		DTOFinishedProductPricingProLine productLine = (DTOFinishedProductPricingProLine) FlatObjectUtilies.toRealObject(flatLine);
		details.removeIf(l -> ObjectChecker.areNotEqual(l.getSourceLineId(), productLine.getId()));
		if (ObjectChecker.isEmptyOrNull(details))
			return null;
		// Each remaining detail line needs a nested item reference here. The ids go into a set, so
		// a material used on several lines appears once.
		Set<String> itemIds = details.stream()
				.map(l -> l.getItem()
						.getItem()
						.getId())
				.collect(Collectors.toSet());
		// Assembly and manufacturing semi-BOM fields end in the same invItem criterion; the field
		// id only decides which return statement is taken.
		if (context.getFieldId()
				.contains("semiAssemblyBom")) {
			return DTOCriteriaBuilder.create().field("invItem").in(itemIds).build();
		}
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("invItem").in(itemIds);
		return builder.build();

	}

	// Handles changes to the assembly BOM, the manufacturing BOM, the quantity and all ten
	// semi-BOM fields of a product line the same way. It rebuilds and reprices this product's
	// detail lines through createDetails, then rebuilds its co-products through createCoProds, and
	// sends both full lists back. Other products' lines stay in both lists.
	@PostActors(value = { @PostActor(value = "products.assemblyBOM", contextFields = { "____ALL_LINE___products",
			"details", "coProducts", "term", "id", "fromDoc", "valueDate", "taxable",
			"allowEditingHdrTaxInDetails", "priceStrategy", "money", "priceClassifier1", "priceClassifier2",
			"priceClassifier3", "priceClassifier4", "priceClassifier5", "invoiceClassification", "subsidiary" }),
			@PostActor(value = "products.bom", contextFields = { "____ALL_LINE___products", "details", "coProducts",
					"term", "id", "fromDoc", "valueDate", "taxable", "allowEditingHdrTaxInDetails", "priceStrategy",
					"money", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
					"priceClassifier5", "invoiceClassification", "subsidiary" }),
			@PostActor(value = "products.quantity", contextFields = { "____ALL_LINE___products", "details", "coProducts",
					"term", "id", "fromDoc", "valueDate", "taxable", "allowEditingHdrTaxInDetails", "priceStrategy",
					"money", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
					"priceClassifier5", "invoiceClassification", "subsidiary" }),
			@PostActor(value = "products.semiAssemblyBom1", contextFields = { "____ALL_LINE___products", "details",
					"coProducts", "term", "id", "fromDoc", "valueDate", "taxable", "allowEditingHdrTaxInDetails",
					"priceStrategy", "money", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "invoiceClassification", "subsidiary" }),
			@PostActor(value = "products.semiAssemblyBom2", contextFields = { "____ALL_LINE___products", "details",
					"coProducts", "term", "id", "fromDoc", "valueDate", "taxable", "allowEditingHdrTaxInDetails",
					"priceStrategy", "money", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "invoiceClassification", "subsidiary" }),
			@PostActor(value = "products.semiAssemblyBom3", contextFields = { "____ALL_LINE___products", "details",
					"coProducts", "term", "id", "fromDoc", "valueDate", "taxable", "allowEditingHdrTaxInDetails",
					"priceStrategy", "money", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "invoiceClassification", "subsidiary" }),
			@PostActor(value = "products.semiAssemblyBom4", contextFields = { "____ALL_LINE___products", "details",
					"coProducts", "term", "id", "fromDoc", "valueDate", "taxable", "allowEditingHdrTaxInDetails",
					"priceStrategy", "money", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "invoiceClassification", "subsidiary" }),
			@PostActor(value = "products.semiAssemblyBom5", contextFields = { "____ALL_LINE___products", "details",
					"coProducts", "term", "id", "fromDoc", "valueDate", "taxable", "allowEditingHdrTaxInDetails",
					"priceStrategy", "money", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "invoiceClassification", "subsidiary" }),
			@PostActor(value = "products.semiMFGBom1", contextFields = { "____ALL_LINE___products", "details",
					"coProducts", "term", "id", "fromDoc", "valueDate", "taxable", "allowEditingHdrTaxInDetails",
					"priceStrategy", "money", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "invoiceClassification", "subsidiary" }),
			@PostActor(value = "products.semiMFGBom2", contextFields = { "____ALL_LINE___products", "details",
					"coProducts", "term", "id", "fromDoc", "valueDate", "taxable", "allowEditingHdrTaxInDetails",
					"priceStrategy", "money", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "invoiceClassification", "subsidiary" }),
			@PostActor(value = "products.semiMFGBom3", contextFields = { "____ALL_LINE___products", "details",
					"coProducts", "term", "id", "fromDoc", "valueDate", "taxable", "allowEditingHdrTaxInDetails",
					"priceStrategy", "money", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "invoiceClassification", "subsidiary" }),
			@PostActor(value = "products.semiMFGBom4", contextFields = { "____ALL_LINE___products", "details",
					"coProducts", "term", "id", "fromDoc", "valueDate", "taxable", "allowEditingHdrTaxInDetails",
					"priceStrategy", "money", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "invoiceClassification", "subsidiary" }),
			@PostActor(value = "products.semiMFGBom5", contextFields = { "____ALL_LINE___products", "details",
					"coProducts", "term", "id", "fromDoc", "valueDate", "taxable", "allowEditingHdrTaxInDetails",
					"priceStrategy", "money", "priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "invoiceClassification", "subsidiary" }) })
	public ListOfGenericValues postBOMOrSemiBOM(ActionContext context, FlatObject flatLine,
			List<DTOFinishedProductPricingLine> details, List<DTOFinishedProductPricingCoProLine> coProducts,
			EntityReferenceData term, String id, EntityReferenceData fromDoc, Date valueDate, Boolean taxable,
			Boolean allowEditingHdrTaxInDetails, FlatObject strategy, FlatObject money, EntityReferenceData priceClass1,
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, EntityReferenceData priceClass4,
			EntityReferenceData priceClass5, EntityReferenceData invoiceClassification,
			EntityReferenceData subsidiary) {
		ListOfGenericValues values = new ListOfGenericValues();

		createDetails(context, flatLine, details, values, term, id, fromDoc, valueDate, taxable,
				allowEditingHdrTaxInDetails, strategy, money, priceClass1, priceClass2, priceClass3, priceClass4,
				priceClass5, invoiceClassification, subsidiary);

		// A second conversion of the flat line is used here, so item changes made on
		// createDetails' own copy are not visible on it. Co-product building does not read the
		// item.
		DTOFinishedProductPricingProLine productLine = (DTOFinishedProductPricingProLine) FlatObjectUtilies.toRealObject(flatLine);
		createCoProds(context, coProducts, productLine);

		values.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
		values.addValue("coProducts", FlatObjectUtilies.processCollection(coProducts, "coProducts"));

		return values;
	}

	// Rebuilds one product line's detail lines inside the shared list. It drops the old lines,
	// appends assembly BOM lines and then manufacturing BOM lines, and reprices. It returns the
	// same list object it was given, still holding other products' lines. A product line that
	// converts to nothing returns a fresh empty list and leaves details untouched.
	private List<DTOFinishedProductPricingLine> createDetails(ActionContext context, FlatObject flatProductLine,
			List<DTOFinishedProductPricingLine> details, ListOfGenericValues values, EntityReferenceData term,
			String id, EntityReferenceData fromDoc, Date valueDate, Boolean taxable,
			Boolean allowEditingHdrTaxInDetails, FlatObject strategy, FlatObject money, EntityReferenceData priceClass1,
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, EntityReferenceData priceClass4,
			EntityReferenceData priceClass5, EntityReferenceData invoiceClassification,
			EntityReferenceData subsidiary) {
		DTOFinishedProductPricingProLine productLine = (DTOFinishedProductPricingProLine) FlatObjectUtilies.toRealObject(flatProductLine);
		if (ObjectChecker.isEmptyOrNull(productLine)) {
			return new ArrayList<>();
		}
		// Old lines are removed first so the rebuilt set does not double up. Because the same list
		// later serves as the MFG materials, this product's pre-edit dimensions are no longer
		// there to carry over at that point.
		details.removeIf(l -> ObjectChecker.areEqual(l.getSourceLineId(), productLine.getId()));

		createDetailsOFAssemblyBOM(context, productLine, details, values);
		createDetailsOfMFGBOM(context, productLine, details, values, details);

		upateLinesPrices(context, productLine, details, values, term, id, fromDoc, valueDate, taxable,
				allowEditingHdrTaxInDetails, strategy, money, priceClass1, priceClass2, priceClass3, priceClass4,
				priceClass5, invoiceClassification, subsidiary);
		return details;
	}

	/*********************** AssemblyBOM Posts and methods ***************************/
	private void createDetailsOFAssemblyBOM(ActionContext context, DTOFinishedProductPricingProLine productLine,
			List<DTOFinishedProductPricingLine> details, ListOfGenericValues values) {
		// Resolves the product's assembly BOM. When it is found, the product line and the form
		// both take the BOM's item, so the detail lines record it as their finished product. The
		// builders run even when nothing resolved: the top-level one then yields no lines, but the
		// semi-BOM pass still scans details.
		DTOAssemblyBOM assemblyBOM = ActionContextUtils.getReference(context, productLine.getAssemblyBOM());
		if (ObjectChecker.isNotEmptyOrNull(assemblyBOM)) {
			productLine.setItem(assemblyBOM.getInvItem());
			values.addValue("products.item", assemblyBOM.getInvItem());
		}
		createAssemblyBomLinesWithConversionToFinishedDetails(context, productLine, assemblyBOM,
				productLine.getQuantity(), details, productLine.getSpecificDimensions());

	}

	// Top-level lines are appended first because the semi-BOM pass that follows looks for its
	// parents in details. A new empty pricing line is passed as the parent of top-level lines; it
	// is not added to any list, and it supplies the UOM argument and is handed on to
	// convertAssemblyLinesTo.
	private void createAssemblyBomLinesWithConversionToFinishedDetails(ActionContext context,
			DTOFinishedProductPricingProLine productLine, DTOAssemblyBOM assemblyBOM, BigDecimal ProductLineQuantity,
			List<DTOFinishedProductPricingLine> details, DTOItemSpecificDimensions dimensions) {
		details.addAll(createAssemblyBOMLines(context, productLine, assemblyBOM, ProductLineQuantity,
				new DTOFinishedProductPricingLine(), dimensions, false));
		details.addAll(createChildLinesOFParentAssemblyBOMIFExists(context, productLine, details, false));

	}

	// Turns one assembly BOM into pricing lines scaled to the given quantity. genCoProds chooses
	// the kind of line. True builds co-product lines from the BOM's co-products and requires
	// parentLine to be a co-product pricing line. False builds material lines and requires a
	// pricing line or null. The raw List return lets one method feed both lists, so callers pass
	// the flag matching the list they add to.
	private List createAssemblyBOMLines(ActionContext context,
			DTOFinishedProductPricingProLine productLine, DTOAssemblyBOM assemblyBOM, BigDecimal ProductLineQuantity,
			DTOFinishedProductLine parentLine, DTOItemSpecificDimensions dimensions, boolean genCoProds) {
		if (ObjectChecker.isEmptyOrNull(assemblyBOM)) {
			return new ArrayList<>();
		}

		// The shared assembly helper builds the co-product lines from the BOM's co-products for
		// the requested quantity, with its flag set to true.
		if (genCoProds) {
			List<DTOAssemblyDocCoProdLine> coProdsFromBomLines = AssemblyDocumentUtilities.createAssemblyDocCoProdsFromBOM(
					assemblyBOM.getCoProds(), DTOAssemblyDocCoProdLine::new, true, ProductLineQuantity);
			return convertAssemblyCoProductsTo(productLine, coProdsFromBomLines,
					(DTOFinishedProductPricingCoProLine) parentLine);
		}

		DTOFinishedProductPricingLine pricingParentLine = ((DTOFinishedProductPricingLine) parentLine);
		// The parent's prime quantity UOM is passed only when a parent is given, together with the
		// product's item and the specific dimensions.
		List<DTOAbsAssemblyDocumentLine> fromBomLines = AssemblyDocumentUtilities.createAssemblyDocumentLinesFromBOM(context, assemblyBOM, ProductLineQuantity,
				(parentLine == null) ? null : pricingParentLine.fetchPrimeQtyUOM(),
				productLine.getItem(), DTOAssemblyDocumentLine::new, null, pricingParentLine, dimensions);
		return convertAssemblyLinesTo(context, productLine, fromBomLines, pricingParentLine);
	}

	// Each generated material gets a fresh GUI id, the product line's id as sourceLineId, and the
	// product's item and assembly BOM. Item, quantity and specific dimensions come from the
	// document line. A non-empty parent adds masterRowId and may replace the assembly BOM with the
	// matching semi-BOM.
	private List<DTOFinishedProductPricingLine> convertAssemblyLinesTo(ActionContext context,
			DTOFinishedProductPricingProLine productLine, List<DTOAbsAssemblyDocumentLine> fromBomLines,
			DTOFinishedProductPricingLine parentLine) {
		return CollectionsUtility.convert(fromBomLines, bomLine -> {
			DTOAbsAssemblyDocumentLine element = bomLine;
			DTOFinishedProductPricingLine line = new DTOFinishedProductPricingLine();
			line.setId(SequentialUUID.guiUUID());
			line.setSourceLineId(productLine.getId());
			line.setFinishedProduct(productLine.getItem());
			line.setAssemblyBOM(productLine.getAssemblyBOM());
			line.setItem(element.getItem());
			line.setQuantity(element.getQuantity());
			line.setSpecificDimensions(element.getSpecificDimensions());
			if (ObjectChecker.isNotEmptyOrNull(parentLine)) {
				line.setMasterRowId(parentLine.getId());
				addSemiAssemblyBomAsRefInDetails(context, productLine, parentLine, line);
			}
			return line;
		});
	}

	// Checks the five semi-assembly BOM slots in order and gives the line the first one that
	// resolves and is built for the parent line's item. Empty or unresolved slots are skipped.
	// With no match the line keeps the product's assembly BOM set earlier.
	private void addSemiAssemblyBomAsRefInDetails(ActionContext context, DTOFinishedProductPricingProLine prodLine,
			DTOFinishedProductPricingLine parentLine, DTOFinishedProductPricingLine line) {
		List<EntityReferenceData> semiAssemblyBomRefs = new ArrayList<>();
		semiAssemblyBomRefs.add(prodLine.getSemiAssemblyBom1());
		semiAssemblyBomRefs.add(prodLine.getSemiAssemblyBom2());
		semiAssemblyBomRefs.add(prodLine.getSemiAssemblyBom3());
		semiAssemblyBomRefs.add(prodLine.getSemiAssemblyBom4());
		semiAssemblyBomRefs.add(prodLine.getSemiAssemblyBom5());
		for (EntityReferenceData assemblyBomRef : semiAssemblyBomRefs) {
			if (ObjectChecker.isEmptyOrNull(assemblyBomRef))
				continue;
			DTOAssemblyBOM semiAssemblyBom = ActionContextUtils.getReference(context, assemblyBomRef);
			if (ObjectChecker.isEmptyOrNull(semiAssemblyBom))
				continue;
			if (ObjectChecker.areEqual(semiAssemblyBom.getInvItem(), parentLine.fetchItem())) {
				line.setAssemblyBOM(assemblyBomRef);
				break;
			}
		}
	}

	// Expands one level of semi-assembly BOMs. For each of the five slots that resolves, every
	// line in details whose item equals that BOM's item becomes a parent and is expanded with its
	// own prime quantity. The scan does not look at sourceLineId or masterRowId. Children collect
	// in a separate list, so they are not parents within the same call. Two slots naming BOMs for
	// the same item expand that parent once per slot.
	@SuppressWarnings("unchecked")
	private List createChildLinesOFParentAssemblyBOMIFExists(ActionContext context,
			DTOFinishedProductPricingProLine productLine, List<? extends DTOFinishedProductLine> details,
			boolean genCoProds) {
		List<EntityReferenceData> allSemiAssemblyBom = new ArrayList<>();
		allSemiAssemblyBom.add(productLine.getSemiAssemblyBom1());
		allSemiAssemblyBom.add(productLine.getSemiAssemblyBom2());
		allSemiAssemblyBom.add(productLine.getSemiAssemblyBom3());
		allSemiAssemblyBom.add(productLine.getSemiAssemblyBom4());
		allSemiAssemblyBom.add(productLine.getSemiAssemblyBom5());
		List<DTOFinishedProductLine> childrenLines = new ArrayList<>();
		for (EntityReferenceData semiAssemblyBom : allSemiAssemblyBom) {
			DTOAssemblyBOM assemblyBOM = ActionContextUtils.getReference(context, semiAssemblyBom);
			if (ObjectChecker.isEmptyOrNull(assemblyBOM))
				continue;

			for (int i = 0; i < details.size(); i++) {
				DTOFinishedProductLine parentLine = details.get(i);

				if (ObjectChecker.areEqual(parentLine.fetchItem(), assemblyBOM.getInvItem())) {
					// Child lines take the product's specific dimensions, not the parent line's.
					childrenLines
							.addAll(createAssemblyBOMLines(context, productLine, assemblyBOM,
									parentLine.fetchPrimeQtyValue(), parentLine,
									productLine.getSpecificDimensions(), genCoProds));
				}
			}

		}

		return childrenLines;
	}

	// Prices all lines through the purchase order invoice pricing helper, with the strategy
	// converted to its DTO form and the tax plan taken from the term. The order matters. Parent
	// prices are cleared after pricing, so pricing does not set them again. The raw total is
	// summed last, so a cleared parent adds nothing on top of its own materials.
	private void upateLinesPrices(ActionContext context, DTOFinishedProductPricingProLine productLine,
			List<DTOFinishedProductPricingLine> details, ListOfGenericValues values, EntityReferenceData term,
			String id, EntityReferenceData fromDoc, Date valueDate, Boolean taxable,
			Boolean allowEditingHdrTaxInDetails, FlatObject strategy, FlatObject money, EntityReferenceData priceClass1,
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, EntityReferenceData priceClass4,
			EntityReferenceData priceClass5, EntityReferenceData invoiceClassification,
			EntityReferenceData subsidiary) {
		PurchaseOrderInvoicePostActions.updateLinesPrices(context, values, id, fromDoc, details, money, valueDate,
				PurchaseOrderInvoicePostActions.toDTOStratgy(strategy), null, taxable, allowEditingHdrTaxInDetails,
				priceClass1, priceClass2, priceClass3, priceClass4, priceClass5, invoiceClassification,
				TaxConfigUtil.findTaxPlan(term), subsidiary);
		excludePriceOfParentLineIFExists(details, productLine);
		calcRawTotalCost(productLine, details, values);
	}

	/*********************** AssemblyBOM CoProducts Posts and methods ***************************/
	private void createCoProductsOfAssemblyBom(ActionContext context, DTOFinishedProductPricingProLine productLine,
			BigDecimal ProductLineQuantity, List<DTOFinishedProductPricingCoProLine> coProducts) {
		// Appends co-product lines of the product's assembly BOM for the given quantity, then runs
		// a semi-BOM pass whose parents are looked for among the co-product lines, existing ones
		// included.
		DTOAssemblyBOM assemblyBOM = ActionContextUtils.getReference(context, productLine.getAssemblyBOM());
		coProducts.addAll(createAssemblyBOMLines(context, productLine, assemblyBOM, ProductLineQuantity,
				new DTOFinishedProductPricingCoProLine(), productLine.getSpecificDimensions(), true));

		coProducts.addAll(createChildLinesOFParentAssemblyBOMIFExists(context, productLine, coProducts, true));
	}

	// Maps assembly co-product lines to pricing co-product lines. Cost fields depend on the cost
	// type. FixedCost turns the percentage into a per-unit fixed cost. Normal becomes
	// CostPercentage with a zero fixed cost. Any other type keeps its cost type, with
	// fixedCostPerUnit holding the raw cost percentage. Every line is marked as a co-product.
	private List<DTOFinishedProductPricingCoProLine> convertAssemblyCoProductsTo(
			DTOFinishedProductPricingProLine productLine, List<DTOAssemblyDocCoProdLine> fromBomLines,
			DTOFinishedProductPricingCoProLine parentLine) {
		return CollectionsUtility.convert(fromBomLines, bomLine -> {
			DTOAssemblyDocCoProdLine element = bomLine;
			DTOFinishedProductPricingCoProLine line = new DTOFinishedProductPricingCoProLine();

			line.setId(SequentialUUID.guiUUID());
			line.setSourceLineId(productLine.getId());
			line.setItem(element.getItem().getItem());
			line.setQuantity(element.getQuantity());
			line.getQuantity().updateNulls();
			line.setSpecificDimensions(element.getSpecificDimensions());
			if (ObjectChecker.isNotEmptyOrNull(parentLine)) {
				line.setMasterRowId(parentLine.getId());
			}
			line.setProductionDate(element.getProductionDate());
			line.setExpiryDate(element.getExpiryDate());
			line.setRemarks(element.getRemarks());
			line.setCostType(element.getCostType());
			line.setFixedCostPerUnit(element.getCostPercentage());

			// Example: costPercentage 5, prime quantity 10 and qtyPerItem 2 give 5 × 10 / 2 = 25.
			// divide has no scale or rounding here, so a quotient with no exact decimal form, such
			// as one divided by 3, throws ArithmeticException, and so does a qtyPerItem of zero.
			if (ObjectChecker.areEqual(element.getCostType(), AssemblyCostType.FixedCost)) {
				line.setFixedCostPerUnit(element.getCostPercentage().multiply(element.getQuantity().primeQtyValue())
						.divide(element.getQtyPerItem()));
			}
			if (ObjectChecker.areEqual(element.getCostType(), AssemblyCostType.Normal)) {
				line.setCostType(CoProductCostType.CostPercentage.toString());
				line.setCostPercentage(element.getCostPercentage());
				line.setFixedCostPerUnit(BigDecimal.ZERO);
			}
			line.setProductType(ProductType.COProduct.toString());

			return line;
		});
	}

	/*********************** MFGBOM CoProducts Posts and methods ***************************/
	private void createCoProductsOfMFGBOM(ActionContext context, DTOFinishedProductPricingProLine productLine,
			List<DTOFinishedProductPricingCoProLine> coProducts, List<DTOFinishedProductPricingCoProLine> materials) {
		// Builds co-products from the product's manufacturing BOM with no parent, then from its
		// semi-MFG BOMs. coProducts is also the materials list, so existing lines of this product
		// pass on their specific dimensions by createdFromBomLineId.
		DTOBOM bom = ActionContextUtils.getReference(context, productLine.getBom());
		coProducts.addAll(createMFGBomLines(context, bom, productLine, productLine.getQuantity(), null, materials, true));
		coProducts.addAll(createChildLinesOFParentMFGBOMIFExists(context, productLine, coProducts, materials, true));

	}

	// Maps calculated production co-product lines to pricing co-product lines. The prime quantity
	// is the final calculated quantity from postBomQuantity, and createdFromBomLineId is kept so a
	// later rebuild can match the line back to its BOM line. Product type, final quantity and the
	// three cost fields are copied unchanged.
	private List<DTOFinishedProductPricingCoProLine> convertMFGCoProdsLinesTo(List<DTOAbsProdOrderProdLine> bomLines,
			DTOFinishedProductPricingProLine prodLine, DTOFinishedProductLine parentLine) {
		return CollectionsUtility.convert(bomLines, bomLine -> {
			DTOAbsProdOrderProdLine element = bomLine;
			DTOFinishedProductPricingCoProLine line = new DTOFinishedProductPricingCoProLine();
			line.setId(SequentialUUID.guiUUID());
			line.setSourceLineId(prodLine.getId());
			line.setCreatedFromBomLineId(element.getCreatedFromBomLineId());
			line.setItem(element.getItem());
			// The quantity is created when missing so that its nested prime value can be set.
			if (line.getQuantity() == null) {
				line.setQuantity(new DTOUserQuantity());
			}
			line.getQuantity().updateNulls();
			line.getQuantity().getQuantity().setPrimeQty(element.getFinalCalcQty());
			line.setSpecificDimensions(element.getSpecificDimensions());
			line.setProductType(element.getProductType());
			line.setFinalQty(element.getFinalQty());
			line.setCostType(element.getCostType());
			line.setCostPercentage(element.getCostPercentage());
			line.setFixedCostPerUnit(element.getFixedCostPerUnit());
			if (ObjectChecker.isNotEmptyOrNull(parentLine)) {
				line.setMasterRowId(parentLine.getId());
			}
			return line;

		});
	}

	/*********************** MFGBOM Posts and Methods ***************************/

	private void createDetailsOfMFGBOM(ActionContext context, DTOFinishedProductPricingProLine productLine,
			List<DTOFinishedProductPricingLine> details, ListOfGenericValues values,
			List<DTOFinishedProductPricingLine> materials) {
		// When the manufacturing BOM resolves, its item becomes the product's item on the line and
		// the form, and its finished-product density is sent to the form. The density used for the
		// quantity calculation below is still the one already on the product line.
		DTOBOM bom = ActionContextUtils.getReference(context, productLine.getBom());
		if (ObjectChecker.isNotEmptyOrNull(bom)) {
			values.addValue("products.item", bom.getInvItem());
			values.addValue("products.finishedProductDensity", bom.getFinishedProductDensity());
			productLine.setItem(bom.getInvItem());
		}
		createMFGBOMLinesWithConversionToFinishedDetails(context, bom, productLine, productLine.getQuantity(), details,
				null, materials);

	}

	// Top-level lines are appended first, with the given parent, which is null from every caller
	// here, because the semi-BOM pass reads this product's parents from details.
	private void createMFGBOMLinesWithConversionToFinishedDetails(ActionContext context, DTOBOM bom,
			DTOFinishedProductPricingProLine productLine, BigDecimal ProductLineQuantity,
			List<DTOFinishedProductPricingLine> details, DTOFinishedProductPricingLine parentLine,
			List<DTOFinishedProductPricingLine> materials) {
		details.addAll(createMFGBomLines(context, bom, productLine, ProductLineQuantity, parentLine, materials, false));
		details.addAll(createChildLinesOFParentMFGBOMIFExists(context, productLine, details, materials, false));

	}

	/*********************** MFGBOM CoProducts and MFGBOM Details Posts and Methods
	 * ***************************/

	@SuppressWarnings("unchecked")
	private List createMFGBomLines(ActionContext context, DTOBOM bom,
			DTOFinishedProductPricingProLine productLine, BigDecimal quantity, DTOFinishedProductLine parentLine,
			List<? extends DTOFinishedProductLine> materials, boolean genCoProds) {
		// Turns one manufacturing BOM into pricing lines for the given quantity. Copied lines
		// first take the specific dimensions of matching existing materials. postBomQuantity then
		// scales them to the quantity from the BOM's UOM, item and dimensions and the product's
		// density. The results become co-product lines followed by component lines.
		if (ObjectChecker.isEmptyOrNull(bom)) {
			return new ArrayList<>();
		}
		List<? extends DTOAbstractOrderBOMLine> components = ProdOrderPostActions.copyComponents(bom.getDetails(),
				context);

		List<? extends DTOAbsProdOrderProdLine> coProducts = new ArrayList<>();
		if (genCoProds) {
			// In co-product mode the copied components are replaced by an empty list, so each call
			// calculates either components or co-products, never both.
			components = new ArrayList<>();
			coProducts = ProdOrderPostActions.copyCoProds(bom.getCoProducts(), context);
		}

		// Dimensions are applied to both lists, at most one of which holds lines in either mode.
		updateSpecificDimensions(productLine, materials, coProducts);
		updateSpecificDimensions(productLine, materials, components);

		// quantity is the product quantity for top-level lines and the parent line's prime
		// quantity for semi-BOM children.
		GetResult<DTOPOFinalQtyCalcRes> response = ProdOrderPostActions.postBomQuantity(
				context, bom.getQuantity()
						.getUom(),
				quantity, components, coProducts, bom.getInvItem(),
				FlatObjectUtilies.createFlatObject(bom.getSpecificDimensions()), productLine.getFinishedProductDensity());

		DTOPOFinalQtyCalcRes data = response.getData();

		List<DTOFinishedProductLine> lines = new ArrayList<>();
		lines.addAll(convertMFGCoProdsLinesTo(data.getCoProds(), productLine, parentLine));
		lines.addAll(convertMFGComponentsLinesTo(context, data.getComps(), productLine,
				(DTOFinishedProductPricingLine) parentLine));
		return lines;
	}

	// Copies specific dimensions onto freshly copied BOM lines from existing lines of this product
	// that came from the same BOM line, so dimensions chosen on the form survive a rebuild. The
	// first match on both sourceLineId and createdFromBomLineId wins. Lines with no match keep
	// what the copy gave them. Example: an old material created from BOM line X passes its
	// dimensions to the new line copied from X.
	@SuppressWarnings("unchecked")
	private void updateSpecificDimensions(DTOFinishedProductPricingProLine productLine,
			List<? extends DTOFinishedProductLine> materials, List<? extends DTOCreatedFromBomLine> list) {
		for (DTOCreatedFromBomLine l : list) {
			DTOFinishedProductLine materialLine = materials.stream()
					.filter(ObjectChecker.equalsPredicate(productLine.getId(), DTOFinishedProductLine::getSourceLineId))
					.filter(ObjectChecker.equalsPredicate(l.getCreatedFromBomLineId(),
							DTOFinishedProductLine::getCreatedFromBomLineId))
					.findFirst()
					.orElse(null);
			if (materialLine == null)
				continue;
			l.setSpecificDimensions(materialLine.getSpecificDimensions());
		}
	}

	// Maps calculated component lines to pricing detail lines. Each gets a fresh GUI id, an item
	// reference built from the item, a prime quantity equal to the final calculated quantity, and
	// the product's id, item and manufacturing BOM. A parent adds masterRowId and may swap the BOM
	// for the matching semi-MFG BOM.
	private List<DTOFinishedProductPricingLine> convertMFGComponentsLinesTo(ActionContext context,
			List<DTOAbstractOrderBOMLine> bomLines, DTOFinishedProductPricingProLine prodLine,
			DTOFinishedProductPricingLine parentLine) {
		return CollectionsUtility.convert(bomLines, bomLine -> {
			DTOAbstractOrderBOMLine element = bomLine;
			DTOFinishedProductPricingLine line = new DTOFinishedProductPricingLine();
			line.setCreatedFromBomLineId(element.getCreatedFromBomLineId());
			line.setId(SequentialUUID.guiUUID());
			line.setItem(DTOInvItemRef.fromItem(element.getItem()));
			if (line.getQuantity() == null) {
				line.setQuantity(new DTOUserQuantity());
			}
			line.getQuantity().updateNulls();
			line.getQuantity().getQuantity().setPrimeQty(element.getFinalCalcQty());

			line.setSpecificDimensions(element.getSpecificDimensions());
			line.setSourceLineId(prodLine.getId());
			line.setFinishedProduct(prodLine.getItem());
			line.setBom(prodLine.getBom());
			if (ObjectChecker.isNotEmptyOrNull(parentLine)) {
				line.setMasterRowId(parentLine.getId());
				addSemiMFGBomAsRefInDetails(context, prodLine, parentLine, line);
			}
			return line;
		});
	}

	// Runs the same ordered slot search as the assembly version, over the five semi-MFG BOMs,
	// comparing against the item inside the parent's item reference. The first resolving BOM built
	// for that item is set on the line.
	private void addSemiMFGBomAsRefInDetails(ActionContext context, DTOFinishedProductPricingProLine prodLine,
			DTOFinishedProductPricingLine parentLine, DTOFinishedProductPricingLine line) {
		List<EntityReferenceData> semiMFGBomRefs = new ArrayList<>();
		semiMFGBomRefs.add(prodLine.getSemiMFGBom1());
		semiMFGBomRefs.add(prodLine.getSemiMFGBom2());
		semiMFGBomRefs.add(prodLine.getSemiMFGBom3());
		semiMFGBomRefs.add(prodLine.getSemiMFGBom4());
		semiMFGBomRefs.add(prodLine.getSemiMFGBom5());
		for (EntityReferenceData mfgBomRef : semiMFGBomRefs) {
			if (ObjectChecker.isEmptyOrNull(mfgBomRef))
				continue;
			DTOBOM semiMFGBom = ActionContextUtils.getReference(context, mfgBomRef);
			if (ObjectChecker.isEmptyOrNull(semiMFGBom))
				continue;
			if (ObjectChecker.areEqual(semiMFGBom.getInvItem(), parentLine.getItem().getItem())) {
				line.setBom(mfgBomRef);
				break;
			}
		}
	}

	// Expands one level of semi-MFG BOMs for this product. Unlike the assembly pass, it works on a
	// copy of details narrowed to this product's lines. Only lines with an item and no masterRowId
	// can be parents. Each match is expanded with the parent's prime quantity and the parent as
	// master.
	private List createChildLinesOFParentMFGBOMIFExists(ActionContext context,
			DTOFinishedProductPricingProLine productLine, List<? extends DTOFinishedProductLine> details,
			List<? extends DTOFinishedProductLine> materials, boolean genCoProds) {
		List<EntityReferenceData> semiMFGBomRefs = new ArrayList<>();
		// Copying lets the list be filtered below without changing the caller's list.
		details = new ArrayList<>(details);
		details.removeIf(l -> ObjectChecker.areNotEqual(l.getSourceLineId(), productLine.getId()));
		semiMFGBomRefs.add(productLine.getSemiMFGBom1());
		semiMFGBomRefs.add(productLine.getSemiMFGBom2());
		semiMFGBomRefs.add(productLine.getSemiMFGBom3());
		semiMFGBomRefs.add(productLine.getSemiMFGBom4());
		semiMFGBomRefs.add(productLine.getSemiMFGBom5());
		List<DTOFinishedProductLine> childrenLines = new ArrayList<>();
		for (EntityReferenceData mfgBomRef : semiMFGBomRefs) {
			DTOBOM semiMFGBom = ActionContextUtils.getReference(context, mfgBomRef);
			if (ObjectChecker.isEmptyOrNull(semiMFGBom))
				continue;

			for (int i = 0; i < details.size(); i++) {
				DTOFinishedProductLine detail = details.get(i);

				if (!ObjectChecker.isEmptyOrNull(detail.fetchItem())
						&& ObjectChecker.areEqual(detail.fetchItem(), semiMFGBom.getInvItem())) {

					// Only top-level lines are parents, so lines that already carry a masterRowId
					// are not expanded again.
					if (ObjectChecker.isEmptyOrNull(detail.getMasterRowId()))
						childrenLines.addAll(createMFGBomLines(context, semiMFGBom, productLine,
								detail.fetchPrimeQtyValue(), detail, materials, genCoProds));
				}
			}

		}

		return childrenLines;
	}

	// Empties the price of a top-level line of this product when the line right after it in the
	// list has a masterRowId, so that parent is not priced on top of its materials. The test is
	// positional: it does not check that the next line's masterRowId names this line, and the last
	// line in the list is never cleared. The new money has updateNulls applied before it replaces
	// the price.
	private void excludePriceOfParentLineIFExists(List<DTOFinishedProductPricingLine> details,
			DTOFinishedProductPricingProLine productLine) {
		for (int i = 0; i < details.size(); i++) {
			DTOFinishedProductPricingLine l = details.get(i);
			if (i + 1 < details.size()) {
				DTOFinishedProductPricingLine nextLine = details.get(i + 1);
				if (ObjectChecker.areEqual(l.getSourceLineId(), productLine.getId())
						&& ObjectChecker.isEmptyOrNull(l.getMasterRowId())
						&& ObjectChecker.isNotEmptyOrNull(nextLine.getMasterRowId())) {
					DTOInvoiceLineMoney lineMoney = new DTOInvoiceLineMoney();
					lineMoney.updateNulls();
					l.setPrice(lineMoney);
				}
			}

		}
	}

	// Regenerates material lines from the current BOMs and quantities without repricing. The list
	// passed as materials still holds the product's pre-edit lines, so user-set specific dimensions
	// carry over by createdFromBomLineId.
	@GUIAction(id = "recalculateMaterialQty", contextFields = { "details", "products" })
	public GUIActionResult recalculateMaterialQty(ActionContext context,
			List<DTOFinishedProductPricingLine> details, List<DTOFinishedProductPricingProLine> products) {
		// With no products the loop never runs and an empty details list is returned.
		GUIActionResult result = new GUIActionResult();
		List<DTOFinishedProductPricingLine> newDetails = new ArrayList<>();
		for (DTOFinishedProductPricingProLine product : products) {
			DTOBOM bom = ActionContextUtils.getReference(context, product.getBom());
			DTOAssemblyBOM assemblyBOM = ActionContextUtils.getReference(context, product.getAssemblyBOM());
			// materials keeps the list as it stood before this pass, so it still holds this
			// product's old lines for the MFG dimension carryover; assembly lines take the
			// product's own dimensions instead.
			List<DTOFinishedProductPricingLine> materials = details;
			// newDetails is rebuilt on every pass from the lines the earlier passes left, with this
			// product's lines left out.
			newDetails = details.stream()
					.filter(l -> ObjectChecker.areNotEqual(l.getSourceLineId(), product.getId()))
					.collect(Collectors.toList());
			createAssemblyBomLinesWithConversionToFinishedDetails(context, product, assemblyBOM, product.getQuantity(),
					newDetails,
					product.getSpecificDimensions());
			createMFGBOMLinesWithConversionToFinishedDetails(context, bom, product, product.getQuantity(), newDetails,
					null, materials);
			// The next product starts from this result, so lines built for earlier products are
			// kept.
			details = newDetails;
		}
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(newDetails, "details"));
		return result;

	}

	// Rebuilds and prices the detail lines of every product from scratch. details is emptied
	// first, so no earlier line survives or lends its dimensions. Each product then goes through
	// createDetails on the shared list with a throwaway values holder, so the products.item and
	// density updates it makes are dropped. Each product's raw total is added to the result under
	// the same products.rawTotalCost key, once per product.
	@GUIAction(id = "collectMaterials", contextFields = { "products", "details", "term", "id", "fromDoc", "valueDate",
			"taxable", "allowEditingHdrTaxInDetails", "priceStrategy", "money", "priceClassifier1", "priceClassifier2",
			"priceClassifier3", "priceClassifier4", "priceClassifier5", "invoiceClassification", "subsidiary" })
	public GUIActionResult collectMaterials(ActionContext context,
			List<DTOFinishedProductPricingProLine> prodLines, List<DTOFinishedProductPricingLine> details,
			EntityReferenceData term, String id, EntityReferenceData fromDoc, Date valueDate, Boolean taxable,
			Boolean allowEditingHdrTaxInDetails, FlatObject strategy, FlatObject money, EntityReferenceData priceClass1,
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, EntityReferenceData priceClass4,
			EntityReferenceData priceClass5, EntityReferenceData invoiceClassification,
			EntityReferenceData subsidiary) {
		details.clear();

		GUIActionResult result = new GUIActionResult();
		List<DTOFinishedProductPricingLine> allDetails = new ArrayList<>();

		for (DTOFinishedProductPricingProLine productLine : prodLines) {
			// A flat copy of the product line is passed because createDetails takes the form's
			// flat shape and converts it back.
			List<DTOFinishedProductPricingLine> lines = createDetails(context,
					FlatObjectUtilies.createFlatObject(productLine), details, new ListOfGenericValues(),
					term, id, fromDoc, valueDate, taxable, allowEditingHdrTaxInDetails, strategy, money,
					priceClass1, priceClass2, priceClass3, priceClass4, priceClass5, invoiceClassification,
					subsidiary);

			// lines is the shared details list, which also holds the earlier products' lines, so
			// only this product's lines are taken.
			allDetails.addAll(lines.stream()
					.filter(l -> ObjectChecker.areEqual(l.getSourceLineId(), productLine.getId()))
					.collect(Collectors.toList()));
			// The total is computed against the shared list, which by now holds the prices set
			// during this product's createDetails.
			result.addUpdatedValues("products.rawTotalCost",
					calcRawTotalCost(productLine, lines, new ListOfGenericValues()));

		}

		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(allDetails, "details"));

		return result;

	}

	// Empties the co-product list and rebuilds it product by product in the order of prodLines,
	// then sends the whole list back.
	@GUIAction(id = "collectCoProducts", contextFields = { "products", "coProducts" })
	public GUIActionResult collectCoProducts(ActionContext context,
			List<DTOFinishedProductPricingProLine> prodLines, List<DTOFinishedProductPricingCoProLine> coProducts) {
		GUIActionResult result = new GUIActionResult();
		coProducts.clear();
		for (DTOFinishedProductPricingProLine productLine : prodLines) {
			createCoProds(context, coProducts, productLine);
		}

		result.addUpdatedValues("coProducts", FlatObjectUtilies.processCollection(coProducts, "coProducts"));

		return result;

	}

	// Replaces one product's co-product lines. Its old ones are removed, then assembly BOM
	// co-products and manufacturing BOM co-products are appended in that order. A null product
	// changes nothing.
	private void createCoProds(ActionContext context, List<DTOFinishedProductPricingCoProLine> coProducts,
			DTOFinishedProductPricingProLine productLine) {
		if (productLine == null)
			return;
		coProducts.removeIf(l -> ObjectChecker.areEqual(l.getSourceLineId(), productLine.getId()));
		createCoProductsOfAssemblyBom(context, productLine, productLine.getQuantity(), coProducts);
		// coProducts is also the materials list. This product's pre-edit lines are already gone,
		// so only lines just added by the assembly step are there to match.
		createCoProductsOfMFGBOM(context, productLine, coProducts, coProducts);

	}

	// When fromDoc changes, replaces the product lines with one per line of the chosen supply
	// chain document. A reference that resolves to nothing, or to an entity that is not such a
	// document, yields no changes.
	@PostActor(value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		BaseEntityDTO fromDoc = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		if (fromDoc == null) {
			return values;
		}
		if (!(fromDoc instanceof DTOBasicSCDocument)) {
			return values;
		}
		DTOBasicSCDocument doc = (DTOBasicSCDocument) fromDoc;

		List<DTOFinishedProductPricingProLine> products = new ArrayList<>();
		// Each product line copies the source line's item, prime quantity, specific dimensions and
		// n1 to n3. Lines that are invoice lines also bring their unit price and total price. The
		// new lines get no id here, and no BOM expansion or pricing runs.
		for (DTOBasicSCDocumentLine line : doc.fetchLines()) {
			DTOFinishedProductPricingProLine proLine = new DTOFinishedProductPricingProLine();
			proLine.setItem(line.fetchItem());
			proLine.setQuantity(line.fetchPrimeQtyValue());
			proLine.setSpecificDimensions(line.getSpecificDimensions());
			proLine.setN1(line.getN1());
			proLine.setN2(line.getN2());
			proLine.setN3(line.getN3());
			if (line instanceof IDTOInvoiceLine) {
				proLine.setUnitPrice(((IDTOInvoiceLine) line).getPrice()
						.getUnitPrice());
				proLine.setTotalPrice(((IDTOInvoiceLine) line).getPrice()
						.getPrice());
			}
			products.add(proLine);
		}

		values.addValue("products", FlatObjectUtilies.processCollection(products, "products"));

		return values;
	}
}
