/*
 * Keeps a course's total up mark current when an up mark in its course lines changes.
 */
package com.alrito.education.postactions.util;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "EDCourse")
public class EDCoursePostActions {

    /**
     * Adds the edited value to the UpMark sum the annotation supplies, e.g. 5 and 20 give
     * totalUpMark 25. A null or zero edit returns nothing and leaves the total as it was.
     */
    @PostActor(value = "courses.upMark", sums = "courses.upMark")
    public ListOfGenericValues sumUpMarks(ActionContext context, BigDecimal UpMark) {
        ListOfGenericValues genericValues = new ListOfGenericValues();
        BigDecimal fieldID = (BigDecimal) context.fieldValue();
        if (ObjectChecker.isNotEmptyOrZero(fieldID))
            genericValues.addValue("totalUpMark", fieldID.add(UpMark));
        return genericValues;

    }

}
