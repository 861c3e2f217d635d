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

    GetResult<String> exportUsingUserExportMenu(UserExportRequest request);

    GetResult<ReportMetadataContainer> getReportMetadata(ByIdRequest request);

    void updateSystemReports(ServiceRequest request);

    GetResult<DTOReportRerunInfo> fetchReportRerunInfoForReportLog(SendRequest<String> request);

    ServiceResponse killReport(SendRequest request);

    void cleanSysReports(ServiceRequest request);

    DTORunReportResult printReport(PrintReportRequest request);

    DTORunReportResult runReportWithoutAuth(RunReportRequest request);

    DTORunReportResult runReport(RunReportRequest request);

    DTORunReportResult fetchReportTaskResult(SendRequest<String> request);

    GetResult<Boolean> isPrintReportPossible(PrintReportRequest request);

    GetResult<DTOReportContent> getImplRepo(ByIdRequest request);

    ListResult<EntityReferenceData> suggestValuesBySQl(SendRequest<SuggestionBySQLRequest> request);

    ServiceResponse importRepository(SendRequest<String> request);

    GetResult<DTOFileAttachmentInfo> printMobileEntityPDF(FindByIDRequest request);
}
