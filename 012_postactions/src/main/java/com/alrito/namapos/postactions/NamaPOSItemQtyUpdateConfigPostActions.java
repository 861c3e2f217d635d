/*
 * Form actions for the item-quantity-update configuration: three "do not consider" fields are
 * always shown disabled, and a button asks the POS utility service to create any missing item
 * quantity updaters for the current record.
 */
package com.alrito.namapos.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.namapos.contracts.POSUtilityWS;

@ActionsClass(entityTypes = { "NamaPOSItemQtyUpdateConfig" })
public class NamaPOSItemQtyUpdateConfigPostActions {
	@PreValidators({ @PreValidator(value = "doNotConsiderActivePercent"),
			@PreValidator(value = "doNotConsiderInActivePercent"),
			@PreValidator(value = "doNotConsiderSubItem") })
	public WidgetState preValidateActiveAndInActiveAndSubItemDoNotConsiderFields(ActionContext actionContext) {
		// Returned unconditionally, so none of the three fields can be edited, whatever the record
		// holds.
		return WidgetState.Disabled;
	}

	@GUIAction(id = "recreatePOSItemQtyUpdaters")
	public GUIActionResult recreatePOSItemQtyUpdaters(ActionContext actionContext) {
		GUIActionResult guiActionResult = new GUIActionResult();
		POSUtilityWS utility = ServiceUtility.getUtilityServiceClient(POSUtilityWS.class);
		utility.createPOSItemQtyUpdatersIfNotExist(new SendRequest(actionContext.getEntityId()));
		// The result is empty, so the screen gets no further instruction after the service call.
		return guiActionResult;
	}
}
