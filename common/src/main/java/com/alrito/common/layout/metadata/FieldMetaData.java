/*
 * Extends the basic id-holding field description with a type, a referenced entity type, defaults,
 * allowed values and display flags, all reached through plain accessors. Static factories create a
 * field with an id and one FieldType, or a GUI field with an enabled flag, leaving everything else
 * at its default. A FieldInformation can be attached to carry the field's handler details.
 */
package com.alrito.common.layout.metadata;

import java.util.List;

/** A field of an entity's screen: its type, references, defaults, allowed values and flags. */
public class FieldMetaData extends BasicFieldMetaData {

    private static final long serialVersionUID = 1L;
    /**
     * Null unless set or chosen by a type factory; guiField leaves it null.
     */
    private FieldType fieldType;
    private String referencedEntityType;
    private boolean calculated;
    private String defaultValue;
    private String defaultEntityType;
    /**
     * Unlike the lists in FieldInformation, this starts null, so readers must check it before
     * iterating.
     */
    private List<String> allowedValues;
    private String relatedToFeature;
    private String enumTypeName;
    /**
     * Whether the field holds several values; read through getList, not isList.
     */
    private boolean list;
    private boolean onListOkRunAction;
    private boolean onOkKeepSelectedItemsOnly;
    /**
     * Null until set; once attached, it holds this field's handler flags and context field lists.
     */
    private FieldInformation fieldInformation;
    private boolean guiField;
    private boolean enabled;
    /**
     * Has a getter but no setter, and this class never assigns it, so after any shown constructor
     * or factory it reads false.
     */
    private boolean systemField;
    /**
     * The detail flag and detailClassName are set separately; nothing here ties one to the other.
     */
    private boolean detail;
    private String detailClassName;

    public FieldMetaData() {
    }

    public FieldMetaData(String fieldId) {
        super(fieldId);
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

    public void setGuiField(boolean guiField) {
        this.guiField = guiField;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSystemField() {
        return systemField;
    }

    public boolean isDetail() {
        return detail;
    }

    public String getDetailClassName() {
        return detailClassName;
    }

    public void setDetail(boolean detail) {
        this.detail = detail;
    }

    public void setDetailClassName(String detailClassName) {
        this.detailClassName = detailClassName;
    }

    /**
     * Each type factory sets only the id and the FieldType; every flag stays false and every other
     * reference stays null.
     */
    public static FieldMetaData text(String fieldId) {
        FieldMetaData field = new FieldMetaData(fieldId);
        field.setFieldType(FieldType.Text);
        return field;
    }

    /** Whether the field is one of the free fields every record has (date1..5, description1..5, n1..5, ref1..5). */
    public boolean baseEntityUserField() {
        // The whole id must match, case-sensitively: date3 and ref1 match, while n6, ref10, Date1
        // and n1.x do not. A null id gives false instead of throwing.
        return getFieldId() != null && getFieldId().matches("(date|description|n|ref)[1-5]");
    }

    public static FieldMetaData bigText(String fieldId) {
        FieldMetaData field = new FieldMetaData(fieldId);
        field.setFieldType(FieldType.BigText);
        return field;
    }

    public static FieldMetaData binary(String fieldId) {
        FieldMetaData field = new FieldMetaData(fieldId);
        field.setFieldType(FieldType.Binary);
        return field;
    }

    public static FieldMetaData genericReference(String fieldId) {
        FieldMetaData field = new FieldMetaData(fieldId);
        // Uses the enum constant spelled Genericreference.
        field.setFieldType(FieldType.Genericreference);
        return field;
    }

    public static FieldMetaData date(String fieldId) {
        FieldMetaData field = new FieldMetaData(fieldId);
        field.setFieldType(FieldType.Date);
        return field;
    }

    public static FieldMetaData time(String fieldId) {
        FieldMetaData field = new FieldMetaData(fieldId);
        field.setFieldType(FieldType.Time);
        return field;
    }

    /**
     * Marks the field as a GUI field and sets enabled as given; unlike the type factories, it
     * leaves fieldType null.
     */
    public static FieldMetaData guiField(String fieldId, boolean enabled) {
        FieldMetaData field = new FieldMetaData(fieldId);
        field.setGuiField(true);
        field.setEnabled(enabled);
        return field;
    }
}
