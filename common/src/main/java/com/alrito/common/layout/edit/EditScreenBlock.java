package com.alrito.common.layout.edit;

import java.util.List;

public class EditScreenBlock {
    private String fieldId;
    private Object title;

    public String getFieldId() {
        return fieldId;
    }

    public Object getTitle() {
        return title;
    }

    public List<String> subFieldsIds() {
        return null;
    }
}
