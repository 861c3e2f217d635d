/*
 * Asks the basic utility service to generate expired reward points effect documents for the saved
 * record, then reports the outcome on the form.
 */
package com.alrito.basic.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;

@ActionsClass(entityTypes = { "ExpiredRewardPointsEffectCreation" })
public class ExpiredRewardPointsEffectCreationPostActions {
	
	

	// The record must be saved so that its entity id can be sent to the service.
	@GUIAction(id = "generateDocs", mustBeSaved = true)
	public GUIActionResult generateDocs(ActionContext context) {

		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ServiceResponse serviceResponse = ws.generateExpiredRewardPointsEffectDocs(new SendRequest(context.getEntityId()));
		
		// On success the form refreshes to show the new documents. Otherwise the service's result
		// is shown as the failure.
		if(serviceResponse.succeded())
			return GUIActionResult.success().refresh();
		return new GUIActionResult().failure(serviceResponse.getResult());
	}

}
