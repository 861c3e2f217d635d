/*
 * Describes one question that serves as a filter field: its id, field type, required flag,
 * metadata, allowed values, list flag, criteria expression and title, each read through a getter.
 * The class declares no setters and no constructor, so its own code never assigns these fields.
 */
package com.alrito.common.layout.list;

import com.alrito.common.layout.TitledID;
import java.util.List;

public class QuestionField extends FilterField implements TitledID {
    private String id;
    private com.alrito.common.layout.metadata.FieldType fieldType;
    private boolean required;
    private com.alrito.common.layout.metadata.FieldMetaData metaData;
    private List<com.alrito.common.criteria.AllowedValue> allowedValues;
    private boolean list;
    /**
     * Typed Object, as is title, so callers must check the runtime type before using either value.
     */
    private Object criteriaExpression;
    private Object title;

    public String getId() {
        return id;
    }

    public com.alrito.common.layout.metadata.FieldType getFieldType() {
        return fieldType;
    }

    public boolean isRequired() {
        return required;
    }

    public com.alrito.common.layout.metadata.FieldMetaData getMetaData() {
        return metaData;
    }

    public List<com.alrito.common.criteria.AllowedValue> getAllowedValues() {
        return allowedValues;
    }

    /**
     * Boolean list flag, read through getList rather than isList.
     */
    public boolean getList() {
        return list;
    }

    public Object getCriteriaExpression() {
        return criteriaExpression;
    }

    public Object getTitle() {
        return title;
    }
}
