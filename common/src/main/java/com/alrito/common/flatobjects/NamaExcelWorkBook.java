package com.alrito.common.flatobjects;

import java.util.ArrayList;
import java.util.List;

/** A workbook read from an uploaded file: its sheets in order. */
public class NamaExcelWorkBook {
    private List<NamaExcelSheet> sheets = new ArrayList<>();

    public List<NamaExcelSheet> getSheets() {
        return sheets;
    }

    public void setSheets(List<NamaExcelSheet> sheets) {
        this.sheets = sheets;
    }

    /** The sheet with that id or name, else the sheet at that one-based number; null when there is none. */
    public NamaExcelSheet findSheetByIdOrIndex(String idOrIndex) {
        for (NamaExcelSheet sheet : sheets)
            if (idOrIndex != null && (idOrIndex.equals(sheet.getId()) || idOrIndex.equals(sheet.getName())))
                return sheet;
        try {
            int index = Integer.parseInt(idOrIndex == null ? "" : idOrIndex.trim());
            return index >= 1 && index <= sheets.size() ? sheets.get(index - 1) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
