/*
 * Supplies suggestion lists for the detail-line fields of the ManualDemand entity: color, size,
 * revision and primary unit of measure. Each method passes the typed text, the line's item
 * reference and the action context to InvTransCommon.suggestPropertyListOfItem, and the methods
 * differ mainly in the property name they pass. The three dimension providers declare the same
 * three context fields, and these line up with their itemRef, itemSpecificDimensions and uom
 * parameters.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

@ActionsClass(entityTypes = "ManualDemand")
public class ManualDemandPostActions {

	@SuggestionProvider(fieldId = "details.specificDimensions.color", contextFields = { "details.item",
			"details.specificDimensions", "details.quantity.quantity.primeQty.uom" })
	public SuggestionList suggestColor(ActionContext context, EntityReferenceData itemRef,
			FlatObject itemSpecificDimensions, EntityReferenceData uom) {
		// The typed text comes from the field value cast to String. Only the property name "color"
		// differs from the size and revision providers below, which pass the entered dimensions
		// and unit in the same way.
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "color", null,
				itemSpecificDimensions, null, null, uom, true, context);
	}

	@SuggestionProvider(fieldId = "details.specificDimensions.size", contextFields = { "details.item",
			"details.specificDimensions", "details.quantity.quantity.primeQty.uom" })
	public SuggestionList suggestSize(ActionContext context, EntityReferenceData itemRef,
			FlatObject itemSpecificDimensions, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "size", null,
				itemSpecificDimensions, null, null, uom, true, context);
	}

	@SuggestionProvider(fieldId = "details.specificDimensions.revisionId", contextFields = { "details.item",
			"details.specificDimensions", "details.quantity.quantity.primeQty.uom" })
	public SuggestionList suggestItemRevesion(ActionContext context, EntityReferenceData itemRef,
			FlatObject itemSpecificDimensions, EntityReferenceData uom) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "revisionId", null,
				itemSpecificDimensions, null, null, uom, true, context);
	}

	/**
	 * The unit provider needs only the item. It uses a shorter overload keyed by the string form
	 * of the Primary unit type instead of a dimension name.
	 */
	@SuggestionProvider(entityTypes = "ManualDemand", fieldId = "details.quantity.quantity.primeQty.uom", contextFields = "details.item")
	public SuggestionList suggestPrimaryUOM(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), ItemUnitType.Primary.toString(),
				context);
	}

}
