/*
 * Suggests the POS sales screen field IDs for a shortcut line, each labelled with its Arabic and
 * English translation and filtered by the text already in the field.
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

@ActionsClass(entityTypes = "NamaPOSShortcuts")
public class NamaPOSShortcutsPostAction {

	@SuggestionProvider(fieldId = "shortcuts.posScreenFieldID")
	public SuggestionList suggestFields(ActionContext context) {
		// Unlike the extra-filter suggestions, this list does not depend on any other field of the
		// record.
		List<String> data = POSSalesScreenFields.getFields();
		SuggestionList list = new SuggestionList();
		for (String cl : data) {
			list.addItem(new SuggestionProvidedItem(cl, TranslationUtil.translate(NaMaText.resource(cl), Language.Arabic),
					TranslationUtil.translate(NaMaText.resource(cl), Language.English)));
		}
		return list.filter(context.fieldValueStr());
	}

}
