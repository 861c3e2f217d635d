/*
 * GUI actions for OAuth file records, both requiring the record to be saved so its entity id
 * exists. Starting the flow opens a page carrying that id while a background thread asks the
 * utility service to initiate OAuth; revoking calls the service directly and then refreshes.
 */
package com.alrito.basic.postactions;

import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;

@ActionsClass(entityTypes = { "OAuthFile" })
public class OAuthFilePostActions {

	@GUIAction(id = "startOAuthFlow", mustBeSaved = true)
	public GUIActionResult startOAuthFlow(ActionContext context) {

		GUIActionResult result = GUIActionResult.create()
				.internalUrl("$$%%OpenInNewWindow%^^&#oauth.html?oauthid=" + context.getEntityId());

		// The service call runs on a new thread so the URL result returns at once; the thread's
		// outcome is not reported back to the user.
		Thread t = new Thread(() -> {
			BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
			ws.initiateOAuth(new SendRequest(context.getEntityId()));
		});
		t.start();

		return result;
	}


	@GUIAction(id = "revokeAuthentication", mustBeSaved = true)
	public GUIActionResult revokeAuthentication(ActionContext context) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.revokeAuthentication(new SendRequest(context.getEntityId()));
		return GUIActionResult.create().refresh();
	}

}
