package com.alrito.common.layout.edit;

import java.util.List;

public class EditScreenBlock implements java.io.Serializable {
    private String fieldId;
    private NaMaText title;

    public String getFieldId() {
        return fieldId;
    }

    public NaMaText getTitle() {
        return title;
    }

    public List<String> subFieldsIds() {
        return null;
    }
}
