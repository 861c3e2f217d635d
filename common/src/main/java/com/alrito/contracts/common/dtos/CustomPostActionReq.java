/*
 * Carries what a custom post action needs: the context values keyed by name, the entity type, the
 * field id, an optional line number, dynamic criteria, the useTempo flag and the current text.
 * Every field is plain data with a getter and a setter, and none is checked.
 */
package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.GenericValue;
import java.util.Map;

public class CustomPostActionReq {
    /**
     * The map is stored as given, not copied, so changes the caller makes later show here.
     */
    private Map<String,GenericValue> context;
    private String entityType;
    private String fieldId;
    /**
     * An Integer, so it may be null as well as a number.
     */
    private Integer lineNumber;
    private String dynamicCriteria;
    private boolean useTempo;
    /**
     * getUseTempo, not isUseTempo, reads the boolean above; it defaults to false.
     */
    private String currentText;

    public Map<String,GenericValue> getContext() {
        return context;
    }

    public void setContext(Map<String,GenericValue> context) {
        this.context = context;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public Integer getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getDynamicCriteria() {
        return dynamicCriteria;
    }

    public void setDynamicCriteria(String dynamicCriteria) {
        this.dynamicCriteria = dynamicCriteria;
    }

    public boolean getUseTempo() {
        return useTempo;
    }

    public void setUseTempo(boolean useTempo) {
        this.useTempo = useTempo;
    }

    public String getCurrentText() {
        return currentText;
    }

    public void setCurrentText(String currentText) {
        this.currentText = currentText;
    }
}
