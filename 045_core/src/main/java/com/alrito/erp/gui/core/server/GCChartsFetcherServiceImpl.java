/*
 * Forwards dashboard chart requests to the CoreUtilitiesWS client. Each method unwraps the
 * dashboard id from the SendRequest, puts it in a ChartFetcherRequest with entity type
 * "DashBoard", and returns the service result unchanged.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.criteria.DTOFilledQuestionField;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.layout.metadata.ReportMetadata;
import com.alrito.contracts.common.dtos.DTOUserDashboardResponse;
import com.alrito.contracts.common.dtos.requests.ChartFetcherRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.guiserver.ServiceUtility;

import java.util.List;

public class GCChartsFetcherServiceImpl {

    /**
     * The questions, widgetId, reportId and tempPrintId are copied as given, nulls included; only
     * the id is unwrapped, so dashboardId itself must not be null.
     */
    public GetResult<DTOUserDashboardResponse> fetchCharts(SendRequest<String> dashboardId, List<DTOFilledQuestionField> questions,
            String widgetId, String reportId, String tempPrintId) throws NaMaServiceExcepption {
        CoreUtilitiesWS coreUtilitiesWS = ServiceUtility.getServiceClient(CoreUtilitiesWS.class);
        ChartFetcherRequest request = new ChartFetcherRequest();
        request.setId(dashboardId.getData());
        request.setEntityType("DashBoard");
        request.setWidgetId(widgetId);
        request.setQuestions(questions);
        request.setReportId(reportId);
        request.setTempPrintId(tempPrintId);
        return coreUtilitiesWS.fetchUserDashboardCharts(request);
    }

    /**
     * Sets only the id and entity type, leaving the widget, report, print and question fields
     * unset.
     */
    public ListResult<ReportMetadata> fetchChartsMetadata(SendRequest<String> dashboardId) throws NaMaServiceExcepption {
        CoreUtilitiesWS coreUtilitiesWS = ServiceUtility.getServiceClient(CoreUtilitiesWS.class);
        ChartFetcherRequest request = new ChartFetcherRequest();
        request.setId(dashboardId.getData());
        request.setEntityType("DashBoard");
        return coreUtilitiesWS.fetchUserDashboardMetadata(request);
    }

}
