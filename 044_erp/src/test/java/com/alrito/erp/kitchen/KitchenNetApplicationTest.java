package com.alrito.erp.kitchen;

import static com.alrito.erp.apps.common.AppsBackend.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.erp.apps.common.AppsBackend;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.crm.contracts.entities.DTOKitchenNetConfiguration;
import com.alrito.stubs.hyperpay.HyperPayStandIn;

import java.net.http.HttpResponse;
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
	/**
	 * The app's root URL: scheme, loopback host and the port the server actually bound, with no
	 * path; each test appends the full route.
	 */
	static String base;

	@BeforeAll
	static void start() throws Exception {
		hyperPay = new HyperPayStandIn(0);
		// Set before the app starts, so the property is already in place whenever the app looks it
		// up.
		System.setProperty("hyperpay-test-url", hyperPay.url());
		// Called before the app runs, because the tests save records through AppsBackend and
		// expect the app's routes to find them, as the customer saved just before
		// fetchCustomerByMobile shows.
		AppsBackend.shareStore();
		// Port 0 lets the embedded server take a free port, which base then reads back from the
		// running web server.
		app = SpringApplication.run(KitchenNetApplication.class, "--server.port=0", "--server.address=127.0.0.1");
		base = "http://127.0.0.1:" + ((WebServerApplicationContext) app).getWebServer().getPort();
		// Needs the app running; the configuration test reads back what is saved here.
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
		// The guest is saved first, so that its returned id can go into the configuration as a
		// Customer reference.
		configuration.setGuestLoginCustomer(EntityReferenceData.id("Customer", AppsBackend.save("Customer", guest)));
		AppsBackend.save("KitchenNetConfiguration", configuration);
	}

	@Test
	void answersVersionAndFetchesCustomerByMobile() throws Exception {
		// The version route echoes this property, which is set inside the test just before the
		// call.
		System.setProperty("application-version", "202612090955");
		assertEquals("{\"version\":\"202612090955\"}", send("GET", base + "/api/customer/version", null).body());

		DTOCustomer customer = new DTOCustomer();
		customer.setCode("C1");
		customer.setContactInfo(new DTOContactInfo());
		customer.getContactInfo().setMobile("0555000111");
		AppsBackend.save("Customer", customer);

		HttpResponse<String> found = send("POST", base + "/api/customer/fetchCustomerByMobile/0555000111", null);
		assertEquals(200, found.statusCode(), found.body());
		assertTrue(found.body().contains("\"code\":\"C1\""), found.body());
		// An unknown mobile is answered with 406, not 404.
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
		// The id may contain hyphens, so this pattern allows them, unlike the checkoutId pattern
		// below.
		Matcher id = Pattern.compile("\"namaId\":\"([\\w-]+)\"").matcher(created.body());
		assertTrue(id.find(), created.body());
		assertTrue(send("POST", base + "/api/customer/fetchCustomerByMobile/0555000333", null).body().contains(id.group(1)));

		String token = AppsBackend.logIn(base + "/api/customer", id.group(1));
		HttpResponse<String> checkout = send("POST", base + "/api/payment/checkout", token);
		// Without a body there is no brand, and the app refuses the checkout with 406.
		assertEquals(406, checkout.statusCode(), "a checkout without a brand fails");
		checkout = send("POST", base + "/api/payment/checkout", token, "{\"brand\":\"Visa\",\"amount\":12.345}");
		assertEquals(200, checkout.statusCode(), checkout.body());
		Matcher checkoutId = Pattern.compile("\"checkoutId\":\"(\\w+)\"").matcher(checkout.body());
		assertTrue(checkoutId.find(), checkout.body());
		HttpResponse<String> status = send("GET", base + "/api/payment/status/" + checkoutId.group(1) + "?brand=Visa", token);
		assertEquals(200, status.statusCode(), status.body());
		// The status shows the checkout unpaid, and the amount comes back with two decimals:
		// 12.345 is sent and 12.35 is expected.
		assertTrue(status.body().contains("\"paid\":false") && status.body().contains("\"amount\":\"12.35\""), status.body());

		String refreshed = AppsBackend.token(send("POST", base + "/api/customer/refreshCustomerToken", token));
		// Refreshing replaces the token: the old one now gets 401, while the refreshed one still
		// reads the status.
		assertEquals(401, send("GET", base + "/api/payment/status/" + checkoutId.group(1) + "?brand=Visa", token).statusCode());
		assertEquals(200, send("GET", base + "/api/payment/status/" + checkoutId.group(1) + "?brand=Visa", refreshed).statusCode());
		assertEquals(200, send("POST", base + "/api/customer/revokeCustomerToken", refreshed).statusCode());
		assertEquals(401, send("POST", base + "/api/payment/checkout", refreshed).statusCode());
		// After revocation the token is refused at checkout with 401, and a refresh with it fails
		// with 406 rather than 401.
		assertEquals(406, send("POST", base + "/api/customer/refreshCustomerToken", refreshed).statusCode());
	}

	@Test
	void savedConfigurationIsReadBackAndItsGuestGetsATokenButMayNotPay() throws Exception {
		HttpResponse<String> config = send("GET", base + "/api/customer/fetchConfiguration", null);
		assertTrue(config.body().contains("\"disableImagesShadow\":true"), config.body());
		HttpResponse<String> guest = send("GET", base + "/api/customer/fetchGuestLoginCustomer", null);
		assertTrue(guest.body().contains("\"code\":\"GUEST\""), guest.body());
		// The guest's response carries a token, yet checkout refuses it with 401 even with a valid
		// brand and amount.
		HttpResponse<String> checkout = send("POST", base + "/api/payment/checkout", AppsBackend.token(guest),
				"{\"brand\":\"Visa\",\"amount\":1}");
		assertEquals(401, checkout.statusCode(), checkout.body());
	}

	@Test
	void employeeLogsInAndListsEntities() throws Exception {
		DTOUser user = new DTOUser();
		user.setLoginId("sales1");
		// Stored as a hash, while the login below sends the plain text, so the app matches the
		// plain password against the hashed one.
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

		// The apiKey from the login is sent under the name Api-Key rather than as a customer
		// token.
		HttpResponse<String> list = send("POST", base + "/api/employee/listEntities", "Api-Key", apiKey.group(1),
				"{\"entityType\":\"Customer\"}");
		assertEquals(200, list.statusCode(), list.body());
		assertTrue(list.body().contains("\"code\":\"C9\""), list.body());
		AppsBackend.delete("User", userId);
		// The credentials that worked above are refused once the User is deleted, so the login
		// depends on the stored User.
		assertEquals(406, send("POST", base + "/api/employee/login", null, "{\"username\":\"sales1\",\"password\":\"secret\"}").statusCode(),
				"the User that the ERP deleted");
	}
}
