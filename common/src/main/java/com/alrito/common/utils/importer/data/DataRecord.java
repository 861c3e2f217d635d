package com.alrito.common.utils.importer.data;

import com.alrito.common.flatobjects.NaMaError;
import java.util.List;

public class DataRecord {
    private String entity;
    private List<Object> fields;
    private boolean inserted;
    private boolean finderField;
    private boolean finderValue;
    private Object details;
    private Object uniqueBy;
    private boolean errors;
    private Object sheet;
    private Object lineNumber;
    private boolean source;

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public List<Object> getFields() {
        return fields;
    }

    public void setFields(List<Object> fields) {
        this.fields = fields;
    }

    public boolean getInserted() {
        return inserted;
    }

    public void setInserted(boolean inserted) {
        this.inserted = inserted;
    }

    public boolean getFinderField() {
        return finderField;
    }

    public void setFinderField(boolean finderField) {
        this.finderField = finderField;
    }

    public boolean getFinderValue() {
        return finderValue;
    }

    public void setFinderValue(boolean finderValue) {
        this.finderValue = finderValue;
    }

    public Object getDetails() {
        return details;
    }

    public Object getUniqueBy() {
        return uniqueBy;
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

    public boolean getSource() {
        return source;
    }

    public boolean id() {
        return false;
    }

    public Object code() {
        return null;
    }

    public String fetchFieldValue(String arg0) {
        return null;
    }

    public void markAsInserted() {
    }

    public Object ifRecordCodeAndEntityTypeEqual(String arg0, String arg1) {
        return null;
    }

    public void updateErrorsInfo(List<NaMaError> arg0, Integer arg1) {
    }

    public Object markAsError(List<NaMaError> arg0, Object arg1) {
        return null;
    }
}
