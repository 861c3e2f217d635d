package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;

@ActionsClass(entityTypes = {
		"PeriodicMonthlySalesOfferCalc" })
public class PeriodicMonthlySalesOfferCalcPostActions {

	// mustBeSaved ensures the entity id sent to the service refers to a stored record.
	@GUIAction(id = "calculateData", mustBeSaved = true)
	public GUIActionResult calculateData(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		String id = context.getEntityId();
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		ServiceResponse response = ws.calculatePeriodicMonSalesOffer(new SendRequest(id));
		// A warning still shows as success, but with the first leaf message instead of the generic
		// text. A failure shows the service's errors; every other result shows the generic text.
		if (response.getResult().isWarning()) {
			result.refresh()
					.success(NaMaError.createErrorsForLeafResults(response.getResult()).getFirst().getMessage());
		} else if (response.getResult().isFailed()) {
			result.failure(response.getResult());
		} else {
			result.refresh().success(NaMaText.resource("operationSuccessfull"));
		}

		return result;
	}

	@GUIAction(id = "generateOffers", mustBeSaved = true)
	public GUIActionResult generateOffers(ActionContext context) {
		GUIActionResult result = new GUIActionResult();
		String id = context.getEntityId();

		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");

		// A failure shows the service's errors; otherwise the form is refreshed and reported as
		// successful.
		ServiceResponse response = ws.generatePeriodicMonthlyOffers(new SendRequest(id));
		if (response.getResult().isFailed())
			return result.failure(response.getResult());

		return GUIActionResult.success().refresh();
	}
}
