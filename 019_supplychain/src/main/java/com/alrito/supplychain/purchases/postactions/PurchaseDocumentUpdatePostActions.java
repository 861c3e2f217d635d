/*
 * A single action that sends the saved PurchaseDocumentUpdate's id to the supply-chain utility
 * service to apply its changes to purchase documents, then reports success without refreshing the
 * form.
 */
package com.alrito.supplychain.purchases.postactions;

import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;

@ActionsClass(entityTypes = "PurchaseDocumentUpdate")
public class PurchaseDocumentUpdatePostActions {

	@GUIAction(id = "applyChangesToPurchaseDocs", mustBeSaved = true)
	public GUIActionResult applyChangesToPurchaseDocs(ActionContext context) {
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		// Only the entity id is sent, so the service reads the changes from the stored record;
		// this is why mustBeSaved is required.
		ws.applyChangesToPurchaseDocs(new SendRequest(context.getEntityId()));
		return GUIActionResult.success();
	}

}
