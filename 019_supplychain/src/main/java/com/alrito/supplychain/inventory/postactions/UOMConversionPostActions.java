/*
 * Drives the UOM conversion form through handlers that the annotations bind to field names. The
 * conversionType, uomGroup and baseUnit fields are locked unconditionally. Choosing an item clears
 * lotId, and lotId stays disabled until an item reference is present. Lot suggestions are then
 * fetched for that item. Both lotId handlers get the item reference through contextFields =
 * "item".
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.PagedListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.dtos.SearchForItemPropertyDTO;

@ActionsClass(entityTypes = { "UOMConversions" })
public class UOMConversionPostActions {

	// This method ignores the context and returns Disabled for all three listed fields, so they
	// can never be edited on this form.
	@PreValidators(value = { @PreValidator(value = "conversionType"),
			@PreValidator("uomGroup"), @PreValidator("baseUnit")})
	public WidgetState disabledFields(ActionContext actionContext) {
		return WidgetState.Disabled;
	}
	
	@PostActor(value = "item", fieldsToPrevalidate = "lotId")
	public ListOfGenericValues postValidateItem(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// Resetting lotId to an empty string after the item changes stops a lot from the previous
		// item from staying selected.
		genericValues.addValue("lotId", "");
		return genericValues;
	}
	
	@PreValidator(value = "lotId", contextFields = "item")
	public WidgetState disabledFields(ActionContext actionContext, EntityReferenceData referenceData) {
		// An empty or null item reference keeps lotId disabled, so a lot cannot be entered before
		// an item is chosen.
		if (ObjectChecker.isEmptyOrNull(referenceData)) {
			return WidgetState.Disabled;
		} else {
			return WidgetState.Enabled;
		}
	}
	
	@SuggestionProvider(fieldId = "lotId", contextFields = "item")
	public SuggestionList lotSearch(ActionContext actionContext, EntityReferenceData referenceData) {
		SupplyChainUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		// The search uses the current entity type, the chosen item and the text typed so far in
		// lotId, which is the field value cast to String.
		SearchForItemPropertyDTO requestData = SearchForItemPropertyDTO.createSearchForItemLot(actionContext.getEntityType(), referenceData, (String) actionContext.getFieldValue());
		PagedListResult<DTOTabularResult> listAllLotsForItem = utilityService.suggestPropertyListOfItem(new SendRequest(requestData));
		// Only the returned page of lots becomes suggestions, so results beyond the first page are
		// not offered.
		return SuggestionList.fromTabularResult(listAllLotsForItem.getPage());
	}
}
