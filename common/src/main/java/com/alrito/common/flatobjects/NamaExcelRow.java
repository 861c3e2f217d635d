package com.alrito.common.flatobjects;

import java.util.ArrayList;
import java.util.List;

import com.alrito.common.Pair;

/** One row of a sheet: its cells from column A on. */
public class NamaExcelRow {
    private List<Object> cells = new ArrayList<>();

    public List<Object> getCells() {
        return cells;
    }

    public void setCells(List<Object> cells) {
        this.cells = cells;
    }

    /** The column names A to Z, each with its zero-based index. */
    public static List<Pair<String, Integer>> constructNames() {
        return constructNames(26);
    }

    /** The first count column names as a sheet shows them (A ... Z, AA, AB ...), each with its zero-based index. */
    public static List<Pair<String, Integer>> constructNames(int count) {
        List<Pair<String, Integer>> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            StringBuilder name = new StringBuilder();
            for (int n = i + 1; n > 0; n = (n - 1) / 26)
                name.insert(0, (char) ('A' + (n - 1) % 26));
            names.add(new Pair<>(name.toString(), i));
        }
        return names;
    }

    /** The text of the cell at that zero-based column, empty past the end or for an empty cell. */
    public String calcCell(int column) {
        Object cell = column < cells.size() ? cells.get(column) : null;
        return cell == null ? "" : cell.toString();
    }

    public boolean containsNonEmptyCells() {
        for (Object cell : cells)
            if (cell != null && !cell.toString().isBlank())
                return true;
        return false;
    }
}
