// Stand-in for the ERP back-end's screen preferences (CoreWS.fetchPreferences, not in the project): a screen's metadata
// worked out from its entity's record class.
package com.alrito.stubs.erpserver;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.alrito.common.ResultDTO;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.Owner;
import com.alrito.common.layout.edit.EditScreenBlock;
import com.alrito.common.layout.edit.EditScreenField;
import com.alrito.common.layout.edit.EditScreenGrid;
import com.alrito.common.layout.edit.EditScreenGridColumn;
import com.alrito.common.layout.edit.EditScreenGroup;
import com.alrito.common.layout.edit.EditScreenLayout;
import com.alrito.common.layout.edit.EditScreenPage;
import com.alrito.common.layout.metadata.FieldInformation;
import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.layout.metadata.UIPreferences;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.specialserialization.ReflectionUtils;

/**
 * The metadata has one field a property of the entity's record class (one with a getter and a setter): text, numbers,
 * dates, booleans, enums with their values, references (of any type), files, the id; a nested record gives its fields
 * under its own id ("settings.userLevel") and a list of records a detail field with its lines' fields. The edit layout
 * shows them all on one page, as no screen was designed. An entity type without a record class is refused.
 */
final class ScreenPreferences {

	private ScreenPreferences() {
	}

	static GetResult<UIPreferences> fetch(FetchPreferencesRequest request) {
		Owner owner = request.getOwner();
		Class<?> klass = owner == null || GenericValue.assistant == null ? null : GenericValue.assistant.getDTOClassFor(owner.getOwnerId());
		if (klass == null)
			return new GetResult<>(null, ResultDTO.fail("No screen for " + (owner == null ? null : owner.getOwnerId())));
		NaMaMetaData metaData = new NaMaMetaData();
		ReflectionUtils.setProperty(metaData, "owner", owner);
		addFields(metaData.getFieldsMetaData(), klass, "", new LinkedHashSet<>());
		EditScreenLayout layout = new EditScreenLayout();
		ReflectionUtils.setProperty(layout, "owner", owner);
		layout.getPages().add(page(metaData.getFieldsMetaData()));
		UIPreferences preferences = new UIPreferences();
		preferences.setMetaData(metaData);
		preferences.setEditLayout(layout);
		return new GetResult<>(preferences);
	}

	/** The screen's one page: a group of the record's fields, and a grid of each detail with its lines' fields as columns. */
	private static EditScreenPage page(List<FieldMetaData> fields) {
		List<EditScreenBlock> blocks = new ArrayList<>();
		List<EditScreenField> header = new ArrayList<>();
		EditScreenGroup group = new EditScreenGroup();
		ReflectionUtils.setProperty(group, "fields", header);
		blocks.add(group);
		String detail = null;
		List<EditScreenGridColumn> columns = null;
		for (FieldMetaData field : fields) {
			if (field.isDetail()) {
				detail = field.getFieldId();
				columns = new ArrayList<>();
				EditScreenGrid grid = new EditScreenGrid();
				ReflectionUtils.setProperty(grid, "id", detail);
				ReflectionUtils.setProperty(grid, "columns", columns);
				blocks.add(grid);
			} else if (detail != null && field.getFieldId().startsWith(detail + ".")) {
				EditScreenGridColumn column = new EditScreenGridColumn();
				ReflectionUtils.setProperty(column, "id", field.getFieldId());
				columns.add(column);
			} else {
				EditScreenField headerField = new EditScreenField();
				ReflectionUtils.setProperty(headerField, "id", field.getFieldId());
				header.add(headerField);
			}
		}
		EditScreenPage page = new EditScreenPage();
		ReflectionUtils.setProperty(page, "blocks", blocks);
		return page;
	}

	/** The fields of the class's properties under the prefix; a class already on the path is not entered again. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void addFields(List<FieldMetaData> fields, Class<?> klass, String prefix, Set<Class<?>> path) {
		if (!path.add(klass))
			return;
		Method[] getters = klass.getMethods();
		Arrays.sort(getters, Comparator.comparing(Method::getName));
		for (Method getter : getters) {
			String property = property(klass, getter);
			if (property == null)
				continue;
			Class<?> type = getter.getReturnType();
			String id = prefix + property;
			FieldType fieldType = fieldType(property, type);
			if (fieldType != null) {
				FieldMetaData field = field(id, fieldType);
				if (type.isEnum()) {
					field.setEnumTypeName(type.getName());
					field.setAllowedValues(Arrays.stream(((Class<Enum>) type).getEnumConstants()).map(Enum::name).toList());
				}
				fields.add(field);
			} else if (List.class.isAssignableFrom(type)) {
				if (getter.getGenericReturnType() instanceof ParameterizedType list
						&& list.getActualTypeArguments()[0] instanceof Class<?> line && isRecord(line)) {
					FieldMetaData detail = field(id, FieldType.Detail);
					detail.setDetail(true);
					detail.setDetailClassName(line.getName());
					fields.add(detail);
					addFields(fields, line, id + ".", path);
				}
			} else if (isRecord(type))
				addFields(fields, type, id + ".", path);
		}
		path.remove(klass);
	}

	/** A field with the back-end's information on it, which has no rule of its own here. */
	private static FieldMetaData field(String id, FieldType type) {
		FieldMetaData field = new FieldMetaData(id);
		field.setFieldType(type);
		field.setFieldInformation(new FieldInformation());
		return field;
	}

	/** The property a getter reads, when the class has a setter for it too; else null. */
	private static String property(Class<?> klass, Method getter) {
		String name = getter.getName();
		int start = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
		if (start == 0 || name.length() == start || getter.getParameterCount() != 0 || getter.getDeclaringClass() == Object.class
				|| java.lang.reflect.Modifier.isStatic(getter.getModifiers()))
			return null;
		for (Method setter : klass.getMethods())
			if (setter.getName().equals("set" + name.substring(start)) && setter.getParameterCount() == 1
					&& setter.getParameterTypes()[0].isAssignableFrom(getter.getReturnType()))
				return Character.toLowerCase(name.charAt(start)) + name.substring(start + 1);
		return null;
	}

	private static FieldType fieldType(String property, Class<?> type) {
		Class<?> t = java.lang.invoke.MethodType.methodType(type).wrap().returnType();
		if (property.equals("id") && t == String.class)
			return FieldType.ID;
		if (t == String.class || t == Character.class)
			return FieldType.Text;
		if (t == Integer.class || t == Short.class || t == Byte.class)
			return FieldType.Integer;
		if (t == Long.class)
			return FieldType.Long;
		if (t == BigDecimal.class || t == Double.class || t == Float.class)
			return FieldType.Decimal;
		if (t == Boolean.class)
			return FieldType.Boolean;
		if (Date.class.isAssignableFrom(t) || t == java.time.LocalDate.class)
			return FieldType.Date;
		if (t == java.time.LocalDateTime.class)
			return FieldType.DateAndTime;
		if (t == java.time.LocalTime.class)
			return FieldType.Time;
		if (t.isEnum())
			return FieldType.Enum;
		if (t == EntityReferenceData.class)
			return FieldType.Genericreference;
		if (DTOLargeData.class.isAssignableFrom(t))
			return FieldType.Binary;
		return null;
	}

	/** A record class of the program whose fields a screen shows. */
	private static boolean isRecord(Class<?> type) {
		return !type.isPrimitive() && !type.isArray() && !type.isInterface() && !type.isEnum()
				&& !java.lang.reflect.Modifier.isAbstract(type.getModifiers()) && !type.getName().startsWith("java");
	}
}
