/*
 * A validation action for purchase invoices and SI purchase invoices that asks the supply-chain
 * utility service to check incoming dispatches, then shows either the service's failure result or
 * a localized success message.
 */
package com.alrito.supplychain.purchases.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;

@ActionsClass(entityTypes = { "PurchaseInvoice", "SIPurchaseInvoice" })
public class PurchaseInvoiceSFDARSDPostActions {
	
	@GUIAction(id="validateSFDARSDIncomingDispatches")
	public GUIActionResult validateSFDARSDIncomingDispatches(ActionContext context) {
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		// The request carries both entity type and id, because this class serves two invoice
		// entity types.
		ServiceResponse response = ws.validateSFDARSDIncomingDispatches(new ByIdRequest(context.getEntityType(), context.getEntityId()));
		GUIActionResult result = new GUIActionResult();
		// The service's result is passed through unchanged, so its messages reach the user as they
		// are.
		if(!response.succeded()) 
			return result.failure(response.getResult());
		
		return result.success(NaMaText.resource("operationSuccessfull"));
	}
}
