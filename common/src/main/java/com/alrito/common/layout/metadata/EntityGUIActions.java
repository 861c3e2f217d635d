package com.alrito.common.layout.metadata;

import java.util.ArrayList;
import java.util.List;

public class EntityGUIActions {
    private String entityType;
    private List<GUIActionInfo> actions = new ArrayList<>();

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public List<GUIActionInfo> getActions() {
        return actions;
    }

    public GUIActionInfo getActionWithId(String actionId) {
        return actions.stream().filter(a -> actionId != null && actionId.equals(a.getId())).findFirst().orElse(null);
    }
}
