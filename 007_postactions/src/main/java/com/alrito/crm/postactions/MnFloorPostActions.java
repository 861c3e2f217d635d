/*
 * Keeps an MnFloor's building and customer consistent. The building lookup is filtered by the
 * chosen customer, and choosing a building writes that building's customer back into the form.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.crm.contracts.entities.DTOMnBuilding;

@ActionsClass(entityTypes = "MnFloor")
public class MnFloorPostActions {

	@SearcherContext(fieldId = "building", contextFields = { "customer" })
	public DTOCriteria filterBuilding(ActionContext context, EntityReferenceData customer) {
		// Uses the shared building, floor and room filter from MnMachinePostActions, with null as
		// its third argument.
		return MnMachinePostActions.filterBuildingAndFloorAndRoomOnCustomer(context, customer, null);
	}

	@PostActor("building")
	public ListOfGenericValues postFloor(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData building = (EntityReferenceData) context.fieldValue();
		// An unresolved building returns the empty list, so customer is not touched. Otherwise the
		// building's own customer is sent back.
		DTOMnBuilding buildingObject = (DTOMnBuilding) ActionContextUtils.getReference(context, building);
		if (buildingObject == null)
			return values;
		values.addValue("customer", buildingObject.getCustomer());
		return values;
	}

}
