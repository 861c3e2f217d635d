/*
 * Keeps a room form's bed count in step with its haveBeds flag, and fills room type and degree
 * when a room classification is picked. The haveBeds post actor asks for bedsCount to be
 * prevalidated, so after the flag changes validateBedsCount runs and derives the state of that
 * field from the flag.
 */
package com.alrito.hms.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.hms.contracts.entities.DTOHMSRoomClassification;

@ActionsClass(entityTypes = {"HMSRoom"})
public class HMSRoomPostActions {

    @PreValidator(value = {"bedsCount"}, contextFields = {"haveBeds"})
    public WidgetState validateBedsCount(ActionContext context, Boolean havBeds) {
        // The widget state comes from the flag alone through WidgetState.fromBoolean; no other
        // context value is consulted.
        return WidgetState.fromBoolean(havBeds);
    }

    @PostActor(value = {"haveBeds"}, fieldsToPrevalidate = {"bedsCount"})
    public ListOfGenericValues postHaveBeds(ActionContext context) {
        ListOfGenericValues actionResult = new ListOfGenericValues();
        Boolean haveBeds = (Boolean) context.fieldValue();
        // Turning the flag off also nulls bedsCount, so a stale count is not kept; turning it on
        // leaves the current count as it is.
        if (!haveBeds)
            actionResult.addNulls("bedsCount");
        return actionResult;
    }

    @PostActor(value = {"roomClassification"})
    public ListOfGenericValues postRoomClassification(ActionContext context) {
        ListOfGenericValues actionResult = new ListOfGenericValues();
        EntityReferenceData roomClassification = (EntityReferenceData) context.fieldValue();
        // With no classification chosen, nothing is filled.
        if (ObjectChecker.isEmptyOrNull(roomClassification))
            return actionResult;
        DTOHMSRoomClassification dtoRoomClassification = ActionContextUtils.getReference(context, roomClassification);
        actionResult.addValue("roomType", dtoRoomClassification.getRemarks());
        actionResult.addValue("roomDegree", dtoRoomClassification.getRemarks());
        return actionResult;
    }
}
