/*
 * Opens a WizardFile record's wizard in a new window. Also suggests wizard classifications taken
 * from the templates of WizardClassificationSuggester.
 */
package com.alrito.basic.postactions;

import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.common.actions.WizardClassificationSuggester;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "WizardFile" })
public class WizardFilePostActions {

	@GUIAction(id = "goToWizard", mustBeSaved = true)
	public GUIActionResult goToWizard(ActionContext context) {
		// The URL prefix depends on the client, and the entity id is appended. For example, id 42
		// gives "/erp/vue.html#wizard:id/42", or "#/wizard?id=42" when the request comes from the
		// Vue client.
		String url = "/erp/vue.html#wizard:id/";
		if (context.fromVUe()) {
			url = "#/wizard?id=";
		}
		GUIActionResult result = GUIActionResult.create().internalUrl(url.concat(context.getEntityId()));
		result.setInNewWindow(true);
		return result;
	}

	@SuggestionProvider(fieldId = "accounts.wizardClassification")
	public SuggestionList suggestWizardClassification(ActionContext context) {
		SuggestionList list = new SuggestionList();
		// Each template becomes one suggestion. The list is then narrowed to entries matching the
		// field's current text.
		WizardClassificationSuggester.templates().forEach(l -> list.addItem(l.toSuggestItem()));
		return list.filter(context.fieldValueStr());
	}

}
