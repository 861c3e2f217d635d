package com.alrito.common.layout.metadata;

import java.util.List;

public class EntityGUIActions {
    private List<Object> actions;

    public List<Object> getActions() {
        return actions;
    }
}
