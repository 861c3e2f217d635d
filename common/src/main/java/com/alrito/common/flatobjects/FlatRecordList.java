package com.alrito.common.flatobjects;

import java.util.ArrayList;
import java.util.List;

public class FlatRecordList {
    private List<FlatRecord> records;

    public List<FlatRecord> getRecords() {
        return records;
    }

    /** Adds the record under its own entity type and gives its place in the list. */
    public int add(FlatObject arg0) {
        if (records == null)
            records = new ArrayList<>();
        FlatRecord record = new FlatRecord();
        record.setEntityType(arg0.getFieldValue_Str("entityType"));
        record.setRecord(arg0);
        records.add(record);
        return records.size() - 1;
    }
}
