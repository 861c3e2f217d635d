package com.alrito.common.layout.metadata;

import java.util.List;

public class ModuleEntitiesMetaData {
    private List<EntityTypeMetaData> entityTypesMetaData;

    public List<EntityTypeMetaData> getEntityTypesMetaData() {
        return entityTypesMetaData;
    }
}
