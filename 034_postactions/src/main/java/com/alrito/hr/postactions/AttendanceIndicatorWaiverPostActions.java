/*
 * Supplies the lookup filter for an AttendanceIndicatorWaiver's indicator field, both at the top
 * level and on each details line, so that the lookup matches only indicators whose indicatorType
 * equals the name of the System constant.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.humanresource.enums.PerformanceIndicatorType;

@ActionsClass(entityTypes = {"AttendanceIndicatorWaiver"})
public class AttendanceIndicatorWaiverPostActions {

	@SearcherContexts({
		@SearcherContext(fieldId = "indicator"),
		@SearcherContext(fieldId = "details.indicator")
	})
	public DTOCriteria filterIndicator(ActionContext context) {
		return DTOCriteriaBuilder.create()
				.field("indicatorType").equal(PerformanceIndicatorType.System.name())
				.build();		
	}	
	
}
