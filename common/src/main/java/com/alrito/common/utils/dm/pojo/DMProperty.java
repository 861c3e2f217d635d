package com.alrito.common.utils.dm.pojo;

import com.alrito.common.layout.metadata.FieldType;

/** One property of an entity's data model: its full dotted name and its field type. */
public class DMProperty {
    private String fullName;
    private FieldType fieldType;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public void setFieldType(FieldType fieldType) {
        this.fieldType = fieldType;
    }
}
