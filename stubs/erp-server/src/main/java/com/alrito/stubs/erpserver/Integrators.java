// Stand-in for the ERP back-end's read integrators (CoreUtilitiesWS.handleReadIntegrator, not in the project): a read
// of the records saved in InMemoryErpServer, answered as JSON.
package com.alrito.stubs.erpserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.alrito.common.ResultDTO;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.KeyList;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.requests.IntegratorRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.specialserialization.ReflectionUtils;

/**
 * The integrator id names an entity type; the read answers a JSON array of its saved records (id, code, name1, name2)
 * whose properties equal the request's parameters of the same name. A request that asks to be authenticated needs the
 * login id and password of a saved user. An id that names no entity type is refused.
 */
final class Integrators {

	private final InMemoryErpServer server;

	Integrators(InMemoryErpServer server) {
		this.server = server;
	}

	GetResult<Object> read(IntegratorRequest request) {
		if (request.getAuthenticateRequest() && !isUser(request.getUrlUser(), ServerStringUtils.hash(request.getUrlPassword())))
			throw new NaMaServiceExcepption(ResultDTO.fail("اسم المستخدم أو كلمة المرور غير صحيحة", "Wrong user name or password"));
		String entityType = request.getIntegratorId();
		if (entityType == null || GenericValue.assistant.getDTOClassFor(entityType) == null)
			throw new NaMaServiceExcepption(ResultDTO.fail("لا يوجد مكامل " + entityType, "No integrator " + entityType));
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Object record : server.records(entityType))
			if (matches(record, request.getParameters())) {
				Map<String, Object> row = new LinkedHashMap<>();
				for (String property : List.of("id", "code", "name1", "name2"))
					row.put(property, ReflectionUtils.getFieldValue(property, record));
				rows.add(row);
			}
		return new GetResult<>(GenericValue.assistant.toJSON(rows));
	}

	/** Whether each parameter that names a property of the record has the property's value among its values. */
	private static boolean matches(Object record, List<Object> parameters) {
		for (Object parameter : parameters)
			if (parameter instanceof KeyList<?> values && ReflectionUtils.tryGetMethod(record, "get" + capitalized(values.getKey())) != null) {
				Object value = ReflectionUtils.getFieldValue(values.getKey(), record);
				if (values.getValues().stream().noneMatch(v -> Objects.equals(String.valueOf(value), String.valueOf(v))))
					return false;
			}
		return true;
	}

	private boolean isUser(String loginId, String passwordHash) {
		return server.records("User").stream().anyMatch(user -> user instanceof DTOUser dto && loginId != null
				&& loginId.equalsIgnoreCase(dto.getLoginId()) && Objects.equals(passwordHash, dto.getPassword()));
	}

	private static String capitalized(String name) {
		return name == null || name.isEmpty() ? "" : Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}
}
