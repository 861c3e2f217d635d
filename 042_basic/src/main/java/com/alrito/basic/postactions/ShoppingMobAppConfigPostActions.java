/*
 * Offers country suggestions for the shopping mobile app config. Each request fetches the country
 * code list from the basic utility web service. The list is then filtered with the text currently
 * in the field.
 */
package com.alrito.basic.postactions;

import com.alrito.common.constants.taxauthority.TaxAuthorityTypesCodeLinks;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;

@ActionsClass(entityTypes = "ShoppingMobAppConfig")
public class ShoppingMobAppConfigPostActions {

	@SuggestionProvider(fieldId = "country")
	public SuggestionList suggestCountry(ActionContext context) {
		SuggestionList list = new SuggestionList();

		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// The list is fetched again on every call; nothing is cached here.
		list.setSuggestions(ws.suggestTaxAuthCodes(new SendRequest(TaxAuthorityTypesCodeLinks.countryCodesLink(true))).getList());

		return list.filter(context.fieldValueStr());
	}
}
