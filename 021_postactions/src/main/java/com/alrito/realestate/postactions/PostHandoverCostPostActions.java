/*
 * Collects units for post-handover cost lines. A unit type and a set of from/to ranges (project,
 * land, square, block, building, floor), together with the value and creation dates, are packed
 * into one request. The request goes to the realestate utility service, and the returned cost
 * lines fill the form's details field.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.RealestateUtilityWs;
import com.alrito.modules.realestate.contracts.details.DTOPostHandoverCostLine;
import com.alrito.modules.realestate.contracts.valueobjects.DTOPostHandoverCostLinesCreationReq;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "PostHandoverCost")
public class PostHandoverCostPostActions {

	/**
	 * The context field names follow the same order as the parameters after the context, which is
	 * how each form value reaches its parameter.
	 */
	@GUIAction(id = "collectUnits", contextFields = { "unitEntityType", "fromProject", "toProject", "fromLand",
			"toLand", "fromSquare", "toSquare", "fromREBlock", "toREBlock", "fromBuilding", "toBuilding", "fromFloor",
			"toFloor" })
	public GUIActionResult collectUnits(ActionContext context, String unitEntityType,
			EntityReferenceData fromProject, EntityReferenceData toProject, EntityReferenceData fromLand,
			EntityReferenceData toLand, EntityReferenceData fromSquare, EntityReferenceData toSquare,
			EntityReferenceData fromREBlock, EntityReferenceData toREBlock, EntityReferenceData fromBuilding,
			EntityReferenceData toBuilding, EntityReferenceData fromFloor, EntityReferenceData toFloor) {
		GUIActionResult result = new GUIActionResult();
		DTOPostHandoverCostLinesCreationReq req = new DTOPostHandoverCostLinesCreationReq();
		req.setUnitType(unitEntityType);
		req.setFromProject(fromProject);
		req.setValueDate(context.getValueDate());
		Date creationDate = context.getCreationDate();
		// A form without a creation date falls back to the current time, so the request always
		// carries one.
		if (ObjectChecker.isEmptyOrNull(creationDate)) {
			creationDate = new Date();
		}
		req.setCreationDate(creationDate);
		req.setToProject(toProject);
		req.setFromLand(fromLand);
		req.setToLand(toLand);
		req.setFromSquare(fromSquare);
		req.setToSquare(toSquare);
		req.setFromBuilding(fromBuilding);
		req.setToBuilding(toBuilding);
		req.setFromREBlock(fromREBlock);
		req.setToREBlock(toREBlock);
		req.setFromFloor(fromFloor);
		req.setToFloor(toFloor);
		// The client is looked up on each call by the "realestate" service name.
		RealestateUtilityWs utilityWS = ServiceUtility.getUtilityServiceClient(RealestateUtilityWs.class,
				"realestate");
		// All selection of units and building of lines happens in the service. This action only
		// forwards the ranges and passes on the list it gets back.
		ListResult<DTOPostHandoverCostLine> listResult = utilityWS.createPostHandoverCostLines(new SendRequest<>(req));
		List<DTOPostHandoverCostLine> lines = listResult.getList();
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(lines, "details"));
		return result;
	}

}
