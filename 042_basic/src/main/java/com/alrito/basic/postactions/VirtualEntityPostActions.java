/*
 * The editMappings action on VirtualEntity records always fails. Its failure message is the
 * editMappingsRequiresNewUI text resource, so nothing else happens on this path.
 */
package com.alrito.basic.postactions;

import com.alrito.common.layout.edit.NaMaText;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "VirtualEntity" })
public class VirtualEntityPostActions {

	@GUIAction(id = "editMappings")
	public GUIActionResult editMappings(ActionContext actionContext) {
		return GUIActionResult.create().failure(NaMaText.resource("editMappingsRequiresNewUI"));
	}
}
