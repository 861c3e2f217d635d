package com.alrito.common.utils.dm.pojo;

import java.util.ArrayList;
import java.util.List;

/** The data models of the back-end's entities, as the core utilities service hands them out. */
public class DMPersister {
    private List<DMEntity> entities = new ArrayList<>();

    public List<DMEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<DMEntity> entities) {
        this.entities = entities;
    }

    /** The entity of that name, or null. */
    public DMEntity findEntity(String entityName) {
        for (DMEntity entity : entities)
            if (entity.getEntityName() != null && entity.getEntityName().equals(entityName))
                return entity;
        return null;
    }
}
