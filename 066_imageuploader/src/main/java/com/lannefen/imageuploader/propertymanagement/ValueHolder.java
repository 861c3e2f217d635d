package com.lannefen.imageuploader.propertymanagement;

public final class ValueHolder {

    private String value;

    public ValueHolder() {
        value = LabelDefaults.title.defaultValue();
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
