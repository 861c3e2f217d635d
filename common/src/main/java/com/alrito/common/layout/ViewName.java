package com.alrito.common.layout;

/** A saved view of an entity's screen: its kind and its id. */
public class ViewName {
    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
