/*
 * Declares a back-end service contract of single-argument utility calls. It has no fields and
 * fixes no order of calls. Most methods take a ServiceRequest, a SendRequest, a ByIdRequest or a
 * dedicated request type. They answer with a GetResult, ListResult or MapResult wrapper, a bare
 * ServiceResponse, or nothing. Many SendRequest parameters are raw, so the compiler does not check
 * the payload type; caller and implementation must agree on it.
 */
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

    /**
     * The return type is the raw GetResult, which is why the annotation is needed; a caller gets
     * an unparameterized wrapper and must cast the value inside it.
     */
    @SuppressWarnings("rawtypes")
    GetResult getFieldsDimsFiltering(ServiceRequest arg0);

    ListResult<String> findInvoiceEntitiesWithMoneyObject(ServiceRequest arg0);

    GetResult<DMPersister> fetchDataModels(ServiceRequest arg0);

    GetResult<Boolean> isTreatedAsAdmin(ServiceRequest arg0);

    /**
     * The only method here that answers with a MapResult; both its keys and its values are plain
     * strings.
     */
    MapResult<String, String> getTermConfigDTOClasses(ServiceRequest arg0);

    GetResult<EntityReferenceData> fetchUserEmployee(SendRequest arg0);

    /**
     * Declared void, so the caller learns nothing from the return value and any failure can only
     * reach it as a thrown exception; the same holds for the other void methods here.
     */
    void revokeApprovalRequest(ByIdRequest arg0);

    GetResult<String> evalImportValue(SendRequest arg0);

    GetResult<Integer> fetchCurrentUserMaxExportCount(SendRequest arg0);

    GetResult<TarnsientCode> createTransientCode(TransientCodeRequest arg0);

    GetResult<CalculatedFiscalYearAndPeriod> calcaulateFiscalPeriodAndYear(CalcFiscalPeriodAndYearRequest arg0);

    ListResult<String> getQueryColumnNames(SendRequest arg0);

    /**
     * One of the few typed requests in this interface: the compiler requires the payload to be a
     * PerformActionReq.
     */
    GetResult<GUIActionResult> runCustomAction(SendRequest<PerformActionReq> arg0);

    void cancelActivated(ByIdRequest arg0);

    void deleteDiscussionRecords(SendListRequest arg0);

    void importReports(SendRequest arg0);

    /**
     * The wrapped value is declared as Object, as in handleReadIntegrator and handleIntegrator, so
     * a caller has to know its runtime type before casting it.
     */
    GetResult<Object> exportReports(ServiceRequest arg0);

    void runScheduledTask(ByIdRequest arg0);

    GetResult<Object> handleReadIntegrator(SendRequest arg0);

    GetResult<DTOImportIntegratorResponse> findImportIntegrator(SendRequest arg0);

    GetResult<Object> handleIntegrator(SendRequest arg0);

    GetResult<String> exportRecordsAsJson(SendRequest arg0);

    void reindexAll(ServiceRequest arg0);

    /**
     * Has the same parameter and return types as nlmAction below, so the compiler cannot catch a
     * call to the wrong one of the two.
     */
    GetResult<String> nlmActionNoAuth(SendListRequest arg0);

    GetResult<String> nlmAction(SendListRequest arg0);

    void refreshLicence(SendRequest arg0);

    GetResult<DTOAutoDashboardsAndReports> fetchAutoDashboardAndReportGroups(ServiceRequest arg0);

    GetResult<Boolean> changePassword(ChangePasswordRequest arg0);

    GetResult<com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions> findPublicDimensions(ServiceRequest arg0);

    GetResult<DTOUserDashboardResponse> fetchUserDashboardMobileCharts(MobileChartFetcherRequest arg0);

    GetResult<DTOUserDashboardResponse> fetchUserDashboardCharts(ChartFetcherRequest arg0);

    ListResult<ReportMetadata> fetchUserDashboardMetadata(ChartFetcherRequest arg0);

    /**
     * Answers with a bare ServiceResponse instead of a GetResult wrapper, as do
     * resetPasswordByToken, addDiscussion and sendEmailWithReportResult.
     */
    ServiceResponse resetPasswordByMailOrSMS(ResetPasswordRequest arg0);

    GetResult<String> resendOtpMsg(ResendOtpRequest arg0);

    ServiceResponse resetPasswordByToken(ResetPasswordByTokenRequest arg0);

    /**
     * Takes any Object, as does sendEmailWithReportResult, so nothing at compile time limits what
     * is passed.
     */
    ServiceResponse addDiscussion(Object arg0);

    ServiceResponse sendEmailWithReportResult(Object arg0);

    GetResult<Object> updateCustomerCalculatedFields(SendRequest<DTOCustomerUpdaterRequest> arg0);

    /** The record after the server recalculates its calculated fields. */
    GetResult<FlatObject> callUpdateCalculatedFields(SendRequest<FlatObject> arg0);

    /** The reward amount and points left to a customer (the request holds a DTORewardPointsInfo). */
    GetResult<DTONamaRewardInfo> calculateRemainingRewardInfo(SendRequest<?> arg0);
}
