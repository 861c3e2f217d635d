/*
 * Provides suggestion lists for unit-of-measure fields and for item specific dimensions (revision,
 * color, size, lot, serial, box) on production orders, bills of materials, routings and production
 * executions. Each annotated method is wired by SuggestionProvider annotations to one or more
 * field paths and delegates to InvTransCommon.suggestPropertyListOfItem. The call passes the
 * entity type, the item reference, the current field text and a property name, and for dimension
 * fields also the line's dimensions and unit. The static getDetailFieldId derives the last
 * argument of every call from the edited field id, and MFGSizeColorSuggestionPostActions reuses
 * it.
 */
package com.alrito.manufacturing.commonpostactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

@ActionsClass(entityTypes = { "ProductionOrder", "BOM", "Routing", "ProductionExecution" })
public class MFGSpecificDimensionsPostActions {

	// Bound only for BOM, on the prime-quantity unit of co-product and detail lines, with that
	// line's item as the sole context field.
	@SuggestionProviders({ @SuggestionProvider(entityTypes = "BOM", fieldId = "coProducts.quantity.quantity.primeQty.uom", contextFields = {
			"coProducts.item" }),
			@SuggestionProvider(entityTypes = "BOM", fieldId = "details.quantity.quantity.primeQty.uom", contextFields = {
					"details.item" })

	})
	public SuggestionList suggestOthersUOM1(ActionContext context, EntityReferenceData itemRef) {
		// Asks for the Primary unit type with no dimensions and no unit, which is the same
		// property suggestPrimaryUOM requests; only the bound fields differ.
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), ItemUnitType.Primary.toString(), null, null, null, null, null, false,
				context, getDetailFieldId(context));
	}

	// The first mapping sets no entityTypes of its own, unlike the rest. Every mapping here takes
	// invItem as its item context, even on detail collections such as resources, details,
	// coProducts and components.
	@SuggestionProviders({ @SuggestionProvider(fieldId = "quantity.uom", contextFields = "invItem"),
			@SuggestionProvider(entityTypes = "Routing", fieldId = "resources.finalQty.uom", contextFields = "invItem"),
			@SuggestionProvider(entityTypes = "BOM", fieldId = "details.finalQty.uom", contextFields = "invItem"),
			@SuggestionProvider(entityTypes = { "BOM",
					"ProductionOrder" }, fieldId = "coProducts.finalQty.uom", contextFields = "invItem"),
			@SuggestionProvider(entityTypes = "ProductionOrder", fieldId = "components.finalQty.uom", contextFields = "invItem") })
	public SuggestionList suggestPrimaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), ItemUnitType.Primary.toString(), null, null, null, null, null, false,
				context, getDetailFieldId(context));
	}

	// Header revisionId takes the order's quantity unit, component lines take their prime-quantity
	// unit, and planned deliveries take the delivery quantity unit; each of these fills the uom
	// parameter.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "specificDimensions.revisionId", contextFields = { "invItem",
					"specificDimensions", "quantity.uom" }),
			@SuggestionProvider(entityTypes = "ProductionOrder", fieldId = "components.specificDimensions.revisionId", contextFields = {
					"components.item", "components.specificDimensions", "components.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(entityTypes = "ProductionOrder", fieldId = "plannedDeliveries.specificDimensions.revisionId", contextFields = {
					"plannedDeliveries.item", "plannedDeliveries.specificDimensions",
					"plannedDeliveries.plannedDeliveryQty.uom" }) })
	public SuggestionList suggestItemRevesion(ActionContext context, EntityReferenceData itemRef,
			FlatObject itemSpecificDimensions, EntityReferenceData uom) {
		// Passes the unit as the ninth argument, which the UOM methods above leave null, together
		// with the line's dimensions; for a component row the detail id passed is "components".
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "revisionId", null, itemSpecificDimensions, null, null, uom, false,
				context, getDetailFieldId(context));
	}

	// The header mapping carries an exclusion for ProductionExecution, which the revisionId and
	// box header mappings do not. Color on component lines is bound for ProductionOrder only.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "specificDimensions.color", contextFields = { "invItem", "specificDimensions",
					"quantity.uom" }, excludeEntities = { "ProductionExecution" }),
			@SuggestionProvider(entityTypes = "ProductionOrder", fieldId = "components.specificDimensions.color", contextFields = {
					"components.item", "components.specificDimensions", "components.quantity.quantity.primeQty.uom" }) })
	public SuggestionList suggestColor(ActionContext context, EntityReferenceData itemRef,
			FlatObject itemSpecificDimensions, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "color", null, itemSpecificDimensions, null, null, uom, false,
				context, getDetailFieldId(context));
	}

	@SuggestionProviders({
			@SuggestionProvider(fieldId = "specificDimensions.size", contextFields = { "invItem",
					"specificDimensions", "quantity.uom" }, excludeEntities = { "ProductionExecution" }),
			@SuggestionProvider(entityTypes = "ProductionOrder", fieldId = "components.specificDimensions.size", contextFields = {
					"components.item", "components.specificDimensions", "components.quantity.quantity.primeQty.uom" }) })
	public SuggestionList suggestSize(ActionContext context, EntityReferenceData itemRef,
			FlatObject itemSpecificDimensions, EntityReferenceData uom) {
		// Mirrors suggestColor, with the same exclusion and context fields, but asks for "size".
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "size", null, itemSpecificDimensions, null, null, uom, false, context,
				getDetailFieldId(context));
	}

	// Lots are suggested only on ProductionOrder component and planned-delivery lines; no header
	// mapping exists for lotId.
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = "ProductionOrder", fieldId = "components.specificDimensions.lotId", contextFields = {
					"components.item", "components.specificDimensions", "components.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(entityTypes = "ProductionOrder", fieldId = "plannedDeliveries.specificDimensions.lotId", contextFields = {
					"plannedDeliveries.item", "plannedDeliveries.specificDimensions",
					"plannedDeliveries.plannedDeliveryQty.uom" }) })
	public SuggestionList suggestLotForComponents(ActionContext context, EntityReferenceData itemRef,
			FlatObject itemSpecificDimensions, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "lotId", null, itemSpecificDimensions, null, null, uom, false,
				context, getDetailFieldId(context));
	}

	// One method serves both serial fields of planned deliveries, and the edited field id decides
	// which property is requested.
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = "ProductionOrder", fieldId = "plannedDeliveries.specificDimensions.serialNumber", contextFields = {
					"plannedDeliveries.item", "plannedDeliveries.specificDimensions",
					"plannedDeliveries.plannedDeliveryQty.uom" }),
			@SuggestionProvider(entityTypes = "ProductionOrder", fieldId = "plannedDeliveries.specificDimensions.secondSerial", contextFields = {
					"plannedDeliveries.item", "plannedDeliveries.specificDimensions",
					"plannedDeliveries.plannedDeliveryQty.uom" }) })
	public SuggestionList suggestSerial(ActionContext context, EntityReferenceData itemRef,
			FlatObject itemSpecificDimensions, EntityReferenceData uom) {
		// Example: "plannedDeliveries.specificDimensions.secondSerial" ends with "secondSerial"
		// and asks for that property, while "plannedDeliveries.specificDimensions.serialNumber"
		// does not, so it falls back to "serialNumber".
		String serialFieldId = context.getFieldId().endsWith("secondSerial") ? "secondSerial" : "serialNumber";
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), serialFieldId, null, itemSpecificDimensions, null, null, uom, false,
				context, getDetailFieldId(context));
	}

	// Box is bound on the header and on both ProductionOrder detail collections, and each mapping
	// passes that line's own unit.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "specificDimensions.box", contextFields = { "invItem", "specificDimensions",
					"quantity.uom" }),
			@SuggestionProvider(entityTypes = "ProductionOrder", fieldId = "components.specificDimensions.box", contextFields = {
					"components.item", "components.specificDimensions", "components.quantity.quantity.primeQty.uom" }),
			@SuggestionProvider(entityTypes = "ProductionOrder", fieldId = "plannedDeliveries.specificDimensions.box", contextFields = {
					"plannedDeliveries.item", "plannedDeliveries.specificDimensions",
					"plannedDeliveries.plannedDeliveryQty.uom" }) })
	public SuggestionList suggestBox(ActionContext context, EntityReferenceData itemRef,
			FlatObject itemSpecificDimensions, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "box", null, itemSpecificDimensions, null, null, uom, false, context,
				getDetailFieldId(context));
	}

	// Returns the part of the edited field id before the first dot, which every call passes as the
	// detail field id. For example, "components.specificDimensions.lotId" gives "components",
	// while a header field such as "specificDimensions.box" gives "specificDimensions". It is
	// public and static so MFGSizeColorSuggestionPostActions can reuse it.
	public static String getDetailFieldId(ActionContext context) {
		return StringUtils.substringBefore(context.getFieldId(), ".");
	}
}
