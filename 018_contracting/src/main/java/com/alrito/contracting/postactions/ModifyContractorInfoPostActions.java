/*
 * Runs GUI actions for the "ModifyContractorInfoReq" entity by handing the saved record to the
 * contracting utility web service. One action sends the whole record to update the contractor info
 * and then refreshes the form. The other asks the service to create a contractor from the record's
 * id and opens the returned contractor in a popup.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.contracting.contracts.common.ContractingUtilityWs;
import com.alrito.modules.contracting.contracts.entities.DTOContractor;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = "ModifyContractorInfoReq")
public class ModifyContractorInfoPostActions {
	@GUIAction(id = "updateContractorInfo", mustBeSaved = true, contextFields = "$this")
	public GUIActionResult updateContractorInfo(ActionContext context, EntityReferenceData $this) {
		GUIActionResult result = new GUIActionResult();
		// A fresh service client is obtained on every call, so no state is kept between actions.
		ContractingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ContractingUtilityWs.class);
		ws.updateContractorInfo(new SendRequest($this));
		// The form is refreshed after the call returns, so it reloads whatever the service stored.
		return result.refresh();
	}

	@GUIAction(id = "createContractor", mustBeSaved = true, contextFields = "id")
	public GUIActionResult createContractor(ActionContext context, String id) {
		GUIActionResult actionResult = new GUIActionResult();
		ContractingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ContractingUtilityWs.class);
		// The request pairs the screen's entity type with the record id, which tells the service
		// which record to build the contractor from.
		GetResult<DTOContractor> result = ws.createContractor(new ByIdRequest(context.getEntityType(), id));
		// If the call fails or returns no contractor, an empty result goes back, so no popup opens
		// and the form is not refreshed.
		if (result.getResult().isFailed() || result.getData() == null) {
			return actionResult;
		}
		// The returned DTO is turned into the flat object form the GUI works with, opened as a new
		// record in a popup, and then the current form is refreshed.
		actionResult.newRecordInPopup(FlatObjectUtilies.createFlatObject(result.getData()));
		return actionResult.refresh();
	}
}
