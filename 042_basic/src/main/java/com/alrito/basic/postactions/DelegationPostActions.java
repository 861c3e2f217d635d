/*
 * Moves approval cases or notifications to a delegated employee for the Delegation entity. Both
 * actions resolve the target ids and stop with pleaseSelectRows when there are none. Otherwise
 * they pass the ids to BasicUtilityWS and then clear a count cache held elsewhere in the GUI
 * server.
 */
package com.alrito.basic.postactions;

import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;

import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;

import java.util.List;

@ActionsClass(entityTypes = { "Delegation" })
public class DelegationPostActions {

	@GUIAction(mustBeSaved = true, id = "moveApprovalCasesToDelegatedEmployee", contextFields = "listViewSelectedIds")
	public GUIActionResult moveApprovalCasesToDelegatedEmployee(ActionContext actionContext, List<String> ids) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// The method parameter is overwritten with whatever entityIdOrSelectedIds returns for the
		// list-view selection, and the empty check applies to that result.
		ids = actionContext.entityIdOrSelectedIds(ids);
		if (isEmptyOrNull(ids))
			return GUIActionResult.pleaseSelectRows();
		ws.moveApprovalCasesToDelegatedEmployee(new SendListRequest(ids));
		// The reset runs only after the service call returns, so the cache is not cleared for a
		// move that never happened.
		resetApprovalAndNotificationsCountCache();
		return GUIActionResult.success();
	}

	@GUIAction(mustBeSaved = true, id = "moveNotificationsToDelegatedEmployee", contextFields = "listViewSelectedIds")
	public GUIActionResult moveNotificationsToDelegatedEmployee(ActionContext actionContext, List<String> ids) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ids = actionContext.entityIdOrSelectedIds(ids);
		if (isEmptyOrNull(ids))
			return GUIActionResult.pleaseSelectRows();
		ws.moveNotificationsToDelegatedEmployee(new SendListRequest(ids));
		resetApprovalAndNotificationsCountCache();
		return GUIActionResult.success();
	}

	// Any reflection failure, such as a missing class or method or an exception thrown by
	// resetCache, is rethrown unchecked. The action then fails even though the service call before
	// it has already completed.
	private static void resetApprovalAndNotificationsCountCache() {
		// the cache class is looked up by name and its static resetCache() is invoked reflectively
		try {
			Class.forName("com.alrito.erp.gui.core.server.ApprovalAndNotificationsCountCache").getMethod("resetCache").invoke(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
