/*
 * Keeps per-key counts of awaiting approvals and notifications in two static concurrent maps that
 * all instances and the static methods share, and goes to the core web service only when a needed
 * count is missing or negative. countApprovalsAndNotifications answers from the maps when no key
 * needs counting. Otherwise it calls the service and stores the first two values of its result.
 * handleEvent removes the cached entries of each employee named in an approval or notification
 * change event and pushes both updates to them, so their next request is counted afresh. A null
 * event or resetCache empties both maps.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.Triple;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.requests.ListApprovalsRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.server.GUIAsyncTasks;
import com.alrito.erp.gui.server.INotificationWebSocketController;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.eventbus.AggregatedFilter;
import com.alrito.eventbus.EventFilter;
import com.alrito.eventbus.EventIdFilter;
import com.alrito.eventbus.NaMaEvent2;
import com.alrito.eventbus.NaMaEventHandler;
import com.alrito.eventbus.NaMaEventUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApprovalAndNotificationsCountCache implements NaMaEventHandler {

	/**
	 * Keyed by employee ID only; a missing or negative value makes shouldCountApprovals ask for a
	 * service call.
	 */
	private static final ConcurrentHashMap<String, Long> approvalsCountMap = new ConcurrentHashMap<>();
	/**
	 * Holds employee IDs and user IDs side by side as keys, since both are written here from the
	 * same service result.
	 */
	private static final ConcurrentHashMap<String, Long> notificationsCountMap = new ConcurrentHashMap<>();
	private AggregatedFilter filter;

	public static boolean shouldCountApprovals(String employeeId) {
		// An empty or null ID never asks for a count, so it cannot force a service call on its
		// own.
		if (ObjectChecker.isEmptyOrNull(employeeId)) {
			return false;
		}
		return approvalsCountMap.get(employeeId) == null || approvalsCountMap.get(employeeId) < 0;
	}

	public static boolean shouldCountNotifications(String employeeId) {
		if (ObjectChecker.isEmptyOrNull(employeeId)) {
			return false;
		}
		return notificationsCountMap.get(employeeId) == null || ObjectChecker.toZeroIfNull(notificationsCountMap.get(employeeId)) < 0;
	}
	
	public static Triple<Long, Long, Long> countApprovalsAndNotifications(ListApprovalsRequest request) {
		// The cache path is taken only when none of the three checks asks for a count.
		if (!shouldCountApprovals(request.getEmployeeId()) && !shouldCountNotifications(request.getEmployeeId())
				&& !shouldCountNotifications(request.getUserId())) {
			Long notifications = 0L;
			// The employee key wins: when an employee ID is present, the user-ID entry is not read
			// at all.
			if (ObjectChecker.isNotEmptyOrNull(request.getEmployeeId())) {
				notifications = ObjectChecker.toZeroIfNull(notificationsCountMap.get(request.getEmployeeId()));
			} else if (request.getUserId() != null) {
				notifications += ObjectChecker.toZeroIfNull(notificationsCountMap.get(request.getUserId()));
			}
			Long apprvalsCount = 0L;
			if (ObjectChecker.isNotEmptyOrNull(request.getEmployeeId())) {
				apprvalsCount = approvalsCountMap.get(request.getEmployeeId());
			}
			// On the cache path the third value is always 0; only the service result fills it.
			return new Triple<Long, Long, Long>(apprvalsCount, notifications, 0l);
		} else {
			// Set on the request before the service call is made.
			request.setDoNotRememberLoginDimensions(true);
			CoreWS webService = ServiceUtility.getServiceClient(CoreWS.class);
			final GetResult<Triple<Long, Long, Long>> result = webService.countAwaitingApprovalsAndNotifications(request);
			// The first value is stored as the approval count and the second as the notification
			// count; the third is returned but not cached.
			if (ObjectChecker.isNotEmptyOrNull(request.getEmployeeId())) {
				approvalsCountMap.put(request.getEmployeeId(), result.getData().getX());
				notificationsCountMap.put(request.getEmployeeId(), result.getData().getY());
			}
			if (request.getUserId() != null) {
				notificationsCountMap.put(request.getUserId(), result.getData().getY());
			}
			return result.getData();
		}
	}

	@Override
	public void handleEvent(NaMaEvent2 event) {
		if (event == null) {
			approvalsCountMap.clear();
			notificationsCountMap.clear();
			return;
		}
		String strConcernedEmployees = event.getProperty("concernedEmployees");
		Map<?, ?> map;
		// Any other event ID goes to the notification map; the filter admits only "approvalChange"
		// and "notificationChange".
		if ("approvalChange".equals(event.getId())) {
			map = approvalsCountMap;
		} else {
			map = notificationsCountMap;
		}
		// The property is read as a comma-separated list of employee IDs.
		List<String> concernedEmployees = StringUtils.csvLineToList(strConcernedEmployees);
		for (String concernedEmployee : concernedEmployees) {
			map.remove(concernedEmployee);
			// Both pushes are sent for each employee, whichever map the entry was removed from.
			GUIAsyncTasks.webSocketController.get().pushApprovalToUser(concernedEmployee);
			GUIAsyncTasks.webSocketController.get().pushNotificationToUser(concernedEmployee);
		}
	}

	@Override
	public boolean isInterestedInEvent(NaMaEvent2 event) {
		return NaMaEventUtils.isEventInteresting(event, getFilter());
	}

	private EventFilter getFilter() {
		// Built on first use and then reused; it matches an event whose ID is either of the two
		// names.
		if (filter == null) {
			filter = AggregatedFilter.any(
					EventIdFilter.create("approvalChange"),
					EventIdFilter.create("notificationChange"));
		}
		return filter;
	}

	public static void resetCache() {
		approvalsCountMap.clear();
		notificationsCountMap.clear();
	}

}
