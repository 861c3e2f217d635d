/*
 * Request for chart data, on top of the entity type held by EntityServiceRequest. It carries a
 * record id, a widget id, filled question fields used as inputs, a report id and a temporary print
 * id. All are plain fields with getters and setters and no checks.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.criteria.DTOFilledQuestionField;
import java.util.List;

public class ChartFetcherRequest extends EntityServiceRequest {
    private String id;
    private String widgetId;
    /**
     * The setter stores the caller's list reference as given, so later changes to that list show
     * through getQuestions; null is kept as well.
     */
    private List<DTOFilledQuestionField> questions;
    private String reportId;
    private String tempPrintId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public List<DTOFilledQuestionField> getQuestions() {
        return questions;
    }

    public void setQuestions(List<DTOFilledQuestionField> questions) {
        this.questions = questions;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getTempPrintId() {
        return tempPrintId;
    }

    public void setTempPrintId(String tempPrintId) {
        this.tempPrintId = tempPrintId;
    }
}
