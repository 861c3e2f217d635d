/*
 * Supplies suggestion lists for the relatedToEntity1/2 and relatedToModule1/2 fields on the listed
 * configuration screens. All the work is handed to EntityFieldIdsSuggestionUtil, with the action
 * context passed on unchanged.
 */
package com.alrito.basic.postactions;

import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

@ActionsClass(entityTypes = { //
		"ImplementationRepository", //
		"ReportDefinition", //
		"TooltipDefinition", //
		"ScreenModifier", //
		"CustomReportMenu", //
		"MenuModifier", //
		"NotificationDefinition", //
		"DashBoard", //
		"DashBoardWidget", //
		"GenericReferenceOverrider", //
		"TaskSchedule" //
})
public class ImplRepoRelatedPostActions {

	// One method serves both numbered entity fields, so the two fields always offer the same list
	// for the same context.
	@SuggestionProviders(value = { //
			@SuggestionProvider(fieldId = "relatedToEntity1"), //
			@SuggestionProvider(fieldId = "relatedToEntity2") //
	})
	public SuggestionList suggestEntity(ActionContext actionContext) {
		return EntityFieldIdsSuggestionUtil.suggestEntities(actionContext);
	}
	
	// The module fields share one method in the same way, so both offer the same module list.
	@SuggestionProviders(value = { //
			@SuggestionProvider(fieldId = "relatedToModule1"), //
			@SuggestionProvider(fieldId = "relatedToModule2") //
	})
	public SuggestionList suggestModule(ActionContext actionContext) {
		return EntityFieldIdsSuggestionUtil.suggestModules(actionContext);
	}
	
}
