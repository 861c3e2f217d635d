package com.alrito.common.utils.importer.data;

import java.util.List;

public class DetailEntryRow {
    private List<Object> columns;
    private boolean errors;
    private Object sheet;
    private Object lineNumber;

    public List<Object> getColumns() {
        return columns;
    }

    public void setColumns(List<Object> columns) {
        this.columns = columns;
    }

    public boolean getErrors() {
        return errors;
    }

    public Object getSheet() {
        return sheet;
    }

    public Object getLineNumber() {
        return lineNumber;
    }
}
