package com.alrito.common.layout.list;

import java.util.List;

public class QuestionField {
    private Object id;
    private Object fieldType;
    private boolean required;
    private Object metaData;
    private List<Object> allowedValues;
    private boolean list;
    private Object criteriaExpression;

    public Object getId() {
        return id;
    }

    public Object getFieldType() {
        return fieldType;
    }

    public boolean isRequired() {
        return required;
    }

    public Object getMetaData() {
        return metaData;
    }

    public List<Object> getAllowedValues() {
        return allowedValues;
    }

    public boolean getList() {
        return list;
    }

    public Object getCriteriaExpression() {
        return criteriaExpression;
    }
}
