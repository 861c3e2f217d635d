/*
 * Restricts the jobOrder lookup on the SrvcAddTaskToJobOrder form to job orders whose status is
 * not Closed, so closed orders are left out of the search when adding a task.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.srvcenter.enums.SrvCJobOrderStatus;

@ActionsClass(entityTypes = "SrvcAddTaskToJobOrder")
public class SrvcAddTaskToJOrderPostActions {

    @SearcherContext(fieldId = "jobOrder")
    public DTOCriteria filterJobOrder(ActionContext actionContext) {
	// The status is compared with the string form of the enum constant, so the match depends on
	// status holding that exact text.
	return DTOCriteriaBuilder.create().field("status").notEqual(SrvCJobOrderStatus.Closed.toString()).build();
    }
}
