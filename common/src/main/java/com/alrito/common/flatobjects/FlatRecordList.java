package com.alrito.common.flatobjects;

import java.util.List;

public class FlatRecordList {
    private List<FlatRecord> records;

    public List<FlatRecord> getRecords() {
        return records;
    }

    public int add(FlatObject arg0) {
        return 0;
    }
}
