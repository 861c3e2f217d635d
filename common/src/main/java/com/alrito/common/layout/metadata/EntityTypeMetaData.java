package com.alrito.common.layout.metadata;

public class EntityTypeMetaData {
    private Object isDocument;
    private Object entityType;

    public Object getIsDocument() {
        return isDocument;
    }

    public Object getEntityType() {
        return entityType;
    }
}
