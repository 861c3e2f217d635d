/*
 * Describes one report run: the report id, answers to its questions, the output format and
 * printing option, a temporary print id, a monitor id, whether to run asynchronously, and an
 * optional theme color and design. PrintReportRequest.createRunRequest fills every field except
 * the theme color and design. Plain setters cover all of them, with no checks.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.constants.OutputFormat;
import com.alrito.common.constants.PrintingOption;

public class RunReportRequest extends ServiceRequest {
    /**
     * Typed as Object, so answers of any shape pass through. createRunRequest stores whatever it
     * is given.
     */
    private Object questions;
    private String reportId;
    private OutputFormat outputFormat;
    private PrintingOption printingOption;
    private String tempPrintId;
    private String monitorId;
    /**
     * Primitive, so it reads false when never set. createRunRequest turns a null Boolean into
     * false before storing it.
     */
    private boolean runAsynchronous;
    /**
     * Neither this field nor reportDesign is set by createRunRequest. Both stay null unless their
     * setters are called.
     */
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

    public Object getQuestions() {
        return questions;
    }

    public void setQuestions(Object questions) {
        this.questions = questions;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public OutputFormat getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(OutputFormat outputFormat) {
        this.outputFormat = outputFormat;
    }

    public PrintingOption getPrintingOption() {
        return printingOption;
    }

    public void setPrintingOption(PrintingOption printingOption) {
        this.printingOption = printingOption;
    }

    public String getTempPrintId() {
        return tempPrintId;
    }

    public void setTempPrintId(String tempPrintId) {
        this.tempPrintId = tempPrintId;
    }

    public String getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public boolean getRunAsynchronous() {
        return runAsynchronous;
    }

    public void setRunAsynchronous(boolean runAsynchronous) {
        this.runAsynchronous = runAsynchronous;
    }
}
