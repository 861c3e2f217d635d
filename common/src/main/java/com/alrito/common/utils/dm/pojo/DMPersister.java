package com.alrito.common.utils.dm.pojo;

import java.util.List;

public class DMPersister {
    private List<Object> entities;

    public List<Object> getEntities() {
        return entities;
    }

    public DMEntity findEntity(String arg0) {
        return null;
    }
}
