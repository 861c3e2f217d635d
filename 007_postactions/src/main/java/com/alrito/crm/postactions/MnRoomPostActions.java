/*
 * Serves MnRoom forms. The floor and building lookups are filtered by customer through a helper in
 * MnMachinePostActions. Picking a floor copies that floor's building and customer into the room.
 * Each call returns a fresh value list or criteria and keeps no state.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.crm.contracts.entities.DTOMnFloor;

@ActionsClass(entityTypes = "MnRoom")
public class MnRoomPostActions {

    @SearcherContexts(value = {
            @SearcherContext(fieldId = "floor", contextFields = "customer"),
            @SearcherContext(fieldId = "building", contextFields = "customer") })
    public DTOCriteria filterBuildingAndFloor(ActionContext context, EntityReferenceData customer) {
        // Both lookup fields share one criteria built from the customer. Null is passed for the
        // helper's third argument.
        return MnMachinePostActions.filterBuildingAndFloorAndRoomOnCustomer(context, customer, null);
    }

    @PostActor("floor")
    public ListOfGenericValues postFloor(ActionContext context) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        // The floor reference is resolved without first checking for an empty field. A null result
        // returns an empty list.
        DTOMnFloor dtoMnFloor = (DTOMnFloor) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        if (dtoMnFloor == null) {
            return listOfGenericValues;
        }

        listOfGenericValues.addValue("building", dtoMnFloor.getBuilding());
        // Unlike the MnNotice floor action, the customer is also set here, so the room takes the
        // customer of the floor it sits on.
        listOfGenericValues.addValue("customer", dtoMnFloor.getCustomer());
        return listOfGenericValues;
    }

}
