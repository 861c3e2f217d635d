package com.alrito.erp.gui.core.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.DTOUserSettings;
import com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration;
import com.alrito.modules.commonbasic.contracts.entities.DTOConfigEntry;
import com.alrito.contracts.common.dtos.requests.MobileAppUserSettings;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.core.server.actions.GCFieldManipulationUtility;
import com.alrito.erp.gui.core.shared.validation.PerformPostActionParameters;
import com.alrito.erp.gui.core.shared.validation.PostActionsResult;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.stubs.erpserver.InMemoryErpServer;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;


/** The web app in embedded Tomcat over the in-memory back-end stand-in, which refuses every licence. */
class GCWebServerTest {

	private static GCWebServer server;
	private static final HttpClient client = HttpClient.newHttpClient();

	@BeforeAll
	static void start() throws Exception {
		// The back-end stand-in, except for what it doesn't hold yet: the user's mobile settings and write integrators.
		InMemoryErpServer backEnd = new InMemoryErpServer();
		ServiceUtility.setBackend((module, service, entityType, dtoClass, method, args) -> switch (method.getName()) {
		case "fetchMobileAppUserSettings" -> new GetResult<>(new MobileAppUserSettings());
		case "handleIntegrator" -> new GetResult<Object>(":@:#true");
		default -> backEnd.call(module, service, entityType, dtoClass, method, args);
		});
		server = new GCWebServer(0);
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	private static HttpResponse<String> send(String path, String json) throws Exception {
		return send(client, path, json);
	}

	private static HttpResponse<String> send(HttpClient client, String path, String json) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.getPort() + path));
		if (json != null)
			request.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json));
		return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
	}

	/** Saves a record over /rpc as the browser client does, its fields given as JSON members; answers the saved record. */
	private static String saveOverRpc(String entityType, Class<?> dtoClass, String fields) throws Exception {
		HttpResponse<String> saved = send("/rpc/entity/saveDraft", "[{\"entityType\":\"" + entityType
				+ "\",\"data\":{\"actualClassName\":\"" + dtoClass.getName() + "\",\"valuesMap\":{" + fields + "}}}]");
		assertEquals(200, saved.statusCode(), saved.body());
		return saved.body();
	}

	/** Saves a user over /rpc with its login id and password and the given settings members. */
	private static String saveUser(String loginId, String password, String settings) throws Exception {
		return saveOverRpc("User", DTOUser.class, "\"code\":\"" + loginId + "\",\"loginId\":\"" + loginId
				+ "\",\"password\":\"" + ServerStringUtils.hash(password) + "\"," + settings);
	}

	private static String saveAdmin() throws Exception {
		return saveUser("admin", "pass", "\"settings\":{\"actualClassName\":\"" + DTOUserSettings.class.getName() + "\",\"valuesMap\":{}}");
	}

	private static String login(HttpClient client, String loginId, String password) throws Exception {
		return send(client, "/rpc/login/login", "[\"" + loginId + "\",\"" + password + "\",false,null,null]").body();
	}

	@Test
	void serverAnswersWithItsPagesAndMonitoringToALoggedInUser() throws Exception {
		HttpResponse<String> page = send("/view-users.html", null);
		assertEquals(200, page.statusCode());
		assertTrue(page.body().contains("<html"), page.body());
		assertEquals(404, send("/rpc/nosuch/call", "[]").statusCode());
		HttpResponse<String> anonymous = send("/monitoring", null);
		assertTrue(anonymous.body().contains("Your are not logged in"), anonymous.statusCode() + anonymous.body());
		HttpClient admin = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
		saveAdmin();
		login(admin, "admin", "pass");
		HttpResponse<String> monitoring = send(admin, "/monitoring", null);
		assertEquals(200, monitoring.statusCode());
		assertTrue(monitoring.body().contains("<html"), monitoring.body());
	}

	@Test
	void userSavedOverRpcIsFoundByIdWithItsSettings() throws Exception {
		Matcher id = Pattern.compile("\"id\":\"([^\"]+)\"").matcher(saveUser("clerk", "secret", "\"settings.userLevel\":\"clerks\""));
		assertTrue(id.find());
		String found = send("/rpc/entity/findByID", "[{\"entityType\":\"User\",\"id\":\"" + id.group(1) + "\"}]").body();
		assertTrue(found.contains("\"loginId\":\"clerk\"") && found.contains("\"userLevel\":\"clerks\""), found);
	}

	@Test
	void usersSavedOverRpcLogInWithTheirPasswordUnlessTheirLevelHasNoLicensedCount() throws Exception {
		saveAdmin();
		assertTrue(!login(client, "admin", "bad").contains("\"loggedIn\":true"));
		HttpResponse<String> admin = send("/rpc/login/login", "[\"admin\",\"pass\",false,null,null]");
		assertEquals(200, admin.statusCode(), admin.body());
		assertTrue(admin.body().contains("\"loggedIn\":true"), admin.body());
		// settings as a plain JSON object: no level, so no licensed count limits the user
		saveUser("walker", "pw", "\"settings\":{\"maxLoginSessions\":3}");
		assertTrue(login(client, "walker", "pw").contains("\"loggedIn\":true"));
		// a level by its dotted field id, which the licence gives no count
		saveUser("keeper", "pw", "\"settings.userLevel\":\"clerks\"");
		String unlicensed = login(client, "keeper", "pw");
		assertTrue(unlicensed.contains("Max Users Reached for level clerks"), unlicensed);
	}

	@Test
	void adminApiListsTheLoggedInUsersAndTheCachesOnlyToAnAdmin() throws Exception {
		assertTrue(send("/admin-api?op=users", null).body().contains("Only an administrator"));
		HttpClient admin = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
		saveAdmin();
		login(admin, "admin", "pass");
		String users = send(admin, "/admin-api?op=users", null).body();
		assertTrue(users.contains("\"ok\":true") && users.contains("\"loginId\":\"admin\""), users);
		String caches = send(admin, "/admin-api?op=caches", null).body();
		assertTrue(caches.contains("\"id\":\"User\",\"size\":"), caches);
		assertTrue(send(admin, "/admin-api?op=nosuch", null).body().contains("Unknown operation 'nosuch'"));
	}

	/** FreeItemGroup's policy: the price is kept and enabled under policy One, else zeroed and disabled. */
	@Test
	void fieldPostActionZeroesAndDisablesThePriceUnlessThePolicyIsOne() {
		PostActionsResult many = postGroupPolicy("All");
		assertEquals(0, BigDecimal.ZERO.compareTo(many.getPostActionResult().findValue("standardPrice")));
		assertEquals(WidgetState.Disabled, many.getFieldStateList().getStates().get(0).getState());
		PostActionsResult one = postGroupPolicy("One");
		assertNull(one.getPostActionResult().<Object>findValue("standardPrice"));
		assertEquals(WidgetState.Enabled, one.getFieldStateList().getStates().get(0).getState());
	}

	private static PostActionsResult postGroupPolicy(String policy) {
		HashMap<String, GenericValue> context = new HashMap<>();
		context.put("groupPolicy", new GenericValue("groupPolicy", policy));
		context.put("standardPrice", new GenericValue("standardPrice", new BigDecimal("5")));
		return new GCFieldManipulationUtility().gcPerformPostAction(new ServiceRequest(),
				new PerformPostActionParameters("FreeItemGroup", null, false, new GenericValue("groupPolicy", policy),
						null, context, null, null).fieldsToPrevalidate(List.of("standardPrice")));
	}

	@Test
	void mobileAppLogsInWithItsSettingsAndRefusesAnUnlicensedApp() throws Exception {
		saveAdmin();
		// the apps module's configuration: one mobile screen, saved offline, whose details are copied from another document
		saveOverRpc("ConfigEntry", DTOConfigEntry.class, "\"code\":\"apps\",\"propertyName\":\"apps\",\"value\":{\"actualClassName\":\""
				+ DTOAPPSConfiguration.class.getName() + "\",\"valuesMap\":{\"docOrFileConfigList\":[{\"mobileEntityType\":\"SalesOrder\","
				+ "\"allowSaveOffline\":true,\"copyDetailsFromDoc\":true}]}}");
		HttpResponse<String> login = send("/mobile?operation=mobileLogin&user=admin&pass=pass", null);
		String info = login.body();
		assertTrue(info.contains("\"loggedIn\":true"), login.headers() + info);
		// a wrong password ends in the back-end's refusal, which the app shows from the error header
		HttpResponse<String> wrong = send("/mobile?operation=mobileLogin&user=admin&pass=bad", null);
		assertTrue(wrong.headers().firstValue("nama-error-message").orElse("").contains("Wrong+user+name+or+password"), wrong.headers().toString());
		// the screen's flags from the back-end's mobile settings
		assertTrue(info.contains("\"offlineEntities\":[\"SalesOrder\"]"));
		assertTrue(info.contains("\"copyDetailsEntities\":[\"SalesOrder\"],\"editableEntities\":[]"));
		String unlicensed = send("/mobile?operation=testlogin&user=admin&pass=pass&appN=ess", null).body();
		assertTrue(unlicensed.contains("does not have licence"), unlicensed);
	}

	@Test
	void integratorRequestsAreAnsweredByTheBackEnd() throws Exception {
		saveAdmin();
		String read = send("/integrator?integrator=User&mode=read&loginId=admin", null).body();
		assertTrue(read.startsWith("[{\"id\":") && read.contains("\"code\":\"admin\""), read);
		assertTrue(!read.contains("keeper"), read);
		assertEquals(400, send("/integrator?integrator=NoSuchType&mode=read", null).statusCode());
		String write = send("/integrator?integrator=orders", null).body();
		assertTrue(write.contains("window.close();"), write);
	}
}
