package com.alrito.erp.gui.core.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.DTOUserSettings;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGlobalConfigInfo;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.ModuleWS;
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
		// The back-end holds each module's settings; the basic module's are its defaults here.
		DTOGlobalConfig config = new DTOGlobalConfig();
		config.setInfo(new DTOGlobalConfigInfo());
		InMemoryErpServer backEnd = new InMemoryErpServer();
		ServiceUtility.setBackend((module, service, entityType, dtoClass, method, args) -> service == ModuleWS.class
				&& method.getName().equals("readConfiguration") && "basic".equals(((SendRequest<?>) args[0]).getData())
						? new GetResult<Object>(config)
						: backEnd.call(module, service, entityType, dtoClass, method, args));
		server = new GCWebServer(0);
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	private static HttpResponse<String> send(String path, String json) throws Exception {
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
}
