package com.alrito.contracts.common.dtos;

import java.util.List;

public class DTODashBoardResultSetRow {
    private List<Object> values;

    public List<Object> getValues() {
        return values;
    }
}
