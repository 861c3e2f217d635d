package com.alrito.common.layout.metadata;

public class NaMaMetaData {
    private FieldMetaData fieldsMetaData;
    private Object entityActions;

    public FieldMetaData getFieldsMetaData() {
        return fieldsMetaData;
    }

    public Object getEntityActions() {
        return entityActions;
    }

    public String getFieldParentDetail(String arg0) {
        return null;
    }

    public FieldMetaData getFieldMetadata(String arg0) {
        return null;
    }
}
