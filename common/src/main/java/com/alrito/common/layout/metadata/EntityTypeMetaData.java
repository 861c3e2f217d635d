/*
 * Read-only pair of an entity type name and a Boolean document flag that may be null.
 */
package com.alrito.common.layout.metadata;

public class EntityTypeMetaData {
    private Boolean isDocument;
    private String entityType;

    public Boolean getIsDocument() {
        return isDocument;
    }

    public String getEntityType() {
        return entityType;
    }
}
