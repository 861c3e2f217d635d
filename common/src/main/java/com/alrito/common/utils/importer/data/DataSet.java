package com.alrito.common.utils.importer.data;

import java.util.List;

public class DataSet {
    private List<Object> records;

    public List<Object> getRecords() {
        return records;
    }

    public void setRecords(List<Object> records) {
        this.records = records;
    }
}
