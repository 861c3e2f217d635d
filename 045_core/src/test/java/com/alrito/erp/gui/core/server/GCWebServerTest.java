package com.alrito.erp.gui.core.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.DTOUserSettings;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.details.DTOAPPMobileDocOrFileConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGlobalConfigInfo;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.IntegratorRequest;
import com.alrito.contracts.common.dtos.requests.MobileAppUserSettings;
import com.alrito.contracts.common.dtos.results.DTOCacheDescription;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.erp.gui.core.server.actions.GCFieldManipulationUtility;
import com.alrito.erp.gui.core.shared.validation.PerformPostActionParameters;
import com.alrito.erp.gui.core.shared.validation.PostActionsResult;
import com.alrito.specialserialization.ReflectionUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.stubs.erpserver.InMemoryErpServer;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.gui.core.shared.validation.RPCFlatObjectRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import jakarta.servlet.http.HttpServletRequest;

/** The web app in embedded Tomcat over the in-memory back-end stand-in, which refuses every licence. */
class GCWebServerTest {

	private static GCWebServer server;
	private static final HttpClient client = HttpClient.newHttpClient();

	@BeforeAll
	static void start() throws Exception {
		InMemoryErpServer backEnd = new InMemoryErpServer();
		ServiceUtility.setBackend((module, service, entityType, dtoClass, method, args) -> {
			Object answer = answer(method, args);
			return answer != null ? answer : backEnd.call(module, service, entityType, dtoClass, method, args);
		});
		server = new GCWebServer(0);
	}

	/** What the back-end holds beyond saved entities: the basic and apps settings, the user's mobile settings, caches, integrators. */
	private static Object answer(Method method, Object[] args) {
		switch (method.getName()) {
		case "readConfiguration":
			Object module = ((SendRequest<?>) args[0]).getData();
			if (method.getDeclaringClass() != ModuleWS.class || !List.of("basic", "apps").contains(module))
				return null;
			if (module.equals("apps")) {
				// one mobile screen, saved offline, whose details are copied from another document
				DTOAPPMobileDocOrFileConfig line = new DTOAPPMobileDocOrFileConfig();
				line.setMobileEntityType("SalesOrder");
				line.setAllowSaveOffline(true);
				line.setCopyDetailsFromDoc(true);
				DTOAPPSConfiguration apps = new DTOAPPSConfiguration();
				apps.getDocOrFileConfigList().add(line);
				return new GetResult<Object>(apps);
			}
			DTOGlobalConfig config = new DTOGlobalConfig();
			config.setInfo(new DTOGlobalConfigInfo());
			return new GetResult<Object>(config);
		case "fetchMobileAppUserSettings":
			return new GetResult<>(new MobileAppUserSettings());
		case "readCaches":
			DTOCacheDescription cache = new DTOCacheDescription();
			ReflectionUtils.setProperty(cache, "cacheId", "items");
			ReflectionUtils.setProperty(cache, "cacheSize", 3);
			return new ListResult<>(List.of(cache));
		case "handleReadIntegrator":
			IntegratorRequest read = (IntegratorRequest) ((SendRequest<?>) args[0]).getData();
			return new GetResult<Object>("{\"integrator\":\"" + read.getIntegratorId() + "\",\"parameters\":"
					+ read.getParameters().size() + "}");
		case "handleIntegrator":
			return new GetResult<Object>(":@:#true");
		default:
			return null;
		}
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

	/** Saves a user through GCEntityServiceImpl, on this thread with a request that has no session. */
	private static BaseEntityDTO saveUser(String loginId, String password) {
		HttpServletRequest noSession = (HttpServletRequest) Proxy.newProxyInstance(GCWebServerTest.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) -> method.getReturnType() == int.class ? 0
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		CommonServerUtils.setCurrentHTTPRequest(noSession);
		CommonServerUtils.setCurrentServiceRequest(new ServiceRequest());
		DTOUser user = new DTOUser();
		user.setCode(loginId);
		user.setLoginId(loginId);
		user.setPassword(ServerStringUtils.hash(password));
		// A user level with no licensed count for it: the licence allows no user of that level.
		user.setSettings(new DTOUserSettings());
		user.getSettings().setUserLevel("clerks");
		return new GCEntityServiceImpl()
				.saveDraftReal(new RPCFlatObjectRequest("User", FlatObjectUtilies.createFlatObject(user))).getData();
	}

	@Test
	void serverAnswersWithItsPages() throws Exception {
		HttpResponse<String> page = send("/view-users.html", null);
		assertEquals(200, page.statusCode());
		assertTrue(page.body().contains("<html"), page.body());
		assertEquals(404, send("/rpc/nosuch/call", "[]").statusCode());
	}

	@Test
	void entitySavedThroughTheServiceIsFoundById() {
		BaseEntityDTO saved = saveUser("clerk", "secret");
		BaseEntityDTO found = new GCEntityServiceImpl().findByIDReal(new FindByIDRequest("User", saved.getId())).getData();
		assertEquals("clerk", ((DTOUser) found).getLoginId());
	}

	@Test
	void adminLogsInThroughTheFrontServletWithoutLicence() throws Exception {
		saveUser("admin", "pass");
		HttpResponse<String> wrong = send("/rpc/login/login", "[\"admin\",\"bad\",false,null,null]");
		assertTrue(!wrong.body().contains("\"loggedIn\":true"), wrong.body());
		HttpResponse<String> admin = send("/rpc/login/login", "[\"admin\",\"pass\",false,null,null]");
		assertEquals(200, admin.statusCode(), admin.body());
		assertTrue(admin.body().contains("\"loggedIn\":true"), admin.body());
		saveUser("keeper", "pw");
		HttpResponse<String> unlicensed = send("/rpc/login/login", "[\"keeper\",\"pw\",false,null,null]");
		assertTrue(unlicensed.body().contains("Max Users Reached"), unlicensed.body());
	}

	@Test
	void adminApiListsTheLoggedInUsersAndTheCachesOnlyToAnAdmin() throws Exception {
		assertTrue(send("/admin-api?op=users", null).body().contains("Only an administrator"));
		HttpClient admin = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
		saveUser("admin", "pass");
		send(admin, "/rpc/login/login", "[\"admin\",\"pass\",false,null,null]");
		String users = send(admin, "/admin-api?op=users", null).body();
		assertTrue(users.contains("\"ok\":true") && users.contains("\"loginId\":\"admin\""), users);
		String caches = send(admin, "/admin-api?op=caches", null).body();
		assertTrue(caches.contains("\"id\":\"items\",\"size\":3"), caches);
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
		saveUser("admin", "pass");
		String info = send("/mobile?operation=mobileLogin&user=admin&pass=pass", null).body();
		assertTrue(info.contains("\"loggedIn\":true"));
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
		String read = send("/integrator?integrator=orders&mode=read&user=u", null).body();
		assertEquals("{\"integrator\":\"orders\",\"parameters\":3}", read);
		String write = send("/integrator?integrator=orders", null).body();
		assertTrue(write.contains("window.close();"), write);
	}
}
