/*
 * Handles two actions on the GoPay configuration screen. The first checks the entered credentials
 * and sends them, with the URL type, to the delivery utility service. It then writes the returned
 * activity lines into the "goPayActivities" grid. The second sends the selected payment
 * notification ids to the basic utility service to be retried. Both build a request object, wrap
 * it in a SendRequest and get their service client from ServiceUtility, and neither keeps state
 * between calls.
 */
package com.alrito.basic.postactions;

import com.alrito.common.ResultDTO;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.basic.services.DeliveryUtilityWS;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.DTOGoPayActivityLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGoPayActivitiesRequest;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGoPayRequestLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = { "GoPayConfiguration" })
public class GoPayConfigurationPostAction {

	@GUIAction(id = "fetchActivitiesFromGoPay", contextFields = { "userName", "password", "goPayURLType" })
	public GUIActionResult fetchActivitiesFromGoPay(ActionContext context, String username, String password,
			String goPayURLType) {
		// The username is checked before the password, so when both are empty only the username
		// message is shown. goPayURLType is passed on without any check.
		if (ObjectChecker.isEmptyOrNull(username))
			return new GUIActionResult()
					.failure(ResultDTO.fail("يجب إدخال اسم المستخدم", "You must enter user name"));
		if (ObjectChecker.isEmptyOrNull(password))
			return new GUIActionResult().failure(ResultDTO.fail("يجب إدخال كلمة السر", "You must enter password"));
		DTOGoPayActivitiesRequest request = new DTOGoPayActivitiesRequest();
		request.setUserName(username);
		request.setPassword(password);
		request.setGoPayURLType(goPayURLType);
		DeliveryUtilityWS ws = ServiceUtility.getUtilityServiceClient(DeliveryUtilityWS.class);
		ListResult<DTOGoPayActivityLine> listResult = ws.fetchActivitiesFromGoPay(new SendRequest(request));
		// A failed remote result is returned as it is, so its messages reach the user. Only on
		// success is the list flattened under the grid id and pushed back as an updated value.
		if (listResult.getResult().isFailed()) {
			return new GUIActionResult().failure(listResult.getResult());
		}
		return new GUIActionResult().addUpdatedValues("goPayActivities", FlatObjectUtilies.processCollection(listResult.getList(), "goPayActivities"));
	}

	@GUIAction(id = "retryFailedPaymentNotifications", contextFields = "listViewSelectedIds", mustBeSaved = true)
	public GUIActionResult reTryFailedPaymentNotifications(ActionContext context, List<String> ids) {
		// An empty or null selection returns here, before any service client is created.
		if (ObjectChecker.isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		DTOGoPayRequestLine request = new DTOGoPayRequestLine();
		request.setPaymentNotificationIDs(ids);
		ws.retryPaymentNotification(new SendRequest(request));
		return new GUIActionResult();
	}

}
