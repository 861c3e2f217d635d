package com.alrito.erp.kitchen;

import static com.alrito.erp.apps.common.AppsBackend.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.erp.apps.common.AppsBackend;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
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
	static String base;

	@BeforeAll
	static void start() throws Exception {
		hyperPay = new HyperPayStandIn(0);
		System.setProperty("hyperpay-test-url", hyperPay.url());
		AppsBackend backend = AppsBackend.install();
		backend.configuration.setHyperPayAccessToken("test-access-token");
		backend.configuration.setHyperPayCardEntityId("card-entity");
		app = SpringApplication.run(KitchenNetApplication.class, "--server.port=0", "--server.address=127.0.0.1");
		base = "http://127.0.0.1:" + ((WebServerApplicationContext) app).getWebServer().getPort();
	}

	@AfterAll
	static void stop() {
		app.close();
		hyperPay.stop();
	}

	@Test
	void answersVersionAndFetchesCustomerByMobile() throws Exception {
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
		assertEquals(406, send("POST", base + "/api/customer/fetchCustomerByMobile/0500000000", null).statusCode());
	}

	@Test
	void refusesCustomerRoutesWithoutValidToken() throws Exception {
		assertEquals(401, send("POST", base + "/api/customer/sendSalesOrderOtp", null).statusCode());
		assertEquals(401, send("POST", base + "/api/payment/checkout", null).statusCode());
		assertEquals(401, send("POST", base + "/api/payment/checkout", "forged").statusCode());
	}

	@Test
	void hyperPayCheckoutComesBackUnpaid() throws Exception {
		HttpResponse<String> checkout = send("POST", base + "/api/payment/checkout", AppsBackend.VALID_TOKEN);
		assertEquals(406, checkout.statusCode(), "a checkout without a brand fails");

		checkout = send("POST", base + "/api/payment/checkout", AppsBackend.VALID_TOKEN,
				"{\"brand\":\"Visa\",\"amount\":12.345}");
		assertEquals(200, checkout.statusCode(), checkout.body());
		Matcher id = Pattern.compile("\"checkoutId\":\"(\\w+)\"").matcher(checkout.body());
		assertTrue(id.find(), checkout.body());

		HttpResponse<String> status = send("GET", base + "/api/payment/status/" + id.group(1) + "?brand=Visa",
				AppsBackend.VALID_TOKEN);
		assertEquals(200, status.statusCode(), status.body());
		assertTrue(status.body().contains("\"paid\":false") && status.body().contains("\"amount\":\"12.35\""), status.body());
	}
}
