/*
 * Gives the TranslationOverRider screen an action that makes the core service reset its server
 * settings, and a suggestion provider for the line ids of translations.
 */
package com.alrito.basic.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;

import java.util.ArrayList;

@ActionsClass(entityTypes = { "TranslationOverRider" })
public class TranslationOverRiderPostActions {
	@GUIAction(id = "reloadTranslations")
	public GUIActionResult reloadTranslations(ActionContext actionContext) {
		GUIActionResult result = new GUIActionResult();
		CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
		coreWS.resetServerSettings(new SendRequest());
		return result;
	}

	@SuggestionProvider(fieldId = "translations.lineID", contextFields = { "translations.forType", "translations.entityTypeList" })
	public SuggestionList suggestLineId( ActionContext context, String entityType, EntityReferenceData entityListRef) {
		EntityFieldIdsSuggestionUtil.FieldSuggestionParamaters params = new EntityFieldIdsSuggestionUtil.FieldSuggestionParamaters(entityType, entityListRef,
				context, new ArrayList<String>(), null);
		params.setAddDiscussionFields(true);
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(params);
	}
}
