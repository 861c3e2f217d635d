/*
 * Declares a reporting service contract of single-argument methods with no fields. Most answer
 * with a GetResult or ListResult wrapper or a ServiceResponse. The four report-running calls
 * answer with a DTORunReportResult directly, and two calls return nothing.
 */
package com.alrito.contracts.common.services;

import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.implementationrepo.DTOReportContent;
import com.alrito.common.layout.metadata.ReportMetadataContainer;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.contracts.common.dtos.SuggestionBySQLRequest;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.PrintReportRequest;
import com.alrito.contracts.common.dtos.requests.RunReportRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.requests.UserExportRequest;
import com.alrito.contracts.common.dtos.results.DTOReportRerunInfo;
import com.alrito.contracts.common.dtos.results.DTORunReportResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;

public interface ReportingWS {

    GetResult<String> exportUsingUserExportMenu(UserExportRequest arg0);

    GetResult<ReportMetadataContainer> getReportMetadata(ByIdRequest arg0);

    void updateSystemReports(ServiceRequest arg0);

    GetResult<DTOReportRerunInfo> fetchReportRerunInfoForReportLog(SendRequest<String> arg0);

    ServiceResponse killReport(SendRequest arg0);

    void cleanSysReports(ServiceRequest arg0);

    DTORunReportResult printReport(PrintReportRequest arg0);

    /**
     * Takes the same RunReportRequest as runReport and yields the same result type, so the
     * compiler cannot tell a call to one from a call to the other.
     */
    DTORunReportResult runReportWithoutAuth(RunReportRequest arg0);

    DTORunReportResult runReport(RunReportRequest arg0);

    /**
     * Yields a DTORunReportResult from a plain string payload rather than from a RunReportRequest.
     */
    DTORunReportResult fetchReportTaskResult(SendRequest<String> arg0);

    /**
     * Takes the same PrintReportRequest as printReport, so the same request object can be checked
     * here and then passed to printReport.
     */
    GetResult<Boolean> isPrintReportPossible(PrintReportRequest arg0);

    GetResult<DTOReportContent> getImplRepo(ByIdRequest arg0);

    ListResult<EntityReferenceData> suggestValuesBySQl(SendRequest<SuggestionBySQLRequest> arg0);

    ServiceResponse importRepository(SendRequest<String> arg0);

    GetResult<DTOFileAttachmentInfo> printMobileEntityPDF(FindByIDRequest arg0);
}
