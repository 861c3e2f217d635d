/*
 * Handles the form events of an assembly component line: the item, quantity, unit, dimension and
 * measure fields under "details". Choosing an item fills the unit, size, color, revision and any
 * serial numbers from the inventory lookup in BasicSCDocumentPostActions, and clearing it blanks
 * those fields. The prevalidators keep the quantity, dimension and measure fields disabled until
 * an item is set, which is why the item post-actor lists them for prevalidation. Both measure
 * post-actors recompute defaultQty with the same calculation, and the suggestion providers list
 * one item property each for the text typed so far.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.enums.ItemUnitType;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "AssemblyComponent" })
public class AssemblyComponentPostActions {

    // The listed fields are those whose prevalidators below take details.item as context, so they
    // are re-evaluated whenever the item changes.
    @PostActor(value = "details.item", fieldsToPrevalidate = { "details.quantities.defaultQty",
	    "details.quantities.minQty", "details.quantities.maxQty", "details.size", "details.color",
	    "details.revisionId", "details.quantities.uom", "details.measures.text", "details.measureQty" })

    public ListOfGenericValues postDetailsItem(ActionContext context) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	EntityReferenceData item = (EntityReferenceData) context.getFieldValue();

	// With no item, dependent fields are reset so values of the previous item do not stay: the
	// unit reference becomes null, text fields become empty strings and measureQty becomes zero.
	if (ObjectChecker.isEmptyOrNull(item)) {
	    listOfGenericValues.addValue("details.quantities.uom", null);
	    listOfGenericValues.addValue("details.size", "");
	    listOfGenericValues.addValue("details.color", "");
	    listOfGenericValues.addValue("details.revisionId", "");
	    listOfGenericValues.addValue("details.measureQty", BigDecimal.ZERO);
	    listOfGenericValues.addValue("details.measures.text", "");
	} else
	    listOfGenericValues = updateItemPropertiesLine(context, listOfGenericValues, item.getCode(), null);
	return listOfGenericValues;
    }

    // Adds the looked-up item properties to the given list and returns that same list; other
    // handlers can call it statically with their own list and supplier.
    public static ListOfGenericValues updateItemPropertiesLine(ActionContext context,
	    ListOfGenericValues listOfGenericValues, String itemCode, EntityReferenceData supplier) {
	FindInvItemByCodeResult itemResponse = BasicSCDocumentPostActions.getInvItemByCode(context, itemCode,
		supplier);
	// A missing or failed lookup returns the list unchanged, so the fields keep whatever values
	// they already had rather than being cleared.
	if (itemResponse == null || !itemResponse.getResult().isSucceded())
	    return listOfGenericValues;

	// The item's first unit is taken as the line's unit of measure.
	listOfGenericValues.addValue("details.quantities.uom", itemResponse.getFirstUnit());
	listOfGenericValues.addValue("details.color", itemResponse.getInvItemCode().getColor());
	listOfGenericValues.addValue("details.size", itemResponse.getInvItemCode().getSize());
	listOfGenericValues.addValue("details.revisionId", itemResponse.getInvItemCode().getRevisionId());

	// Each serial number is written only when the item has one, so an empty serial never
	// overwrites a value already on the line.
	if (ObjectChecker.isNotEmptyOrNull(itemResponse.getInvItemCode().getFirstSerial()))
	    listOfGenericValues.addValue("details.specificDimensions.serialNumber",
		    itemResponse.getInvItemCode().getFirstSerial());
	if (ObjectChecker.isNotEmptyOrNull(itemResponse.getInvItemCode().getSecondSerial()))
	    listOfGenericValues.addValue("details.specificDimensions.secondSerial",
		    itemResponse.getInvItemCode().getSecondSerial());

	// "details" is the field prefix the size and color names are written under.
	BasicSCDocumentPostActions.updateSizeAndColorNames(itemResponse, listOfGenericValues, "details");

	return listOfGenericValues;
    }

    // Unit and quantities stay disabled until an item is chosen, because the unit suggestions and
    // quantity meaning depend on the item.
    @PreValidators({ @PreValidator(value = "details.quantities.uom", contextFields = "details.item"),
	    @PreValidator(value = "details.quantities.defaultQty", contextFields = "details.item"),
	    @PreValidator(value = "details.quantities.minQty", contextFields = "details.item"),
	    @PreValidator(value = "details.quantities.maxQty", contextFields = "details.item") })
    public WidgetState prevalidateQuantityAndUOM(ActionContext context, EntityReferenceData item) {
	if (ObjectChecker.isEmptyOrNull(item))
	    return WidgetState.Disabled;
	return WidgetState.Enabled;
    }

    // Triggered when the measure quantity itself changes, so the new quantity comes from the field
    // value rather than a context field; the result replaces defaultQty.
    @PostActor(value = "details.measureQty", contextFields = { "details.item", "details.measures",
	    "details.quantities.uom" })
    public ListOfGenericValues postMeasuresQty(ActionContext actionContext, EntityReferenceData itemRef,
	    FlatObject flatMeasures, EntityReferenceData uom) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	BigDecimal totalQty = BasicSCDocumentPostActions.calcTotalMeasuresQty(itemRef, flatMeasures,
		(BigDecimal) actionContext.fieldValue(), uom, null, actionContext.getEntityType());
	listOfGenericValues.addValue("details.quantities.defaultQty", totalQty);
	return listOfGenericValues;
    }

    // Same calculation as postMeasuresQty, but triggered by the measures text, so the quantity
    // arrives as the details.measureQty context field.
    @PostActor(value = "details.measures.text", contextFields = { "details.item", "details.measures",
	    "details.measureQty", "details.quantities.uom" })
    public ListOfGenericValues postMeasuresText(ActionContext actionContext, EntityReferenceData itemRef,
	    FlatObject flatMeasures, BigDecimal qty, EntityReferenceData uom) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	BigDecimal totalQty = BasicSCDocumentPostActions.calcTotalMeasuresQty(itemRef, flatMeasures, qty, uom, null,
		actionContext.getEntityType());
	listOfGenericValues.addValue("details.quantities.defaultQty", totalQty);
	return listOfGenericValues;
    }

    @PreValidators({ @PreValidator(value = "details.size", contextFields = "details.item"),
	    @PreValidator(value = "details.color", contextFields = "details.item"),
	    @PreValidator(value = "details.revisionId", contextFields = "details.item") })
    public WidgetState prevalidateItemDimensions(ActionContext context, EntityReferenceData item) {
	// The field id tells isItemHasProp which property to check, so size, color and revision are
	// each enabled only when the chosen item actually has that dimension.
	if (ObjectChecker.isNotEmptyOrNull(item) && AssemblyBOMPostActions.isItemHasProp(item, context.getFieldId()))
	    return WidgetState.Enabled;
	return WidgetState.Disabled;
    }

    @PreValidators({ @PreValidator(value = "details.measures.text", contextFields = "details.item"),
	    @PreValidator(value = "details.measureQty", contextFields = "details.item") })
    public WidgetState prevalidateItemMeasures(ActionContext context, EntityReferenceData item) {
	// Whether measures apply is decided by the item's "hasMeasures" property.
	if (ObjectChecker.isNotEmptyOrNull(item))
	    return BasicSCDocumentPostActions.preValidateItemNormalProp(null, item, "hasMeasures");
	return WidgetState.Disabled;
    }

    // The four suggestion providers differ only in the property key passed: the primary unit type
    // name here, then "revisionId", "size" and "color"; the current field text is passed as the
    // filter.
    @SuggestionProvider(fieldId = "details.quantities.uom", contextFields = "details.item")
    public SuggestionList suggestItemPrimaryUOM(ActionContext context, EntityReferenceData itemRef) {
	return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
		(String) context.getFieldValue(), ItemUnitType.Primary.toString(), context);
    }

    @SuggestionProvider(fieldId = "details.revisionId", contextFields = "details.item")
    public SuggestionList suggestItemRevision(ActionContext context, EntityReferenceData itemRef) {
	return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
		(String) context.getFieldValue(), "revisionId", context);
    }

    @SuggestionProvider(fieldId = "details.size", contextFields = "details.item")
    public SuggestionList suggestItemSize(ActionContext context, EntityReferenceData itemRef) {
	return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
		(String) context.getFieldValue(), "size", context);
    }

    @SuggestionProvider(fieldId = "details.color", contextFields = "details.item")
    public SuggestionList suggestItemColor(ActionContext context, EntityReferenceData itemRef) {
	return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
		(String) context.getFieldValue(), "color", context);
    }
}
