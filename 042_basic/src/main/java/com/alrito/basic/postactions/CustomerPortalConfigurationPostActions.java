/*
 * Suggests values for the defaultMobileCountry field of CustomerPortalConfiguration. Every country
 * from Countries.all() becomes an item with its code, Arabic name and English name, and the list
 * is then filtered by the text currently in the field.
 */
package com.alrito.basic.postactions;

import com.alrito.common.utilities.Countries;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "CustomerPortalConfiguration")
public class CustomerPortalConfigurationPostActions {

	@SuggestionProvider(fieldId = "defaultMobileCountry")
	public SuggestionList suggestDefaultMobileCountry(ActionContext context) {
		SuggestionList suggestions = new SuggestionList();
		for (Countries.Country country : Countries.all()) {
			suggestions.addItem(country.getCode(), country.getArabicName(), country.getEnglishName());
		}
		return suggestions.filter(context.fieldValueStr());
	}
	
}
