package com.alrito.common.layout.metadata;

import java.util.List;

public class EntityGUIActions {
    private String entityType;
    private List<Object> actions;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public List<Object> getActions() {
        return actions;
    }

    public Object getActionWithId(String arg0) {
        return null;
    }
}
