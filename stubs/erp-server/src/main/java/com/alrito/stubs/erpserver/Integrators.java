// Stand-in for the ERP back-end's integrators (CoreUtilitiesWS.handleReadIntegrator and handleIntegrator, not in the
// project): a read of the records saved in InMemoryErpServer, answered as JSON, and a write that saves records there.
package com.alrito.stubs.erpserver;

import static com.alrito.stubs.erpserver.InMemoryErpServer.fault;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.KeyList;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.requests.IntegratorRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ReflectionUtils;

/**
 * The integrator id names an entity type; the read answers a JSON array of its saved records (id, code, name1, name2)
 * whose properties equal the request's parameters of the same name. The write saves the records that the parameters
 * naming properties of the type describe: the i-th record takes the i-th value of each (the last one where a parameter
 * has fewer), and updates the saved record of its id, else of its code, else is a new one; it answers the web tier's
 * marker that the work is done and the browser window may close. A request that asks to be authenticated needs the
 * login id and password of a saved user. An id that names no entity type, a write that names no property and a value
 * that the property can't take are refused.
 */
final class Integrators {

	private final InMemoryErpServer server;

	Integrators(InMemoryErpServer server) {
		this.server = server;
	}

	GetResult<Object> read(IntegratorRequest request) {
		String entityType = entityType(request);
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

	GetResult<Object> write(IntegratorRequest request) {
		String entityType = entityType(request);
		Class<?> type = GenericValue.assistant.getDTOClassFor(entityType);
		Set<String> properties = FlatObjectUtilies.propertiesOf(type).keySet();
		List<KeyList<?>> fields = new ArrayList<>();
		for (Object parameter : request.getParameters())
			if (parameter instanceof KeyList<?> values && properties.contains(values.getKey()) && !values.getValues().isEmpty())
				fields.add(values);
		if (fields.isEmpty())
			throw fault("الطلب لا يحدد حقلاً من " + entityType, "The request names no field of " + entityType);
		int count = fields.stream().mapToInt(values -> values.getValues().size()).max().getAsInt();
		for (int i = 0; i < count; i++) {
			Map<String, Object> values = new LinkedHashMap<>();
			for (KeyList<?> field : fields)
				values.put(field.getKey(), field.getValues().get(Math.min(i, field.getValues().size() - 1)));
			Object saved = values.get("id") != null ? server.record(entityType, String.valueOf(values.get("id")))
					: InMemoryErpServer.byCode(server.records(entityType), Objects.toString(values.get("code"), null));
			FlatObject flat = FlatObjectUtilies.createFlatObject(saved != null ? saved : ReflectionUtils.constructObject(type));
			flat.getValuesMap().putAll(values);
			Object record;
			try {
				record = FlatObjectUtilies.toRealObject(flat, type.getName());
			} catch (RuntimeException e) {
				throw fault("قيمة لا يأخذها " + entityType + ": " + values,
						"A value that " + entityType + " can't take: " + values);
			}
			server.save(entityType, record);
		}
		return new GetResult<>(":@:#true");
	}

	/** The request's entity type, once the request may use it: its user is known where it asks so, and the type is. */
	private String entityType(IntegratorRequest request) {
		if (request.getAuthenticateRequest())
			server.requireUser(request.getUrlUser(), ServerStringUtils.hash(request.getUrlPassword()));
		String entityType = request.getIntegratorId();
		if (entityType == null || GenericValue.assistant.getDTOClassFor(entityType) == null)
			throw fault("لا يوجد مكامل " + entityType, "No integrator " + entityType);
		return entityType;
	}

	/** Whether each parameter that names a property of the record has the property's value among its values. */
	private static boolean matches(Object record, List<Object> parameters) {
		for (Object parameter : parameters)
			if (parameter instanceof KeyList<?> values && ReflectionUtils.tryGetMethod(record, "get" + StringUtils.firstLetterUpper(values.getKey())) != null) {
				Object value = ReflectionUtils.getFieldValue(values.getKey(), record);
				if (values.getValues().stream().noneMatch(v -> Objects.equals(String.valueOf(value), String.valueOf(v))))
					return false;
			}
		return true;
	}
}
