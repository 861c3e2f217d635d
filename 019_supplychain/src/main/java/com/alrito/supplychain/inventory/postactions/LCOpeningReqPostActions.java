/*
 * Provides the accept and reject buttons on an LC opening request; each writes the same status
 * into both the system and the user request status fields.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.layout.edit.NaMaText;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.enums.LCReqStatus;

@ActionsClass(entityTypes = "LCOpeningRequest")
public class LCOpeningReqPostActions {

    @GUIAction(id = "rejectReq", contextFields = "systemRequestStatus")
    public GUIActionResult rejectReq(ActionContext actionContext, String systemStatus) {
        GUIActionResult result = new GUIActionResult();
        // A request already marked Processed can be neither accepted nor rejected; the action
        // fails with a localized message and changes nothing.
        if (systemStatus.equals(LCReqStatus.Processed.toString()))
            result.failure(NaMaText.resource("CanNotAcceptOrRejectProcessedRequests"));
        else {
            // Any other status, including Accepted, may be switched to Rejected.
            result.addUpdatedValues("systemRequestStatus", LCReqStatus.Rejected.toString());
            result.addUpdatedValues("userRequestStatus", LCReqStatus.Rejected.toString());

        }
        return result;
    }

    @GUIAction(id = "accReq", contextFields = "systemRequestStatus")
    public GUIActionResult accReq(ActionContext actionContext, String systemStatus) {
        GUIActionResult result = new GUIActionResult();
        if (systemStatus.equals(LCReqStatus.Processed.toString()))
            result.failure(NaMaText.resource("CanNotAcceptOrRejectProcessedRequests"));
        else {
            // Accepted is the status that makes the request selectable in the fromDoc search of an
            // LC opening document.
            result.addUpdatedValues("systemRequestStatus", LCReqStatus.Accepted.toString());
            result.addUpdatedValues("userRequestStatus", LCReqStatus.Accepted.toString());

        }
        return result;
    }

}
