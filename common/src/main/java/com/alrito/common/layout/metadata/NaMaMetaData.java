package com.alrito.common.layout.metadata;

import java.util.List;

public class NaMaMetaData {
    private EntityGUIActions entityActions;
    private List<FieldMetaData> fieldsMetaData;
    private Object owner;

    public EntityGUIActions getEntityActions() {
        return entityActions;
    }

    public void setEntityActions(EntityGUIActions entityActions) {
        this.entityActions = entityActions;
    }

    public List<FieldMetaData> getFieldsMetaData() {
        return fieldsMetaData;
    }

    public Object getOwner() {
        return owner;
    }

    public String getFieldParentDetail(String arg0) {
        return null;
    }

    public FieldMetaData getFieldMetadata(String arg0) {
        return null;
    }
}
