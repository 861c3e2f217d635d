/*
 * Supports the leave permission form in two ways. It limits the reason lookup to leave or mission
 * reasons according to the entity type. It also recomputes the leave period whenever the start or
 * end date changes. Both dates are read as context fields, so either edit runs the same
 * calculation with the current pair.
 */
package com.alrito.education.postactions.util;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SimpleEntry;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.education.enums.LeaveReasonApplyOn;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(
        entityTypes = {"EDLeavePermission"}
)
public class EDLeavePermissionPostActions {

    @SearcherContext(fieldId = "reason")
    public DTOCriteria filterVacationReason(ActionContext actionContext) {
        // The entity type picks the filter on the reason's applyOn field: Leave for
        // EDLeavePermission, Mission for any other type.
        if (ObjectChecker.areEqual(actionContext.getEntityType(), "EDLeavePermission"))
            return DTOCriteriaBuilder.create().field("applyOn").equal(LeaveReasonApplyOn.Leave.toString()).build();

        return DTOCriteriaBuilder.create().field("applyOn").equal(LeaveReasonApplyOn.Mission.toString()).build();
    }

    @PostActors(value = {
            @PostActor(value = "fromDate", contextFields = {
                    "fromDate",
                    "toDate"
            }),
            @PostActor(value = "toDate", contextFields = {
                    "fromDate",
                    "toDate"
            })
    })
    public ListOfGenericValues postTimeAction(ActionContext context, Date leaveFrom, Date leaveTo) {
        ListOfGenericValues values = new ListOfGenericValues();

        // Until both dates are filled, no values are returned, so the period is left as it is.
        if (!ObjectChecker.areAllNotEmptyOrNull(leaveFrom, leaveTo))
            return values;

        // calcPeriod gives the amount and its unit together; they are written into the value and
        // uom parts of leavePeriod.
        SimpleEntry<BigDecimal, String> leavePeriodEntry = TimePeriodUtils.calcPeriod(leaveFrom, leaveTo);
        BigDecimal periodValue = leavePeriodEntry.getKey();
        String periodUOM = leavePeriodEntry.getValue();

        values.addValue("leavePeriod.value", periodValue);
        values.addValue("leavePeriod.uom", periodUOM);

        return values;
    }
}
