/*
 * Deletes the log records a user has selected in the AlwataniaDistConfig list view, after the user
 * confirms. The selected ids are sent in one request to the integrations utility service, and the
 * view is then refreshed.
 */
package com.alrito.integrations.postactions;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.integrations.contracts.IntegrationsUtilityWS;

import java.util.List;

@ActionsClass(entityTypes = {"AlwataniaDistConfig"})
public class AlwataniaDistConfigPostActions {

	@GUIAction(id = "deleteAlwataniaLog", contextFields = "listViewSelectedIds", confirmationResourceId = "yesConfirmDelete")
	public GUIActionResult deleteAlwataniaLogs(ActionContext actionContext, List<String> logList) {
		// If nothing is selected, the user is asked to pick rows and the service is never called.
		if (ObjectChecker.isEmptyOrNull(logList))
			return GUIActionResult.pleaseSelectRows();

		var utilClient = ServiceUtility.getUtilityServiceClient(IntegrationsUtilityWS.class);
		utilClient.deleteAlwataniaLogs(new SendListRequest(logList));

		// The refresh makes the list reload once the deletion request has returned.
		return GUIActionResult.success().refresh();
	}
}
