/*
 * Holds a value, an id and a NaMaText title, read through getters only; no setters are declared.
 */
package com.alrito.common.criteria;

import com.alrito.common.layout.TitledID;

public class AllowedValue implements TitledID {
    private String value;
    private String id;
    private com.alrito.common.layout.edit.NaMaText title;

    public String getValue() {
        return value;
    }

    public String getId() {
        return id;
    }

    public com.alrito.common.layout.edit.NaMaText getTitle() {
        return title;
    }
}
