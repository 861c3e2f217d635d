/*
 * Server-side field handlers for the SalesOffers screen. Post actors react to an edited field and
 * return a ListOfGenericValues of field id and new value pairs. Suggestion providers,
 * prevalidators and searcher contexts supply choices, widget states and search filters. GUI
 * actions bulk-edit line collections. Many handlers serve several line collections (details,
 * freeItems, invOffersLines, itemsCountOffers) and work out the target field ids from the prefix
 * of the triggering field id. No state is kept between calls: collections are changed in place,
 * then flattened with FlatObjectUtilies.processCollection and sent back under their own field id.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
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
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.details.DTOInvoiceDiscountLine;
import com.alrito.modules.supplychain.contracts.details.DTOInvoiceFreeItemLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemDiscountLine;
import com.alrito.modules.supplychain.contracts.details.DTOOfferCouponLine;
import com.alrito.modules.supplychain.contracts.details.DTOOfferOnItemsCountLine;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.enums.DiscountUpdaterField;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.modules.supplychain.enums.PriceUpdaterApplicability;
import com.alrito.modules.supplychain.enums.SalesOfferFreeItemClassification;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Every handler below is bound to the SalesOffers entity type. The class has no fields, so each
 * call depends only on its ActionContext and the context-field arguments it receives.
 */
@ActionsClass(entityTypes = { "SalesOffers" })
public class SalesOffersPostActions {

    // fieldsToPrevalidate lists fields whose enabled state depends on the item.
    // prevalidateItemDetails and prevalidateSpecificDimensions below take that same item field as
    // context.
    @PostActors({
	    @PostActor(value = "details.item", fieldsToPrevalidate = { "details.qty.uom" }),
	    @PostActor(value = "freeItems.item", fieldsToPrevalidate = { "freeItems.qty.uom", "freeItems.itemDimensions.color",
		    "freeItems.itemDimensions.size", "freeItems.itemDimensions.measures", "freeItems.itemDimensions.box",
		    "freeItems.itemDimensions.revisionId", }) })
    public ListOfGenericValues postFreeitem(ActionContext context) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	EntityReferenceData itemRef = (EntityReferenceData) context.getFieldValue();
	// Strips ".item" to get the collection name: "details.item" gives "details" and
	// "freeItems.item" gives "freeItems". That name then replaces "details" in each template id.
	String detailName = context.getFieldId().replace(".item", "");
	if (ObjectChecker.isEmptyOrNull(itemRef)) {
	    // A cleared item only clears the unit; the category fields keep their values.
	    listOfGenericValues.addValue("details.qty.uom".replace("details", detailName), null);
	} else {
	    // The item reference is resolved through InvItemWS, and the unit defaults to the base unit
	    // of the item's primary UOM.
	    DTOInvItem invItem = ActionContextUtils.getReference(itemRef, InvItemWS.class);
	    listOfGenericValues.addValue("details.qty.uom".replace("details", detailName),
		    invItem.getPrimaryUOM().getBaseUnit());
	    // Choosing an item clears all five category levels, and postCategories clears the item
	    // when a category is chosen. A line therefore ends up with either an item or categories,
	    // not both.
	    listOfGenericValues.addValue("details.category1".replace("details", detailName), null);
	    listOfGenericValues.addValue("details.category2".replace("details", detailName), null);
	    listOfGenericValues.addValue("details.category3".replace("details", detailName), null);
	    listOfGenericValues.addValue("details.category4".replace("details", detailName), null);
	    listOfGenericValues.addValue("details.category5".replace("details", detailName), null);
	}
	return listOfGenericValues;
    }

    // Keeps min <= default <= max by raising the other two when the minimum goes up. Example: min
    // set to 10 with default 5 and max 8 returns default 10 and max 10. An empty default or max is
    // also filled with the new minimum. Nothing is returned when both already satisfy the order.
    @PostActor(value = "details.discountMinValue", contextFields = { "details.discountDefaultValue", "details.discountMaxValue" })
    public ListOfGenericValues postMinDiscount(ActionContext context, BigDecimal defaultValue, BigDecimal maxValue) {
	ListOfGenericValues values = new ListOfGenericValues();
	if (ObjectChecker.isEmptyOrNull(defaultValue) || NaMaMath.isLessThan(defaultValue, (BigDecimal) context.getFieldValue())) {
	    values.addValue("details.discountDefaultValue", context.getFieldValue());
	}
	if (ObjectChecker.isEmptyOrNull(maxValue) || NaMaMath.isLessThan(maxValue, (BigDecimal) context.getFieldValue())) {
	    values.addValue("details.discountMaxValue", context.getFieldValue());
	}
	return values;
    }

    // Same rule one level up: if the new default exceeds the maximum, or the maximum is empty, the
    // maximum is raised to the default. Example: default 12 with max 10 gives max 12.
    @PostActor(value = "details.discountDefaultValue", contextFields = { "details.discountMaxValue" })
    public ListOfGenericValues postDefaultDiscount(ActionContext context, BigDecimal maxValue) {
	ListOfGenericValues values = new ListOfGenericValues();
	if (ObjectChecker.isEmptyOrNull(maxValue) || NaMaMath.isLessThan(maxValue, (BigDecimal) context.getFieldValue())) {
	    values.addValue("details.discountMaxValue", context.getFieldValue());
	}
	return values;
    }

    // Reacts to the header stopOtherDiscounts flag. Turning it on leaves the lines alone. Turning
    // it off (false or empty) clears the per-line flag on invoice discounts, invoice free-item
    // offers and items-count offers.
    @PostActor(value = "stopOtherDiscounts", contextFields = { "invDiscountLines", "invOffersLines", "itemsCountOffers" })
    public ListOfGenericValues postStopOtherDiscounts(ActionContext context, List<DTOInvoiceDiscountLine> invDiscountLines,
	    List<DTOInvoiceFreeItemLine> invOffersLines, List<DTOOfferOnItemsCountLine> itemsCountOffers) {
	ListOfGenericValues values = new ListOfGenericValues();
	Boolean headerStopOtherDiscounts = (Boolean) context.fieldValue();
	// Header switched on: an empty result, so no line flag is touched.
	if (ObjectChecker.isTrue(headerStopOtherDiscounts)) {
	    return values;
	}
	// The HasDetails checks skip a collection that is empty or holds a single line with nothing
	// filled in, so such a line is not edited.
	if (invoiceDiscountsHasDetails(invDiscountLines)) {
	    for (DTOInvoiceDiscountLine invDiscountLine : invDiscountLines) {
		invDiscountLine.setStopOtherDiscounts(false);
	    }
	}
	if (invOffersLinesHasDetails(invOffersLines)) {
	    for (DTOInvoiceFreeItemLine invDiscountLine : invOffersLines) {
		invDiscountLine.setStopOtherDiscounts(false);
	    }
	}
	if (itemsCountOffersHasDetails(itemsCountOffers)) {
	    for (DTOOfferOnItemsCountLine itemsCountOfferLine : itemsCountOffers) {
		itemsCountOfferLine.setStopOtherDiscounts(false);
	    }
	}
	// All three collections are returned even when a loop was skipped, so the screen gets fresh
	// flattened copies of each.
	values.addValue("invDiscountLines", FlatObjectUtilies.processCollection(invDiscountLines, "invDiscountLines"));
	values.addValue("invOffersLines", FlatObjectUtilies.processCollection(invOffersLines, "invOffersLines"));
	values.addValue("itemsCountOffers", FlatObjectUtilies.processCollection(itemsCountOffers, "itemsCountOffers"));
	return values;
    }

    // A collection counts as having details when it has more than one line, or when its only line
    // has a nonzero discount percentage, free quantity or discount value, or any of the mechanism,
    // classification, group, subsidiary or invoice-items fields set. Example: a single line with
    // only a subsidiary gives true.
    private boolean itemsCountOffersHasDetails(List<DTOOfferOnItemsCountLine> itemsCountOffers) {
	if (ObjectChecker.isEmptyOrNull(itemsCountOffers)) {
	    return false;
	}
	if (itemsCountOffers.size() > 1) {
	    return true;
	}
	DTOOfferOnItemsCountLine itemsCountOfferLine = itemsCountOffers.getFirst();
	if (ObjectChecker.isAnyNotEmptyOrZero(
		itemsCountOfferLine.getDiscountPercentage(),
		itemsCountOfferLine.getFreeItemQty(),
		itemsCountOfferLine.getDiscountValue())) {
	    return true;
	}
	return ObjectChecker.isAnyNotEmptyOrNull(
		itemsCountOfferLine.getItemsCountMechanism(),
		itemsCountOfferLine.getFreeItemClassification(),
		itemsCountOfferLine.getFreeItemGroup(),
		itemsCountOfferLine.getSubsidiary(),
		itemsCountOfferLine.getNumOfInvoiceItems());
    }

    // Same test for invoice free-item offers. The single line is checked for nonzero min or max
    // invoice value, then for a free item, subsidiary or lot id. The free-item data and its
    // dimensions are read without a null check.
    private boolean invOffersLinesHasDetails(List<DTOInvoiceFreeItemLine> invOffersLines) {
	if (ObjectChecker.isEmptyOrNull(invOffersLines)) {
	    return false;
	}
	if (invOffersLines.size() > 1) {
	    return true;
	}
	DTOInvoiceFreeItemLine invOffersLine = invOffersLines.getFirst();
	if (ObjectChecker.isAnyNotEmptyOrZero(
		invOffersLine.getMinInvoiceValue(),
		invOffersLine.getMaxInvoiceValue())) {
	    return true;
	}
	return ObjectChecker.isAnyNotEmptyOrNull(
		invOffersLine.getFreeItemData().getFreeItem(),
		invOffersLine.getSubsidiary(),
		invOffersLine.getFreeItemData().getFreeItemDimensions().getLotId());
    }

    // For invoice discounts only the six numeric limits of the single line are checked. A lone
    // line whose limits are all empty or zero counts as no details.
    private boolean invoiceDiscountsHasDetails(List<DTOInvoiceDiscountLine> invDiscountLines) {
	if (ObjectChecker.isEmptyOrNull(invDiscountLines)) {
	    return false;
	}
	if (invDiscountLines.size() > 1) {
	    return true;
	}
	DTOInvoiceDiscountLine invDiscountLine = invDiscountLines.getFirst();
	return ObjectChecker.isAnyNotEmptyOrZero(
		invDiscountLine.getMinInvoiceValue(),
		invDiscountLine.getMaxInvoiceValue(),
		invDiscountLine.getMinInvoiceItems(),
		invDiscountLine.getMaxInvoiceItems(),
		invDiscountLine.getDiscountMinValue(),
		invDiscountLine.getDiscountMaxValue());
    }

    // Choosing any of the five category levels in details or freeItems clears that collection's
    // item and unit, the reverse of postFreeitem.
    @PostActors({ @PostActor("details.category1"), @PostActor("details.category2"), @PostActor("details.category3"),
	    @PostActor("details.category4"), @PostActor("details.category5"), @PostActor("freeItems.category1"),
	    @PostActor("freeItems.category2"), @PostActor("freeItems.category3"), @PostActor("freeItems.category4"),
	    @PostActor("freeItems.category5") })
    public ListOfGenericValues postCategories(ActionContext context) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	// Drops the last ".category1".length() (10) characters, which works for levels 1 to 5 because
	// each suffix has the same length. Example: "freeItems.category3" (19 chars) gives
	// "freeItems".
	String detailName = context.getFieldId().substring(0, (context.getFieldId().length() - ".category1".length()));
	listOfGenericValues.addValue("details.qty.uom".replace("details", detailName), null);
	listOfGenericValues.addValue("details.item".replace("details", detailName), null);
	return listOfGenericValues;
    }

    // Handles the free item inside freeItemData for the freeItems and invOffersLines collections.
    // Each entry lists that collection's free-quantity unit and free-item dimension fields to
    // prevalidate.
    @PostActors({
	    @PostActor(value = "freeItems.freeItemData.freeItem", fieldsToPrevalidate = { "freeItems.freeItemData.freeQty.uom",
		    "freeItems.freeItemData.freeItemDimensions.color", "freeItems.freeItemData.freeItemDimensions.size",
		    "freeItems.freeItemData.freeItemDimensions.measures", "freeItems.freeItemData.freeItemDimensions.box",
		    "freeItems.freeItemData.freeItemDimensions.revisionId" }),
	    @PostActor(value = "invOffersLines.freeItemData.freeItem", fieldsToPrevalidate = { "invOffersLines.freeItemData.freeQty.uom",
		    "invOffersLines.freeItemData.freeItemDimensions.color", "invOffersLines.freeItemData.freeItemDimensions.size",
		    "invOffersLines.freeItemData.freeItemDimensions.measures", "invOffersLines.freeItemData.freeItemDimensions.box",
		    "invOffersLines.freeItemData.freeItemDimensions.revisionId" }) })
    public ListOfGenericValues postLineFreeItem(ActionContext context) {
	// only empty values or inventory item references are handled
	if (ObjectChecker.isEmptyOrNull(context.getFieldValue())
		|| ObjectChecker.areEqual("InvItem", ((EntityReferenceData) context.getFieldValue()).getEntityType())) {
	    return postFreeItemAction(context);
	}
	// A reference to any entity type other than InvItem changes nothing.
	return new ListOfGenericValues();
    }

    // Shared body for free-item changes. It derives the dimension prefix and the unit prefix from
    // the field id, then clears or fills the line.
    public ListOfGenericValues postFreeItemAction(ActionContext context) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	EntityReferenceData currentItemRef = (EntityReferenceData) context.fieldValue();
	// For a field id that matches no known pattern, both helpers return "", so the written ids are
	// built from an empty prefix.
	String fieldDetialsPrefix = getFieldItemDimensionsPrefix(context.getFieldId());
	String fieldUOMPrefix = getFieldUOMPrefix(context.getFieldId());
	// clear line
	if (ObjectChecker.isEmptyOrNull(currentItemRef)) {
	    // Clearing sets the unit to null but color, size and revision to empty strings. Measures,
	    // box and lot are not touched.
	    clearLine(listOfGenericValues, fieldDetialsPrefix, fieldUOMPrefix);
	} else {
	    // A chosen item only sets the unit; existing dimension values are kept.
	    updateLine(listOfGenericValues, currentItemRef, fieldDetialsPrefix, fieldUOMPrefix);
	}
	return listOfGenericValues;
    }

    private void clearLine(ListOfGenericValues listOfGenericValues, String fieldDetialsPrefix, String fieldUOMPrefix) {
	listOfGenericValues.addValue(Fields.subId(fieldUOMPrefix, "uom"), null);
	listOfGenericValues.addValue(Fields.subId(fieldDetialsPrefix, "color"), "");
	listOfGenericValues.addValue(Fields.subId(fieldDetialsPrefix, "size"), "");
	listOfGenericValues.addValue(Fields.subId(fieldDetialsPrefix, "revisionId"), "");
    }

    // Maps a triggering field to the parent of its unit field. "freeItems.item" must match
    // exactly, while the freeItemData cases match by substring. Example:
    // "invOffersLines.freeItemData.freeItem" gives "invOffersLines.freeItemData.freeQty".
    // "details.item" matches none and gives "".
    private String getFieldUOMPrefix(String fielId) {
	if (fielId.equals("freeItems.item"))
	    return "freeItems.qty";
	if (fielId.contains("freeItems.freeItemData"))
	    return "freeItems.freeItemData.freeQty";
	if (fielId.contains("invOffersLines.freeItemData"))
	    return "invOffersLines.freeItemData.freeQty";
	return "";
    }

    // Maps a triggering field to its dimensions group, all by substring. Example:
    // "freeItems.freeItemData.freeItem" does not contain "freeItems.item", so it falls to the
    // second test and gives "freeItems.freeItemData.freeItemDimensions".
    private String getFieldItemDimensionsPrefix(String fielId) {
	if (fielId.contains("freeItems.item"))
	    return "freeItems.itemDimensions";
	if (fielId.contains("freeItems.freeItemData"))
	    return "freeItems.freeItemData.freeItemDimensions";
	if (fielId.contains("invOffersLines.freeItemData"))
	    return "invOffersLines.freeItemData.freeItemDimensions";
	return "";
    }

    // Resolves the item and writes its primary UOM base unit under the unit prefix, the same
    // default postFreeitem uses.
    private void updateLine(ListOfGenericValues listOfGenericValues, EntityReferenceData currentItemRef, String fieldDetialsPrefix,
	    String fieldUOMPrefix) {
	DTOInvItem invItem = ActionContextUtils.getReference(currentItemRef, InvItemWS.class);
	listOfGenericValues.addValue(Fields.subId(fieldUOMPrefix, "uom"), invItem.getPrimaryUOM().getBaseUnit());
    }

    // Each of the four unit fields takes the item field of its own collection as context, so
    // itemRef is the item of the line being edited. The typed text is passed along with the
    // Primary unit type to build the list.
    @SuggestionProviders({ @SuggestionProvider(fieldId = "details.qty.uom", contextFields = { "details.item" }),
	    @SuggestionProvider(fieldId = "freeItems.qty.uom", contextFields = { "freeItems.item" }),
	    @SuggestionProvider(fieldId = "freeItems.freeItemData.freeQty.uom", contextFields = { "freeItems.freeItemData.freeItem" }),
	    @SuggestionProvider(fieldId = "invOffersLines.freeItemData.freeQty.uom", contextFields = {
		    "invOffersLines.freeItemData.freeItem" }) })
    public SuggestionList suggestPrimaryUOM(ActionContext context, EntityReferenceData itemRef) {
	return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(),
		ItemUnitType.Primary.toString(), context);
    }

    // Revision suggestions use the same item-per-collection pairing as the unit list, asking for
    // the "revisionId" property.
    @SuggestionProviders({
	    @SuggestionProvider(fieldId = "freeItems.itemDimensions.revisionId", contextFields = { "freeItems.item" }),
	    @SuggestionProvider(fieldId = "freeItems.freeItemData.freeItemDimensions.revisionId", contextFields = { "freeItems.freeItemData.freeItem" }),
	    @SuggestionProvider(fieldId = "invOffersLines.freeItemData.freeItemDimensions.revisionId", contextFields = {
		    "invOffersLines.freeItemData.freeItem" }),
	    @SuggestionProvider(fieldId = "details.itemDimensions.revisionId", contextFields = { "details.item" }) })
    public SuggestionList suggestItemRevesion(ActionContext context, EntityReferenceData itemRef) {
	return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "revisionId",
		context);
    }

    // Color suggestions for the same four item contexts, asking for the "color" property.
    @SuggestionProviders({ @SuggestionProvider(fieldId = "freeItems.itemDimensions.color", contextFields = { "freeItems.item" }),
	    @SuggestionProvider(fieldId = "freeItems.freeItemData.freeItemDimensions.color", contextFields = { "freeItems.freeItemData.freeItem" }),
	    @SuggestionProvider(fieldId = "invOffersLines.freeItemData.freeItemDimensions.color", contextFields = {
		    "invOffersLines.freeItemData.freeItem" }),
	    @SuggestionProvider(fieldId = "details.itemDimensions.color", contextFields = { "details.item" }) })
    public SuggestionList suggestColor(ActionContext context, EntityReferenceData itemRef) {
	return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "color", context);
    }

    // Size suggestions for the same four item contexts, asking for the "size" property.
    @SuggestionProviders({ @SuggestionProvider(fieldId = "freeItems.itemDimensions.size", contextFields = { "freeItems.item" }),
	    @SuggestionProvider(fieldId = "freeItems.freeItemData.freeItemDimensions.size", contextFields = { "freeItems.freeItemData.freeItem" }),
	    @SuggestionProvider(fieldId = "invOffersLines.freeItemData.freeItemDimensions.size", contextFields = {
		    "invOffersLines.freeItemData.freeItem" }),
	    @SuggestionProvider(fieldId = "details.itemDimensions.size", contextFields = { "details.item" }) })
    public SuggestionList suggestSize(ActionContext context, EntityReferenceData itemRef) {
	return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "size", context);
    }

    // Measures suggestions for the same four item contexts, asking for the "measures" property.
    @SuggestionProviders({
	    @SuggestionProvider(fieldId = "freeItems.itemDimensions.measures", contextFields = { "freeItems.item" }),
	    @SuggestionProvider(fieldId = "freeItems.freeItemData.freeItemDimensions.measures", contextFields = { "freeItems.freeItemData.freeItem" }),
	    @SuggestionProvider(fieldId = "invOffersLines.freeItemData.freeItemDimensions.measures", contextFields = {
		    "invOffersLines.freeItemData.freeItem" }),
	    @SuggestionProvider(fieldId = "details.itemDimensions.measures", contextFields = { "details.item" }) })
    public SuggestionList suggestItemMeasures(ActionContext context, EntityReferenceData itemRef) {
	return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "measures",
		context);
    }

    // Item-code suggestions are filtered by the header customer only. The batch filter, proforma
    // and department are passed as null.
    @SuggestionProviders({ @SuggestionProvider(fieldId = "freeItems.itemCode", contextFields = { "customer" }),
	    @SuggestionProvider(fieldId = "freeItems.freeItemCode", contextFields = { "customer" }) })
    public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData customer) {
	EntityReferenceData filterForBatches = null;
	EntityReferenceData customerRef = customer;
	EntityReferenceData proforma = null;
	EntityReferenceData department = null;
	return InvTransCommon.suggestItemCode(context, customerRef, filterForBatches, proforma, department);
    }

    // Turns a typed item code into an item and its stored attributes. An empty code, or a code the
    // lookup does not find, returns no changes. The lookup runs with no batch filter, customer or
    // proforma.
    @PostActor({ "freeItems.itemCode", "freeItems.freeItemCode", "details.itemCode" })
    public ListOfGenericValues postInvItemCode(ActionContext context) {
	var itemCode = (String) context.getFieldValue();
	var values = new ListOfGenericValues();
	if (ObjectChecker.isEmptyOrNull(itemCode))
	    return values;
	final EntityReferenceData filterForBatches = null;
	EntityReferenceData customerRef = null;
	EntityReferenceData proforma = null;
	FindInvItemByCodeResult response = BasicSCDocumentPostActions.getInvItemByCode(context, itemCode, filterForBatches, customerRef,
		proforma);
	// A null code record means no match, and the line is left as it is.
	DTOInvItemCode invItemCodeData = response.getInvItemCode();
	if (invItemCodeData == null)
	    return values;

	// The branch is chosen by field id: details.itemCode fills details fields, freeItems.itemCode
	// fills the freeItems line fields, and any other id, here freeItems.freeItemCode, fills the
	// freeItems free-item data.
	if (ObjectChecker.areEqual(context.getFieldId(), "details.itemCode")) {
	    // The item is written even without a unit or dimensions. Those are only written when the
	    // code record has them, so existing values survive otherwise.
	    values.addValue("details.item", invItemCodeData.getItem());
	    // response.getInvItemCode() returns the same record as invItemCodeData, so the two are
	    // used interchangeably.
	    if (ObjectChecker.isNotEmptyOrNull(response.getInvItemCode().getUnit()))
		values.addValue("details.qty.uom", response.getInvItemCode().getUnit());
	    if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getColor()))
		values.addValue("details.itemDimensions.color", invItemCodeData.getColor());
	    if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getSize()))
		values.addValue("details.itemDimensions.size", invItemCodeData.getSize());
	    if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getRevisionId()))
		values.addValue("details.itemDimensions.revisionId", invItemCodeData.getRevisionId());
	    if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getFirstSerial())) {
		values.addValue("details.itemDimensions.serialNumber", invItemCodeData.getFirstSerial());
	    }
	    if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getSecondSerial())) {
		values.addValue("details.itemDimensions.secondSerial", invItemCodeData.getSecondSerial());
	    }

	} else if (ObjectChecker.areEqual(context.getFieldId(), "freeItems.itemCode")) {
	    // Same mapping as the details branch, aimed at the freeItems line's item, qty and
	    // itemDimensions fields.
	    values.addValue("freeItems.item", invItemCodeData.getItem());
	    if (ObjectChecker.isNotEmptyOrNull(response.getInvItemCode().getUnit()))
		values.addValue("freeItems.qty.uom", response.getInvItemCode().getUnit());
	    if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getColor()))
		values.addValue("freeItems.itemDimensions.color", invItemCodeData.getColor());
	    if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getSize()))
		values.addValue("freeItems.itemDimensions.size", invItemCodeData.getSize());
	    if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getRevisionId()))
		values.addValue("freeItems.itemDimensions.revisionId", invItemCodeData.getRevisionId());
	    if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getFirstSerial())) {
		values.addValue("freeItems.itemDimensions.serialNumber", invItemCodeData.getFirstSerial());
	    }
	    if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getSecondSerial())) {
		values.addValue("freeItems.itemDimensions.secondSerial", invItemCodeData.getSecondSerial());
	    }
	} else {
	    // Catch-all branch: writes to the freeItemData sub-fields of freeItems, using freeQty for
	    // the unit and freeItemDimensions for the attributes.
	    values.addValue("freeItems.freeItemData.freeItem", invItemCodeData.getItem());
	    if (ObjectChecker.isNotEmptyOrNull(response.getInvItemCode().getUnit()))
		values.addValue("freeItems.freeItemData.freeQty.uom", response.getInvItemCode().getUnit());
	    if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getColor()))
		values.addValue("freeItems.freeItemData.freeItemDimensions.color", invItemCodeData.getColor());
	    if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getSize()))
		values.addValue("freeItems.freeItemData.freeItemDimensions.size", invItemCodeData.getSize());
	    if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getRevisionId()))
		values.addValue("freeItems.freeItemData.freeItemDimensions.revisionId", invItemCodeData.getRevisionId());
	    if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getFirstSerial())) {
		values.addValue("freeItems.freeItemData.freeItemDimensions.serialNumber", invItemCodeData.getFirstSerial());
	    }
	    if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getSecondSerial())) {
		values.addValue("freeItems.freeItemData.freeItemDimensions.secondSerial", invItemCodeData.getSecondSerial());
	    }
	}
	return values;
    }

    // Each unit field stays disabled until its collection's item is set.
    @PreValidators({ @PreValidator(value = "details.qty.uom", contextFields = { "details.item" }),
	    @PreValidator(value = "freeItems.qty.uom", contextFields = { "freeItems.item" }),
	    @PreValidator(value = "freeItems.freeItemData.freeQty.uom", contextFields = { "freeItems.freeItemData.freeItem" }),
	    @PreValidator(value = "invOffersLines.freeItemData.freeQty.uom", contextFields = { "invOffersLines.freeItemData.freeItem" }) })
    public WidgetState prevalidateItemDetails(ActionContext actionContext, EntityReferenceData itemRef) {
	if (ObjectChecker.isEmptyOrNull(itemRef)) {
	    return WidgetState.Disabled;
	}
	return WidgetState.Enabled;
    }

    // The dimension property name is the text after the last dot of the field id. Example:
    // "invOffersLines.freeItemData.freeItemDimensions.serialNumber" gives "serialNumber". Whether
    // that property can be edited for the item decides the widget state, with null passed as the
    // third argument.
    @PreValidators({
	    @PreValidator(value = "freeItems.itemDimensions.color", contextFields = { "freeItems.item" }),
	    @PreValidator(value = "freeItems.itemDimensions.lotId", contextFields = { "freeItems.item" }),
	    @PreValidator(value = "freeItems.itemDimensions.revisionId", contextFields = { "freeItems.item" }),
	    @PreValidator(value = "freeItems.itemDimensions.serialNumber", contextFields = { "freeItems.item" }),
	    @PreValidator(value = "freeItems.itemDimensions.size", contextFields = { "freeItems.item" }),
	    @PreValidator(value = "freeItems.itemDimensions.box", contextFields = { "freeItems.item" }),
	    @PreValidator(value = "freeItems.freeItemData.freeItemDimensions.color", contextFields = { "freeItems.freeItemData.freeItem" }),
	    @PreValidator(value = "freeItems.freeItemData.freeItemDimensions.lotId", contextFields = { "freeItems.freeItemData.freeItem" }),
	    @PreValidator(value = "freeItems.freeItemData.freeItemDimensions.revisionId", contextFields = {
		    "freeItems.freeItemData.freeItem" }),
	    @PreValidator(value = "freeItems.freeItemData.freeItemDimensions.serialNumber", contextFields = {
		    "freeItems.freeItemData.freeItem" }),
	    @PreValidator(value = "freeItems.freeItemData.freeItemDimensions.size", contextFields = { "freeItems.freeItemData.freeItem" }),
	    @PreValidator(value = "freeItems.freeItemData.freeItemDimensions.box", contextFields = { "freeItems.freeItemData.freeItem" }),
	    @PreValidator(value = "invOffersLines.freeItemData.freeItemDimensions.color", contextFields = {
		    "invOffersLines.freeItemData.freeItem" }),
	    @PreValidator(value = "invOffersLines.freeItemData.freeItemDimensions.lotId", contextFields = {
		    "invOffersLines.freeItemData.freeItem" }),
	    @PreValidator(value = "invOffersLines.freeItemData.freeItemDimensions.revisionId", contextFields = {
		    "invOffersLines.freeItemData.freeItem" }),
	    @PreValidator(value = "invOffersLines.freeItemData.freeItemDimensions.size", contextFields = {
		    "invOffersLines.freeItemData.freeItem" }),
	    @PreValidator(value = "invOffersLines.freeItemData.freeItemDimensions.box", contextFields = {
		    "invOffersLines.freeItemData.freeItem" }),
	    @PreValidator(value = "invOffersLines.freeItemData.freeItemDimensions.serialNumber", contextFields = {
		    "invOffersLines.freeItemData.freeItem" }),
    })
    public WidgetState prevalidateSpecificDimensions(ActionContext actionContext, EntityReferenceData itemRef) {
	if (!InvTransCommon.canEditDimensionProperty(actionContext.getEntityType(),
		StringUtils.substringAfterLast(actionContext.getFieldId(), "."), null, itemRef)) {
	    return WidgetState.Disabled;
	}
	return WidgetState.Enabled;
    }

    // Category searches in details and freeItems are limited by the department of the same line.
    // The field id is passed along so the criteria match the category level being searched.
    @SearcherContexts({ @SearcherContext(fieldId = "details.category1", contextFields = { "details.dimensions.department" }),
	    @SearcherContext(fieldId = "details.category2", contextFields = { "details.dimensions.department" }),
	    @SearcherContext(fieldId = "details.category3", contextFields = { "details.dimensions.department" }),
	    @SearcherContext(fieldId = "details.category4", contextFields = { "details.dimensions.department" }),
	    @SearcherContext(fieldId = "details.category5", contextFields = { "details.dimensions.department" }),
	    @SearcherContext(fieldId = "freeItems.category1", contextFields = { "freeItems.dimensions.department" }),
	    @SearcherContext(fieldId = "freeItems.category2", contextFields = { "freeItems.dimensions.department" }),
	    @SearcherContext(fieldId = "freeItems.category3", contextFields = { "freeItems.dimensions.department" }),
	    @SearcherContext(fieldId = "freeItems.category4", contextFields = { "freeItems.dimensions.department" }),
	    @SearcherContext(fieldId = "freeItems.category5", contextFields = { "freeItems.dimensions.department" }) })
    public DTOCriteria filterCategories(ActionContext context, EntityReferenceData department) {
	return InvItemPostActions.createCategoryLevelCriteriaForDepartment(department, context.getFieldId());
    }

    // Any classification other than ItemFromFreeItemGroup, an empty one included, clears the free
    // item group. This matches prevalidateFreeGroup, which only enables the group for that
    // classification.
    @PostActor(value = { "itemsCountOffers.freeItemClassification" }, fieldsToPrevalidate = { "itemsCountOffers.freeItemGroup" })
    public ListOfGenericValues postLineFreeItemClassification(ActionContext actionContext) {
	ListOfGenericValues values = new ListOfGenericValues();
	String classification = actionContext.fieldValueStr();
	if (ObjectChecker.areNotEqual(classification, SalesOfferFreeItemClassification.ItemFromFreeItemGroup.toString())) {
	    values.addValue("itemsCountOffers.freeItemGroup", null);
	}
	return values;
    }

    // Enables the group field only for ItemFromFreeItemGroup, so a group can't be entered while
    // the postActor above would clear it.
    @PreValidator(value = "itemsCountOffers.freeItemGroup", contextFields = { "itemsCountOffers.freeItemClassification" })
    public WidgetState prevalidateFreeGroup(ActionContext actionContext, String classification) {
	if (ObjectChecker.areEqual(classification, SalesOfferFreeItemClassification.ItemFromFreeItemGroup.toString())) {
	    return WidgetState.Enabled;
	} else {
	    return WidgetState.Disabled;
	}
    }

    // The three questions are asked before the action runs and arrive as the last three Boolean
    // arguments. Each line gets a header value only when its question was answered yes and the
    // header value is set; a priority of 0 counts as not set. Example: updateFromDate true with an
    // empty fromDate leaves every line's from date unchanged.
    @GUIAction(id = "updateOnItemCountLines", contextFields = { "itemsCountOffers", "fromDate", "toDate",
	    "priority" }, questions = { "updateFromDate", "updateToDate",
		    "updatePriority" }, questionsMetadata = @GUIFields(fields = {
			    @GuiField(id = "updateFromDate", type = FieldType.Boolean, enabled = true, calculated = false),
			    @GuiField(id = "updateToDate", type = FieldType.Boolean, enabled = true, calculated = false),
			    @GuiField(id = "updatePriority", type = FieldType.Boolean, enabled = true, calculated = false) }))
    public GUIActionResult updateOnItemCountLines(ActionContext actionContext, List<DTOOfferOnItemsCountLine> itemsCountOffers,
	    Date fromDate, Date toDate, long priority, Boolean updateFromDate, Boolean updateToDate, Boolean updatePriority) {

	var result = new GUIActionResult();
	itemsCountOffers.forEach(l -> {
	    if (updateFromDate && ObjectChecker.isNotEmptyOrNull(fromDate)) {
		l.setFromDate(fromDate);
	    }
	    if (updateToDate && ObjectChecker.isNotEmptyOrNull(toDate)) {
		l.setToDate(toDate);
	    }
	    if (updatePriority && priority != 0) {
		l.setPriority(priority);
	    }
	});
	// The whole list, changed or not, is flattened and returned as the new itemsCountOffers value.
	result.addUpdatedValues("itemsCountOffers", FlatObjectUtilies.processCollection(itemsCountOffers, "itemsCountOffers"));
	return result;
    }

    // Same bulk update as updateOnItemCountLines, applied to the coupon lines and returned under
    // "coupons".
    @GUIAction(id = "updateCoupons", contextFields = { "coupons", "fromDate", "toDate",
	    "priority" }, questions = { "updateFromDate", "updateToDate",
		    "updatePriority" }, questionsMetadata = @GUIFields(fields = {
			    @GuiField(id = "updateFromDate", type = FieldType.Boolean, enabled = true, calculated = false),
			    @GuiField(id = "updateToDate", type = FieldType.Boolean, enabled = true, calculated = false),
			    @GuiField(id = "updatePriority", type = FieldType.Boolean, enabled = true, calculated = false) }))
    public GUIActionResult updateCoupons(ActionContext actionContext, List<DTOOfferCouponLine> couponLines, Date fromDate,
	    Date toDate, long priority, Boolean updateFromDate, Boolean updateToDate, Boolean updatePriority) {

	var result = new GUIActionResult();
	for (DTOOfferCouponLine line : couponLines) {
	    if (updateFromDate && ObjectChecker.isNotEmptyOrNull(fromDate)) {
		line.setFromDate(fromDate);
	    }
	    if (updateToDate && ObjectChecker.isNotEmptyOrNull(toDate)) {
		line.setToDate(toDate);
	    }
	    if (updatePriority && priority != 0) {
		line.setPriority(priority);
	    }
	}
	result.addUpdatedValues("coupons", FlatObjectUtilies.processCollection(couponLines, "coupons"));
	return result;
    }

    // Applies up to five price-updater rules to the discount lines. Inputs are checked and
    // defaulted first, then the shared price-list routine edits the lines, and the result is
    // returned as the new details value.
    @GUIAction(id = "updateDiscounts", contextFields = { "details", "sourceField", "fixedPrice", "destinationField", "appliedOnLines",
	    "priceUpdater1", "priceUpdater2", "priceUpdater3", "priceUpdater4", "priceUpdater5", "currency" })
    public GUIActionResult updateDiscounts(ActionContext context, List<DTOItemDiscountLine> lines, String sourceField,
	    BigDecimal fixedPrice, String destinationField, String appliedOnLines, FlatObject priceUpdater1, FlatObject priceUpdater2,
	    FlatObject priceUpdater3, FlatObject priceUpdater4, FlatObject priceUpdater5, EntityReferenceData currencyRef) {

	var result = new GUIActionResult();
	if (ObjectChecker.isEmptyOrNull(lines)) {
	    // With no lines there is nothing to update, so the action fails with a message instead of
	    // returning values.
	    return result.failure(NaMaText.resource("Discount list details is empty"));
	}
	// At least one of the five updaters must be set, otherwise the action fails.
	if (ObjectChecker.areAllEmptyOrNull(priceUpdater1, priceUpdater2, priceUpdater3, priceUpdater4, priceUpdater5)) {
	    return result.failure(NaMaText.resource("discount update criterias are empty"));
	}
	// Empty applicability defaults to All.
	if (ObjectChecker.isEmptyOrNull(appliedOnLines)) {
	    appliedOnLines = PriceUpdaterApplicability.All.name();
	}
	// Both fields empty means DefaultDiscount is read and written. If only one is given it is used
	// for both. Example: source "X" with no destination gives source X and destination X.
	if (ObjectChecker.areAllEmptyOrNull(sourceField, destinationField)) {
	    sourceField = DiscountUpdaterField.DefaultDiscount.name();
	    destinationField = DiscountUpdaterField.DefaultDiscount.name();
	}
	if (ObjectChecker.isEmptyOrNull(destinationField)) {
	    destinationField = sourceField;
	}
	if (ObjectChecker.isEmptyOrNull(sourceField)) {
	    sourceField = destinationField;
	}
	// Arrays.asList keeps empty updaters in their positions, so the list always has five entries
	// in order 1 to 5.
	List<FlatObject> updaters = Arrays.asList(priceUpdater1, priceUpdater2, priceUpdater3, priceUpdater4, priceUpdater5);
	SalesAndPurchasePriceListPostActions.updatePriceList(lines, sourceField, destinationField, appliedOnLines, currencyRef, updaters,
		fixedPrice);
	// The lines are flattened after updatePriceList returns, so any changes it made to them are
	// what gets sent back.
	FlatObjectList discountLineList = FlatObjectUtilies.processCollection(lines, "details");
	result.addUpdatedValues("details", discountLineList);
	return result;
    }
}
