package com.alrito.contracts.common.dtos.results;

public class DTOReportRerunInfo {
    private Object reportId;
    private Object questions;
    private Object outputFormat;

    public Object getReportId() {
        return reportId;
    }

    public Object getQuestions() {
        return questions;
    }

    public Object getOutputFormat() {
        return outputFormat;
    }
}
