package com.alrito.erp.apps.common;

import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.common.KitNetCustomerLoginResult;
import com.alrito.modules.crm.contracts.entities.DTOKitchenNetConfiguration;
import com.alrito.stubs.erpserver.InMemoryErpServer;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** The back-end of the app tests: records in memory, the app configuration, and one customer token that is valid. */
public class AppsBackend implements ServiceUtility.Backend {

	public static final String VALID_TOKEN = "token-of-C1";
	public final DTOKitchenNetConfiguration configuration = new DTOKitchenNetConfiguration();
	private final InMemoryErpServer records = new InMemoryErpServer();

	public static AppsBackend install() {
		AppsBackend backend = new AppsBackend();
		ServiceUtility.setBackend(backend);
		return backend;
	}

	@Override
	public Object call(String module, Class<?> service, String entityType, Class<?> dtoClass, Method method, Object[] args) {
		return switch (method.getName()) {
		case "fetchKitchenNetConfiguration" -> new GetResult<>(configuration);
		case "validateCustomerToken" -> {
			KitNetCustomerLoginResult result = new KitNetCustomerLoginResult();
			result.setValid(VALID_TOKEN.equals(((SendRequest<?>) args[0]).getData()));
			result.setCustomerId("C1");
			yield new GetResult<>(result);
		}
		default -> records.call(module, service, entityType, dtoClass, method, args);
		};
	}

	public static void save(String entityType, Object record) {
		ServiceUtility.<com.alrito.contracts.common.services.base.EntityService<Object, Object>>getServiceClient(entityType)
				.saveDraft(new SaveDraftRequest<>(record));
	}

	public static HttpResponse<String> send(String method, String url, String token) throws Exception {
		return send(method, url, token, "{}");
	}

	public static HttpResponse<String> send(String method, String url, String token, String json) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).method(method,
				HttpRequest.BodyPublishers.ofString(json)).header("Content-Type", "application/json");
		if (token != null)
			request.header("Customer-Token", token);
		return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
	}
}
