package com.alrito.common.layout.edit;

import java.util.List;

public class EditScreenGrid {
    private Object fieldId;
    private Object id;
    private List<EditScreenGridColumn> columns;

    public Object getFieldId() {
        return fieldId;
    }

    public Object getId() {
        return id;
    }

    public List<EditScreenGridColumn> getColumns() {
        return columns;
    }
}
