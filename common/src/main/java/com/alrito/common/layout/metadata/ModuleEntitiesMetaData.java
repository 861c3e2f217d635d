/*
 * Read-only holder of two entity-type metadata lists, one for entity types and one for simple
 * entities.
 */
package com.alrito.common.layout.metadata;

import java.util.List;

public class ModuleEntitiesMetaData {
    private List<EntityTypeMetaData> entityTypesMetaData;
    private List<EntityTypeMetaData> simpleEntitiesMetaData;

    public List<EntityTypeMetaData> getEntityTypesMetaData() {
        return entityTypesMetaData;
    }

    public List<EntityTypeMetaData> getSimpleEntitiesMetaData() {
        return simpleEntitiesMetaData;
    }
}
