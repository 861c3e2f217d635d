package com.alrito.common.flatobjects;

import java.util.List;

public class NamaExcelRow {
    private List<Object> cells;

    public List<Object> getCells() {
        return cells;
    }

    public static Object constructNames() {
        return null;
    }

    public String calcCell(int arg0) {
        return null;
    }
}
