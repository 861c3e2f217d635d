/*
 * Lets a user set the status of the delivery queue entries selected in a list view. The selected
 * ids and the chosen status are sent together in one request to the supply chain utility service.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.DTODeliveryQueueEntriesRequest;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;

import java.util.List;

@ActionsClass(entityTypes = "DeliveryQueue")
public class DeliveryQueuePostActions {

	/**
	 * The status question offers only NotDelivered, InProgress and Delivered, and it starts at
	 * NotDelivered.
	 */
	@GUIAction(id = "changeOrderStatus", contextFields = { "listViewSelectedIds" }, questions = "status",
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "status", type = FieldType.Enum, enumTypeName = "DeliveryQueueStatus",
							allowedValues = { "NotDelivered", "InProgress", "Delivered" }, defaultValue = "NotDelivered",
							enabled = true, calculated = false) }))
	public GUIActionResult changeOrderStatus(ActionContext context, List<String> ids, String status) {
		GUIActionResult result = new GUIActionResult();
		// With no rows selected, the user is asked to select rows and no service call is made.
		if (ObjectChecker.isEmptyOrNull(ids))
			return GUIActionResult.pleaseSelectRows();
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		DTODeliveryQueueEntriesRequest request = new DTODeliveryQueueEntriesRequest();
		request.setEntriesIds(ids);
		request.setStatus(status);
		// The service call carries all the selected ids at once, and the returned result holds no
		// updated values for the form.
		ws.changeDeliveryOrderStatusTo(new SendRequest(request));
		return result;
	}
}
