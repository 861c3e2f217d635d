package com.alrito.common.flatobjects;

import java.util.List;

public class NamaExcelWorkBook {
    private List<?> sheets;

    public List<?> getSheets() {
        return sheets;
    }

    public Object findSheetByIdOrIndex(String arg0) {
        return null;
    }
}
