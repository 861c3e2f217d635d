package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.constants.Language;

public class RunReportRequest {
    private Language lang;
    private String reportThemeColor;
    private String reportDesign;

    public Language getLang() {
        return lang;
    }

    public void setLang(Language lang) {
        this.lang = lang;
    }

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
