/*
 * Server-side GUI handlers for sales and purchase price lists. The annotations bind each method to
 * a field or action of the form. Item and item-code post-actions fill a line's code, unit and
 * dimensions, and can queue "spreadSelectedLineData". That action fans the selected line out into
 * one line per revision, primary unit or size/color entry, splitting the list in place. Other
 * actions build the "details" list from a source document or an item range, push prices through a
 * chain of five updaters, fill average costs, and copy the header deactivate flag to every line.
 * The class keeps no fields: each call reads the posted context values and returns the whole
 * flattened "details" list.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.InvItemRefEncoder;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODetailLine;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.ValueType;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemRevision;
import com.alrito.modules.supplychain.contracts.details.DTOItemVotingDocLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemVotingFileLine;
import com.alrito.modules.supplychain.contracts.details.DTOPriceVotingLine;
import com.alrito.modules.supplychain.contracts.details.DTOPrimaryItemUOMLine;
import com.alrito.modules.supplychain.contracts.details.DTOPurchasePriceLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPriceListLine;
import com.alrito.modules.supplychain.contracts.details.DTOSizesAndColors;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOSalesPriceListLine;
import com.alrito.modules.supplychain.contracts.details.IDTOHasPrice;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOItemVotingDoc;
import com.alrito.modules.supplychain.contracts.entities.DTOItemVotingFile;
import com.alrito.modules.supplychain.contracts.entities.DTOPriceVotingFile;
import com.alrito.modules.supplychain.contracts.entities.DTOPurchasePriceList;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesPriceList;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOPriceUpdater;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.enums.DiscountUpdaterField;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.modules.supplychain.enums.OperationType;
import com.alrito.modules.supplychain.enums.PriceUpdaterApplicability;
import com.alrito.modules.supplychain.enums.PriceUpdaterField;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Every handler below applies to both entity types unless its own annotation narrows it with
 * entityTypes or excludeEntities.
 */
@ActionsClass(entityTypes = {"SalesPriceList", "PurchasePriceList"})
public class SalesAndPurchasePriceListPostActions {

	// Narrows the employee searcher: when the field holds a MasterGroup reference, only groups
	// whose forType is Employee match; any other value leaves the bare starting expression with no
	// extra condition.
	@SearcherContext(fieldId = "employee", entityTypes = { "SalesPriceList", "PurchasePriceList", "SalesOffers",
	"ContractingPriceList" })
	public DTOCriteria filterEmpGroups(ActionContext actionContext) {
		// The dummy start gives later conditions something to chain onto with and(), so each
		// condition can be added or skipped independently.
		DTOCriteriaBuilder.DTOExpressionBuilder dummy = DTOCriteriaBuilder.create().dummy();
		EntityReferenceData emp = (EntityReferenceData) actionContext.fieldValue();
		if (emp != null && ObjectChecker.areEqual(emp.getEntityType(), "MasterGroup")) {
			dummy = dummy.and().field("forType").equal("Employee");
		}
		return dummy.build();
	}

	// When a grid line is inserted, the posted department from the line context is written into
	// the new line's department, so new lines carry it forward.
	@GridActor(fieldId = "details", actions = GridAction.InsertLine, contextFields = {
			"details.dimensions.department" })
	public ListOfGenericValues postComponentLinesGrid(ActionContext context, EntityReferenceData department) {
		ListOfGenericValues list = new ListOfGenericValues();
		list.addValue("details.dimensions.department", department);
		return list;
	}

	@PostActor(value = "details.item", fieldsToPrevalidate = {
			"details.qty.uom",
			"details.itemDimensions.lotId",
			"details.itemDimensions.color",
			"details.itemDimensions.size",
			"details.itemDimensions.measures",
			"details.itemDimensions.revisionId",
			"details.minPrice",
			"details.qty.value",
			"details.maxPrice" }, contextFields = { "spreadUnitsWithItemSelection" , "spreadRevsWithItemSelection", "spreadSizesWithItemSelection", "details.itemCode"})
	public ListOfGenericValues itemPostAction(ActionContext context, Boolean spreadUnits, Boolean spreadRevisions, Boolean spreadColorsAndSizes, String itemCode) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData currentItemRef = (EntityReferenceData) context.fieldValue();
		postInvItem(context, spreadUnits, spreadRevisions, spreadColorsAndSizes, listOfGenericValues, currentItemRef, itemCode);
		return listOfGenericValues;
	}

	// Shared by both item post-actions. An empty item clears the text dimensions to empty strings
	// and the unit to null. Any other item refills the line from the stored item, and if even one
	// spread flag is true it queues the spread action for the selected line.
	private void postInvItem(ActionContext context, Boolean spreadUnits, Boolean spreadRevisions,
			Boolean spreadColorsAndSizes, ListOfGenericValues listOfGenericValues, EntityReferenceData currentItemRef,
			String itemCode) {
		if (ObjectChecker.isEmptyOrNull(currentItemRef)) {
			listOfGenericValues.addValue("details.itemDimensions.color", "");
			listOfGenericValues.addValue("details.itemDimensions.revisionId", "");
			listOfGenericValues.addValue("details.itemDimensions.size", "");
			listOfGenericValues.addValue("details.itemDimensions.box", "");
			listOfGenericValues.addValue("details.itemDimensions.lotId", "");
			listOfGenericValues.addValue("details.qty.uom", null);
		} else {
			updateLine(listOfGenericValues, currentItemRef, context, itemCode);
			if (ObjectChecker.isAnyTrue(spreadColorsAndSizes, spreadRevisions, spreadUnits)) {
				// Queued rather than run here because spreading replaces the whole "details" list,
				// not just values of the current line.
				listOfGenericValues.performGUIAction("spreadSelectedLineData");
			}
		}
	}

	@PostActor(value = "details.itemCode", fieldsToPrevalidate = {
			"details.qty.uom",
			"details.itemDimensions.lotId",
			"details.itemDimensions.color",
			"details.itemDimensions.size",
			"details.itemDimensions.measures",
			"details.itemDimensions.revisionId",
			"details.minPrice",
			"details.qty.value",
			"details.maxPrice" }, contextFields = { "spreadUnitsWithItemSelection" , "spreadRevsWithItemSelection", "spreadSizesWithItemSelection"})
	public ListOfGenericValues postItemCode(ActionContext context, Boolean spreadUnits, Boolean spreadRevisions, Boolean spreadColorsAndSizes) {
		// Resolves a typed or scanned item code into the item plus whatever dimensions that code
		// pins. A blank code, or a lookup with no result or no code object, returns no values and
		// leaves the line as it was.
		ListOfGenericValues values = new ListOfGenericValues();
		String itemCode = (String) context.fieldValue();
		if(ObjectChecker.isEmptyOrNull(itemCode)) return values;
		FindInvItemByCodeResult result = BasicSCDocumentPostActions.getInvItemByCode(context, itemCode);
		if(result == null) return values;
		DTOInvItemCode code = result.getInvItemCode();
		if(code == null) return values;
		
		values.addValue("details.item", code.getItem());
		
		// Every dimension the code fixes turns off spreading for that dimension, so the pinned
		// value is not replaced by a fan-out. Example: a code with a color but no unit sets the
		// color, turns off size/color spreading, and leaves unit spreading as the user chose it.
		if(ObjectChecker.isNotEmptyOrNull(code.getColor())) {
			values.addValue("details.itemDimensions.color", code.getColor());
			spreadColorsAndSizes = false;
		}
		if(ObjectChecker.isNotEmptyOrNull(code.getSize())) {
			values.addValue("details.itemDimensions.size", code.getSize());
			spreadColorsAndSizes = false;
		}
		if(ObjectChecker.isNotEmptyOrNull(code.getRevisionId())) {
			values.addValue("details.itemDimensions.revisionId", code.getRevisionId());
			spreadRevisions = false;
		}
		if(ObjectChecker.isNotEmptyOrNull(code.getUnit())) {
			values.addValue("details.qty.uom", code.getUnit());
			spreadUnits = false;
		}
		if(ObjectChecker.isNotEmptyOrNull(code.getBox())) {
			values.addValue("details.itemDimensions.box", code.getBox());
		}
		if(ObjectChecker.isNotEmptyOrNull(code.getLotId())) {
			values.addValue("details.itemDimensions.lotId", code.getLotId());
		}
		if(ObjectChecker.isNotEmptyOrNull(code.getFirstSerial())) {
			values.addValue("details.itemDimensions.serialNumber", code.getFirstSerial());
		}
		if(ObjectChecker.isNotEmptyOrNull(code.getSecondSerial())) {
			values.addValue("details.itemDimensions.secondSerial", code.getSecondSerial());
		}
		
		// The code is passed through so that updateLine does not overwrite details.itemCode with
		// the item's own code.
		postInvItem(context, spreadUnits, spreadRevisions, spreadColorsAndSizes, values, code.getItem(), itemCode);
		// The unit pinned by the code is queued again, after the item update, so it is kept.
		if(ObjectChecker.isNotEmptyOrNull(code.getUnit())) {
			values.addValue("details.qty.uom", code.getUnit());
		}
		// Hands the lookup result to the shared helper with the "details" prefix, after all other
		// values are queued.
		BasicSCDocumentPostActions.updateSizeAndColorNames(result, values, "details");
		return values;
	}


	// Loads the full item through InvItemWS. If the user left no item code, the item's code is
	// filled in. The unit is set to the primary base unit. The dimension helper runs in both cases
	// and receives the loaded item, which may be null.
	private void updateLine(ListOfGenericValues listOfGenericValues, EntityReferenceData currentItemRef,
			ActionContext context, String itemCode) {
		DTOInvItem invItem = (DTOInvItem) ActionContextUtils.getReference(currentItemRef, InvItemWS.class);
		if (invItem != null) {
			if(ObjectChecker.isEmptyOrNull(itemCode)) listOfGenericValues.addValue("details.itemCode", invItem.getCode());
			listOfGenericValues.addValue("details.qty.uom", invItem.getPrimaryUOM().getBaseUnit());
		}
		SCInvoicesUtils.updateItemDimensions(listOfGenericValues, context, invItem, "details.dimensions");
	}


	// Returns the revision id of the first revision that has an id and is marked default. It
	// returns an empty string when the item has no revisions or none is marked default.
	private String getRevisionIdOfItem(DTOInvItem invItem) {
		if (invItem.getHasRevisions() && ObjectChecker.isNotEmptyOrNull(invItem.getRevisions())) {
			DTOItemRevision defaultRevision = CollectionsUtility.getFirstMatching(invItem.getRevisions(), revision -> ObjectChecker.isNotEmptyOrNull(revision.getRevisionId()) && ObjectChecker.isTrue(revision.getDefaultRevision()));
			if(defaultRevision != null) return defaultRevision.getRevisionId();
		}
		return "";
	}


	// Same rule as for revisions, applied to sizes: the first size/color entry with a size that is
	// marked default wins; otherwise an empty string.
	private String getSizeOfItem(DTOInvItem invItem) {
		if(invItem.getHasSize() && ObjectChecker.isNotEmptyOrNull(invItem.getSizesAndColors())) {		
			DTOSizesAndColors defaultSize = CollectionsUtility.getFirstMatching(invItem.getSizesAndColors(), sizeAndColor -> ObjectChecker.isNotEmptyOrNull(sizeAndColor.getSize()) && ObjectChecker.isTrue(sizeAndColor.getDefaultSizeAndColor()));
			if(defaultSize != null) return defaultSize.getSize();
		}
		return "";
	}


	// Color counterpart of getSizeOfItem. It searches the same size/color list, but needs a
	// non-empty color on the default entry.
	private String getColorOfItem(DTOInvItem invItem) {
		if(invItem.getHasColor() && ObjectChecker.isNotEmptyOrNull(invItem.getSizesAndColors())) {		
			DTOSizesAndColors defaultColor = CollectionsUtility.getFirstMatching(invItem.getSizesAndColors(), sizeAndColor -> ObjectChecker.isNotEmptyOrNull(sizeAndColor.getColor()) && ObjectChecker.isTrue(sizeAndColor.getDefaultSizeAndColor()));
			if(defaultColor != null) return defaultColor.getColor();
		}
		return "";
	}


	// Purchase lists only: the first price entered seeds priceRef1. Example: priceRef1 is 0 and
	// the price is set to 12.5, so priceRef1 becomes 12.5. If priceRef1 is already 10, no value is
	// returned and it stays 10.
	@PostActor(value = "details.price", contextFields = {
			"details.priceRef1" }, entityTypes = {
					"PurchasePriceList" })
	public ListOfGenericValues postPrice(ActionContext context, BigDecimal receiptPrice) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrZero(receiptPrice)) {
			values.addValue("details.priceRef1", context.getFieldValue());
		}
		return values;
	}

	// excludeEntities removes sales lists, so within this class these fields are gated only on
	// purchase lists. They stay disabled until a line has an item.
	@PreValidators(value = { @PreValidator(value = "details.qty.uom", contextFields = "details.item", excludeEntities = "SalesPriceList"),
			@PreValidator(value = "details.qty.value", contextFields = "details.item", excludeEntities = "SalesPriceList"),
			@PreValidator(value = "details.minPrice", contextFields= "details.item", excludeEntities=  "SalesPriceList"),
			@PreValidator(value = "details.maxPrice", contextFields= "details.item", excludeEntities = "SalesPriceList") })
	public WidgetState prevalidateItemDetails(ActionContext actionContext, EntityReferenceData itemRef) {
		if (ObjectChecker.isEmptyOrNull(itemRef)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	// The decision for each dimension field is left to InvTransCommon, using the entity type, the
	// field id being checked and the line's item. No fourth argument is passed.
	@PreValidators(value = { @PreValidator(value = "details.itemDimensions.revisionId", contextFields = "details.item"), 
			@PreValidator(value = "details.itemDimensions.color", contextFields = "details.item"), 
			@PreValidator(value = "details.itemDimensions.lotId", contextFields = "details.item"),
			@PreValidator(value = "details.itemDimensions.serialNumber", contextFields = "details.item"),
			@PreValidator(value = "details.itemDimensions.size", contextFields = "details.item") })
	public WidgetState prevalidateSpecificDimensions(ActionContext actionContext, EntityReferenceData itemRef) {
		if (!InvTransCommon.canEditDimensionProperty(actionContext.getEntityType(), actionContext.getFieldId(), null, itemRef))
			return WidgetState.Disabled;
		return WidgetState.Enabled;
	}

	// All five dimension suggestion providers use the same helper. They pass the text typed so far
	// as the filter and name the item property to list.
	@SuggestionProvider(fieldId = "details.itemDimensions.revisionId", contextFields = "details.item")
	public SuggestionList suggestItemRevesion(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "revisionId", context);
	}

	@SuggestionProvider(fieldId = "details.itemDimensions.color", contextFields = "details.item")
	public SuggestionList suggestColor(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "color", context);
	}

	@SuggestionProvider(fieldId = "details.itemDimensions.size", contextFields = "details.item")
	public SuggestionList suggestSize(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "size", context);
	}

	// Units are suggested from the item's primary unit list, named by the Primary unit type's
	// string form.
	@SuggestionProvider(fieldId = "details.qty.uom", contextFields = "details.item")
	public SuggestionList suggestPrimaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), ItemUnitType.Primary.toString(), context);
	}

	@SuggestionProvider(fieldId = "details.itemDimensions.measures", contextFields = "details.item")
	public SuggestionList suggestItemMeasures(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "measures", context);
	}

	// Item code suggestions are scoped only by the header customer; every other filter argument is
	// passed as null.
	@SuggestionProvider(fieldId = "details.itemCode", contextFields= "customer")
	public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData customer) {
		return InvTransCommon.suggestItemCode(context, customer, null, null, null, null, null, null);
	}
	
	// The item searcher always requires sellable items. Customer and supplier limits are ANDed on
	// only when those header fields are set and the module configuration links items to them.
	@SearcherContext(fieldId = "details.item", contextFields = {
			"customer", "supplier" })
	public DTOCriteria filterInvItem(ActionContext context, EntityReferenceData customer, EntityReferenceData supplier) {
		DTOCriteriaBuilder.DTOExpressionBuilder expr = DTOCriteriaBuilder.create()
				.field("sellable").equal(Boolean.toString(true));

		expr = filterInvItemLimitToCustomer(customer, expr);
		expr = filterInvItemLimitToSupplier(supplier, expr);
		return expr.build();
	}


	// An item matches if its limitToCustomer is the customer itself, its group, its customer
	// class, or empty. Example: a customer c1 in group g7 with no class gives the condition
	// "limitToCustomer.id in (c1, g7) or is null".
	private DTOCriteriaBuilder.DTOExpressionBuilder filterInvItemLimitToCustomer(EntityReferenceData customer, DTOCriteriaBuilder.DTOExpressionBuilder expr) {
		if(ObjectChecker.isEmptyOrNull(customer)) return expr;
		DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		if(ObjectChecker.isFalse(config.getLinkItemsToCustomers())) return expr;
		
		List<String> ids = new ArrayList<>();
		ids.add(customer.getId());
		String groupId = (String) customer.get("group");
		if(ObjectChecker.isNotEmptyOrNull(groupId)) ids.add(groupId);
		String customerClassId = (String) customer.get("customerClass");
		if(ObjectChecker.isNotEmptyOrNull(customerClassId)) ids.add(customerClassId);
		// The brackets keep the OR inside this condition, so it cannot weaken the sellable
		// condition before it.
		return expr.and().openBraket().field("limitToCustomer.id").in(ids).or()
				.field("limitToCustomer.id").isNull().closeBraket();
	}
	
	// Supplier mirror of the customer limit, using the supplier's group and supplierClass and the
	// item's limitToSupplier.
	private DTOCriteriaBuilder.DTOExpressionBuilder filterInvItemLimitToSupplier(EntityReferenceData supplier, DTOCriteriaBuilder.DTOExpressionBuilder expr) {
		if(ObjectChecker.isEmptyOrNull(supplier)) return expr;
		
		DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		if(ObjectChecker.isFalse(config.getLinkItemsToSuppliers())) return expr;
		
		List<String> ids = new ArrayList<>();
		ids.add(supplier.getId());
		
		String groupId = (String) supplier.get("group");
		if(ObjectChecker.isNotEmptyOrNull(groupId)) ids.add(groupId);
		String supplierClassId = (String) supplier.get("supplierClass");
		if(ObjectChecker.isNotEmptyOrNull(supplierClassId)) ids.add(supplierClassId);
		
		return expr.and().openBraket().field("limitToSupplier.id").in(ids).or()
				.field("limitToSupplier.id").isNull().closeBraket();
	}

	// Appends lines built from a second source document after the lines already in the grid. It
	// then sends the whole combined list back as "details". No source means an empty result and no
	// change.
	@GUIAction(id = "addAdditionalSourceLines", contextFields = { "additionalSource",
			"details", "includeDiscountsFromInvoices",
			"currency", "doNotRepeatItemsWithAdditionalSource" })
	public GUIActionResult addAdditionalSourceLines(ActionContext actionContext, EntityReferenceData additionalSrcRef,
			List<IDTOHasPrice> currentLines, Boolean includeDiscountsFromInvoices, EntityReferenceData currency,
			Boolean doNotRepeatItemsWithAdditionalSource) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isNotEmptyOrNull(additionalSrcRef)) {
			List<IDTOHasPrice> priceLines = createPriceLinesFromSource(actionContext, additionalSrcRef,
					includeDiscountsFromInvoices, currency);
			// skip items that already exist in the current lines
			if (ObjectChecker.isTrue(doNotRepeatItemsWithAdditionalSource)) {
				// Duplicates are judged by item reference only, through set membership. Lines for
				// the same item with other dimensions are therefore dropped too.
				Set<EntityReferenceData> existingItems = currentLines.stream().map(IDTOHasPrice::getItem)
						.collect(Collectors.toSet());
				priceLines = priceLines.stream().filter(priceLine -> !existingItems.contains(priceLine.getItem()))
						.toList();
			}

			// Existing lines keep their positions; new lines go at the end.
			currentLines.addAll(priceLines);
			FlatObjectList flatObject = FlatObjectUtilies.processCollection(currentLines,
					"details");
			result.addUpdatedValues("details", flatObject);
		}
		return result;
	}

	@GUIAction(id = "spreadSelectedLineData", contextFields = { "spreadUnitsWithItemSelection", "spreadRevsWithItemSelection", "spreadSizesWithItemSelection", "details", "____SELECTED_LINE___details"})
	public GUIActionResult spreadSelectedLineData(ActionContext actionContext, Boolean considerUnits, Boolean considerRevisions, Boolean considerSizesAndColors,  List<DTOSalesPriceListLine> lines, FlatObject flatObject) {
		// Expands only the selected line, in place, and returns the full list so surrounding lines
		// keep their order.
		GUIActionResult result = new GUIActionResult();
		DTOSalesPriceListLine selectedLine = (DTOSalesPriceListLine) FlatObjectUtilies.toRealObject(flatObject);
		int selectedIndex = getSelectedLinedIndex(selectedLine, lines);
		// A color or size already set on the selected line, as when fixed by a scanned code, turns
		// off size/color spreading.
		if (selectedLine.getItemDimensions() != null && (ObjectChecker.isNotEmptyOrNull(selectedLine.getItemDimensions().getColor())
				|| ObjectChecker.isNotEmptyOrNull(selectedLine.getItemDimensions().getSize())))
			considerSizesAndColors = false;
		// subList is a view of the single selected slot, so the helpers' removals and insertions
		// write straight into lines at the selected position.
		List<DTOSalesPriceListLine> selected = lines.subList(selectedIndex, selectedIndex + 1);
		spreadItemDetailInSalesPriceListLines(actionContext, selected, considerUnits, considerRevisions, considerSizesAndColors);
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(lines, "details"));
		return result;
	}

	// Spreads run in a fixed order: revisions, then units, then sizes/colors. Each stage works on
	// what the previous one produced. Example: an item with 2 revisions that have no default unit,
	// 3 primary units and 4 size/color entries turns one line into 2, then 6, then 24.
	public static void spreadItemDetailInSalesPriceListLines(ActionContext actionContext,
			List<DTOSalesPriceListLine> selectedLineSubList, Boolean considerUnits, Boolean considerRevisions,
			Boolean considerSizesAndColors) {
		// Units are cleared first because addItemUnits expands only lines that have no unit.
		// Without this step a line that already has a unit would never be split by unit.
		if(ObjectChecker.isTrue(considerUnits)) {
			for(DTOSalesPriceListLine l: selectedLineSubList) {
				if(l.getQty() != null && l.getQty().getUom() != null) {
					l.getQty().setUom(null);
				}
			}
		}
		if (ObjectChecker.isTrue(considerRevisions))
			addItemRevisions(selectedLineSubList, actionContext);
		if (ObjectChecker.isTrue(considerUnits))
			addItemUnits(selectedLineSubList, actionContext);
		if (ObjectChecker.isTrue(considerSizesAndColors))
			addItemSizesAndColors(selectedLineSubList, actionContext);
	}
	
	// Lines are matched by id, which is why every clone gets a fresh id. The method returns -1
	// when no line has the selected id.
	private int getSelectedLinedIndex(DTOSalesPriceListLine selectedLine, List<DTOSalesPriceListLine> lines) {
		for (int i = 0; i < lines.size(); i++) {
			if (ObjectChecker.areEqual(lines.get(i).getId(), selectedLine.getId()))
				return i;
		}
		return -1;
	}

	// Replaces each line whose item has revisions, and which has no revision yet, with one clone
	// per revision of the item.
	private static void addItemRevisions(List<DTOSalesPriceListLine> list, ActionContext context) {
		// The loop walks backward so that replacing line i with several clones only shifts lines
		// already handled, never those still to be visited.
		for (int i = list.size() - 1; i >= 0; i--) {
			DTOSalesPriceListLine l = list.get(i);
			if (l.getItemDimensions() == null)
				l.setItemDimensions(new DTOItemSpecificDimensions());
			// Revision support is read from the flag encoded in the item reference. The full item
			// is fetched only once that flag is set and the line's revision is empty.
			if (!ObjectChecker.isEmptyOrNull(l.getItem()) && !ObjectChecker.isFalseOrNull(InvItemRefEncoder.hasTheProperty(l.getItem(), "hasRevisions"))) {
				if (!ObjectChecker.isNotEmptyOrNull(l.getItemDimensions().getRevisionId())) {
					DTOInvItem item = ((DTOInvItem) ActionContextUtils.getReference(context, l.getItem()));
					if (!ObjectChecker.isEmptyOrNull(item.getRevisions())) {
						// Removing the original from the one-slot view and adding each clone at
						// its end keeps the clones in revision order at the original's position.
						// Example: [A, B] where B's item has r1 and r2 becomes [A, B/r1, B/r2].
						List<DTOSalesPriceListLine> listToAddTo = list.subList(i, i + 1);
						DTOSalesPriceListLine original = listToAddTo.remove(0);
						for (DTOItemRevision r : item.getRevisions()) {
							DTOSalesPriceListLine clone = FlatObjectUtilies.cloneObject(original);
							if (clone.getItemDimensions() == null)
								clone.setItemDimensions(new DTOItemSpecificDimensions());
							clone.getItemDimensions().setRevisionId(r.getRevisionId());
							if (clone.getQty() == null) {
								clone.setQty(new DTORawQuantity());
							}
							// A revision's default unit overrides the clone's unit. Without one,
							// the clone keeps the original's unit, which may be null after the
							// units were cleared. In that case the later unit spread still expands
							// it.
							if (ObjectChecker.isNotEmptyOrNull(r.getDefaultUOM())) {
								clone.getQty().setUom(r.getDefaultUOM());
							}
							// Clones start from a copy of the original, so they share its id until
							// this new GUI id is set. selection-by-id depends on each id being
							// distinct.
							clone.setId(SequentialUUID.guiUUID());
							listToAddTo.add(clone);
						}
					}
				}
			}
		}
	}

	// Replaces each line that has no unit and whose item has primary units with one clone per
	// primary unit. Lines that already carry a unit, for example from a revision default, are left
	// alone.
	private static void addItemUnits(List<DTOSalesPriceListLine> list, ActionContext context) {
		for (int i = list.size() - 1; i >= 0; i--) {
			DTOSalesPriceListLine l = list.get(i);
			DTOInvItem item = ((DTOInvItem) ActionContextUtils.getReference(context, l.getItem()));
			if (item != null) {
				if ((l.getQty() == null || l.getQty().getUom() == null) && !ObjectChecker.isEmptyOrNull(item.getPrimaryUnits())) {
					List<DTOSalesPriceListLine> listToAddTo = list.subList(i, i + 1);
					// The original is removed before the loop; an item with an empty
					// primary-unit list is skipped above, so its line is kept.
					DTOSalesPriceListLine original = listToAddTo.remove(0);
					for (DTOPrimaryItemUOMLine u : item.getPrimaryUnits()) {
						DTOSalesPriceListLine clone = FlatObjectUtilies.cloneObject(original);
						if (clone.getQty() == null)
							clone.setQty(new DTORawQuantity());
						clone.getQty().setUom(u.getUom());
						clone.setId(SequentialUUID.guiUUID());
						listToAddTo.add(clone);
					}
				}
			}
		}
	}

	// A line is expanded when its item supports color and the line has none, or supports size and
	// the line has none. The full item is fetched only in that case.
	private static void addItemSizesAndColors(List<DTOSalesPriceListLine> list, ActionContext context) {
		for (int i = list.size() - 1; i >= 0; i--) {
			DTOSalesPriceListLine l = list.get(i);
			if (!ObjectChecker.isEmptyOrNull(l.getItem())) {
				boolean fillColor = false, fillSize = false;
				if(l.getItemDimensions() == null) l.setItemDimensions(new DTOItemSpecificDimensions());
				if (InvItemRefEncoder.hasTheProperty(l.getItem(), "hasColor") && ObjectChecker.isEmptyOrNull(l.getItemDimensions().getColor()))
					fillColor = true;
				if (InvItemRefEncoder.hasTheProperty(l.getItem(), "hasSize") && ObjectChecker.isEmptyOrNull(l.getItemDimensions().getSize()))
					fillSize = true;
				if (fillColor || fillSize) {
					DTOInvItem item = ((DTOInvItem) ActionContextUtils.getReference(context, l.getItem()));
					if(item != null) {
						if (!ObjectChecker.isEmptyOrNull(item.getSizesAndColors())) {
							List<DTOSalesPriceListLine> listToAddTo = list.subList(i, i + 1);
							DTOSalesPriceListLine original = listToAddTo.remove(0);
							for (DTOSizesAndColors c : item.getSizesAndColors()) {
								DTOSalesPriceListLine clone = FlatObjectUtilies.cloneObject(original);
								if (clone.getItemDimensions() == null)
									clone.setItemDimensions(new DTOItemSpecificDimensions());
								// Both color and size are taken from each entry. Example: a line
								// with a color set whose size is missing is still expanded, and
								// every clone gets the entry's color in place of the line's color.
								clone.getItemDimensions().setColor(c.getColor());
								clone.getItemDimensions().setSize(c.getSize());
								clone.setId(SequentialUUID.guiUUID());
								listToAddTo.add(clone);
							}

						}
					}

				}
			}
		}
	}


	@GUIAction(id = "collectItems", contextFields = { "fromItem", "toItem", "fromCategory1", "toCategory1",
			"fromCategory2", "toCategory2", "fromCategory3", "toCategory3", "fromCategory4", "toCategory4",
			"fromCategory5", "toCategory5", "fromSection", "toSection", "fromBrand", "toBrand", "fromItemClass1",
			"toItemClass1", "fromItemClass2", "toItemClass2", "fromItemClass3", "toItemClass3", "fromItemClass4",
			"toItemClass4", "fromItemClass5", "toItemClass5", "fromBranch", "toBranch", "fromSector", "toSector",
			"fromAnalysisSet", "toAnalysisSet", "fromDepartment", "toDepartment", "spreadUnitsWithItemSelection",
			"spreadRevsWithItemSelection", "spreadSizesWithItemSelection" })
	public GUIActionResult collectItems(ActionContext actionContext, EntityReferenceData fromItem,
			EntityReferenceData toItem, EntityReferenceData fromCategory1, EntityReferenceData toCategory1,
			EntityReferenceData fromCategory2, EntityReferenceData toCategory2, EntityReferenceData fromCategory3,
			EntityReferenceData toCategory3, EntityReferenceData fromCategory4, EntityReferenceData toCategory4,
			EntityReferenceData fromCategory5, EntityReferenceData toCategory5, EntityReferenceData fromSection,
			EntityReferenceData toSection, EntityReferenceData fromBrand, EntityReferenceData toBrand,
			EntityReferenceData fromItemClass1, EntityReferenceData toItemClass1, EntityReferenceData fromItemClass2,
			EntityReferenceData toItemClass2, EntityReferenceData fromItemClass3, EntityReferenceData toItemClass3,
			EntityReferenceData fromItemClass4, EntityReferenceData toItemClass4, EntityReferenceData fromItemClass5,
			EntityReferenceData toItemClass5, EntityReferenceData fromBranch, EntityReferenceData toBranch,
			EntityReferenceData fromSector, EntityReferenceData toSector, EntityReferenceData fromAnalysisSet,
			EntityReferenceData toAnalysisSet, EntityReferenceData fromDepartment, EntityReferenceData toDepartment,
			Boolean considerUnits, Boolean considerRevisions, Boolean considerSizesAndColors) {
		// Builds a fresh "details" list from every item whose codes fall in the given ranges. Each
		// bound is optional, but at least one of the from/to fields must be filled. The unit,
		// revision and size flags are not counted for that.
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.areAllEmptyOrNull(fromItem, toItem, fromCategory1, fromCategory2, fromCategory3, fromCategory4,
				fromCategory5, toCategory1, toCategory2, toCategory3, toCategory4, toCategory5, fromSection, toSection,
				fromBranch, toBranch, fromBrand, toBrand, fromSector, toSector, fromAnalysisSet, toAnalysisSet,
				fromDepartment, toDepartment, fromItemClass1, toItemClass1, fromItemClass2, toItemClass2, fromItemClass3,
				toItemClass3, fromItemClass4, toItemClass4, fromItemClass5, toItemClass5)) {
			return result.failure(
					NaMaText.text("يجب إدخال حقل واحد على الاقل", "Should Fill One Filed Ate Least"));
		}

		// Each range adds at most two ANDed code comparisons. Pairs left empty add nothing.
		DTOCriteriaBuilder.DTOExpressionBuilder dummy = DTOCriteriaBuilder.create().dummy();
		dummy = addFromCodeToCodeExpression(dummy, "code", fromItem, toItem);
		dummy = addFromRefToRefExpression(dummy, "category1", fromCategory1, toCategory1);
		dummy = addFromRefToRefExpression(dummy, "category2", fromCategory2, toCategory2);
		dummy = addFromRefToRefExpression(dummy, "category3", fromCategory3, toCategory3);
		dummy = addFromRefToRefExpression(dummy, "category4", fromCategory4, toCategory4);
		dummy = addFromRefToRefExpression(dummy, "category5", fromCategory5, toCategory5);
		dummy = addFromRefToRefExpression(dummy, "itemClass1", fromItemClass1, toItemClass1);
		dummy = addFromRefToRefExpression(dummy, "itemClass2", fromItemClass2, toItemClass2);
		dummy = addFromRefToRefExpression(dummy, "itemClass3", fromItemClass3, toItemClass3);
		dummy = addFromRefToRefExpression(dummy, "itemClass4", fromItemClass4, toItemClass4);
		dummy = addFromRefToRefExpression(dummy, "itemClass5", fromItemClass5, toItemClass5);
		dummy = addFromRefToRefExpression(dummy, "section", fromSection, toSection);
		dummy = addFromRefToRefExpression(dummy, "branch", fromBranch, toBranch);
		dummy = addFromRefToRefExpression(dummy, "brand", fromBrand, toBrand);
		dummy = addFromRefToRefExpression(dummy, "sector", fromSector, toSector);
		dummy = addFromRefToRefExpression(dummy, "analysisSet", fromAnalysisSet, toAnalysisSet);
		dummy = addFromRefToRefExpression(dummy, "department", fromDepartment, toDepartment);

		DTOCriteria criteria = dummy.build();
		InvItemWS invItemWS = (InvItemWS) ServiceUtility.getServiceClient("InvItem");
		ListPageMatchingRequest request = new ListPageMatchingRequest("InvItem", criteria);
		request.setDoNotRunSqlFieldsInFactories(true);
		ListResult<DTOInvItem> itemsResult = invItemWS.listPageMatching(request);
		List<DTOInvItem> items = itemsResult.getList();
		// The list is raw because it holds either sales or purchase lines, depending on the entity
		// type.
		List lines = new ArrayList();

		if (ObjectChecker.isNotEmptyOrNull(items)) {

			for (DTOInvItem itemRef : items) {
				DTODetailLine line = createLine(actionContext, itemRef);
				lines.add(line);
				if (ObjectChecker.areEqual(actionContext.getEntityType(), "SalesPriceList")) {
					// Only sales lists are spread. The view covers just the line added in this
					// pass, so its clones land at the end and the next item's line is appended
					// after them.
					spreadItemDetailInSalesPriceListLines(actionContext,	lines.subList(lines.size() - 1, lines.size()), considerUnits, considerRevisions, considerSizesAndColors);
				}
			}
		}
		// The collected lines are sent as the whole "details" value; lines that were already in
		// the grid are not part of it.
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(lines, "details"));
		return result;
	}

	// Sales lists start each line with the item's default sales unit and purchase lists with its
	// default purchase unit. Quantity value and prices are left unset.
	private DTODetailLine createLine(ActionContext context, DTOInvItem item) {
		if (ObjectChecker.areEqual(context.getEntityType(), "SalesPriceList")) {
			DTOSalesPriceListLine line = new DTOSalesPriceListLine();
			updateHasPriceLineData(line, item.getPrimaryUOM().getDefaultSalesUnit(), item.toRef());
			return line;
		}
		DTOPurchasePriceLine line = new DTOPurchasePriceLine();
		updateHasPriceLineData(line, item.getPrimaryUOM().getDefaultPurchaseUnit(), item.toRef());
		return line;
	}

	// Fills the item and a new quantity that carries only the given unit.
	private static void updateHasPriceLineData(IDTOHasPrice hasPrice, EntityReferenceData uom,
			EntityReferenceData itemRef) {
		hasPrice.setItem(itemRef);
		DTORawQuantity qty = new DTORawQuantity();
		qty.setUom(uom);
		hasPrice.setQty(qty);
	}

	// Ranges over referenced entities compare the referenced code. Example: the category1 range
	// C10..C20 becomes "category1.code >= C10 and category1.code <= C20".
	public static DTOCriteriaBuilder.DTOExpressionBuilder addFromRefToRefExpression(DTOCriteriaBuilder.DTOExpressionBuilder dummy, String fieldId, EntityReferenceData from,
			EntityReferenceData to) {
		return addFromCodeToCodeExpression(dummy, fieldId + ".code", from, to);
	}

	// Either bound may be empty, which gives an open range. Both bounds are inclusive and compare
	// the entities' codes, not their ids.
	public static DTOCriteriaBuilder.DTOExpressionBuilder addFromCodeToCodeExpression(DTOCriteriaBuilder.DTOExpressionBuilder dummy, String fieldId, EntityReferenceData from,
			EntityReferenceData to) {

		if (ObjectChecker.isNotEmptyOrNull(from)) {
			dummy = dummy.and().field(fieldId).greaterThanOrEqual(from.getCode());
		}
		if (ObjectChecker.isNotEmptyOrNull(to)) {
			dummy = dummy.and().field(fieldId).lessThanOrEqual(to.getCode());
		}
		return dummy;
	}

	// The fixed price input is editable only while the source field is set to FixedPrice.
	@PreValidator(value = "fixedPrice", contextFields = "sourceField")
	public WidgetState validateFixedPrice(ActionContext context, String sourceField) {
		if (ObjectChecker.areEqual(sourceField, PriceUpdaterField.FixedPrice.name())) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// Returns no values. It exists so that changing the source field re-runs the fixedPrice
	// pre-validator.
	@PostActor(value = "sourceField", fieldsToPrevalidate = { "fixedPrice" })
	public ListOfGenericValues sourceFieldPostAction(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	// Picking a source replaces "details" with lines built from that source. Clearing the source
	// returns nothing, so the current lines stay.
	@PostActor(value = "source", contextFields = {
			"includeDiscountsFromInvoices", "currency" })
	public ListOfGenericValues sourcePostAction(ActionContext actionContext,
			Boolean includeDiscountsFromInvoices, EntityReferenceData currency) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData sourceRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(sourceRef)) {
			List<IDTOHasPrice> priceLines = createPriceLinesFromSource(actionContext, sourceRef,
					includeDiscountsFromInvoices, currency);
			FlatObjectList flatObject = FlatObjectUtilies.processCollection(priceLines, "details");
			values.addValue(new GenericValue("details", flatObject));
		}
		return values;
	}

	private List<IDTOHasPrice> createPriceLinesFromSource(ActionContext actionContext,
			EntityReferenceData sourceRef, Boolean includeDiscountsFromInvoices,
			EntityReferenceData currency) {
		// The source is loaded in full. The line type follows the form, so a sales list always
		// gets sales lines whatever the source kind. A source of any other type yields an empty
		// list.
		BaseEntityDTO source = ActionContextUtils.getReference(actionContext, sourceRef);
		ObjectCreator<IDTOHasPrice> creator = ObjectChecker.areEqual(actionContext.getEntityType(), "SalesPriceList")
				? DTOSalesPriceListLine::new : DTOPurchasePriceLine::new;
		if (source instanceof DTOBasicSCDocument doc) {
			return createLinesFromBasicSCDocument(doc, includeDiscountsFromInvoices, currency, creator);
		}
		if (source instanceof DTOSalesPriceList input) {
			return createLinesFromSalesPriceList(input, creator);
		}
		if (source instanceof DTOPurchasePriceList input) {
			return createLinesFromPurchasePriceList(input, creator);
		}
		if (source instanceof DTOPriceVotingFile input) {
			return createLinesFromPriceVotingFile(input, creator);
		}
		if (source instanceof DTOItemVotingDoc input) {
			return createLinesFromItemVotingDoc(input, creator);
		}
		if (source instanceof DTOItemVotingFile input) {
			return createLinesFromItemVotingFile(input, creator);
		}
		return new ArrayList<>();
	}

	// Voting lines carry no prices: every price and n-value is zero and the quantity is null. A
	// missing dimensions object is replaced by an empty one on the source line itself before its
	// item is read.
	private List<IDTOHasPrice> createLinesFromItemVotingFile(DTOItemVotingFile source,
			ObjectCreator<IDTOHasPrice> creator) {
		List<DTOItemVotingFileLine> details = source.getDetails();
		return CollectionsUtility.convert(details, new Converter<DTOItemVotingFileLine, IDTOHasPrice>() {

			@Override
			public IDTOHasPrice convert(DTOItemVotingFileLine line) {
				if(line.getItemDimensions() == null)line.setItemDimensions(new DTOItemDimensions());
				return createSalesPriceListLine(line.getItemDimensions().getItem(),
						line.getItemDimensions().getSpecificDimensions(), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
						null, creator, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, line.getItemCode());
			}
		});
	}
	

	private List<IDTOHasPrice> createLinesFromItemVotingDoc(DTOItemVotingDoc source,
			ObjectCreator<IDTOHasPrice> creator) {
		List<DTOItemVotingDocLine> details = source.getDetails();
		return CollectionsUtility.convert(details, new Converter<DTOItemVotingDocLine, IDTOHasPrice>() {

			@Override
			public IDTOHasPrice convert(DTOItemVotingDocLine line) {
				if(line.getItemDimensions() == null)line.setItemDimensions(new DTOItemDimensions());
				return createSalesPriceListLine(line.getItemDimensions().getItem(),
						line.getItemDimensions().getSpecificDimensions(), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
						null, creator, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, line.getItemCode());
			}
		});
	}

	// Copying from a sales list keeps its min, max and default prices, its quantity, n1 to n5 and
	// the item code.
	private List<IDTOHasPrice> createLinesFromSalesPriceList(DTOSalesPriceList source,
			ObjectCreator<IDTOHasPrice> creator) {
		List<DTOSalesPriceListLine> details = source.getDetails();
		return CollectionsUtility.convert(details, new Converter<DTOSalesPriceListLine, IDTOHasPrice>() {

			@Override
			public IDTOHasPrice convert(DTOSalesPriceListLine line) {
				return createSalesPriceListLine(line.getItem(), line.getItemDimensions(), line.getMinPrice(),
						line.getMaxPrice(), line.getDefaultPrice(), line.getQty(), creator, line.getN1(), line.getN2(),
						line.getN3(), line.getN4(), line.getN5(), line.getItemCode());
			}
		});
	}

	// The agreed price becomes the default price. With no item code passed, the new line takes the
	// item's own code.
	private List<IDTOHasPrice> createLinesFromPriceVotingFile(DTOPriceVotingFile source,
			ObjectCreator<IDTOHasPrice> creator) {
		List<DTOPriceVotingLine> details = source.getDetails();
		return CollectionsUtility.convert(details, new Converter<DTOPriceVotingLine, IDTOHasPrice>() {

			@Override
			public IDTOHasPrice convert(DTOPriceVotingLine line) {
				return createSalesPriceListLine(line.getItem(), line.getItemDimensions(), BigDecimal.ZERO,
						BigDecimal.ZERO, line.getAgreedPrice(), null, creator, BigDecimal.ZERO, BigDecimal.ZERO,
						BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, null);
			}
		});
	}

	// A purchase line's single price becomes the default price. Min, max and the n-values are
	// zero.
	private List<IDTOHasPrice> createLinesFromPurchasePriceList(DTOPurchasePriceList source,
			ObjectCreator<IDTOHasPrice> creator) {
		List<DTOPurchasePriceLine> details = source.getDetails();
		return CollectionsUtility.convert(details, new Converter<DTOPurchasePriceLine, IDTOHasPrice>() {
			@Override
			public IDTOHasPrice convert(DTOPurchasePriceLine line) {
				return createSalesPriceListLine(line.getItem(), line.getItemDimensions(), BigDecimal.ZERO,
						BigDecimal.ZERO, line.getPrice(), line.getQty(), creator, BigDecimal.ZERO, BigDecimal.ZERO,
						BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,line.getItemCode());
			}
		});
	}

	// Only invoice lines carry a price; other document lines give zero. Each new line gets a
	// quantity of 1 in the document line's prime unit.
	private List<IDTOHasPrice> createLinesFromBasicSCDocument(DTOBasicSCDocument source,
			Boolean includeDiscountsFromInvoices, EntityReferenceData currency, ObjectCreator<IDTOHasPrice> creator) {
		List<DTOBasicSCDocumentLine> details = source.fetchLines();
		return CollectionsUtility.convert(details, line -> {
			BigDecimal unitPrice = BigDecimal.ZERO;
			if (line instanceof IDTOInvoiceLine) {
				DTOInvoiceLineMoney price = ((IDTOInvoiceLine) line).getPrice();
				// Called before the money parts are read, because the price, unit price and all
				// eight discounts are used below.
				price.updateNulls();
				unitPrice = price.getUnitPrice();
				if (ObjectChecker.isTrue(includeDiscountsFromInvoices)) {
					// With discounts included, the price is the line price minus all eight
					// discounts, spread over the prime quantity at the currency's scale. Example:
					// price 100, discounts 5 and 15, prime quantity 4 gives (100 - 20) / 4 = 20.
					unitPrice = price.getPrice()
							.subtract(NaMaMath.sum(price.getDiscount1().getValue(), price.getDiscount2().getValue(),
									price.getDiscount3().getValue(), price.getDiscount4().getValue(),
									price.getDiscount5().getValue(), price.getDiscount6().getValue(),
									price.getDiscount7().getValue(), price.getDiscount8().getValue()));
					unitPrice = NaMaMath.divide(unitPrice, line.getQuantity().getQuantity().getPrimeQty().getValue(),
							ActionContextUtils.getCurrencyScale(currency));
				}
			}
			DTORawQuantity qty = new DTORawQuantity();
			qty.setValue(BigDecimal.ONE);
			qty.setUom(line.getQuantity().getQuantity().getPrimeQty().getUom());
			return createSalesPriceListLine(line.fetchItem(), line.fetchSpecificDimension(), BigDecimal.ZERO,
					BigDecimal.ZERO, unitPrice, qty, creator, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
					BigDecimal.ZERO, BigDecimal.ZERO, line.getItem().getItemCode());
		});
	}

	// Builds one line through the creator. A passed item code wins. When it is empty and there is
	// an item, the item's code is used. Only color, size and revision are copied into a new
	// dimensions object.
	private IDTOHasPrice createSalesPriceListLine(EntityReferenceData item, DTOItemSpecificDimensions dimensions,
			BigDecimal min, BigDecimal max, BigDecimal defaultPrice, DTORawQuantity qty,
			ObjectCreator<IDTOHasPrice> creator, BigDecimal n1, BigDecimal n2, BigDecimal n3, BigDecimal n4,
			BigDecimal n5, String itemCode) {
		IDTOHasPrice line = creator.create();			
		if(item != null && ObjectChecker.isEmptyOrNull(itemCode))
			line.setItemCode(item.getCode());
		else line.setItemCode(itemCode);
		line.setItem(item);
		line.setItemDimensions(new DTOItemSpecificDimensions());
		line.getItemDimensions().setColor(dimensions.getColor());
		line.getItemDimensions().setSize(dimensions.getSize());
		line.getItemDimensions().setRevisionId(dimensions.getRevisionId());
		line.updatePrice(min, max, defaultPrice, n1, n2, n3, n4, n5);
		line.setQty(qty);
		return line;
	}

	// Applies one updater to a price. An empty updater or updater value returns the price
	// unchanged and unrounded. A Value type uses the amount as given; any other type takes that
	// percentage of the price. Example: price 200, 10 percent, Add gives 220, then the updater's
	// rounding. The currency scale is used only when dividing.
	public static BigDecimal calcNewLinePrice(EntityReferenceData currency, BigDecimal price, DTOPriceUpdater updater) {
		Integer scale = (Integer) currency.get("fractionDecimalPlaces");
		if (!ObjectChecker.isEmptyOrNull(updater) && !ObjectChecker.isEmptyOrNull(updater.getValue())) {
			BigDecimal valueChange;
			if (ObjectChecker.areEqual(updater.getValueType(), ValueType.Value)) {
				valueChange = updater.getValue();
			} else {
				valueChange = NaMaMath.calcPercentageValue(price, updater.getValue());
			}
			if (ObjectChecker.areEqual(updater.getOperation(), OperationType.Add)) {
				price = price.add(valueChange);
			} else if (ObjectChecker.areEqual(updater.getOperation(), OperationType.Subtract)) {
				price = price.subtract(valueChange);
			} else if (ObjectChecker.areEqual(updater.getOperation(), OperationType.Divide)) {
				// Example: price 10 divided by the value 3 with a currency scale of 2 gives 3.33
				// before rounding.
				price = NaMaMath.divide(price, valueChange, scale);
			} else if (ObjectChecker.areEqual(updater.getOperation(), OperationType.Multiply)) {
				price = price.multiply(valueChange);
			}

			return updatePriceWithRounding(price, scale, updater);
		}
		return price;
	}

	// Rounding follows the updater's own rounding value and rounding type.
	public static BigDecimal updatePriceWithRounding(BigDecimal price, Integer scale, DTOPriceUpdater updater) {
		return NaMaMath.roundValue(price, updater.getRoundingValue(), updater.getRoundingType()); 
	}

	// Returns true when a line must be skipped. Selected mode skips lines whose price-change flag
	// is false, and NotSelected mode skips lines whose flag is true. Any other mode, such as All,
	// accepts every line.
	public static <T extends IDTOHasPrice> Boolean isLineNotAcceptedForUpdate(T line, String applicablefor) {
		if (ObjectChecker.areEqual(applicablefor, PriceUpdaterApplicability.Selected) && ObjectChecker.isFalse(line.getSelectedforPriceChange())) {
			return true;
		} else if (ObjectChecker.areEqual(applicablefor, PriceUpdaterApplicability.NotSelected)
				&& ObjectChecker.isTrue(line.getSelectedforPriceChange())) {
			return true;
		}
		return false;
	}

	@GUIAction(id = "updatePrices", contextFields = { "details", "sourceField",
			"fixedPrice", "destinationField1",
			"destinationField2", "destinationField3",
			"destinationField4", "destinationField",
			"appliedOnLines", "priceUpdater1",
			"priceUpdater2", "priceUpdater3", "priceUpdater4",
			"priceUpdater5", "currency" })
	public GUIActionResult updatePrices(ActionContext context, List<DTOSalesPriceListLine> lines, String sourceField,
			BigDecimal fixedPrice, String destinationField1, String destinationField2, String destinationField3,
			String destinationField4, String destinationField, String appliedOnLines, FlatObject priceUpdater1,
			FlatObject priceUpdater2, FlatObject priceUpdater3, FlatObject priceUpdater4, FlatObject priceUpdater5,
			EntityReferenceData currencyRef) {
		// Needs at least one line and one updater. A missing applicability means all lines.
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isEmptyOrNull(lines)) {
			return result.failure(NaMaText.resource("Price list details is empty"));
		}

		if (ObjectChecker.areAllEmptyOrNull(priceUpdater1, priceUpdater2, priceUpdater3, priceUpdater4, priceUpdater5)) {
			return result.failure(NaMaText.resource("Price update criterias are empty"));
		}

		if (ObjectChecker.isEmptyOrNull(appliedOnLines)) {
			appliedOnLines = PriceUpdaterApplicability.All.name();
		}

		// Field defaults apply in this order. Nothing set gives DefaultPrice to DefaultPrice. Only
		// a destination set makes the source the same field: only MaxPrice gives MaxPrice to
		// MaxPrice. Only a source set, with no intermediate destinations, writes back to the
		// source.
		if (ObjectChecker.areAllEmptyOrNull(sourceField, destinationField)) {
			sourceField = PriceUpdaterField.DefaultPrice.name();
			if (ObjectChecker.areAllEmptyOrNull(destinationField1, destinationField2, destinationField3, destinationField4)) {
				destinationField = PriceUpdaterField.DefaultPrice.name();
			}
		}

		if (ObjectChecker.isEmptyOrNull(destinationField) && ObjectChecker.areAllEmptyOrNull(destinationField1, destinationField2, destinationField3,
				destinationField4)) {
			destinationField = sourceField;
		}

		if (ObjectChecker.isEmptyOrNull(sourceField)) {
			sourceField = destinationField;
		}

		List<FlatObject> updaters = Arrays.asList(priceUpdater1, priceUpdater2, priceUpdater3, priceUpdater4,
				priceUpdater5);

		// A percentage is rejected with multiply or divide, because calcNewLinePrice would
		// multiply or divide by the percentage amount rather than by a factor.
		if (isUsedPercentageWithMultiplyOrDivide(updaters)) {
			return result.failure(
					NaMaText.resource("Percentageisonlyusedwithadditionandsubtraction"));
		}
		updatePriceList(lines, sourceField, destinationField, appliedOnLines, currencyRef, updaters, fixedPrice,
				destinationField1, destinationField2, destinationField3, destinationField4);

		FlatObjectList priceLinesList = FlatObjectUtilies.processCollection(lines, "details");
		result.addUpdatedValues("details", priceLinesList);
		// Added after "details", so when the configuration asks for it the update form is blanked
		// in the same result.
		clearUpdatePrices(result);
		return result;
	}

	// Runs only when the configuration exists and its flag to clear the update fields after an
	// update is true. It then sets every source, destination, fixed price, applicability and
	// updater field to null.
	private void clearUpdatePrices(GUIActionResult result) {
		DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		if (config == null || ObjectChecker.isFalseOrNull(config.getClearSalesPriceListUpdatePricesAfterUpdate()))
			return;
		result.addUpdatedValues("sourceField", null);
		result.addUpdatedValues("fixedPrice", null);
		result.addUpdatedValues("appliedOnLines", null);
		result.addUpdatedValues("destinationField", null);
		result.addUpdatedValues("destinationField1", null);
		result.addUpdatedValues("destinationField2", null);
		result.addUpdatedValues("destinationField3", null);
		result.addUpdatedValues("destinationField4", null);
		result.addUpdatedValues("priceUpdater1", null);
		result.addUpdatedValues("priceUpdater2", null);
		result.addUpdatedValues("priceUpdater3", null);
		result.addUpdatedValues("priceUpdater4", null);
		result.addUpdatedValues("priceUpdater5", null);

	}

	// Converts each of the five updaters and stops at the first one that pairs the Percentage type
	// with Divide or Multiply.
	public static Boolean isUsedPercentageWithMultiplyOrDivide(List<FlatObject> updaters) {
		String klass = DTOPriceUpdater.class.getName();
		for (FlatObject updater : updaters) {
			DTOPriceUpdater PriceUpdater = (DTOPriceUpdater) FlatObjectUtilies.toRealObject(updater, klass);
			if (ObjectChecker.areEqual(PriceUpdater.getValueType(), ValueType.Percentage) && ObjectChecker.isAnyEqualToFirst(PriceUpdater.getOperation(),
					OperationType.Divide,OperationType.Multiply)) {
				return true;
			}
		}
		return false;
	}

	// Chains five updaters per accepted line, starting from the source field or, for FixedPrice or
	// FixedDiscount, from fixedPrice. The result after updater k goes to destination k and is fed
	// to the next updater. Example: default 100, updater1 adds 10, updater2 adds 10 percent, the
	// rest empty: destination1 gets 110 and the final destination gets 121.
	public static <T extends IDTOHasPrice> void updatePriceList(List<T> lines, String sourceField,
			String destinationField, String appliedOnLines, EntityReferenceData currencyRef, List<FlatObject> updaters,
			BigDecimal fixedPrice, String destinationField1, String destinationField2, String destinationField3,
			String destinationField4) {
		for (T line : lines) {
			if (isLineNotAcceptedForUpdate(line, appliedOnLines)) {
				continue;
			}
			BigDecimal price;
			if (ObjectChecker.isAnyEqualToFirst(sourceField, PriceUpdaterField.FixedPrice,
					DiscountUpdaterField.FixedDiscount)) {
				price = fixedPrice;
			} else {
				price = line.fetchPriceFromField(sourceField);
			}
			// The updaters list must hold five entries, because they are read by position 0 to 4.
			String klass = DTOPriceUpdater.class.getName();
			price = calcNewLinePrice(currencyRef, price,
					(DTOPriceUpdater) FlatObjectUtilies.toRealObject(updaters.get(0), klass));
			line.updatePriceForField_ignoringEmptyField(destinationField1, price);

			price = calcNewLinePrice(currencyRef, price,
					(DTOPriceUpdater) FlatObjectUtilies.toRealObject(updaters.get(1), klass));
			line.updatePriceForField_ignoringEmptyField(destinationField2, price);

			price = calcNewLinePrice(currencyRef, price,
					(DTOPriceUpdater) FlatObjectUtilies.toRealObject(updaters.get(2), klass));
			line.updatePriceForField_ignoringEmptyField(destinationField3, price);

			price = calcNewLinePrice(currencyRef, price,
					(DTOPriceUpdater) FlatObjectUtilies.toRealObject(updaters.get(3), klass));
			line.updatePriceForField_ignoringEmptyField(destinationField4, price);

			price = calcNewLinePrice(currencyRef, price,
					(DTOPriceUpdater) FlatObjectUtilies.toRealObject(updaters.get(4), klass));
			line.updatePriceForField_ignoringEmptyField(destinationField, price);
		}
	}

	// Variant with no intermediate destinations: only the final destination receives the fully
	// chained price.
	public static <T extends IDTOHasPrice> void updatePriceList(List<T> lines, String sourceField,
			String destinationField, String appliedOnLines, EntityReferenceData currencyRef, List<FlatObject> updaters,
			BigDecimal fixedPrice) {
		updatePriceList(lines, sourceField, destinationField, appliedOnLines, currencyRef, updaters, fixedPrice, null,
				null, null, null);
	}

	@GUIAction(id = "calculateAverageCostPrice", contextFields = { "details",
			"averageCostField", "destinationField",
			"appliedOnLines" })
	public GUIActionResult calculateAverageCostPrice(ActionContext context, List<DTOSalesPriceListLine> lines,
			String averageCostField, String destinationField, String appliedOnLines) {
		// Asks the supply-chain service for average costs of the accepted lines and writes them
		// into a price field. The target is averageCostField when set, otherwise destinationField,
		// which defaults to DefaultPrice.
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isEmptyOrNull(lines)) {
			result.failure(NaMaText.resource("Price list details is empty"));
			return result;
		}

		if (ObjectChecker.isEmptyOrNull(appliedOnLines)) {
			appliedOnLines = PriceUpdaterApplicability.All.toString();
		}

		if (ObjectChecker.isEmptyOrNull(destinationField)) {
			destinationField = PriceUpdaterField.DefaultPrice.toString();
		}

		// One item-dimensions entry is sent per accepted line, in list order.
		SendListRequest<DTOItemDimensions> request = new SendListRequest<DTOItemDimensions>(new ArrayList<>());
		for (IDTOHasPrice line : lines) {
			if (isLineNotAcceptedForUpdate(line, appliedOnLines)) {
				continue;
			}
			request.getData().add(new DTOItemDimensions(line.getItem(), line.getItemDimensions(), line.getDimensions()));
		}
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		List<BigDecimal> avgCosts = ws.calculateAvgCost(request).getList();
		// The second pass uses the same filter and a running index, so the i-th returned cost is
		// matched with the i-th accepted line. This relies on the service returning costs in
		// request order.
		int i = 0;
		for (IDTOHasPrice line : lines) {
			if (isLineNotAcceptedForUpdate(line, appliedOnLines)) {
				continue;
			}

			line.updatePriceForField(ObjectChecker.getFirstNotEmptyObj(averageCostField, destinationField), avgCosts.get(i));
			i++;
		}
		FlatObjectList priceLinesList = FlatObjectUtilies.processCollection(lines, "details");
		result.addUpdatedValues("details", priceLinesList);
		return result;
	}
	
	@GUIAction(id = "copyDeactivateFromHeaderToLines", contextFields = { "deactivatePriceList", "details" })
	public GUIActionResult copyDeactivateFromHeaderToLines(ActionContext context, boolean deactivatePriceList, List<DTOSalesPriceListLine> details) {
		// Copies the header's deactivate flag onto every line and returns the whole list.
		CollectionsUtility.setInDetails(details, GeneratedDTOSalesPriceListLine::setDeactivatePriceList, Boolean.valueOf(deactivatePriceList));
		
		return new GUIActionResult().addUpdatedValues("details", 
				FlatObjectUtilies.processCollection(details, "details"));
	}
	// Sales lists only. When the configuration exists and turns on the inactive flag for lines,
	// changing the header flag queues copyDeactivateFromHeaderToLines; otherwise nothing happens.
	@PostActor(value = "deactivatePriceList", entityTypes = { "SalesPriceList" })
	public ListOfGenericValues postDeactivatePriceList(ActionContext context) {
		DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
		if(config == null)
			return new ListOfGenericValues();
		
		if(ObjectChecker.isFalseOrNull(config.getUseInActiveInSalesPriceListLines())) 
			return new ListOfGenericValues();
		
		return new ListOfGenericValues().performGUIAction("copyDeactivateFromHeaderToLines");
	}
	
}
