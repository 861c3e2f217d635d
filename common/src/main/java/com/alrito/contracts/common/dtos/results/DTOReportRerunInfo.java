/*
 * Carries a report id, its questions and an output format in a ServiceResponse, each typed Object
 * and read through getters only.
 */
package com.alrito.contracts.common.dtos.results;

import com.alrito.common.ServiceResponse;

public class DTOReportRerunInfo extends ServiceResponse {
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
