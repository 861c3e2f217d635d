/*
 * Handles form actions for the prevent-using-batch document, whose detail lines name an item, lot,
 * warehouse and locator over a date range. New detail lines take the header's from and to dates,
 * the item search shows only items with lots, lot suggestions come from the line's chosen item,
 * and the locator search is limited to the line's warehouse through shared helpers.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;

import java.util.Date;

@ActionsClass(entityTypes = "PreventUsingBatch")
public class PreventUsingBatchPostActions {

	@GridActor(fieldId = "details", actions = GridAction.InsertLine, contextFields = {"fromDate", "toDate"})
	public ListOfGenericValues insertLine(ActionContext actionContext, Date fromDate, Date toDate){
		ListOfGenericValues values = new ListOfGenericValues() ;
		// Both header dates are copied onto the new line as they are, including when either is
		// empty.
		values.addValue("details.fromDate", fromDate);
		values.addValue("details.toDate", toDate);
		return values;
	}

	@SearcherContext(fieldId = "details.invItem")
	public DTOCriteria filterItems(ActionContext actionContext) {
		// The hasLot flag is matched against the text "true", not a boolean value.
		return DTOCriteriaBuilder.create().field("hasLot").equal("true").build();
	}

	@SuggestionProvider(fieldId = "details.lotId", contextFields = "details.invItem")
	public SuggestionList suggestItemLots(ActionContext context, EntityReferenceData itemRef) {
		// Suggestions are the lotId values of the line's selected item, narrowed by the text typed
		// in the field.
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(), "lotId", context);
	}

	@SearcherContext(fieldId = "details.locator", contextFields = { "details.warehouse" })
	public DTOCriteria filterLocator(ActionContext actionContext, EntityReferenceData warehouse) {
		// Only the warehouse narrows the locator search; the other filter arguments are passed as
		// null.
		return LocatorsAndWareUtils.filterLocatorByWarehouse(warehouse, null, null, null, actionContext);
	}

}
