/*
 * Provides actions for an inventory-item update document whose header names one item. copyToItem
 * asks the supply-chain utility service to apply the saved document to its item. The item-code
 * post actor and the item-code suggestions on the lines are both tied to that header item.
 */
package com.alrito.supplychain.inventory.postactions.util;

import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.supplychain.inventory.postactions.InvItemPostActions;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;
import com.alrito.supplychain.inventory.postactions.SuggestItemCodeParams;

import java.util.Collections;

@ActionsClass(entityTypes = "InvItemUpdate")
public class InvItemUpdatePostActions {

	/**
	 * Works on the stored record, so the document must be saved first; a failed service result is
	 * passed back as the action's failure.
	 */
	@GUIAction(id = "copyToItem", mustBeSaved = true)
	public GUIActionResult copyToItem(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ServiceResponse serviceResponse = ws.updateInvItemData(new ByIdRequest("InvItemUpdate", context.getEntityId()));
		if (serviceResponse.getResult().isFailed())
			return result.failure(serviceResponse.getResult());

		return GUIActionResult.success();
	}

	/**
	 * Fills line details from the header item, passing its ID rather than the typed code; with no
	 * header item, empty values are returned.
	 */
	@PostActor(value = "details.itemCode", contextFields = { "item" })
	public ListOfGenericValues postDetailsItemCode(ActionContext context, EntityReferenceData item) {
		if (item == null) {
			return new ListOfGenericValues();
		}
		return InvItemPostActions.postDetailsByItemCode(context, item.getId());
	}

	/**
	 * Suggestions match the typed text but are limited to codes of the header item; with no item,
	 * the list is empty.
	 */
	@SuggestionProvider(fieldId = "details.itemCode", contextFields = { "item" })
	public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData item) {
		if (item == null) {
			return new SuggestionList();
		}

		return InvTransCommon.suggestItemCode2(
				new SuggestItemCodeParams().setCode(context.fieldValueStr()).setContext(context)
						.setLimitToItemIds(Collections.singletonList(item.getId())));
	}

}
