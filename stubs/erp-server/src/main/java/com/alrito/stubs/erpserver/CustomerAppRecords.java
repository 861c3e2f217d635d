// Part of the stand-in for the ERP's back-end (not in the project): the customer apps' calls that change or read saved
// records. No push-notification or SMS gateway is here: device tokens and sales-order OTPs are written to this stand-in's log.
package com.alrito.stubs.erpserver;

import static com.alrito.stubs.erpserver.InMemoryErpServer.fault;
import static com.alrito.stubs.erpserver.InMemoryErpServer.page;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import com.alrito.common.ServiceResponse;
import com.alrito.common.Triple;
import com.alrito.common.criteria.DTOFilledQuestionField;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.requests.ListApprovalsRequest;
import com.alrito.contracts.common.dtos.requests.ListRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListEntityResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.CustomerTokenRequest;
import com.alrito.eventbus.NaMaEvent2;
import com.alrito.eventbus.NaMaEventBus;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOUserNotification;
import com.alrito.modules.crm.contracts.common.KitNetSalesOrderOtpRequest;
import com.alrito.modules.crm.contracts.common.KitNetUpdateCustomerEmailRequest;
import com.alrito.modules.crm.contracts.common.KitNetUpdateSalesOrderStatusRequest;
import com.alrito.modules.crm.contracts.common.KitNetWishListRequest;
import com.alrito.modules.crm.contracts.common.KitchenDashboard;
import com.alrito.modules.crm.contracts.common.KitchenDashboardKpi;
import com.alrito.modules.crm.contracts.common.KitchenNetUtilityWs;
import com.alrito.modules.crm.contracts.common.KitchenNotificationsRequest;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetWishListLine;
import com.alrito.modules.crm.contracts.entities.DTOKitchenNetWishList;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesOrder;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ReflectionUtils;

/**
 * Over the saved records: a customer's e-mail and deletion mark; the customer's KitchenNetWishList (one a customer,
 * made with the first item); a SalesOrder's OTP (logged), its verification by the customer and its delivery status;
 * the UserNotification records of a customer or user (owner), counted, listed and marked read; the device tokens of a
 * customer or of the user of an api key (kept and logged); an employee's notifications and counts (the ApprovalDefinition
 * list "employeeReadNotifications"); the approvals that wait, the saved records in their approval cycle, counted and listed
 * (the ApprovalDefinition list "employeeApprovals") alike for every employee, as no approval definitions or steps are kept
 * here; the web tier's bell over the same records (the first five unread notifications and waiting approvals of a user and
 * employee, and those notifications marked read), with the events that tell it of their changes (notificationChange to a
 * notification's owner, approvalChange to every saved User and Employee); and the employee dashboards, each the count of
 * the saved records of its entity type (the day visits: today's CRMVisit records).
 */
final class CustomerAppRecords {

	private static final Logger LOG = Logger.getLogger(CustomerAppRecords.class.getName());
	static final String NOTIFICATION = "UserNotification";
	private static final Comparator<DTOUserNotification> NEWEST_FIRST = (a, b) -> CriteriaEvaluator.compare(b.getSubmittedOn(), a.getSubmittedOn());
	/** How many unread notifications and waiting approvals the bell lists. */
	private static final int TOP = 5;
	/** Dashboard method → the entity type whose records it counts. */
	private static final Map<String, String> DASHBOARDS = Map.ofEntries(Map.entry("fetchSalesOrderDashboard", "SalesOrder"),
			Map.entry("fetchMaintenanceDashboard", "MnNotice"), Map.entry("fetchMeasurementsDashboard", "CRMVisit"),
			Map.entry("fetchElectronicReceiptsDashboard", "ElectronicReceiptVoucher"), Map.entry("fetchRVRequestsDashboard", "RVRequest"),
			Map.entry("fetchReceiptVouchersDashboard", "ReceiptVoucher"), Map.entry("fetchReviewsDashboard", "KitchenNetReview"),
			Map.entry("fetchPotentialCustomersDashboard", "CRMPotential"), Map.entry("fetchDayVisitsDashboard", "CRMVisit"),
			Map.entry("fetchRecommendedCustomersDashboard", "Customer"), Map.entry("fetchKitchenDesignsDashboard", "CRMQuestionair"));
	private static final Set<String> SERVED = Set.of("updateCustomerEmail", "markCustomerAsDeleted", "addItemToWishList",
			"removeFromWishList", "sendSalesOrderOtp", "verifySalesOrderByCustomer", "updateSalesOrderStatus",
			"countUnreadCustomerNotifications", "fetchCustomerNotifications");
	private final SecureRandom random = new SecureRandom();
	private final InMemoryErpServer server;
	private final KitchenNetUtility kitchenNet;
	/** "Customer id" or "User id" → its device tokens. */
	private final Map<String, Set<String>> deviceTokens = new ConcurrentHashMap<>();

	CustomerAppRecords(InMemoryErpServer server, KitchenNetUtility kitchenNet) {
		this.server = server;
		this.kitchenNet = kitchenNet;
	}

	/** Whether the call is one of those worked out here. */
	static boolean serves(Class<?> service, String method) {
		return service == KitchenNetUtilityWs.class && (SERVED.contains(method) || DASHBOARDS.containsKey(method))
				|| service == BasicUtilityWS.class && method.matches("updateCustomerFCMDeviceTokens|updateFCMDeviceTokens|removeFCMMobileTokens")
				|| service == CoreWS.class && method.matches("markNotificationsAsReadByIds|countAwaitingApprovalsAndNotifications|markAsReadTop5Notification"
						+ "|listTop5Unread(Notifications|NotificationsWithExtraContent|Approvals)");
	}

	Object call(Method method, Object[] args) {
		String name = method.getName();
		Object data = args[0] instanceof SendRequest<?> send ? send.getData() : null;
		if (DASHBOARDS.containsKey(name))
			return new GetResult<>(dashboard(name));
		switch (name) {
		case "updateCustomerEmail":
			KitNetUpdateCustomerEmailRequest email = (KitNetUpdateCustomerEmailRequest) data;
			DTOCustomer customer = customer(email.getCustomerId());
			if (customer.getContactInfo() == null)
				customer.setContactInfo(new DTOContactInfo());
			customer.getContactInfo().setEmail(email.getEmail());
			return new GetResult<>(server.save("Customer", customer));
		case "markCustomerAsDeleted":
			DTOCustomer deleted = customer((String) data);
			deleted.setCustomerDeleted(true);
			server.save("Customer", deleted);
			break;
		case "addItemToWishList":
		case "removeFromWishList":
			wishList((KitNetWishListRequest) data, name.startsWith("add"));
			break;
		case "sendSalesOrderOtp":
			KitNetSalesOrderOtpRequest otpRequest = (KitNetSalesOrderOtpRequest) data;
			DTOSalesOrder order = salesOrder(otpRequest.getSalesOrder() == null ? null : otpRequest.getSalesOrder().getId());
			LOG.info("OTP of sales order " + order.getId() + " for customer " + (order.getCustomer() == null ? otpRequest.getCustomerId()
					: order.getCustomer().getId()) + ": " + String.format("%06d", random.nextInt(1_000_000)));
			break;
		case "verifySalesOrderByCustomer":
			DTOSalesOrder verified = salesOrder((String) data);
			verified.setAuthorizedByCustomer(true);
			server.save("SalesOrder", verified);
			break;
		case "updateSalesOrderStatus":
			KitNetUpdateSalesOrderStatusRequest status = (KitNetUpdateSalesOrderStatusRequest) data;
			DTOSalesOrder updated = salesOrder(status.getSalesOrderId());
			updated.setDelivStatus(status.getStatus());
			server.save("SalesOrder", updated);
			break;
		case "countUnreadCustomerNotifications":
			return new GetResult<>(unread((String) data));
		case "fetchCustomerNotifications":
			KitchenNotificationsRequest notifications = (KitchenNotificationsRequest) data;
			return new ListResult<>(page(notificationsOf(notifications.getCustomerId()), notifications.getPage(), notifications.getPageSize()));
		case "updateCustomerFCMDeviceTokens":
			CustomerTokenRequest token = (CustomerTokenRequest) data;
			keepDeviceToken("Customer " + customer(token.getCustomerId()).getId(), token.getToken(), Boolean.TRUE.equals(token.getRemove()));
			break;
		case "updateFCMDeviceTokens":
		case "removeFCMMobileTokens":
			keepDeviceToken("User " + userOf((ServiceRequest) args[0]), (String) data, name.startsWith("remove"));
			break;
		case "markNotificationsAsReadByIds":
			for (Object id : ((SendListRequest<?>) args[0]).getData())
				markRead((String) id);
			break;
		case "countAwaitingApprovalsAndNotifications":
			long unread = owners((ListApprovalsRequest) args[0]).stream().mapToLong(this::unread).sum();
			return new GetResult<>(new Triple<>((long) awaitingApproval().size(), unread, 0L));
		case "listTop5UnreadNotifications":
			return new ListResult<>(new ArrayList<>(topUnread((ListApprovalsRequest) args[0]).stream().map(DTOUserNotification::getSubject).toList()));
		case "listTop5UnreadNotificationsWithExtraContent":
			return new ListResult<>(new ArrayList<>(topUnread((ListApprovalsRequest) args[0]).stream().map(CustomerAppRecords::row).toList()));
		case "listTop5UnreadApprovals":
			return new ListResult<>(new ArrayList<>(page(awaitingApproval(), 0, TOP)));
		case "markAsReadTop5Notification":
			topUnread((ListApprovalsRequest) args[0]).forEach(notification -> markRead(notification.getId()));
			break;
		default:
			break;
		}
		return InMemoryErpServer.empty(method.getReturnType());
	}

	/**
	 * The ApprovalDefinition lists, a page of rows: an employee's notifications (question fields employee and userId), and
	 * the approvals that wait (every employee's the same, as no approval definitions or steps are kept here).
	 */
	ListEntityResult list(ListRequest request) {
		List<DTOTabularResult> rows = "employeeApprovals".equals(request.getListId()) ? awaitingApproval() : new ArrayList<>();
		// each owner once, as a notification has one owner: an employee that is also the user is not listed twice
		Set<String> owners = new LinkedHashSet<>();
		if ("employeeReadNotifications".equals(request.getListId()) && request.getQuestionFields() != null)
			for (DTOFilledQuestionField field : request.getQuestionFields())
				if (field.getValue() != null && !field.getValue().isEmpty())
					owners.add(field.getValue());
		for (String owner : owners)
			for (DTOUserNotification notification : notificationsOf(owner))
				rows.add(row(notification));
		ListEntityResult result = new ListEntityResult();
		ReflectionUtils.setProperty(result, "page", page(rows, request.getStartPage(), request.getPageSize()));
		ReflectionUtils.setProperty(result, "totalRecordsCount", (long) rows.size());
		ReflectionUtils.setProperty(result, "pageNumber", request.getStartPage());
		return result;
	}

	/**
	 * The saved records of every entity type that are in their approval cycle, each a row of its approval: id (the
	 * record's), approvedElement (its reference), and initiator, state, summary and nextStepSequence where it holds them.
	 */
	private List<DTOTabularResult> awaitingApproval() {
		List<DTOTabularResult> rows = new ArrayList<>();
		for (String entityType : server.entityTypes())
			for (Object record : server.records(entityType))
				if (record instanceof BaseEntityDTO entity && entity.isInAprrovalCycle()) {
					DTOTabularResult row = DTOTabularResult.of(entity, "id", "initiator", "state", "summary", "nextStepSequence");
					row.put("approvedElement", InMemoryErpServer.reference(entityType, entity));
					rows.add(row);
				}
		return rows;
	}

	/**
	 * Tells the event bus of a saved or deleted record, as it was and as it is (null where there is none): a notification's
	 * change to its owner (notificationChange), and the change of a record that is or was in its approval cycle to every
	 * saved User and Employee (approvalChange), as they all see the same waiting records; each in concernedEmployees.
	 */
	void changed(String entityType, Object before, Object after) {
		if (NOTIFICATION.equals(entityType) && (after != null ? after : before) instanceof DTOUserNotification notification
				&& notification.getOwner() != null)
			tell("notificationChange", notification.getOwner().getId());
		if (inCycle(before) || inCycle(after)) {
			List<String> employees = new ArrayList<>();
			for (String type : List.of("User", "Employee"))
				for (Object record : server.records(type))
					if (record instanceof BaseEntityDTO employee)
						employees.add(employee.getId());
			tell("approvalChange", String.join(",", employees));
		}
	}

	private static boolean inCycle(Object record) {
		return record instanceof BaseEntityDTO entity && entity.isInAprrovalCycle();
	}

	private static void tell(String event, String concernedEmployees) {
		NaMaEventBus.instance().fireEvent(new NaMaEvent2(event).property("concernedEmployees", concernedEmployees));
	}

	/** The request's user and employee, each once, as a notification has one owner: those whose notifications it counts. */
	private static Set<String> owners(ListApprovalsRequest request) {
		Set<String> owners = new LinkedHashSet<>();
		for (String owner : new String[] { request.getUserId(), request.getEmployeeId() })
			if (owner != null)
				owners.add(owner);
		return owners;
	}

	/** The first unread notifications of the request's owners, newest first, as many as the bell lists. */
	private List<DTOUserNotification> topUnread(ListApprovalsRequest request) {
		List<DTOUserNotification> unread = new ArrayList<>();
		for (String owner : owners(request))
			for (DTOUserNotification notification : notificationsOf(owner))
				if (notification.getViewedOn() == null)
					unread.add(notification);
		unread.sort(NEWEST_FIRST);
		return page(unread, 0, TOP);
	}

	/** A notification's row, as an employee's notification list and the bell show it. */
	private static DTOTabularResult row(DTOUserNotification notification) {
		return DTOTabularResult.of(notification, "id", "subject", "viewedOn", "submittedOn");
	}

	/**
	 * A copy of the saved notification with the id is marked read and saved in its place, as ApprovalFromURL saves a decision;
	 * one that is read already, or not saved, stays as it is.
	 */
	private void markRead(String id) {
		if (server.record(NOTIFICATION, id) instanceof DTOUserNotification notification && notification.getViewedOn() == null) {
			DTOUserNotification read = FlatObjectUtilies.cloneObject(notification);
			read.setViewedOn(new Date());
			server.save(NOTIFICATION, read);
		}
	}

	private DTOCustomer customer(String id) {
		if (!(server.record("Customer", id) instanceof DTOCustomer customer))
			throw fault("العميل غير موجود", "No saved customer has this id");
		return FlatObjectUtilies.cloneObject(customer);
	}

	private DTOSalesOrder salesOrder(String id) {
		if (!(server.record("SalesOrder", id) instanceof DTOSalesOrder order))
			throw fault("أمر البيع غير موجود", "No saved sales order has this id");
		return FlatObjectUtilies.cloneObject(order);
	}

	/** The item goes into, or out of, the customer's wish list; the list is made with its first item. */
	private void wishList(KitNetWishListRequest request, boolean add) {
		String customerId = customer(request.getCustomerId()).getId();
		if (add && server.record("InvItem", request.getItemId()) == null)
			throw fault("الصنف غير موجود", "No saved item has this id");
		DTOKitchenNetWishList wishList = null;
		for (Object record : server.records("KitchenNetWishList"))
			if (record instanceof DTOKitchenNetWishList saved && saved.getCustomer() != null && customerId.equals(saved.getCustomer().getId()))
				wishList = FlatObjectUtilies.cloneObject(saved);
		if (wishList == null && !add)
			return;
		if (wishList == null) {
			wishList = new DTOKitchenNetWishList();
			wishList.setCode(customerId);
			wishList.setCustomer(EntityReferenceData.id("Customer", customerId));
		}
		boolean listed = wishList.getFavoriteItems().removeIf(line -> line.getItem() != null && Objects.equals(line.getItem().getId(), request.getItemId()));
		if (add || listed) {
			if (add) {
				DTOKitchenNetWishListLine line = new DTOKitchenNetWishListLine();
				line.setItem(EntityReferenceData.id("InvItem", request.getItemId()));
				wishList.getFavoriteItems().add(line);
			}
			server.save("KitchenNetWishList", wishList);
		}
	}

	/** The notifications whose owner is the customer or user with the id, newest first. */
	private List<DTOUserNotification> notificationsOf(String ownerId) {
		List<DTOUserNotification> notifications = new ArrayList<>();
		for (Object record : server.records(NOTIFICATION))
			if (record instanceof DTOUserNotification notification && notification.getOwner() != null && ownerId != null
					&& ownerId.equals(notification.getOwner().getId()))
				notifications.add(FlatObjectUtilies.cloneObject(notification));
		notifications.sort(NEWEST_FIRST);
		return notifications;
	}

	private long unread(String ownerId) {
		return notificationsOf(ownerId).stream().filter(n -> n.getViewedOn() == null).count();
	}

	/** The id of the user of the request (its api key, else its login); the back-end's refusal when none has it. */
	private String userOf(ServiceRequest request) {
		DTOUser user = kitchenNet.user(request);
		if (user == null)
			throw fault("مفتاح الدخول غير صالح", "No user has this api key");
		return user.getId();
	}

	private void keepDeviceToken(String owner, String token, boolean remove) {
		if (token == null || token.isBlank())
			throw fault("رمز الجهاز مطلوب", "Device token is required");
		Set<String> tokens = deviceTokens.computeIfAbsent(owner, k -> new LinkedHashSet<>());
		synchronized (tokens) {
			if (remove)
				tokens.remove(token);
			else
				tokens.add(token);
			LOG.info("Device tokens of " + owner + ": " + tokens);
		}
	}

	/** The dashboard of the method: the count of the saved records of its entity type. */
	private KitchenDashboard dashboard(String method) {
		String entityType = DASHBOARDS.get(method);
		boolean today = method.equals("fetchDayVisitsDashboard");
		long count = server.records(entityType).stream().filter(record -> !today || record instanceof DocumentFileDTO document
				&& document.getValueDate() != null
				&& LocalDate.ofInstant(document.getValueDate().toInstant(), ZoneId.systemDefault()).equals(LocalDate.now())).count();
		KitchenDashboard dashboard = new KitchenDashboard();
		dashboard.setTitle(entityType);
		dashboard.setPeriod(today ? LocalDate.now().toString() : "all");
		KitchenDashboardKpi hero = new KitchenDashboardKpi();
		hero.setArLabel("عدد السجلات");
		hero.setEnLabel("Records");
		hero.setValue(count);
		dashboard.setHero(hero);
		return dashboard;
	}
}
