/*
 * Collects the string cells of an .xlsx stream with Apache POI, sheet by sheet and row by row.
 * Without the index flag, each row's texts are joined by tabs and the row ends with '\r'. With the
 * flag, no rows are written; every distinct non-empty text is emitted once, in first-seen order,
 * followed by a space.
 */
package com.nortetix.textractor;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Text cells of an Excel 2007 (.xlsx) workbook, as Textractor.extractExcel gives them for .xls:
 * cells separated by tabs and rows by '\r', or with the index flag each distinct text once,
 * followed by a space.
 */
public class Excel2007Extractor implements DocumentTextExtractor {

    @Override
    public String extract(InputStream stream, Properties flagSet) throws IOException {
        // Only the presence of the key counts, not its value, and flagSet must not be null.
        boolean index = flagSet.containsKey(Textractor.FLAG_INDEX);
        // LinkedHashSet drops repeats but keeps first-seen order, so the index output follows the
        // workbook's order.
        Set<String> uniqueValues = new LinkedHashSet<>();
        StringBuilder out = new StringBuilder();
        try (XSSFWorkbook wb = new XSSFWorkbook(stream)) {
            for (Sheet sheet : wb) {
                for (Row row : sheet) {
                    StringBuilder line = new StringBuilder();
                    // getLastCellNum is one past the last cell index, or -1 for a row with no
                    // cells, in which case the loop doesn't run; missing cells in between come
                    // back as null.
                    for (int col = 0; col < row.getLastCellNum(); col++) {
                        Cell cell = row.getCell(col);
                        // Numeric, formula, boolean and blank cells are skipped, so a row of
                        // "name" and 3.0 yields just "name".
                        if (cell == null || cell.getCellType() != CellType.STRING) {
                            continue;
                        }
                        String value = cell.getStringCellValue();
                        if (index) {
                            if (!value.isEmpty()) uniqueValues.add(value);
                        } else {
                            if (line.length() > 0) line.append('\t');
                            line.append(value);
                        }
                    }
                    // In index mode line stays empty, so no row separator is written; a row with
                    // no text is skipped in both modes.
                    if (line.length() > 0) out.append(line).append('\r');
                }
            }
        }
        if (index) {
            for (String value : uniqueValues) out.append(value).append(' ');
        }
        return out.toString();
    }
}
