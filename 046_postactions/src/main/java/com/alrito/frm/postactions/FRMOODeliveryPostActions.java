/*
 * Rebuilds a delivery's lines when its operation order changes: the frm utility service creates
 * delivery lines from the order's entries, and they replace the details collection.
 */
package com.alrito.frm.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.frm.contracts.FRMUtilityWS;
import com.alrito.modules.frm.contracts.details.DTOFRMOODeliveryLine;
import com.alrito.modules.frm.contracts.entities.DTOFRMOperationOrder;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "FRMOODelivery" })
public class FRMOODeliveryPostActions {

	@PostActor(value = { "operationOrder" }, contextFields = { "operationOrder" })
	public ListOfGenericValues postOperationOrder(ActionContext context, EntityReferenceData operationOrder) {
		ListOfGenericValues result = new ListOfGenericValues();
		DTOFRMOperationOrder dtoOperationOrder = ActionContextUtils.getReference(context, operationOrder);
		// When no order can be resolved, details is sent as an empty collection, so earlier lines
		// are cleared rather than kept.
		if (ObjectChecker.isEmptyOrNull(dtoOperationOrder)) {
			return result.addValue("details", FlatObjectUtilies.processCollection(new ArrayList<>(), "details"));
		}

		FRMUtilityWS srv = ServiceUtility.getUtilityServiceClient(FRMUtilityWS.class, "frm");
		// The lines are built by the service from the loaded order's entity type and id.
		ListResult<DTOFRMOODeliveryLine> resultFromService = srv.createDeliveryDetailsFromOrderEntries(new ByIdRequest(dtoOperationOrder.getEntityType(),dtoOperationOrder.getId()));
		List<DTOFRMOODeliveryLine> details = resultFromService.getList();
		result.addValue("details",
				FlatObjectUtilies.processCollection(details, "details"));
		return result;

	}
}
