package com.alrito.contracts.common.dtos;

import java.util.Map;

public class DTOUserDashbordChartLine {
    private Object groupCode;
    private Object groupName1;
    private Object groupName2;
    private Object chartType;
    private Map<String, String> parameters;
    private DTODashBoardResultSet resultSet;

    public Object getGroupCode() {
        return groupCode;
    }

    public Object getGroupName1() {
        return groupName1;
    }

    public Object getGroupName2() {
        return groupName2;
    }

    public Object getChartType() {
        return chartType;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public DTODashBoardResultSet getResultSet() {
        return resultSet;
    }

    /** The chart's title: its group's first (Arabic) name, or its second (English) one. */
    public Object calcChartTitle(boolean arabic) {
        return arabic ? groupName1 : groupName2;
    }
}
