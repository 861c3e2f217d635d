package com.alrito.contracts.common.dtos;

public class DTOUserDashboardResponse {
    private Object chartLines;
    private Object mainGroupCode;

    public Object getChartLines() {
        return chartLines;
    }

    public Object getMainGroupCode() {
        return mainGroupCode;
    }
}
