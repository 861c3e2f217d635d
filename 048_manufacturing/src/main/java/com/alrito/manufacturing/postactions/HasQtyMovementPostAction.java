/*
 * Offers one list or form action to six production and delivery document types. The action
 * resolves the chosen document ids, turns them into references of the current entity type and asks
 * the manufacturing utility service to recreate their quantity movements.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.manufacturing.contracts.common.ManufacturingUtilityWs;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "ProductionOrder", "ProductDelivery", "ProductionExecution", "ScrapReceipt", "ProductReturn", "ProductionSampleDoc" })
public class HasQtyMovementPostAction {

	// Ids come from the list view's selected rows. fetchEntityReferenceDate also resolves them
	// through the context's entityIdOrSelectedIds.
	@GUIAction(id = "reCreateQtyMovements", mustBeSaved = true, contextFields = { "listViewSelectedIds" })
	public GUIActionResult reCreateQtyMovements(ActionContext actionContext, List<String> ids) {
		List<EntityReferenceData> docRefs = fetchEntityReferenceDate(actionContext, ids);
		// With no usable ids, the user is asked to select rows and the service is not called.
		if (ObjectChecker.isEmptyOrNull(docRefs)) {
			return GUIActionResult.pleaseSelectRows();
		}
		ManufacturingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class);
		ServiceResponse result = ws.reCreateQtyMovements(new SendListRequest(docRefs));
		// A null result counts as success; only a result that is present and not succeeded is
		// passed back as a failure.
		if (result.getResult() != null && !result.getResult().isSucceded()) {
			return new GUIActionResult().failure(result.getResult());
		}
		return GUIActionResult.success();
	}

	private List<EntityReferenceData> fetchEntityReferenceDate(ActionContext actionContext, List<String> ids) {
		ids = actionContext.entityIdOrSelectedIds(ids);
		if (ObjectChecker.isEmptyOrNull(ids)) {
			return new ArrayList<>();
		}
		// Blank ids are dropped, and every remaining id becomes a reference typed with the
		// context's entity type.
		return ids.stream().filter(ObjectChecker::isNotEmptyOrNull).map(id -> EntityReferenceData.id(actionContext.getEntityType(), id)).collect(Collectors.toList());
	}

}
