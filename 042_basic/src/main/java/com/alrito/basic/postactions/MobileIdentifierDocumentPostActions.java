/*
 * Runs three actions on a UserMobileIdentifierDocument: accept it and disable the others, accept
 * it, or reject it. Each action gets a BasicUtilityWS client for the "basic" module and sends the
 * open record's id in a SendRequest. It then returns a result that refreshes the screen, so the
 * change made by the service is shown. The accept and reject rules live in that service, not here.
 */
package com.alrito.basic.postactions;

import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;

@ActionsClass(entityTypes = { "UserMobileIdentifierDocument" })
public class MobileIdentifierDocumentPostActions {
  
  
  @GUIAction(id = "acceptCurrentDeviceIdentifierDocumentAndDisableOther", mustBeSaved=true)
  public GUIActionResult acceptCurrentUserIdentifierDocumentAndDisableOther(ActionContext context) {
    // A client is fetched on each call, and none is kept between actions.
    BasicUtilityWS basicUtilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
    basicUtilityWS.acceptDeviceIdentifierDocumentAndDisableOther(new SendRequest(context.getEntityId()));
    // The refresh reloads the record so the state set by the service appears. Nothing from the
    // service call is read here.
    return new GUIActionResult().refresh();
  }

  
  @GUIAction(id = "acceptCurrentDeviceIdentifierDocument", mustBeSaved=true)
  public GUIActionResult acceptCurrentUserIdentifierDocument(ActionContext context) {
    BasicUtilityWS basicUtilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
    basicUtilityWS.acceptDeviceIdentifierDocument(new SendRequest(context.getEntityId()));
    return new GUIActionResult().refresh();
  }
  
  @GUIAction(id = "rejectCurrentDeviceIdentifierDocument", mustBeSaved=true)
  public GUIActionResult rejectCurrentUserIdentifierDocument(ActionContext context) {
    BasicUtilityWS basicUtilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
    basicUtilityWS.rejectDeviceIdentifierDocument(new SendRequest(context.getEntityId()));
    return new GUIActionResult().refresh();
  }
}
