package com.alrito.common.utils.importer.data;

import java.io.Serializable;

import com.alrito.common.HasId;
import com.alrito.common.utils.importer.parser.RecordImportHelper;

/** One cell of an imported or exported record: the field id and its text. */
public class FieldValue implements HasId, Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String value;

	public FieldValue() {
	}

	public FieldValue(String id, String value) {
		this.id = id;
		this.value = value;
	}

	public FieldValue(String id, Object value) {
		this(id, value == null ? null : value.toString());
	}

	/** The field an id names, without what follows # or @ (such as "customer#code" or "item@name"). */
	public static String actualFieldId(String id) {
		if (id == null)
			return null;
		int cut = id.length();
		for (char c : new char[] { '#', '@' }) {
			int i = id.indexOf(c);
			if (i >= 0)
				cut = Math.min(cut, i);
		}
		return id.substring(0, cut);
	}

	/** The value to import: a value that starts with = is a formula that the helper evaluates. */
	public String calcValue(RecordImportHelper<?> helper) {
		if (value != null && value.startsWith("=") && helper != null)
			return helper.evaluateValue(value);
		return value;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return id + "=" + value;
	}
}
