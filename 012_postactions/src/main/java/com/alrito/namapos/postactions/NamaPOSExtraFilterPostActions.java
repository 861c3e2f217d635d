/*
 * Offers suggestions for the extra-filter field ID: the value of the document-type context field,
 * passed in as fieldValue, selects a list of reference field names, and each name becomes a
 * suggestion labelled with its Arabic and English translations.
 */
package com.alrito.namapos.postactions;

import com.alrito.common.constants.Language;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;

import java.util.List;

@ActionsClass(entityTypes = "NamaPOSExtraFilter")
public class NamaPOSExtraFilterPostActions {

	@SuggestionProvider(fieldId = "extraFilters.fieldID", contextFields = "extraFilters.documentType")
	public SuggestionList suggestSource(ActionContext context, String fieldValue) {
		List<String> data = POSClassFields.fetchReferenceFieldsFor(fieldValue);
		SuggestionList list = new SuggestionList();
		for (String cl : data) {
			list.addItem(new SuggestionProvidedItem(cl, TranslationUtil.translate(NaMaText.resource(cl), Language.Arabic),
					TranslationUtil.translate(NaMaText.resource(cl), Language.English)));
		}
		// The field's current text is passed to the list's filter, so the suggestions are narrowed
		// before they are returned.
		return list.filter(context.fieldValueStr());
	}

}
