/*
 * Backs one GUI action on AINamaDocsFile records. It gets the AI utility service client, passes
 * the current record's id to collectNamaMarkdownDocs, and then asks the screen to refresh so the
 * record is reloaded after the service call returns.
 */
package com.alrito.ai.postactions;

import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.ai.contracts.AIUtilityWS;

import java.io.IOException;

@ActionsClass(entityTypes = "AINamaDocsFile")
public class AINamaDocsPostActions {

  @GUIAction(id = "collectNamaMarkdownDocs")
  public GUIActionResult collectNamaMarkdownDocs(ActionContext context) throws IOException {
    AIUtilityWS service = ServiceUtility.getUtilityServiceClient(AIUtilityWS.class);
    service.collectNamaMarkdownDocs(new SendRequest(context.getEntityId()));

    return GUIActionResult.success().refresh();
  }
}
