package com.lannefen.imageuploader.tools;

import com.lannefen.imageuploader.propertymanagement.LabelDefaults;

public final class ValueHolder {

    public Object value;

    public ValueHolder() {
        value = LabelDefaults.title.defaultValue();
    }

    public ValueHolder(final Object value) {
        this.value = value;
    }

    public void setValue(final Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }
}
