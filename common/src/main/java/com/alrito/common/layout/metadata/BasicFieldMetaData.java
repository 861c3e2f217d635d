package com.alrito.common.layout.metadata;

import java.io.Serializable;

import com.alrito.common.HasId;

/** A field of an entity's screen, known by its field id (dotted for nested and detail fields). */
public class BasicFieldMetaData implements HasId, Serializable {

	private static final long serialVersionUID = 1L;
	private String fieldId;
	private FieldSubType fieldSubType;

	public BasicFieldMetaData() {
	}

	public BasicFieldMetaData(String fieldId) {
		this.fieldId = fieldId;
	}

	@Override
	public String getId() {
		return fieldId;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public FieldSubType getFieldSubType() {
		return fieldSubType;
	}

	public void setFieldSubType(FieldSubType fieldSubType) {
		this.fieldSubType = fieldSubType;
	}
}
