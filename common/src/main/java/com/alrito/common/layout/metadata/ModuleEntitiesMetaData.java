package com.alrito.common.layout.metadata;

import java.util.Collection;
import java.util.List;

public class ModuleEntitiesMetaData {
    private List<EntityTypeMetaData> entityTypesMetaData;
    private Collection<?> simpleEntitiesMetaData;

    public List<EntityTypeMetaData> getEntityTypesMetaData() {
        return entityTypesMetaData;
    }

    public Collection<?> getSimpleEntitiesMetaData() {
        return simpleEntitiesMetaData;
    }
}
