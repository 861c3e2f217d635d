/*
 * Handles item codes on the pricing range screen for both its included-items and excluded-items
 * grids. A typed code is looked up and turned into the item and its color, size and revision id,
 * and each dimension field is enabled only when canEditDimensionProperty allows it for the row's
 * item. The same handlers serve both grids and choose which grid to write to from the field id
 * that fired.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;

@ActionsClass(entityTypes = {"PricingRange"})
public class PricingRangePostActions {

	// Both item code columns use one suggestion source, with every optional filter argument left
	// null.
	@SuggestionProviders(value = {
			@SuggestionProvider(fieldId ="includedItems.itemCode"),
			@SuggestionProvider(fieldId ="excludedItems.itemCode"),
		})
		public SuggestionList suggestItemCode(ActionContext ctx) {
			return InvTransCommon.suggestItemCode(ctx, null, null, null, null, null, null, null);
		}
	
		// After a code is posted, the three dimension fields of the same grid are listed for
		// prevalidation, since the item they depend on may have changed.
		@PostActors(value = {
				@PostActor(value = "includedItems.itemCode", fieldsToPrevalidate = { "includedItems.specificDimensions.color", "includedItems.specificDimensions.size", "includedItems.specificDimensions.revisionId" }),
				@PostActor(value = "excludedItems.itemCode", fieldsToPrevalidate = { "excludedItems.specificDimensions.color", "excludedItems.specificDimensions.size", "excludedItems.specificDimensions.revisionId" }),
			})
		public ListOfGenericValues postItemCode(ActionContext ctx){
			ListOfGenericValues values = new ListOfGenericValues();
			// An empty code returns no values, so clearing the code does not clear the item or its
			// dimensions.
			if (ObjectChecker.isEmptyOrNull(ctx.fieldValue())) {
				return values ;
			}
			// An unknown code, or a result without an item code, likewise changes nothing.
			FindInvItemByCodeResult result = BasicSCDocumentPostActions.getInvItemByCode(ctx , (String) ctx.fieldValue());
			if (result == null) {
				return values;
			}
			DTOInvItemCode code = result.getInvItemCode();
			if (code == null) {
				return values;
			}
			// The prefix stays "includedItems" unless the field that fired is exactly
			// "excludedItems.itemCode".
			String prefix = "includedItems";
			if (ObjectChecker.areEqual(ctx.getFieldId(), "excludedItems.itemCode")) {
				prefix = "excludedItems";
			}
			values.addValue(prefix + ".item", code.getItem());
			// Only dimension values the code actually carries are sent, so a code without a color
			// keeps the row's current color.
			if(ObjectChecker.isNotEmptyOrNull(code.getColor())) {
				values.addValue(prefix + ".specificDimensions.color", code.getColor());
			}
			if (ObjectChecker.isNotEmptyOrNull(code.getSize())) {
				values.addValue(prefix + ".specificDimensions.size", code.getSize());
			}
			if (ObjectChecker.isNotEmptyOrNull(code.getRevisionId())) {
				values.addValue(prefix + ".specificDimensions.revisionId", code.getRevisionId());
			}
			return values;
		}

		@PreValidators(value = {
				@PreValidator(value = "includedItems.specificDimensions.revisionId", contextFields = "includedItems.item"),
				@PreValidator(value = "includedItems.specificDimensions.color", contextFields = "includedItems.item"),
				@PreValidator(value = "includedItems.specificDimensions.size", contextFields = "includedItems.item"),
				@PreValidator(value = "excludedItems.specificDimensions.revisionId", contextFields = "excludedItems.item"),
				@PreValidator(value = "excludedItems.specificDimensions.color", contextFields = "excludedItems.item"),
				@PreValidator(value = "excludedItems.specificDimensions.size", contextFields = "excludedItems.item")
			}
		)
		public WidgetState prevalidateSpecificDimensions(ActionContext ctx , EntityReferenceData itemRef) {
			// Whether a dimension field can be edited is decided by entity type, field id and the
			// row's item.
			if(!InvTransCommon.canEditDimensionProperty(ctx.getEntityType(), ctx.getFieldId(), null , itemRef)) {
				return WidgetState.Disabled;
			}else {
				return WidgetState.Enabled;
			}
			
		}
}
