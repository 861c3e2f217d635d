/*
 * Holds one mutable id string behind a getter and setter.
 */
package com.alrito.common;

public class HasSettableId {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
