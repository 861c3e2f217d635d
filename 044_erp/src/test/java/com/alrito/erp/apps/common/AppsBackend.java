package com.alrito.erp.apps.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.EntityOperationRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.specialserialization.ReflectionUtils;
import com.alrito.stubs.erpserver.InMemoryErpServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the app tests. The apps run on the README's back-end (stubs/erp-server, found on the test class path) over
 * a store folder (the setting erp.store); records go in through the entity service of a second stand-in over the same
 * store, as the ERP's GUI server saves them from its own JVM, and each OTP is read from the back-end's log.
 */
public class AppsBackend {

	private static final Logger BACKEND_LOG = Logger.getLogger("com.alrito.stubs.erpserver");
	private static final Map<String, String> otps = new ConcurrentHashMap<>();
	private static final List<String> logged = new CopyOnWriteArrayList<>();
	/** The ERP GUI server's back-end, set by shareStore. */
	private static ServiceUtility.Backend erpGui;

	static {
		BACKEND_LOG.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
				Matcher otp = Pattern.compile("OTP of customer (\\S+) .*: (\\d+)$").matcher(record.getMessage());
				if (otp.find())
					otps.put(otp.group(1), otp.group(2));
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	/** Before the app starts: a new store folder, which the app's back-end and the ERP GUI server's share. */
	public static void shareStore() throws Exception {
		System.setProperty("erp.store", Files.createTempDirectory(Path.of("target"), "erp-store").toString());
		erpGui = new InMemoryErpServer();
	}

	/** Saves the record as the ERP GUI server does and answers its id. */
	public static String save(String entityType, Object record) throws Exception {
		Object saved = erpGui.call(null, EntityService.class, entityType, null,
				EntityService.class.getMethod("saveDraft", SaveDraftRequest.class), new Object[] { new SaveDraftRequest<>(record) });
		return (String) ReflectionUtils.getFieldValue("id", ((GetResult<?>) saved).getData());
	}

	/** A new record of the entity type, as the ERP GUI server has the back-end make one before it is filled and saved. */
	@SuppressWarnings("unchecked")
	public static <T> T newRecord(String entityType) throws Exception {
		return (T) ((GetResult<?>) erpGui.call(null, EntityService.class, entityType, null, EntityService.class.getMethod("createNew",
				CreateNewRequest.class), new Object[] { new CreateNewRequest(entityType) })).getData();
	}

	/** Deletes the record as the ERP GUI server does. */
	public static void delete(String entityType, String id) throws Exception {
		erpGui.call(null, EntityService.class, entityType, null, EntityService.class.getMethod("delete", EntityOperationRequest.class),
				new Object[] { new EntityOperationRequest(entityType, id, null) });
	}

	/** The last OTP the back-end's log shows for the customer. */
	public static String otpOf(String customerId) {
		return otps.get(customerId);
	}

	/** The back-end's last log line that starts with the text; null when there is none. */
	public static String lastLogged(String start) {
		return logged.reversed().stream().filter(line -> line.startsWith(start)).findFirst().orElse(null);
	}

	/** Logs the saved customer in at the app's customer routes: an OTP is sent, then validated; answers the token. */
	public static String logIn(String customerRoutes, String customerId) throws Exception {
		HttpResponse<String> sent = send("POST", customerRoutes + "/sendOtpToCustomer", null, "{\"namaId\":\"" + customerId + "\"}");
		assertEquals(200, sent.statusCode(), sent.body());
		return token(send("POST", customerRoutes + "/validateOtp", null,
				"{\"customerId\":\"" + customerId + "\",\"otp\":\"" + otpOf(customerId) + "\"}"));
	}

	/** The customer token of a login answer. */
	public static String token(HttpResponse<String> login) {
		assertEquals(200, login.statusCode(), login.body());
		Matcher token = Pattern.compile("\"customerToken\":\"(\\w+)\"").matcher(login.body());
		assertEquals(true, token.find(), login.body());
		return token.group(1);
	}

	public static HttpResponse<String> send(String method, String url, String token) throws Exception {
		return send(method, url, token, "{}");
	}

	public static HttpResponse<String> send(String method, String url, String token, String json) throws Exception {
		return send(method, url, "Customer-Token", token, json);
	}

	public static HttpResponse<String> send(String method, String url, String header, String value, String json) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).method(method,
				HttpRequest.BodyPublishers.ofString(json)).header("Content-Type", "application/json");
		if (value != null)
			request.header(header, value);
		return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
	}
}
