/*
 * Keeps the work-center detail lines consistent: marking a line as available all day sets its work
 * hours to zero. The work-hours field is disabled while that flag is true. The post-actor lists
 * work hours for prevalidation so the field's enabled state is refreshed after the flag changes.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "WorkCenter")
public class WorkCenterPostActions {

	@PostActor(value = "details.availableAllTheDay" , fieldsToPrevalidate = "details.workHours")
	public ListOfGenericValues postAvailableAllDay(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		Boolean availableAllTheDay = (Boolean) actionContext.fieldValue();
		// A null or false flag returns no values, so clearing the flag leaves the zero in place
		// and does not restore earlier hours.
		if(ObjectChecker.isNotEmptyOrNull(availableAllTheDay) && availableAllTheDay) {
			values.addValue("details.workHours", BigDecimal.ZERO);
		}
		
		
		return values;
	}
	
	
	@PreValidator(value = "details.workHours", contextFields = "details.availableAllTheDay")
	public WidgetState prevalidateWorkHours(ActionContext actionContext, Boolean availableAllTheDay) {		
		// A null flag counts as not true and keeps the field enabled.
		if(ObjectChecker.isTrue(availableAllTheDay)) {
			return WidgetState.Disabled;
		}
		
		return WidgetState.Enabled;
	}
	
}
