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

    /** The ids of the fields that the block shows: its own field, where it names one. */
    public List<String> subFieldsIds() {
        List<String> ids = new java.util.ArrayList<>();
        if (fieldId != null)
            ids.add(fieldId);
        return ids;
    }
}
