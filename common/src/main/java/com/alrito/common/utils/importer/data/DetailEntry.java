package com.alrito.common.utils.importer.data;

import java.util.List;

public class DetailEntry {
    private List<Object> rows;
    private boolean table;

    public List<Object> getRows() {
        return rows;
    }

    public void setRows(List<Object> rows) {
        this.rows = rows;
    }

    public boolean getTable() {
        return table;
    }
}
