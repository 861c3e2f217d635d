package com.alrito.common.flatobjects;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

/** Records in flat form, each with its entity type, as an XML export writes them and an XML import reads them. */
@XmlRootElement
@XmlSeeAlso({ FlatObjectList.class, EntityReferenceData.class })
public class FlatRecordList {
    private List<FlatRecord> records = new ArrayList<>();

    public List<FlatRecord> getRecords() {
        return records;
    }

    public void setRecords(List<FlatRecord> records) {
        this.records = records;
    }

    /** Adds the record, of the entity type that it names; answers its index. */
    public int add(FlatObject flatObject) {
        FlatRecord record = new FlatRecord();
        record.setEntityType(flatObject.getFieldValue_Str("entityType"));
        record.setRecord(flatObject);
        records.add(record);
        return records.size() - 1;
    }
}
