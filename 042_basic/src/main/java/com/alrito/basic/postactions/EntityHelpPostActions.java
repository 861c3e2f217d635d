/*
 * Provides lookups and one action for the EntityHelp screen. It suggests field ids of the chosen
 * entity type or entity list, and keys from a bundled message file for error-message help. The
 * action asks the basic utility service to fetch and save the system helps.
 */
package com.alrito.basic.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.MessageTranslatorFromFile;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;

import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "EntityHelp")
public class EntityHelpPostActions {

	@SuggestionProvider(fieldId = "details.fieldID", contextFields = { "details.forType", "details.forTypeList" })
	public SuggestionList suggestFieldIds(ActionContext context, String forType, EntityReferenceData entityList) {
		// Unlike the DocumentTerm suggestions, this passes the entity list from
		// details.forTypeList along with details.forType.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, entityList, context, new FieldType[0]);
	}

	@SuggestionProvider(fieldId = "errorMsgsHelp.errorMsg")
	public SuggestionList suggestErrorMsg(ActionContext context) {
		String inputValue = context.fieldValueStr();
		// Loads text/cmn-ar-msg.properties from the classpath on every call and suggests its keys.
		MessageTranslatorFromFile messageTranslatorFromFile = MessageTranslatorFromFile.fromClassPathMessagesFile("text/cmn-ar-msg.properties", 0l);
		List<String> errorMsgs = messageTranslatorFromFile.getKeys();
		// When text is typed, a key is kept only if it contains that text, ignoring case; "amount"
		// keeps "InvalidAmount". Empty input suggests every key.
		if (ObjectChecker.isNotEmptyOrNull(inputValue))
			errorMsgs = errorMsgs.stream().filter(l -> l.toLowerCase().contains(inputValue.toLowerCase())).collect(Collectors.toList());

		return SuggestionList.fromItems(errorMsgs);
	}

	@GUIAction(id = "readSystemEntityHelps")
	public GUIActionResult readSystemEntityHelps(ActionContext context) {
		// The result is returned as created after the service call, with nothing set on it.
		GUIActionResult result = new GUIActionResult();		
		BasicUtilityWS basicUtilityWS = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
		basicUtilityWS.fetchAndSaveSystemHelps(new ServiceRequest());			
		return result;
	}
}
