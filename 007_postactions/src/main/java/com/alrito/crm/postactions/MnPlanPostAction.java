/*
 * When an itinerary is chosen in an mnNoticesDetails row of an MnPlan, finds the first plan detail
 * line with that itinerary and copies its technician into the row. An empty list is returned when
 * the field is cleared or no detail line matches.
 */
package com.alrito.crm.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.crm.contracts.details.DTOMnPlanLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOMnPlanLine;

import java.util.List;

@ActionsClass(entityTypes = "MnPlan")
public class MnPlanPostAction {

    @PostActor(value = "mnNoticesDetails.mnItinerary", contextFields = "details")
    public ListOfGenericValues postItinerary(ActionContext context, List<DTOMnPlanLine> details) {
        if (ObjectChecker.isEmptyOrNull(context.fieldValue())) {
            return new ListOfGenericValues();
        }
        // equalsPredicate compares the chosen reference with each line's getMnItinerary. If
        // several plan lines share the itinerary, the first one in list order supplies the
        // technician.
        DTOMnPlanLine line = details.stream().filter(
                ObjectChecker.equalsPredicate((EntityReferenceData) context.fieldValue(), GeneratedDTOMnPlanLine::getMnItinerary))
                .findFirst().orElse(null);
        if(line == null) {
            return new ListOfGenericValues();
        }
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        listOfGenericValues.addValue("mnNoticesDetails.technician", line.getTechnician());
        return listOfGenericValues;
    }

}
