package com.alrito.erp.kitchen;

import static com.alrito.erp.apps.common.AppsBackend.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrito.common.constants.ApplicationVersion;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.erp.apps.common.AppsBackend;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOUserNotification;
import com.alrito.modules.crm.contracts.entities.DTOKitchenNetConfiguration;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesOrder;
import com.alrito.stubs.hyperpay.HyperPayStandIn;

import java.net.http.HttpResponse;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;

class KitchenNetApplicationTest {

	static HyperPayStandIn hyperPay;
	static ConfigurableApplicationContext app;
	static String base;

	@BeforeAll
	static void start() throws Exception {
		hyperPay = new HyperPayStandIn(0);
		System.setProperty("hyperpay-test-url", hyperPay.url());
		AppsBackend.shareStore();
		app = SpringApplication.run(KitchenNetApplication.class, "--server.port=0", "--server.address=127.0.0.1");
		base = "http://127.0.0.1:" + ((WebServerApplicationContext) app).getWebServer().getPort();
		saveConfiguration();
	}

	@AfterAll
	static void stop() {
		app.close();
		hyperPay.stop();
	}

	/** The app configuration as the ERP saves it: HyperPay's credentials and the guest login customer. */
	private static void saveConfiguration() throws Exception {
		DTOCustomer guest = new DTOCustomer();
		guest.setCode("GUEST");
		DTOKitchenNetConfiguration configuration = new DTOKitchenNetConfiguration();
		configuration.setCode("KN");
		configuration.setHyperPayAccessToken("test-access-token");
		configuration.setHyperPayCardEntityId("card-entity");
		configuration.setDisableImagesShadow(true);
		configuration.setGuestLoginCustomer(EntityReferenceData.id("Customer", AppsBackend.save("Customer", guest)));
		AppsBackend.save("KitchenNetConfiguration", configuration);
	}

	@Test
	void answersVersionAndFetchesCustomerByMobile() throws Exception {
		String built = ApplicationVersion.class.getPackage().getImplementationVersion();
		assertNotNull(built, "the build writes the version into common's jar");
		assertEquals("{\"version\":\"" + built + "\"}", send("GET", base + "/api/customer/version", null).body());

		DTOCustomer customer = new DTOCustomer();
		customer.setCode("C1");
		customer.setContactInfo(new DTOContactInfo());
		customer.getContactInfo().setMobile("0555000111");
		AppsBackend.save("Customer", customer);

		HttpResponse<String> found = send("POST", base + "/api/customer/fetchCustomerByMobile/0555000111", null);
		assertEquals(200, found.statusCode(), found.body());
		assertTrue(found.body().contains("\"code\":\"C1\""), found.body());
		assertEquals(406, send("POST", base + "/api/customer/fetchCustomerByMobile/0500000000", null).statusCode());
	}

	@Test
	void refusesCustomerRoutesWithoutValidToken() throws Exception {
		assertEquals(401, send("POST", base + "/api/customer/sendSalesOrderOtp", null).statusCode());
		assertEquals(401, send("POST", base + "/api/payment/checkout", null).statusCode());
		assertEquals(401, send("POST", base + "/api/payment/checkout", "forged").statusCode());
	}

	@Test
	void newCustomerLogsInWithOtpChecksOutUnpaidAndLogsOut() throws Exception {
		HttpResponse<String> created = send("POST", base + "/api/customer/createNewCustomer", null,
				"{\"name1\":\"Sara\",\"mobile\":\"0555000333\"}");
		assertEquals(200, created.statusCode(), created.body());
		Matcher id = Pattern.compile("\"namaId\":\"([\\w-]+)\"").matcher(created.body());
		assertTrue(id.find(), created.body());
		assertTrue(send("POST", base + "/api/customer/fetchCustomerByMobile/0555000333", null).body().contains(id.group(1)));

		String token = AppsBackend.logIn(base + "/api/customer", id.group(1));
		HttpResponse<String> checkout = send("POST", base + "/api/payment/checkout", token);
		assertEquals(406, checkout.statusCode(), "a checkout without a brand fails");
		checkout = send("POST", base + "/api/payment/checkout", token, "{\"brand\":\"Visa\",\"amount\":12.345}");
		assertEquals(200, checkout.statusCode(), checkout.body());
		Matcher checkoutId = Pattern.compile("\"checkoutId\":\"(\\w+)\"").matcher(checkout.body());
		assertTrue(checkoutId.find(), checkout.body());
		HttpResponse<String> status = send("GET", base + "/api/payment/status/" + checkoutId.group(1) + "?brand=Visa", token);
		assertEquals(200, status.statusCode(), status.body());
		assertTrue(status.body().contains("\"paid\":false") && status.body().contains("\"amount\":\"12.35\""), status.body());

		String refreshed = AppsBackend.token(send("POST", base + "/api/customer/refreshCustomerToken", token));
		assertEquals(401, send("GET", base + "/api/payment/status/" + checkoutId.group(1) + "?brand=Visa", token).statusCode());
		assertEquals(200, send("GET", base + "/api/payment/status/" + checkoutId.group(1) + "?brand=Visa", refreshed).statusCode());
		assertEquals(200, send("POST", base + "/api/customer/revokeCustomerToken", refreshed).statusCode());
		assertEquals(401, send("POST", base + "/api/payment/checkout", refreshed).statusCode());
		assertEquals(406, send("POST", base + "/api/customer/refreshCustomerToken", refreshed).statusCode());
	}

	@Test
	void savedConfigurationIsReadBackAndItsGuestGetsATokenButMayNotPay() throws Exception {
		HttpResponse<String> config = send("GET", base + "/api/customer/fetchConfiguration", null);
		assertTrue(config.body().contains("\"disableImagesShadow\":true"), config.body());
		HttpResponse<String> guest = send("GET", base + "/api/customer/fetchGuestLoginCustomer", null);
		assertTrue(guest.body().contains("\"code\":\"GUEST\""), guest.body());
		HttpResponse<String> checkout = send("POST", base + "/api/payment/checkout", AppsBackend.token(guest),
				"{\"brand\":\"Visa\",\"amount\":1}");
		assertEquals(401, checkout.statusCode(), checkout.body());
	}

	@Test
	void employeeLogsInAndListsEntities() throws Exception {
		DTOUser user = new DTOUser();
		user.setLoginId("sales1");
		user.setPassword(ServerStringUtils.hash("secret"));
		String userId = AppsBackend.save("User", user);
		DTOCustomer customer = new DTOCustomer();
		customer.setCode("C9");
		AppsBackend.save("Customer", customer);

		assertEquals(406, send("POST", base + "/api/employee/login", null, "{\"username\":\"sales1\",\"password\":\"wrong\"}").statusCode());
		HttpResponse<String> login = send("POST", base + "/api/employee/login", null, "{\"username\":\"sales1\",\"password\":\"secret\"}");
		assertEquals(200, login.statusCode(), login.body());
		Matcher apiKey = Pattern.compile("\"apiKey\":\"(\\w+)\"").matcher(login.body());
		assertTrue(apiKey.find(), login.body());

		HttpResponse<String> list = send("POST", base + "/api/employee/listEntities", "Api-Key", apiKey.group(1),
				"{\"entityType\":\"Customer\"}");
		assertEquals(200, list.statusCode(), list.body());
		assertTrue(list.body().contains("\"code\":\"C9\""), list.body());
		AppsBackend.delete("User", userId);
		assertEquals(406, send("POST", base + "/api/employee/login", null, "{\"username\":\"sales1\",\"password\":\"secret\"}").statusCode(),
				"the User that the ERP deleted");
	}

	/** A customer saved through the ERP with the mobile; answers its id. */
	private static String customer(String mobile) throws Exception {
		DTOCustomer customer = new DTOCustomer();
		customer.setCode("C" + mobile);
		customer.setContactInfo(new DTOContactInfo());
		customer.getContactInfo().setMobile(mobile);
		return AppsBackend.save("Customer", customer);
	}

	/** A notification saved through the ERP for the owner; answers its id. */
	private static String notification(String ownerType, String ownerId, String subject) throws Exception {
		DTOUserNotification notification = new DTOUserNotification();
		notification.setOwner(EntityReferenceData.id(ownerType, ownerId));
		notification.setSubject(subject);
		notification.setSubmittedOn(new Date());
		return AppsBackend.save("UserNotification", notification);
	}

	private static String idOf(HttpResponse<String> saved) {
		assertEquals(200, saved.statusCode(), saved.body());
		Matcher id = Pattern.compile("\"namaId\":\"([\\w-]+)\"").matcher(saved.body());
		assertTrue(id.find(), saved.body());
		return id.group(1);
	}

	private static void refused(HttpResponse<String> answer, String message) {
		assertEquals(406, answer.statusCode(), answer.body());
		assertTrue(answer.body().contains(message), answer.body());
	}

	@Test
	void customersKeepEmailWishListNotificationsAndDeviceTokensUntilDeleted() throws Exception {
		String ann = customer("0555000501"), bob = customer("0555000502"), c = base + "/api/customer";
		String token = AppsBackend.logIn(c, ann);

		HttpResponse<String> email = send("POST", c + "/updateCustomerEmail", token, "{\"customerId\":\"" + ann + "\",\"email\":\"ann@example.com\"}");
		assertEquals(200, email.statusCode(), email.body());
		assertTrue(send("POST", c + "/fetchCustomerByMobile/0555000501", null).body().contains("\"email\":\"ann@example.com\""));
		refused(send("POST", c + "/updateCustomerEmail", token, "{\"customerId\":\"nobody\",\"email\":\"x@example.com\"}"),
				"No saved customer has this id");

		DTOInvItem item = new DTOInvItem();
		item.setCode("I501");
		String itemId = AppsBackend.save("InvItem", item);
		String wish = "{\"customerId\":\"" + ann + "\",\"itemId\":\"" + itemId + "\"}";
		assertEquals(200, send("POST", c + "/addToWishList", token, wish).statusCode());
		String annsList = "{\"entityType\":\"KitchenNetWishList\",\"customerId\":\"" + ann + "\"}";
		assertTrue(send("POST", c + "/listEntities", token, annsList).body().contains("\"favoriteItems\":[\"" + itemId + "\"]"));
		assertEquals("[]", send("POST", c + "/listEntities", token, "{\"entityType\":\"KitchenNetWishList\",\"customerId\":\"" + bob + "\"}").body());
		refused(send("POST", c + "/addToWishList", token, "{\"customerId\":\"" + ann + "\",\"itemId\":\"none\"}"), "No saved item has this id");
		assertEquals(200, send("POST", c + "/removeFromWishList", token, wish).statusCode());
		assertTrue(send("POST", c + "/listEntities", token, annsList).body().contains("\"favoriteItems\":[]"));

		String welcome = notification("Customer", ann, "Welcome");
		notification("Customer", ann, "Offer");
		notification("Customer", bob, "Other");
		String annsNotifications = "{\"customerId\":\"" + ann + "\",\"page\":0,\"pageSize\":10}";
		assertEquals("2", send("POST", c + "/fetchNotificationsCount", token, annsNotifications).body());
		HttpResponse<String> read = send("POST", c + "/readNotifications", token, annsNotifications);
		assertTrue(read.body().contains("Welcome") && read.body().contains("Offer") && !read.body().contains("Other"), read.body());
		assertEquals(200, send("POST", c + "/markNotificationsAsRead", token, "[\"" + welcome + "\"]").statusCode());
		assertEquals("1", send("POST", c + "/fetchNotificationsCount", token, annsNotifications).body());

		assertEquals(200, send("POST", c + "/updateDeviceTokens", token, "{\"customerId\":\"" + ann + "\",\"customerToken\":\"device-1\"}").statusCode());
		assertEquals("Device tokens of Customer " + ann + ": [device-1]", AppsBackend.lastLogged("Device tokens of Customer " + ann));

		assertEquals(200, send("POST", c + "/markCustomerAsDeleted/" + bob, token).statusCode());
		assertTrue(send("POST", c + "/fetchCustomerByMobile/0555000502", null).body().contains("\"customerDeleted\":true"));
	}

	@Test
	void customerSavesVisitsReviewAndReceiptsAndVerifiesSalesOrder() throws Exception {
		String ann = customer("0555000601"), c = base + "/api/customer";
		String token = AppsBackend.logIn(c, ann), customerRef = "{\"namaId\":\"" + ann + "\",\"entityType\":\"Customer\"}";

		String notice = idOf(send("POST", c + "/saveMnVisit", token, "{\"entityType\":\"MnNotice\",\"customer\":" + customerRef + ",\"remarks\":\"door hinge\"}"));
		assertTrue(send("POST", c + "/listEntities", token, "{\"entityType\":\"MnNotice\",\"customerId\":\"" + ann + "\"}").body().contains(notice));
		refused(send("POST", c + "/saveMnVisit", token, "{\"entityType\":\"MnNoSuchNotice\",\"customer\":" + customerRef + "}"),
				"No record class for MnNoSuchNotice");
		String review = "{\"entityType\":\"KitchenNetReview\",\"customer\":" + customerRef + ",\"relatedTo\":{\"namaId\":\"" + notice + "\",\"entityType\":\"MnNotice\"},\"rating\":4}";
		String reviewId = idOf(send("POST", c + "/saveKitchenReview", token, review));
		assertEquals(reviewId, idOf(send("POST", c + "/saveKitchenReview", token, review)), "one review a customer and record");

		String fromNotice = ",\"fromDoc\":{\"namaId\":\"" + notice + "\",\"entityType\":\"MnNotice\"}";
		HttpResponse<String> receipt = send("POST", c + "/saveElectronicReceipt", token, "{\"entityType\":\"ElectronicReceiptVoucher\",\"customer\":" + customerRef + ",\"amount\":150" + fromNotice + "}");
		idOf(receipt);
		assertTrue(receipt.body().contains("\"amount\":150.0"), receipt.body());
		HttpResponse<String> paid = send("POST", c + "/saveCrmVisitWithPayment", token,
				"{\"visit\":{\"entityType\":\"CRMVisit\",\"customer\":" + customerRef + "},\"receipt\":{\"entityType\":\"ElectronicReceiptVoucher\",\"customer\":" + customerRef + ",\"amount\":99}}");
		idOf(paid);
		assertTrue(paid.body().contains("\"paymentStatus\":\"Paid\"") && paid.body().matches(".*\"paymentReceipt\":\\{[^}]*\"namaId\":\"[\\w-]+\".*"), paid.body());

		DTOSalesOrder order = AppsBackend.newRecord("SalesOrder");
		order.setCode("SO601");
		order.setCustomer(EntityReferenceData.id("Customer", ann));
		String orderId = AppsBackend.save("SalesOrder", order);
		assertEquals(200, send("POST", c + "/sendSalesOrderOtp", token,
				"{\"salesOrder\":{\"id\":\"" + orderId + "\",\"entityType\":\"SalesOrder\"},\"customerId\":\"" + ann + "\"}").statusCode());
		assertTrue(AppsBackend.lastLogged("OTP of sales order " + orderId + " for customer " + ann).matches(".*: \\d{6}"));
		assertEquals(200, send("POST", c + "/verifySalesOrderByCustomer/" + orderId, token).statusCode());
		assertTrue(send("POST", c + "/listEntities", token, "{\"entityType\":\"SalesOrder\",\"customerId\":\"" + ann + "\"}").body()
				.contains("\"verified\":true"));
		refused(send("POST", c + "/verifySalesOrderByCustomer/none", token), "No saved sales order has this id");
	}

	@Test
	void customerSavesDesignWithoutAnswers() throws Exception {
		String ann = customer("0555000701"), c = base + "/api/customer";
		idOf(send("POST", c + "/saveKitchenDesign", AppsBackend.logIn(c, ann),
				"{\"entityType\":\"CRMQuestionair\",\"customer\":{\"namaId\":\"" + ann + "\",\"entityType\":\"Customer\"}}"));
	}

	@Test
	void employeeReadsNotificationsApprovesUpdatesOrdersAndSeesDashboardsChange() throws Exception {
		DTOUser user = new DTOUser();
		user.setLoginId("sales2");
		user.setPassword(ServerStringUtils.hash("secret2"));
		String userId = AppsBackend.save("User", user), e = base + "/api/employee";
		Matcher key = Pattern.compile("\"apiKey\":\"(\\w+)\"").matcher(
				send("POST", e + "/login", null, "{\"username\":\"sales2\",\"password\":\"secret2\"}").body());
		assertTrue(key.find());
		String apiKey = key.group(1), mine = "{\"userId\":\"" + userId + "\",\"page\":0,\"pageSize\":10}";

		String note = notification("User", userId, "Approve the offer");
		assertEquals("1", send("POST", e + "/fetchNotificationsCount", "Api-Key", apiKey, mine).body());
		HttpResponse<String> read = send("POST", e + "/readNotifications", "Api-Key", apiKey, mine);
		assertTrue(read.body().contains("Approve the offer") && read.body().contains(note), read.body());
		// asked as the user and as its employee, the notification is listed once
		String asBoth = send("POST", e + "/readNotifications", "Api-Key", apiKey, "{\"userId\":\"" + userId + "\",\"employeeId\":\"" + userId
				+ "\",\"page\":0,\"pageSize\":10}").body();
		assertEquals(1, asBoth.split(note, -1).length - 1, asBoth);
		assertEquals(200, send("POST", e + "/markNotificationsAsRead", "Api-Key", apiKey, "[\"" + note + "\"]").statusCode());
		assertEquals("0", send("POST", e + "/fetchNotificationsCount", "Api-Key", apiKey, mine).body());

		DTOSalesOrder order = AppsBackend.newRecord("SalesOrder");
		order.setCode("SO701");
		String orderId = AppsBackend.save("SalesOrder", order);
		assertEquals(200, send("POST", e + "/updateSalesOrderStatus", "Api-Key", apiKey,
				"{\"salesOrderId\":\"" + orderId + "\",\"status\":\"Delivered\"}").statusCode());
		assertTrue(send("POST", e + "/listEntities", "Api-Key", apiKey, "{\"entityType\":\"SalesOrder\"}").body().contains("\"status\":\"Delivered\""));
		refused(send("POST", e + "/updateSalesOrderStatus", "Api-Key", apiKey, "{\"salesOrderId\":\"none\",\"status\":\"Delivered\"}"),
				"No saved sales order has this id");
		// the approvals that wait are the saved records in their approval cycle, and a decision ends it
		DTOSalesOrder awaiting = AppsBackend.newRecord("SalesOrder");
		awaiting.setCode("SO702");
		awaiting.setInAprrovalCycle(true);
		String awaitingId = AppsBackend.save("SalesOrder", awaiting);
		assertEquals("1", send("POST", e + "/fetchApprovalsCount", "Api-Key", apiKey, mine).body());
		String approvals = send("POST", e + "/listApprovals", "Api-Key", apiKey, mine).body();
		assertTrue(approvals.contains("\"recordsSize\":1") && approvals.contains("\"approvedElementCode\":\"SO702\""), approvals);
		String approval = "{\"approvedElementEntity\":\"SalesOrder\",\"decision\":\"Approve\",\"approvedElementId\":\"";
		assertEquals("true", send("POST", e + "/submitApproval", "Api-Key", apiKey, approval + awaitingId + "\"}").body());
		assertEquals("0", send("POST", e + "/fetchApprovalsCount", "Api-Key", apiKey, mine).body());
		assertTrue(send("POST", e + "/listApprovals", "Api-Key", apiKey, mine).body().contains("\"recordsSize\":0"));
		assertEquals("false", send("POST", e + "/submitApproval", "Api-Key", apiKey, approval + orderId + "\"}").body());

		for (String dashboard : List.of("contracts", "maintenance", "measurements", "receipts", "rvRequests", "receiptVouchers", "reviews",
				"potentialCustomers", "dayVisits", "recommendedCustomers", "kitchenDesigns"))
			assertTrue(send("POST", e + "/" + dashboard + "Dashboard", "Api-Key", apiKey, "{}").body().contains("\"enLabel\":\"Records\""), dashboard);
		double before = dashboardCount(e, apiKey);
		AppsBackend.save("SalesOrder", AppsBackend.newRecord("SalesOrder"));
		assertEquals(before + 1, dashboardCount(e, apiKey));

		assertEquals(200, send("POST", e + "/updateDeviceTokens", "Api-Key", apiKey, "{\"userToken\":\"phone-1\"}").statusCode());
		assertEquals("Device tokens of User " + userId + ": [phone-1]", AppsBackend.lastLogged("Device tokens of User " + userId));
		assertEquals(200, send("POST", e + "/updateDeviceTokens", "Api-Key", apiKey, "{\"userToken\":\"phone-1\",\"remove\":true}").statusCode());
		assertEquals("Device tokens of User " + userId + ": []", AppsBackend.lastLogged("Device tokens of User " + userId));
	}

	private static double dashboardCount(String employeeRoutes, String apiKey) throws Exception {
		HttpResponse<String> dashboard = send("POST", employeeRoutes + "/contractsDashboard", "Api-Key", apiKey, "{}");
		Matcher value = Pattern.compile("\"value\":([\\d.]+)").matcher(dashboard.body());
		assertTrue(value.find(), dashboard.body());
		return Double.parseDouble(value.group(1));
	}
}
