/*
 * Builds print requests for records of one entity type in two ways. A single record can be printed
 * through its form report, or a set of records through a list view. The same class also builds
 * RunReportRequest objects for reports driven by questions. Both print factories go through the
 * private create, which sets the entity type, format, option, a copy of the ids, the view name and
 * the monitor id; each factory then adds its own fields. Most fields have only getters, so the
 * factories are how they get filled; the theme color and design are the exceptions, since they
 * have setters.
 */
package com.alrito.contracts.common.dtos.requests;

import java.util.ArrayList;
import java.util.List;

import com.alrito.common.constants.OutputFormat;
import com.alrito.common.constants.PrintingOption;

public class PrintReportRequest extends EntityServiceRequest {
    private OutputFormat outputFormat;
    private PrintingOption printingOption;
    /**
     * Starts as an empty list, so a request built with new still returns a non-null list from
     * getIds.
     */
    private List<String> ids = new ArrayList<>();
    private boolean form;
    private String tabId;
    private String viewName;
    private String monitorId;
    private String formReportId;
    private String menuCode;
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

    /** Prints one record through its form report (or the screen's default when formReportId is empty). */
    public static PrintReportRequest createPrintFormRequest(OutputFormat outputFormat, PrintingOption printingOption,
            String entityType, String id, String tabId, String viewName, String monitorId, String formReportId) {
        // List.of(id) throws NullPointerException on a null id, so a form print needs a real
        // record id. The result always holds exactly one id.
        PrintReportRequest request = create(outputFormat, printingOption, entityType, List.of(id), viewName, monitorId);
        // Marks the form path. List requests keep the default false, which is how isForm tells the
        // two apart.
        request.form = true;
        request.tabId = tabId;
        request.formReportId = formReportId;
        return request;
    }

    /** Prints the listed records through the list view. */
    public static PrintReportRequest createPrintListRequest(OutputFormat outputFormat, PrintingOption printingOption,
            String entityType, List<String> ids, String viewName, String monitorId, String menuCode) {
        // Leaves form false and tabId and formReportId null, and sets menuCode instead.
        PrintReportRequest request = create(outputFormat, printingOption, entityType, ids, viewName, monitorId);
        request.menuCode = menuCode;
        return request;
    }

    private static PrintReportRequest create(OutputFormat outputFormat, PrintingOption printingOption, String entityType,
            List<String> ids, String viewName, String monitorId) {
        PrintReportRequest request = new PrintReportRequest();
        request.setEntityType(entityType);
        request.outputFormat = outputFormat;
        request.printingOption = printingOption;
        // Copies the list, so later changes to the caller's list do not reach the request. A null
        // ids list throws NullPointerException here.
        request.ids = new ArrayList<>(ids);
        request.viewName = viewName;
        request.monitorId = monitorId;
        return request;
    }

    /** Runs a report with the questions' answers. */
    public static RunReportRequest createRunRequest(Object questions, String reportId, OutputFormat outputFormat,
            PrintingOption printingOption, String tempPrintId, String monitorId, Boolean runAsynchronous) {
        // Returns a RunReportRequest, not a PrintReportRequest. None of this class's fields are
        // used, and the theme color and design stay null.
        RunReportRequest request = new RunReportRequest();
        request.setQuestions(questions);
        request.setReportId(reportId);
        request.setOutputFormat(outputFormat);
        request.setPrintingOption(printingOption);
        request.setTempPrintId(tempPrintId);
        request.setMonitorId(monitorId);
        // Boolean.TRUE.equals turns both null and false into false. For example, passing null
        // stores runAsynchronous as false.
        request.setRunAsynchronous(Boolean.TRUE.equals(runAsynchronous));
        return request;
    }

    public OutputFormat getOutputFormat() {
        return outputFormat;
    }

    public PrintingOption getPrintingOption() {
        return printingOption;
    }

    public List<String> getIds() {
        // Returns the stored list itself, so changes made through it change the request.
        return ids;
    }

    public boolean isForm() {
        return form;
    }

    public String getTabId() {
        return tabId;
    }

    public String getViewName() {
        return viewName;
    }

    public String getMonitorId() {
        return monitorId;
    }

    public String getFormReportId() {
        return formReportId;
    }

    public String getMenuCode() {
        return menuCode;
    }
}
