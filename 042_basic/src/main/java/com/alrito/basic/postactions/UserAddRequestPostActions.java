/*
 * Runs the addUser GUI action for UserAddRequest entities, which the annotation marks as requiring
 * a saved entity. It gets a BasicUtilityWS client from ServiceUtility and wraps the entity
 * reference in a SendRequest. It then passes that request to the service's addUser and returns a
 * success result that asks the screen to refresh.
 */
package com.alrito.basic.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;

@ActionsClass(entityTypes = { "UserAddRequest" })
public class UserAddRequestPostActions {

	@GUIAction(id = "addUser", contextFields = "$this", mustBeSaved = true)
	public GUIActionResult addUser(ActionContext actionContext, EntityReferenceData $this) {
		BasicUtilityWS basicUtilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		SendRequest request = new SendRequest($this);
		basicUtilityWS.addUser(request);
		return GUIActionResult.success().refresh();
	}

}
