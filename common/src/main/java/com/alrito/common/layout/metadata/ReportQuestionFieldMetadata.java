/*
 * Holds a single question field's default value as text, read-only.
 */
package com.alrito.common.layout.metadata;

public class ReportQuestionFieldMetadata {
    private String defaultValue;

    public String getDefaultValue() {
        return defaultValue;
    }
}
