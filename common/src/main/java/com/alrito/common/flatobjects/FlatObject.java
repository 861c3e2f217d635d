package com.alrito.common.flatobjects;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An object in flat form: its class name and a map from field id to value. Values are plain values,
 * references, nested flat objects or FlatObjectLists; a dotted id ("item.code") reaches into nested
 * objects.
 */
public class FlatObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private String actualClassName;
	private Map<String, Object> valuesMap = new LinkedHashMap<>();

	public FlatObject() {
	}

	/** An empty flat object of the given class. */
	public FlatObject(Class<?> actualClass) {
		this(actualClass.getName());
	}

	public FlatObject(String actualClassName) {
		this.actualClassName = actualClassName;
	}

	public String getActualClassName() {
		return actualClassName;
	}

	public void setActualClassName(String actualClassName) {
		this.actualClassName = actualClassName;
	}

	public Map<String, Object> getValuesMap() {
		return valuesMap;
	}

	public void setValuesMap(Map<String, Object> valuesMap) {
		this.valuesMap = valuesMap;
	}

	/** The value of a field, as the type the caller takes it as; a dotted id goes into nested records and references. */
	@SuppressWarnings("unchecked")
	public <T> T getFieldValue(String fieldId) {
		return (T) fieldValue(fieldId);
	}

	private Object fieldValue(String fieldId) {
		if (fieldId == null)
			return null;
		if (valuesMap.containsKey(fieldId))
			return valuesMap.get(fieldId);
		int dot = fieldId.indexOf('.');
		if (dot < 0)
			return null;
		Object head = valuesMap.get(fieldId.substring(0, dot));
		String rest = fieldId.substring(dot + 1);
		if (head instanceof FlatObject fo)
			return fo.getFieldValue(rest);
		if (head instanceof EntityReferenceData ref)
			return switch (rest) {
			case "id" -> ref.getId();
			case "code" -> ref.getCode();
			case "entityType" -> ref.getEntityType();
			case "name1" -> ref.getName1();
			case "name2" -> ref.getName2();
			default -> ref.get(rest);
			};
		return null;
	}

	/** The value of a field of the line at index of a detail ("details.item"). */
	public Object getFieldValue(String fieldId, int index) {
		int dot = fieldId.indexOf('.');
		if (dot < 0)
			return getFieldValue(fieldId);
		Object detail = getFieldValue(fieldId.substring(0, dot));
		List<?> lines = detail instanceof FlatObjectList l ? l.getList() : detail instanceof List<?> l ? l : null;
		if (lines == null || index < 0 || index >= lines.size())
			return null;
		Object line = lines.get(index);
		return line instanceof FlatObject fo ? fo.getFieldValue(fieldId.substring(dot + 1)) : null;
	}

	public Object getFieldValue(String fieldId, Integer[] indices) {
		return indices == null || indices.length == 0 ? getFieldValue(fieldId) : getFieldValue(fieldId, indices[0]);
	}

	public String getFieldValue_Str(String fieldId) {
		Object value = getFieldValue(fieldId);
		return value == null ? null : value.toString();
	}

	public String getFieldValue_Str(String fieldId, Integer[] indices) {
		Object value = getFieldValue(fieldId, indices);
		return value == null ? null : value.toString();
	}

	public java.math.BigDecimal getFieldValue_BigDecimal(String fieldId) {
		Object value = getFieldValue(fieldId);
		return value == null ? null : value instanceof java.math.BigDecimal d ? d : new java.math.BigDecimal(value.toString());
	}

	public Boolean getFieldValue_Boolean(String fieldId) {
		Object value = getFieldValue(fieldId);
		return value instanceof Boolean b ? b : value == null ? null : Boolean.valueOf(value.toString());
	}

	public void setFieldValue(String fieldId, Object value) {
		int dot = fieldId.indexOf('.');
		if (dot > 0 && valuesMap.get(fieldId.substring(0, dot)) instanceof FlatObject fo) {
			fo.setFieldValue(fieldId.substring(dot + 1), value);
			return;
		}
		valuesMap.put(fieldId, value);
	}

	/** Sets a field of the line at index of a detail ("details.item"). */
	public void setFieldValue(String fieldId, Object value, int index) {
		int dot = fieldId.indexOf('.');
		if (dot < 0) {
			setFieldValue(fieldId, value);
			return;
		}
		Object detail = getFieldValue(fieldId.substring(0, dot));
		List<?> lines = detail instanceof FlatObjectList l ? l.getList() : detail instanceof List<?> l ? l : null;
		if (lines != null && index >= 0 && index < lines.size() && lines.get(index) instanceof FlatObject line)
			line.setFieldValue(fieldId.substring(dot + 1), value);
	}

	/** Sets a field, of the line at the first index when one is given. */
	public void setFieldValue(String fieldId, Object value, Integer[] indices) {
		if (indices == null || indices.length == 0)
			setFieldValue(fieldId, value);
		else
			setFieldValue(fieldId, value, indices[0].intValue());
	}

	public void set(String fieldId, Object value) {
		setFieldValue(fieldId, value);
	}

	@Override
	public String toString() {
		return actualClassName + valuesMap;
	}
}
