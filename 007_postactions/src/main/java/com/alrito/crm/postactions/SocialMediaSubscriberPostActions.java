/*
 * Provides two GUI actions for a social media subscriber configuration. The lead update action
 * asks the user for a date range and sends it, with the record's id, to the CRM utility service to
 * sync leads, then shows either the service's message or its failure. The login action opens a
 * relative authentication page in a new window, passing the app id, page id and record id as query
 * parameters.
 */
package com.alrito.crm.postactions;

import com.alrito.common.ResultDTO;
import com.alrito.common.ServiceResponse;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.common.CRMUtilityWs;
import com.alrito.modules.crm.contracts.requests.DTOSocialMediaRequest;

import java.util.Date;

@ActionsClass(entityTypes = "SocialMediaSubscriberConfig")
public class SocialMediaSubscriberPostActions {
	
	/**
	 * questions makes the client ask for fromDate and toDate as date fields before the call;
	 * mustBeSaved ensures the record has an id to send.
	 */
	@GUIAction(id = "updateLeads", mustBeSaved = true, questions = {"fromDate","toDate"}, questionsMetadata = @GUIFields(fields = {
			@GuiField(id = "fromDate", type = FieldType.Date)  ,	
			@GuiField(id = "toDate", type = FieldType.Date)	
	}) )
	public GUIActionResult updateLeads(ActionContext actionContext, Date fromDate,Date toDate) {
		GUIActionResult result = new GUIActionResult();
		CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
		DTOSocialMediaRequest dto = new DTOSocialMediaRequest();
		dto.setSocialMediaSubscriberId(actionContext.getEntityId());
		dto.setFromDate(fromDate);
		dto.setToDate(toDate);
		ServiceResponse response = ws.syncAllLeads(new SendRequest(dto ));
		ResultDTO resultDTO = response.getResult();
		// A failed result is returned as a failure built from that same result, so the service's
		// own error reaches the user.
		if (resultDTO.isFailed()) {
			return result.failure(resultDTO);
		}
		// On success, the Arabic and English messages are shown together through NaMaText, and the
		// form is refreshed.
		return result.success(NaMaText.text(resultDTO.getArabicMessage(), resultDTO.getEnglishMessage())).refresh();
	}
	
	
	@GUIAction(id = "loginToFacebook", mustBeSaved = true,contextFields = {"appId","pageId"})
	public GUIActionResult loginToFacebook(ActionContext context, String appId, String pageId) {
		GUIActionResult result = new GUIActionResult();
		// The page receives the app id, the page id and this record's id as query parameters,
		// appended exactly as they are.
		String url = "facebook/facebookauth.html?facebookAppId=" + appId + "&pageId=" + pageId  +"&entityId=" +context.getEntityId() ;
		// the prefix marks the url to be opened in a new window
		result.internalOrExternalUrl("$$%%OpenInNewWindow%^^&#" + url);
		return result;
	}
	

}
