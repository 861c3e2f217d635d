package com.alrito.common.layout.edit;

import java.util.List;

public class EditScreenGroup {
    private Object title;
    private List<EditScreenField> fields;

    public Object getTitle() {
        return title;
    }

    public List<EditScreenField> getFields() {
        return fields;
    }
}
