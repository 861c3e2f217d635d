package com.alrito.common.layout.list;

import com.alrito.common.layout.TitledID;
import java.util.List;

public class QuestionField implements TitledID {
    private String id;
    private Object fieldType;
    private boolean required;
    private Object metaData;
    private List<Object> allowedValues;
    private boolean list;
    private Object criteriaExpression;
    private Object title;

    public String getId() {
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

    public Object getTitle() {
        return title;
    }
}
