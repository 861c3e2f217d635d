/*
 * Server actions for the DashBoard entity: a cross-filter field suggestion that goes from a
 * dashboard element to its widget's wizard data source, an action that opens the dashboard in a
 * new window, and a JSON export.
 */
package com.alrito.basic.postactions;

import static com.alrito.erp.gui.server.ActionContextUtils.getReference;

import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaKeyValuePairsTokenizer;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.basic.contracts.entities.DTODashBoardWidget;
import com.alrito.modules.basic.contracts.entities.DTODashBoardWidgetWizard;

import java.util.HashMap;

@ActionsClass(entityTypes = { "DashBoard" })
public class DashBoardPostActions {
	// Resolves the element reference to a widget, then the widget's wizard data source. If either
	// does not resolve, the list is empty. Otherwise it suggests fields of the wizard's main
	// table, passed as both table arguments, that match the typed text.
	@SuggestionProvider(fieldId = "crossFilterBindings.sqlLeftHandSide", contextFields = {
			"crossFilterBindings.element" })
	public SuggestionList suggestFieldIdFromDatasource(ActionContext context, EntityReferenceData elementRef) {
		DTODashBoardWidget element = (DTODashBoardWidget) getReference(elementRef);
		if (element == null)
			return new SuggestionList();
		DTODashBoardWidgetWizard wizardDatasource = (DTODashBoardWidgetWizard) getReference(element.getWizardDataSource());
		if (wizardDatasource == null)
			return new SuggestionList();
		return ReportWizardPostActions.suggestFieldId(wizardDatasource.fetchMainTable(), wizardDatasource.fetchMainTable(), context.fieldValueStr(), null,
				new HashMap<>());
	}
	
	@GUIAction(id = "openDashboard")
	public GUIActionResult addMissingDashboardParameters(ActionContext actionContext) {
		// The internal URL is a place token with one key-value pair, dsh set to the current
		// dashboard id, and setInNewWindow makes it open in a separate window.
		GUIActionResult name = GUIActionResult.create()
			.internalUrl(PlaceTokens.tokenize("", new NaMaKeyValuePairsTokenizer.KeyValuePair("dsh", actionContext.getEntityId())));
		name.setInNewWindow(true);
		return name;
	}
	
	@GUIAction(id = "exportDashboardJson" , mustBeSaved = true)		
	public GUIActionResult exportDashboardJson(ActionContext context) {		
		// The JSON export is handed entirely to BIJsonExporter, built from this action's context.
		return new BIJsonExporter(context).export();							
	}
}
