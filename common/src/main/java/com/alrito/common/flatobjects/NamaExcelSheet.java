package com.alrito.common.flatobjects;

import java.util.ArrayList;
import java.util.List;

/** One sheet of a workbook: its id, its name and its rows as read. */
public class NamaExcelSheet {
    private String id;
    private String name;
    private List<NamaExcelRow> rawRows = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NamaExcelRow> getRawRows() {
        return rawRows;
    }

    public void setRawRows(List<NamaExcelRow> rawRows) {
        this.rawRows = rawRows;
    }

    /** The row at that one-based number, or null past the end. */
    public NamaExcelRow getRowAtOneBasedIndex(Integer rowNumber) {
        return rowNumber != null && rowNumber >= 1 && rowNumber <= rawRows.size() ? rawRows.get(rowNumber - 1) : null;
    }

    public boolean rowContainsNonEmptyCells_oneBased(Integer rowNumber) {
        NamaExcelRow row = getRowAtOneBasedIndex(rowNumber);
        return row != null && row.containsNonEmptyCells();
    }
}
