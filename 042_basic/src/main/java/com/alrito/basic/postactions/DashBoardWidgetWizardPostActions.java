/*
 * Suggests parameter names for wizard field lines, drawn from the default parameter list that
 * DashBoardWidgetPostActions builds for the chosen type.
 */
package com.alrito.basic.postactions;

import static com.alrito.basic.postactions.DashBoardWidgetPostActions.fetchDefaultParametersForDashboardType;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;

import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.basic.contracts.details.GeneratedDTOWidgetParameterLine;

@ActionsClass(entityTypes = {"DashBoardWidgetWizard"})
public class DashBoardWidgetWizardPostActions {
	@SuggestionProvider(fieldId = {"fields.paramName"}, contextFields = {"type"})
	public SuggestionList suggestParameterName(ActionContext context, String type) {
		SuggestionList list = new SuggestionList();
		// An empty type adds nothing. Otherwise, for example, "Gauge" offers its nine default
		// names, narrowed by the typed text.
		if(isNotEmptyOrNull(type)) {
			list.addItems(fetchDefaultParametersForDashboardType(type).stream().map(GeneratedDTOWidgetParameterLine::getParameterName).toList());
		}
		return list.filter(context.fieldValueStr());
	}
}
