package com.alrito.common.layout.metadata;

public class FieldMetaData {
    private boolean calculated;
    private boolean guiField;
    private boolean systemField;
    private boolean enabled;
    private String fieldId;
    private boolean fieldType;
    private boolean id;
    private boolean allowedValues;
    private boolean detail;
    private boolean referencedEntityType;
    private Object detailClassName;

    public boolean isCalculated() {
        return calculated;
    }

    public boolean isGuiField() {
        return guiField;
    }

    public boolean isSystemField() {
        return systemField;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getFieldId() {
        return fieldId;
    }

    public boolean getFieldType() {
        return fieldType;
    }

    public boolean getId() {
        return id;
    }

    public boolean getAllowedValues() {
        return allowedValues;
    }

    public boolean isDetail() {
        return detail;
    }

    public boolean getReferencedEntityType() {
        return referencedEntityType;
    }

    public Object getDetailClassName() {
        return detailClassName;
    }

    public static Object text(String arg0) {
        return null;
    }

    public boolean baseEntityUserField() {
        return false;
    }

    public static Object bigText(String arg0) {
        return null;
    }

    public static Object binary(String arg0) {
        return null;
    }

    public static Object genericReference(String arg0) {
        return null;
    }

    public static Object date(String arg0) {
        return null;
    }

    public static Object time(String arg0) {
        return null;
    }

    public void stream() {
    }
}
