package com.alrito.common.layout.edit;

public class EditScreenBlock {
    private String fieldId;
    private Object title;

    public String getFieldId() {
        return fieldId;
    }

    public Object getTitle() {
        return title;
    }
}
