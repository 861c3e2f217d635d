/*
 * Two GUI actions for ModifyCustomerInfoReq records, both forwarding to the BasicUtilityWS utility
 * service. updateCustomerInfo sends the record reference and refreshes. createCustomer asks the
 * service for a customer built from the record id and, on success, opens it as a new popup record.
 */
package com.alrito.basic.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = { "ModifyCustomerInfoReq" })
public class ModifyCustomerInfoReqPostActions {

	@GUIAction(id = "updateCustomerInfo", mustBeSaved = true, contextFields = {
			"$this" })
	public GUIActionResult updateCustomerInfo(ActionContext actionContext, EntityReferenceData $this) {
		GUIActionResult result = new GUIActionResult();
		// A service client is fetched on each call; nothing is cached between actions.
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// The service's return value is ignored, so the refresh happens whatever the update
		// reports.
		ws.updateCustomerInfo(new SendRequest($this));
		return result.refresh();
	}

	@GUIAction(id = "createCustomer", mustBeSaved = true, contextFields = {
			"id" })
	public GUIActionResult createContractor(ActionContext context, String id) {
		GUIActionResult actionResult = new GUIActionResult();
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		GetResult<DTOCustomer> result = ws.createCustomer(new ByIdRequest(context.getEntityType(), id));
		// Both a non-failed result and non-null data are needed; otherwise the action result goes
		// back unchanged, with no popup and no refresh.
		if (!result.getResult().isFailed() && result.getData() != null) {
			actionResult.newRecordInPopup(FlatObjectUtilies.createFlatObject(result.getData()));
			return actionResult.refresh();
		}
		return actionResult;
	}
}
