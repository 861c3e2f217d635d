/*
 * Describes one screen field as a plain bean: its id, type, enabled and calculated flags, default
 * value, entity types, allowed values, enum name and list behaviour flags. Every field has a
 * getter and a setter. No method checks or links the values, so keeping them consistent, such as a
 * type with its allowed values, rests on the code that fills it.
 */
package com.alrito.common.layout;

import com.alrito.common.layout.metadata.FieldType;
import java.util.List;

public class GuiFieldDescription {
    /**
     * Like the other boolean flags this defaults to false, so a fresh description is disabled
     * until it is set.
     */
    private boolean enabled;
    private String fieldId;
    /**
     * Kept as text whatever the field type; converting it to a typed value is up to whoever reads
     * it.
     */
    private String defaultValue;
    /**
     * The referenced entity type and the default entity type are separate values; nothing here
     * relates one to the other.
     */
    private String referenceEntityType;
    private FieldType type;
    private boolean calculated;
    /**
     * Null until set; null and an empty list stay distinct values.
     */
    private List<String> allowedValues;
    private String relatedToFeature;
    private String defaultEntityType;
    private String enumTypeName;
    private boolean list;
    private boolean onListOkRunAction;
    private boolean onOkKeepSelectedItemsOnly;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getReferenceEntityType() {
        return referenceEntityType;
    }

    public void setReferenceEntityType(String referenceEntityType) {
        this.referenceEntityType = referenceEntityType;
    }

    public FieldType getType() {
        return type;
    }

    public void setType(FieldType type) {
        this.type = type;
    }

    public boolean isCalculated() {
        return calculated;
    }

    public void setCalculated(boolean calculated) {
        this.calculated = calculated;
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

    public String getDefaultEntityType() {
        return defaultEntityType;
    }

    public void setDefaultEntityType(String defaultEntityType) {
        this.defaultEntityType = defaultEntityType;
    }

    public String getEnumTypeName() {
        return enumTypeName;
    }

    public void setEnumTypeName(String enumTypeName) {
        this.enumTypeName = enumTypeName;
    }

    public boolean isList() {
        return list;
    }

    public void setList(boolean list) {
        this.list = list;
    }

    /**
     * Named with get rather than is, unlike isList; JavaBeans accepts both forms as read methods
     * of a boolean property.
     */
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
}
