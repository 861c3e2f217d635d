/*
 * A user's dashboard: its chart lines and the code of its main group, both read-only.
 */
package com.alrito.contracts.common.dtos;

import java.util.List;

public class DTOUserDashboardResponse {
    private List<DTOUserDashbordChartLine> chartLines;
    private String mainGroupCode;

    public List<DTOUserDashbordChartLine> getChartLines() {
        return chartLines;
    }

    public String getMainGroupCode() {
        return mainGroupCode;
    }
}
