package com.alrito.erp.unitedpharma;

import static com.alrito.erp.apps.common.AppsBackend.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.erp.apps.common.AppsBackend;
import com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.details.DTOAPPMobileDocOrFileConfig;
import com.alrito.modules.commonbasic.contracts.entities.DTOConfigEntry;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOUserNotification;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;

import java.net.http.HttpResponse;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;

class UnitedPharmaApplicationTest {

	static ConfigurableApplicationContext app;
	static String base;

	@BeforeAll
	static void start() throws Exception {
		AppsBackend.shareStore();
		app = SpringApplication.run(UnitedPharmaApplication.class, "--server.port=0", "--server.address=127.0.0.1");
		base = "http://127.0.0.1:" + ((WebServerApplicationContext) app).getWebServer().getPort() + "/api/pharma/customer";
	}

	@AfterAll
	static void stop() {
		app.close();
	}

	@Test
	void answersVersionAndFetchesCustomerByMobile() throws Exception {
		assertEquals(200, send("GET", base + "/version", null).statusCode());

		DTOCustomer customer = new DTOCustomer();
		customer.setCode("C1");
		customer.setContactInfo(new DTOContactInfo());
		customer.getContactInfo().setMobile("0555000222");
		AppsBackend.save("Customer", customer);

		HttpResponse<String> found = send("POST", base + "/fetchCustomerByMobile/0555000222", null);
		assertEquals(200, found.statusCode(), found.body());
		assertTrue(found.body().contains("\"code\":\"C1\""), found.body());
		assertEquals(406, send("POST", base + "/fetchCustomerByMobile/0500000000", null).statusCode());
	}

	@Test
	void refusesCustomerRoutesWithoutValidToken() throws Exception {
		assertEquals(401, send("POST", base + "/countUnreadNotifications", null).statusCode());
		assertEquals(401, send("POST", base + "/countUnreadNotifications", "forged").statusCode());
	}

	@Test
	void customerLogsInWithOtpOnceReadsNotificationsAndLogsOut() throws Exception {
		DTOCustomer saved = new DTOCustomer();
		saved.setContactInfo(new DTOContactInfo());
		saved.getContactInfo().setMobile("0555000444");
		String id = AppsBackend.save("Customer", saved);
		assertEquals(406, send("POST", base + "/sendOtpToCustomer", null, "{\"mobile\":\"0500000000\"}").statusCode(),
				"no customer has this mobile");

		assertEquals(200, send("POST", base + "/sendOtpToCustomer", null, "{\"mobile\":\"0555000444\"}").statusCode());
		String otp = AppsBackend.otpOf(id);
		String wrong = otp.equals("000000") ? "000001" : "000000";
		assertEquals(406, send("POST", base + "/validateOtp", null, "{\"customerId\":\"" + id + "\",\"otp\":\"" + wrong + "\"}").statusCode());
		assertEquals(406, send("POST", base + "/validateOtp", null, "{\"customerId\":\"" + id + "\",\"otp\":\"" + otp + "\"}").statusCode(),
				"an OTP is checked once");

		String token = AppsBackend.logIn(base, id);
		HttpResponse<String> count = send("POST", base + "/countUnreadNotifications", token);
		assertEquals(200, count.statusCode(), count.body());
		String refreshed = AppsBackend.token(send("POST", base + "/refreshCustomerToken", token));
		assertEquals(401, send("POST", base + "/countUnreadNotifications", token).statusCode());
		assertEquals(200, send("POST", base + "/countUnreadNotifications", refreshed).statusCode());
		send("POST", base + "/revokeCustomerToken", refreshed);
		assertEquals(401, send("POST", base + "/countUnreadNotifications", refreshed).statusCode());
	}

	@Test
	void customerSavesInvoiceAsConfiguredSalesInvoiceAndReadsNotifications() throws Exception {
		DTOAPPMobileDocOrFileConfig invoices = new DTOAPPMobileDocOrFileConfig();
		invoices.setMobileEntityType("PharmaInvoice");
		invoices.setEntityType("SalesInvoice");
		DTOAPPSConfiguration apps = new DTOAPPSConfiguration();
		apps.getDocOrFileConfigList().add(invoices);
		DTOConfigEntry entry = new DTOConfigEntry();
		entry.setCode("apps");
		entry.setPropertyName("apps");
		entry.setValue(apps);
		AppsBackend.save("ConfigEntry", entry);
		DTOInvItem item = new DTOInvItem();
		item.setCode("P1");
		String itemId = AppsBackend.save("InvItem", item);
		DTOCustomer customer = new DTOCustomer();
		customer.setCode("C555");
		String customerId = AppsBackend.save("Customer", customer);
		String token = AppsBackend.logIn(base, customerId);

		HttpResponse<String> saved = send("POST", base + "/saveSCDocument", token, "{\"mobileEntityType\":\"PharmaInvoice\",\"lines\":[{\"namaId\":\""
				+ itemId + "\",\"quantity\":2,\"unit\":{\"namaId\":\"box\"}}]}");
		assertEquals(200, saved.statusCode(), saved.body());
		Matcher id = Pattern.compile("\"namaId\":\"([\\w-]+)\"").matcher(saved.body());
		assertTrue(id.find(), saved.body());
		HttpResponse<String> listed = send("POST", base + "/listEntities", token, "{\"entityType\":\"SalesInvoice\"}");
		assertTrue(listed.body().contains(id.group(1)), listed.body());
		HttpResponse<String> empty = send("POST", base + "/saveSCDocument", token, "{\"mobileEntityType\":\"PharmaInvoice\",\"lines\":[]}");
		assertEquals(406, empty.statusCode());
		assertTrue(empty.body().contains("Document must have at least one line"), empty.body());

		DTOUserNotification notification = new DTOUserNotification();
		notification.setOwner(EntityReferenceData.id("Customer", customerId));
		notification.setSubject("Your invoice");
		notification.setSubmittedOn(new Date());
		String notificationId = AppsBackend.save("UserNotification", notification);
		assertEquals("1", send("POST", base + "/countUnreadNotifications", token).body());
		assertEquals(200, send("POST", base + "/markNotificationsAsRead", token, "[\"" + notificationId + "\"]").statusCode());
		assertEquals("0", send("POST", base + "/countUnreadNotifications", token).body());
		assertTrue(send("POST", base + "/listNotifications", token).body().contains("\"read\":true"));
	}
}
