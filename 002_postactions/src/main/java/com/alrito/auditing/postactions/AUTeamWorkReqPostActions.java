/*
 * Serves the team work request form with two pieces. The first is an action that asks the auditing
 * utility service to create independence letters for the saved record and refreshes the form on
 * success. The second is a search filter that limits the independence letter group lookup to
 * groups of type AUIndependency.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.auditing.contracts.AUUtilityWS;

@ActionsClass(entityTypes = { "AUTeamWorkReq" })
public class AUTeamWorkReqPostActions {

	// mustBeSaved ensures the record has an id, because the service call identifies the request
	// only by that id.
	@GUIAction(id = "createIndependencyTest", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult createindependencyTest(ActionContext actionContext, String id) {
		AUUtilityWS client = ServiceUtility.getUtilityServiceClient(AUUtilityWS.class, "auditing");
		ServiceResponse response = client.createIndependencyLetters(new ByIdRequest("AUTeamWorkReq", id));

		// On failure, the service's Arabic and English messages are shown, and the form is not
		// refreshed.
		if (!response.getResult().isSucceded()) {
			return new GUIActionResult().failure(NaMaText.text(response.getResult().getArabicMessage(), response.getResult().getEnglishMessage()));
		}

		// The refresh reloads the form so that anything the service created becomes visible.
		return GUIActionResult.success().refresh();
	}

	@SearcherContext(fieldId = "indepenenceLetterGroup")
	public DTOCriteria filterIndependenceLetterGroup(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("AUIndependency").build();
	}

}
