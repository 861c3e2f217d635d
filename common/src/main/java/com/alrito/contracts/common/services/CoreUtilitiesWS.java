package com.alrito.contracts.common.services;

import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.DTONamaRewardInfo;
import com.alrito.common.layout.metadata.ReportMetadata;
import com.alrito.common.utils.dm.pojo.DMPersister;
import com.alrito.contracts.common.dtos.DTOCustomerUpdaterRequest;
import com.alrito.contracts.common.dtos.DTOUserDashboardResponse;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CalcFiscalPeriodAndYearRequest;
import com.alrito.contracts.common.dtos.requests.ChangePasswordRequest;
import com.alrito.contracts.common.dtos.requests.ChartFetcherRequest;
import com.alrito.contracts.common.dtos.requests.MobileChartFetcherRequest;
import com.alrito.contracts.common.dtos.requests.PerformActionReq;
import com.alrito.contracts.common.dtos.requests.ResendOtpRequest;
import com.alrito.contracts.common.dtos.requests.ResetPasswordByTokenRequest;
import com.alrito.contracts.common.dtos.requests.ResetPasswordRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.requests.TransientCodeRequest;
import com.alrito.contracts.common.dtos.results.CalculatedFiscalYearAndPeriod;
import com.alrito.contracts.common.dtos.results.DTOAutoDashboardsAndReports;
import com.alrito.contracts.common.dtos.results.DTOImportIntegratorResponse;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.MapResult;
import com.alrito.contracts.common.dtos.results.TarnsientCode;

public interface CoreUtilitiesWS {

    @SuppressWarnings("rawtypes")
    GetResult getFieldsDimsFiltering(ServiceRequest request);

    ListResult<String> findInvoiceEntitiesWithMoneyObject(ServiceRequest request);

    GetResult<DMPersister> fetchDataModels(ServiceRequest request);

    GetResult<Boolean> isTreatedAsAdmin(ServiceRequest request);

    MapResult<String, String> getTermConfigDTOClasses(ServiceRequest request);

    GetResult<EntityReferenceData> fetchUserEmployee(SendRequest request);

    void revokeApprovalRequest(ByIdRequest request);

    GetResult<String> evalImportValue(SendRequest request);

    GetResult<Integer> fetchCurrentUserMaxExportCount(SendRequest request);

    GetResult<TarnsientCode> createTransientCode(TransientCodeRequest request);

    GetResult<CalculatedFiscalYearAndPeriod> calcaulateFiscalPeriodAndYear(CalcFiscalPeriodAndYearRequest request);

    ListResult<String> getQueryColumnNames(SendRequest request);

    GetResult<GUIActionResult> runCustomAction(SendRequest<PerformActionReq> request);

    void cancelActivated(ByIdRequest request);

    void deleteDiscussionRecords(SendListRequest request);

    void importReports(SendRequest request);

    GetResult<Object> exportReports(ServiceRequest request);

    void runScheduledTask(ByIdRequest request);

    GetResult<Object> handleReadIntegrator(SendRequest request);

    GetResult<DTOImportIntegratorResponse> findImportIntegrator(SendRequest request);

    GetResult<Object> handleIntegrator(SendRequest request);

    GetResult<String> exportRecordsAsJson(SendRequest request);

    void reindexAll(ServiceRequest request);

    GetResult<String> nlmActionNoAuth(SendListRequest request);

    GetResult<String> nlmAction(SendListRequest request);

    void refreshLicence(SendRequest arg0);

    GetResult<DTOAutoDashboardsAndReports> fetchAutoDashboardAndReportGroups(ServiceRequest request);

    GetResult<Boolean> changePassword(ChangePasswordRequest request);

    GetResult<com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions> findPublicDimensions(ServiceRequest request);

    GetResult<DTOUserDashboardResponse> fetchUserDashboardMobileCharts(MobileChartFetcherRequest request);

    GetResult<DTOUserDashboardResponse> fetchUserDashboardCharts(ChartFetcherRequest request);

    ListResult<ReportMetadata> fetchUserDashboardMetadata(ChartFetcherRequest request);

    ServiceResponse resetPasswordByMailOrSMS(ResetPasswordRequest request);

    GetResult<String> resendOtpMsg(ResendOtpRequest request);

    ServiceResponse resetPasswordByToken(ResetPasswordByTokenRequest request);

    ServiceResponse addDiscussion(Object request);

    ServiceResponse sendEmailWithReportResult(Object request);

    GetResult<Object> updateCustomerCalculatedFields(SendRequest<DTOCustomerUpdaterRequest> request);

    /** The record after the server recalculates its calculated fields. */
    GetResult<FlatObject> callUpdateCalculatedFields(SendRequest<FlatObject> request);

    /** The reward amount and points left to a customer (the request holds a DTORewardPointsInfo). */
    GetResult<DTONamaRewardInfo> calculateRemainingRewardInfo(SendRequest<?> request);
}
