/*
 * One entry of a record list: a flat record, the entity type it names, and an inserted flag and
 * error text that this class only stores.
 */
package com.alrito.common.flatobjects;

public class FlatRecord {
    /**
     * A new FlatRecord counts as not inserted until this is set.
     */
    private boolean inserted;
    private String error;
    private String entityType;
    private FlatObject record;

    public boolean isInserted() {
        return inserted;
    }

    public void setInserted(boolean inserted) {
        this.inserted = inserted;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public FlatObject getRecord() {
        return record;
    }

    public void setRecord(FlatObject record) {
        this.record = record;
    }
}
