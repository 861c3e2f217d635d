/*
 * Limits the reason lookup on suspension documents to reasons whose applyOn field equals the
 * Suspension value of LeaveReasonApplyOn, using a single criterion built with DTOCriteriaBuilder.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.humanresource.enums.LeaveReasonApplyOn;

@ActionsClass(entityTypes = "SuspensionDocument")
public class SuspensionDocumentPostAction {	
	
	@SearcherContext(fieldId = "reason")
	public DTOCriteria filterReason(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("applyOn").equal(LeaveReasonApplyOn.Suspension.toString()).build();
	}
}
