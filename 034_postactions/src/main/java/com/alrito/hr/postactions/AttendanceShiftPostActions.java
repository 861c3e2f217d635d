/*
 * When a workday flag is switched off, clears the start and end of that day's three work-time
 * slots. The same handler serves each weekday's workday field and groupDetails.workDay, and it
 * finds the sibling fields through the prefix of the changed field's id.
 */
package com.alrito.hr.postactions;

import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = {"AttendanceShift"})
public class AttendanceShiftPostActions {

    @PostActors({
            @PostActor("friday.workday"),
            @PostActor("saturday.workday"),
            @PostActor("sunday.workday"),
            @PostActor("monday.workday"),
            @PostActor("tuesday.workday"),
            @PostActor("wednesday.workday"),
            @PostActor("thursday.workday"),
            @PostActor("groupDetails.workDay")
    })
    public ListOfGenericValues postWorkDay(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();

        String fielId = actionContext.getFieldId();
        // The prefix is everything before the first dot, so "groupDetails.workDay" gives
        // "groupDetails" and the cleared fields become "groupDetails.workTime1.start" and so on.
        int index=fielId.indexOf(".");
        final String prefix=fielId.substring(0, index);
        // Unboxes the field value, so a null value throws NullPointerException. Switching the flag
        // on returns no changes and keeps the existing times.
        final boolean workDaye = (Boolean)actionContext.fieldValue();
        if(!workDaye) {
            values.addValue(prefix+".workTime1.start", null);
            values.addValue(prefix+".workTime1.end", null);

            values.addValue(prefix+".workTime2.start", null);
            values.addValue(prefix+".workTime2.end", null);

            values.addValue(prefix+".workTime3.start", null);
            values.addValue(prefix+".workTime3.end", null);
        }

        return values;
    }

}
