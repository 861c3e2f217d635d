/*
 * Limits the technician lookup in an MnMaintenanceGroup's technicians lines using criteria built
 * by MnDocsCommonPostActions.filterTechnician, which gets only the action context.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "MnMaintenanceGroup")
public class MnGroupPostActions {

	@SearcherContext(fieldId = "technicians.technician")
	public DTOCriteria filterTechnician(ActionContext actionContext) {
		return MnDocsCommonPostActions.filterTechnician(actionContext);
	}
}
