package com.alrito.contracts.common.dtos.requests;

public class PrintReportRequest extends EntityServiceRequest {
    private String reportThemeColor;
    private String reportDesign;

    public String getReportThemeColor() {
        return reportThemeColor;
    }

    public void setReportThemeColor(String reportThemeColor) {
        this.reportThemeColor = reportThemeColor;
    }

    public String getReportDesign() {
        return reportDesign;
    }

    public void setReportDesign(String reportDesign) {
        this.reportDesign = reportDesign;
    }
}
