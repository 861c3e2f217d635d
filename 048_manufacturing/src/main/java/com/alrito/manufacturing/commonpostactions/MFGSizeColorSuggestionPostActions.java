/*
 * Supplies drop-down suggestions for the color and size specific dimensions on production order
 * and production order request lines. Each of the two methods is bound by annotations to several
 * field paths and forwards to InvTransCommon.suggestPropertyListOfItem. The two calls differ only
 * in the property name they ask for. Both borrow getDetailFieldId from
 * MFGSpecificDimensionsPostActions, so the shared helper also receives the leading segment of the
 * edited field's id.
 */
package com.alrito.manufacturing.commonpostactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

@ActionsClass(entityTypes = { "ProductionOrder", "ProductionOrderRequest" })
public class MFGSizeColorSuggestionPostActions {

	// Each mapping lists its context fields in the same order as the parameters after context:
	// first the item reference, then the specificDimensions object of the same line. The header
	// field uses invItem, while detail fields use their collection's own item.
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = "ProductionOrderRequest", fieldId = "specificDimensions.color", contextFields = {
					"invItem", "specificDimensions" }),
			@SuggestionProvider(entityTypes = "ProductionOrderRequest", fieldId = "components.specificDimensions.color", contextFields = {
					"components.item", "components.specificDimensions" }),
			@SuggestionProvider(entityTypes = { "ProductionOrder",
					"ProductionOrderRequest" }, fieldId = "coProducts.specificDimensions.color", contextFields = {
							"coProducts.item", "coProducts.specificDimensions" }),
			@SuggestionProvider(entityTypes = "ProductionOrder", fieldId = "plannedDeliveries.specificDimensions.color", contextFields = {
					"plannedDeliveries.item", "plannedDeliveries.specificDimensions" }) })
	public SuggestionList suggestColor(ActionContext context, EntityReferenceData itemRef,
			FlatObject itemSpecificDimensions) {
		// The text typed so far is the context's field value cast to String. Unlike the
		// ProductionOrder mappings in MFGSpecificDimensionsPostActions, no unit of measure is
		// passed here, so that argument stays null. For "coProducts.specificDimensions.color" the
		// last argument becomes "coProducts".
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "color", null, itemSpecificDimensions, null, null, null, false,
				context, MFGSpecificDimensionsPostActions.getDetailFieldId(context));
	}

	@SuggestionProviders({
			@SuggestionProvider(entityTypes = "ProductionOrderRequest", fieldId = "specificDimensions.size", contextFields = {
					"invItem", "specificDimensions" }),
			@SuggestionProvider(entityTypes = "ProductionOrderRequest", fieldId = "components.specificDimensions.size", contextFields = {
					"components.item", "components.specificDimensions" }),
			@SuggestionProvider(entityTypes = { "ProductionOrder",
					"ProductionOrderRequest" }, fieldId = "coProducts.specificDimensions.size", contextFields = {
							"coProducts.item", "coProducts.specificDimensions" }),
			@SuggestionProvider(entityTypes = "ProductionOrder", fieldId = "plannedDeliveries.specificDimensions.size", contextFields = {
					"plannedDeliveries.item", "plannedDeliveries.specificDimensions" }) })
	public SuggestionList suggestSize(ActionContext context, EntityReferenceData itemRef,
			FlatObject itemSpecificDimensions) {
		// Same call as suggestColor, with "size" as the property; for
		// "plannedDeliveries.specificDimensions.size" the detail id passed is "plannedDeliveries".
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "size", null, itemSpecificDimensions, null, null, null, false,
				context, MFGSpecificDimensionsPostActions.getDetailFieldId(context));
	}
}
