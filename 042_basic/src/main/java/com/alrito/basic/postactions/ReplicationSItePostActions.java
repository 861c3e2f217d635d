/*
 * Server-side GUI actions for the ReplicationSite entity, each bound by its annotation to an
 * action id. Four actions take the ids of the rows selected in the list view, return
 * pleaseSelectRows when the selection is null or empty, and otherwise call a service and return
 * success with refresh. The other four need no selection and send a mode string to
 * CoreWS.forceReplicationCleanUp. No state is kept between calls: each method gets its own service
 * client every time it runs.
 */
package com.alrito.basic.postactions;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ReprocessInfo;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.ReplicationSiteWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOReplicationSite;

import java.util.List;

@ActionsClass(entityTypes = { "ReplicationSite" })
public class ReplicationSItePostActions {

    // contextFields names the context value the framework supplies as ids; the empty check runs
    // before any client is fetched, so an empty selection makes no remote call.
    @GUIAction(id = "RetryInMessage", contextFields = "listViewSelectedIds")
    public GUIActionResult retryInMessage(ActionContext context, List<String> ids) {
        if (ObjectChecker.isEmptyOrNull(ids)) {
            return GUIActionResult.pleaseSelectRows();
        }
        CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
        // Only the ids are passed, with no mode string, unlike the delete and Advance actions that
        // share this service call.
        coreWS.modifyInMessages(new SendRequest(new ReprocessInfo(ids)));
        return GUIActionResult.success().refresh();
    }

    @GUIAction(id = "DeleteInMessage", contextFields = "listViewSelectedIds")
    public GUIActionResult deleteInMessage(ActionContext context, List<String> ids) {
        if (ObjectChecker.isEmptyOrNull(ids)) {
            return GUIActionResult.pleaseSelectRows();
        }
        CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
        coreWS.modifyInMessages(new SendRequest(new ReprocessInfo(ids, "delete")));
        return GUIActionResult.success().refresh();
    }

    // The action id is "Advance" even though the method is named prioritizeInMessage; that literal
    // is also the mode sent to the service.
    @GUIAction(id = "Advance", contextFields = "listViewSelectedIds")
    public GUIActionResult prioritizeInMessage(ActionContext context, List<String> ids) {
        if (ObjectChecker.isEmptyOrNull(ids)) {
            return GUIActionResult.pleaseSelectRows();
        }
        CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
        coreWS.modifyInMessages(new SendRequest(new ReprocessInfo(ids, "Advance")));
        return GUIActionResult.success().refresh();
    }

    // Each selected site is loaded, flagged and committed on its own, so one service round trip
    // per id is made twice.
    @GUIAction(id = "requestReleaseDownload", contextFields = "listViewSelectedIds")
    public GUIActionResult requestReleaseDownload(ActionContext context, List<String> ids) {
        if (ObjectChecker.isEmptyOrNull(ids)) {
            return GUIActionResult.pleaseSelectRows();
        }
        ReplicationSiteWS ws = ServiceUtility.getServiceClient("ReplicationSite");
        for (String id : ids) {
            DTOReplicationSite site = ws.findByID(new FindByIDRequest("ReplicationSite", id)).getData();
            site.setRequestReleaseDownload(true);
            // Since each site is committed separately, an exception on a later id leaves the sites
            // before it already saved.
            ws.saveAndCommit(new SaveDraftRequest(site));
        }
        return GUIActionResult.success().refresh();
    }

    // Like the other actions without a selection, this returns success without refresh.
    @GUIAction(id = "CleanInMessages")
    public GUIActionResult cleanInMessages(ActionContext context) {
        CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
        coreWS.forceReplicationCleanUp(new SendRequest("in"));
        return GUIActionResult.success();
    }

    // Same call as cleanInMessages, with the mode "out".
    @GUIAction(id = "CleanOutMessages")
    public GUIActionResult cleanOutMessages(ActionContext context) {
        CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
        coreWS.forceReplicationCleanUp(new SendRequest("out"));
        return GUIActionResult.success();
    }

    // A reconnect also goes through forceReplicationCleanUp, chosen only by the mode "reconnect".
    @GUIAction(id = "ForceReconnect")
    public GUIActionResult forceReconnect(ActionContext context) {
        CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
        coreWS.forceReplicationCleanUp(new SendRequest("reconnect"));
        return GUIActionResult.success();
    }

    @GUIAction(id = "CleanInAndOutMessages")
    public GUIActionResult cleanInAndOutMessages(ActionContext context) {
        CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
        // One call with "in&out" rather than two separate calls for "in" and "out".
        coreWS.forceReplicationCleanUp(new SendRequest("in&out"));
        return GUIActionResult.success();
    }

}
