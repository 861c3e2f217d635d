/*
 * Exposes two GUI actions on DMSCompressedFileToDocs records, each sending the current record's id
 * in a SendRequest to a BasicUtilityWS operation and returning success with refresh.
 */
package com.alrito.basic.postactions;

import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;

@ActionsClass(entityTypes = "DMSCompressedFileToDocs")
public class DMSCreateDocumentPostActions {

	@GUIAction(id = "createDocuments", mustBeSaved = true)
	public GUIActionResult createDocuments(ActionContext context) {
		// The client is looked up on each call rather than kept in a field, so the class holds no
		// state.
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// Any exception from this call propagates, so success is returned only after it completes.
		ws.createDocumentsFromLines(new SendRequest(context.getEntityId()));
		return GUIActionResult.success().refresh();
	}

	@GUIAction(id = "spreadFilesFromCompressed", mustBeSaved = true)
	public GUIActionResult spreadFilesFromCompressed(ActionContext context) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// Nothing here enforces an order between this and createDocuments.
		ws.decompressHeaderFileToDetails(new SendRequest(context.getEntityId()));
		return GUIActionResult.success().refresh();
	}

}
