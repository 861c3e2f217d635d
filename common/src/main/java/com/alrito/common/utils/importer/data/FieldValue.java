package com.alrito.common.utils.importer.data;

public class FieldValue {
    private String value;
    private boolean id;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getId() {
        return id;
    }

    public String calcValue(Object arg0) {
        return null;
    }

    public static Object actualFieldId(boolean arg0) {
        return null;
    }
}
