package com.alrito.erp.gui.core.server.websockets;

import java.util.List;

import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.server.INotificationWebSocketController;
import com.alrito.eventbus.NaMaEvent2;

/**
 * Sends a user's task results, the changes of the user's approvals and notifications and the count of unread chats
 * to that user's open WebSocket sessions, as events: taskProgress (results), approvalChange, notificationChange and
 * chatUnread (count).
 */
public class NotificationWebSocketController implements INotificationWebSocketController {

	@Override
	public void pushTaskProgressToUser(String userId, List<GUIActionResult> progressDesc) {
		push(userId, new NaMaEvent2("taskProgress").property("results", progressDesc));
	}

	@Override
	public void pushApprovalToUser(String userId) {
		push(userId, new NaMaEvent2("approvalChange"));
	}

	@Override
	public void pushNotificationToUser(String userId) {
		push(userId, new NaMaEvent2("notificationChange"));
	}

	@Override
	public void pushChatUnreadToUser(String userId, int numberOfUnreadChat) {
		push(userId, new NaMaEvent2("chatUnread").property("count", numberOfUnreadChat));
	}

	private static void push(String userId, NaMaEvent2 event) {
		NamaEndPointCacheUtil.listOpenedUserSessionHandlers(userId).forEach(handler -> handler.handleEvent(event));
	}
}
