package com.alrito.common.layout.metadata;

import com.alrito.common.utils.importer.data.DetailEntryRow;
import java.util.List;

public class FieldMetaData {
    private FieldType fieldType;
    private String referencedEntityType;
    private boolean calculated;
    private String defaultValue;
    private String defaultEntityType;
    private List<String> allowedValues;
    private String relatedToFeature;
    private String enumTypeName;
    private boolean list;
    private boolean onListOkRunAction;
    private boolean onOkKeepSelectedItemsOnly;
    private FieldInformation fieldInformation;
    private boolean guiField;
    private boolean systemField;
    private boolean enabled;
    private String fieldId;
    private boolean id;
    private boolean detail;
    private String detailClassName;
    private DetailEntryRow rows;

    public FieldMetaData() {
    }

    public FieldMetaData(String arg0) {
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public void setFieldType(FieldType fieldType) {
        this.fieldType = fieldType;
    }

    public String getReferencedEntityType() {
        return referencedEntityType;
    }

    public void setReferencedEntityType(String referencedEntityType) {
        this.referencedEntityType = referencedEntityType;
    }

    public boolean isCalculated() {
        return calculated;
    }

    public void setCalculated(boolean calculated) {
        this.calculated = calculated;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getDefaultEntityType() {
        return defaultEntityType;
    }

    public void setDefaultEntityType(String defaultEntityType) {
        this.defaultEntityType = defaultEntityType;
    }

    public List<String> getAllowedValues() {
        return allowedValues;
    }

    public void setAllowedValues(List<String> allowedValues) {
        this.allowedValues = allowedValues;
    }

    public String getRelatedToFeature() {
        return relatedToFeature;
    }

    public void setRelatedToFeature(String relatedToFeature) {
        this.relatedToFeature = relatedToFeature;
    }

    public String getEnumTypeName() {
        return enumTypeName;
    }

    public void setEnumTypeName(String enumTypeName) {
        this.enumTypeName = enumTypeName;
    }

    public boolean getList() {
        return list;
    }

    public void setList(boolean list) {
        this.list = list;
    }

    public boolean getOnListOkRunAction() {
        return onListOkRunAction;
    }

    public void setOnListOkRunAction(boolean onListOkRunAction) {
        this.onListOkRunAction = onListOkRunAction;
    }

    public boolean getOnOkKeepSelectedItemsOnly() {
        return onOkKeepSelectedItemsOnly;
    }

    public void setOnOkKeepSelectedItemsOnly(boolean onOkKeepSelectedItemsOnly) {
        this.onOkKeepSelectedItemsOnly = onOkKeepSelectedItemsOnly;
    }

    public FieldInformation getFieldInformation() {
        return fieldInformation;
    }

    public void setFieldInformation(FieldInformation fieldInformation) {
        this.fieldInformation = fieldInformation;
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

    public boolean getId() {
        return id;
    }

    public boolean isDetail() {
        return detail;
    }

    public String getDetailClassName() {
        return detailClassName;
    }

    public DetailEntryRow getRows() {
        return rows;
    }

    public static FieldMetaData text(String arg0) {
        return null;
    }

    public boolean baseEntityUserField() {
        return false;
    }

    public static FieldMetaData bigText(String arg0) {
        return null;
    }

    public static FieldMetaData binary(String arg0) {
        return null;
    }

    public static FieldMetaData genericReference(String arg0) {
        return null;
    }

    public static Object date(String arg0) {
        return null;
    }

    public static FieldMetaData time(String arg0) {
        return null;
    }

    public void stream() {
    }

    public void add(FieldMetaData arg0) {
    }

    public static Object guiField(String arg0, boolean arg1) {
        return null;
    }
}
