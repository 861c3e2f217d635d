/*
 * One dashboard result row, holding its list of cell values, read-only.
 */
package com.alrito.contracts.common.dtos;

import java.util.List;

public class DTODashBoardResultSetRow {
    private List<DTODashboardValue> values;

    public List<DTODashboardValue> getValues() {
        return values;
    }
}
