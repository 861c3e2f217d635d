/*
 * Backs the BulkMessage form. The send action asks the core utilities service to run the chosen
 * notification against the saved message. A searcher filter limits the notification picker to
 * notifications that can be sent by hand for bulk messages.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.CustomizedGUIActionInfo;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.PerformActionReq;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "BulkMessage")
public class BulkMessagePostActions {

	/**
	 * mustBeSaved makes sure the record has an id before it is used as the target reference below.
	 */
	@GUIAction(id = "send", mustBeSaved = true, contextFields = { "notification", "id" })
	public GUIActionResult sendNotification(ActionContext actionContext, EntityReferenceData notification, String id) {
		// Without a notification there is nothing to run, so a resource-keyed failure message is
		// returned and the service is never called.
		if (ObjectChecker.isEmptyOrNull(notification))
			return new GUIActionResult().failure(NaMaText.resource("notificationFieldCanNotBeEmpty"));
		CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
		PerformActionReq req = new PerformActionReq();
		
		// The action info carries only the notification id, and the single target record is this
		// BulkMessage.
		req.setActionInfo(new CustomizedGUIActionInfo());
		req.getActionInfo().setNotificationId(notification.getId());
		List<EntityReferenceData> targetDoc = new ArrayList<>(); 
		targetDoc.add(new EntityReferenceData("BulkMessage", id, "", new Date()));
		req.setTargetRecords(targetDoc);
		// The flag asks the service to mark the bulk message as sent as part of the same request.
		req.setMarkBulkMessageAsSent(true);
		
		SendRequest<PerformActionReq> notificationReq = new SendRequest<PerformActionReq>(req);
		// The service's return value is not read; success is reported once the call returns.
		ws.runCustomAction(notificationReq);
		
		return GUIActionResult.success();
	}
	
	@SearcherContext(fieldId = "notification")
	public DTOCriteria filterTreasuryCashier(ActionContext actionContext) {
		// Both conditions must hold: the notification's entity is BulkMessage and it is flagged
		// for manual use.
		return DTOCriteriaBuilder.create()
				.field("notificationEntity").equal("BulkMessage").and()
				.field("useManually").equal(true).build();

	}
	
}
