/*
 * Fills a salary structure line's calendar from the default calendar of the component type chosen
 * on that line.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryComponentType;

@ActionsClass(entityTypes = "SalaryStructure")
public class SalaryStructurePostActions {

	@PostActor("elementLines.componentType")
	public ListOfGenericValues postSalaryComponent(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData componentRef = (EntityReferenceData) actionContext.getFieldValue();
		// The calendar is set only when the resolved type exists and has a default calendar.
		// Otherwise the returned list is empty and the line keeps its current calendar.
		DTOSalaryComponentType componentType = (DTOSalaryComponentType) ActionContextUtils.getReference(actionContext, componentRef);
		if (componentType != null && componentType.getDefaultCalendar() != null)
			values.addValue("elementLines.hrCalendar", componentType.getDefaultCalendar());
		return values;
	}

}
