package com.alrito.contracts.common.dtos;

import java.util.List;

/** A dashboard chart's result: its column headers and its rows ({@link DTODashBoardResultSetRow}). */
public class DTODashBoardResultSet {
    private List<Object> headerNames;
    private List<Object> rows;

    public List<Object> getHeaderNames() {
        return headerNames;
    }

    public List<Object> getRows() {
        return rows;
    }
}
