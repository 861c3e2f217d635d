/*
 * Declares the JAX-WS contract of a humanresource utility endpoint whose port type is named
 * hrutilityws, adding its operations to whatever NaMaUtilityWS declares. Every operation takes one
 * parameter bound under the name request, wrapped in a SendRequest, SendListRequest,
 * SendDateRequest, ByIdRequest, ServiceRequest or EntityOperationRequest. Of the 47 operations, 36
 * answer with a GetResult or ListResult, ten with a ServiceResponse, and one with a bare
 * EntityReferenceData. Where a request wrapper has no type argument, this contract does not fix
 * the payload's type, and client and server must agree on it.
 */
package com.alrito.modules.humanresource.contracts;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

/** The humanresource back-end's utility service; each operation is named after its method. */
@WebService(name = "hrutilityws")
public interface HRUtilityWS extends com.alrito.contracts.common.services.base.NaMaUtilityWS {

	/**
	 * Has the same result type as the next operation and calcVacationConsumedRemainderBalance, but
	 * its request carries no type argument.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpReminderVacationResult> calcAnnualVacationsBalance(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Shares its input and output types with calcVacationConsumedRemainderBalance, so only the
	 * operation name tells the server which calculation to run.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpReminderVacationResult> calcEmpReminderVacationBalance(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.humanresource.contracts.valueobjects.DTOVacationReminderValueObject> request);

	/**
	 * A single DTOVacationBalanceRequest yields a ListResult of DTOVacationDetTransferLine rather
	 * than one balance value.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.humanresource.contracts.details.DTOVacationDetTransferLine> calcEmployeeVactionsBalance(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.humanresource.contracts.valueobjects.DTOVacationBalanceRequest> request);

	/**
	 * The input type comes from the humanresource requests package, not contracts.valueobjects;
	 * the answer is a single DTOHOViolationItemLine.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.humanresource.contracts.details.DTOHOViolationItemLine> calcPenaltyPeriodFromDoc(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.humanresource.requests.DTOHOPenaltyCalcRequest> request);

	/**
	 * Takes an untyped request; the Integer result arrives inside a GetResult, not as a bare
	 * number.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<java.lang.Integer> calcTotalVacationsNetDays(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Has an identical signature to calcEmpReminderVacationBalance.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpReminderVacationResult> calcVacationConsumedRemainderBalance(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.humanresource.contracts.valueobjects.DTOVacationReminderValueObject> request);

	/**
	 * One of two operations taking a SendListRequest; this one carries no type argument and
	 * returns DTOHolidaysRestBalanceDocLine items.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.humanresource.contracts.details.DTOHolidaysRestBalanceDocLine> calculateAttendanceHolidaysAndWeekEnd(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendListRequest request);

	/**
	 * Returns a whole DTODuesLiquidationDoc, the same DTO type that DuesLiquidationDocWS serves,
	 * from a DTODuesLiquidationRequest.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.humanresource.contracts.entities.DTODuesLiquidationDoc> calculateLastLiquidationDate(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.humanresource.contracts.valueobjects.DTODuesLiquidationRequest> request);

	/**
	 * Takes a general DTOCriteria rather than a humanresource-specific request, and returns a
	 * BigDecimal inside a GetResult.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<java.math.BigDecimal> calculateSumVacationDays(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.common.criteria.DTOCriteria> request);

	/**
	 * One of three operations returning DTOTimeAttendanceLine lists from an untyped request,
	 * alongside importAttendanceLines and readEmployeeTimeAttendanceLines.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.humanresource.contracts.details.DTOTimeAttendanceLine> collectAttendanceLinesFromOtherDocuments(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * The request type comes from the requests package; items are
	 * DTOAggregatedVacationCompensationLine.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.humanresource.contracts.details.DTOAggregatedVacationCompensationLine> collectCompensationEmployee(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.humanresource.requests.DTOCollectCompensationEmployeeRequest> request);

	/**
	 * Takes an untyped request and answers with a single DTOCollectEmpPerformanceMeasureResult.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.humanresource.contracts.valueobjects.DTOCollectEmpPerformanceMeasureResult> collectEmployeePerformanceMeasure(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * The only operation taking a SendDateRequest; its items are the DTOEmployee type from
	 * contractsbase rather than a humanresource DTO.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.infra.contractsbase.modules.hr.DTOEmployee> collectFinishedResidenceEmployees(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendDateRequest request);

	/**
	 * The request payload is a bare EntityReferenceData; items are DTORemainingLoanInstallment.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.humanresource.contracts.valueobjects.DTORemainingLoanInstallment> collectRemainingLoansForEmployee(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.common.flatobjects.EntityReferenceData> request);

	/**
	 * One of five operations whose payload is a plain String; this one answers with a
	 * ServiceResponse.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse collectUnpaidSalaryDocumentsForEmployee(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<java.lang.String> request);

	/**
	 * Takes a String payload; the items are DTOLedgerTransReqLine from the commonbasic module, not
	 * a humanresource type.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.commonbasic.contracts.requests.DTOLedgerTransReqLine> createAndFetchPaymentAccountLines(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<java.lang.String> request);

	/**
	 * The payload is DTOHRCandidateReq from the requests package; the reply is a ServiceResponse.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse createEmployeeAndCreateJobOffer(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.humanresource.requests.DTOHRCandidateReq> request);

	/**
	 * Takes an untyped request; it returns only a ServiceResponse, not the
	 * DTOEvacuationApprovalDocument type that EvacuationApprovalDocumentWS serves.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse createEvacuationApprovalDocs(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * The only operation taking a plain ServiceRequest rather than one of the Send wrappers.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse createPostponedPenaltiesComponents(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.ServiceRequest request);

	/**
	 * First of three operations sharing DTOEmpAttendanceHistoryRequest as input, with
	 * fetchEmployeeSalaryDocuments and fetchMobileAttendanceDashboard; each returns a different
	 * item type.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpAttendanceSysLine> fetchEmpAttendanceHistory(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpAttendanceHistoryRequest> request);

	/**
	 * Reuses the attendance history request, but its items are whole DTOSalaryDocument entities.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.humanresource.contracts.entities.DTOSalaryDocument> fetchEmployeeSalaryDocuments(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpAttendanceHistoryRequest> request);

	/**
	 * The list-wrapped counterpart of updateEmployeeVactionsBalance: both take
	 * DTOVacationBalanceModRequest and deal in DTOAssignedVacationLine, but this one uses list
	 * wrappers on both sides.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.humanresource.contracts.details.DTOAssignedVacationLine> fetchEmployeesVacationsBalance(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendListRequest<com.alrito.modules.humanresource.contracts.valueobjects.DTOVacationBalanceModRequest> request);

	/**
	 * Third user of DTOEmpAttendanceHistoryRequest; its items are DTOMobileAttendanceSummaryRes.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.humanresource.contracts.valueobjects.DTOMobileAttendanceSummaryRes> fetchMobileAttendanceDashboard(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpAttendanceHistoryRequest> request);

	/**
	 * Takes a String payload; items are DTOSalaryDetailSysEntry.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.humanresource.contracts.valueobjects.DTOSalaryDetailSysEntry> fetchSalaryDetails(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<java.lang.String> request);

	/**
	 * Takes an untyped request; items are plain Strings.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<java.lang.String> findCompletelyPaidInstallments(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Maps a typed request to a typed response, DTOEmployeeHRInfoRequest to
	 * DTOEmployeeHRInfoResponse.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.humanresource.contracts.valueobjects.DTOEmployeeHRInfoResponse> findEmployeeInfo(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.humanresource.contracts.valueobjects.DTOEmployeeHRInfoRequest> request);

	/**
	 * Declares its item type as String where the other operations write java.lang.String; both
	 * name the same class.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<String> findEmployeeVacationTypesForMobileApp(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<java.lang.String> request);

	/**
	 * The only operation taking a ByIdRequest; items are Strings.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<java.lang.String> findEmployeeVacations(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.ByIdRequest request);

	/**
	 * Takes an untyped request; items are EntityReferenceData references.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.common.flatobjects.EntityReferenceData> findEmployeesWithSalariesInPeriod(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * The only operation that returns a bare EntityReferenceData instead of a GetResult or
	 * ListResult, so callers get no wrapper around it.
	 */
	@WebMethod
	com.alrito.common.flatobjects.EntityReferenceData generateEmployeeProvisionRecalcDoc(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Takes a String payload and replies with a ServiceResponse.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse generateLiquidation(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<java.lang.String> request);

	/**
	 * Returns a FlatObjectList inside a GetResult rather than using ListResult.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.common.flatobjects.FlatObjectList> generateLoanInstallments(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Answers a DTOTotalVacationsRequest with a DateWrapper inside a GetResult.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.common.constants.DateWrapper> getMissingDate(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.humanresource.contracts.valueobjects.DTOTotalVacationsRequest> request);

	/**
	 * Takes an untyped request and returns DTOTimeAttendanceLine items, like
	 * collectAttendanceLinesFromOtherDocuments.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.humanresource.contracts.details.DTOTimeAttendanceLine> importAttendanceLines(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * First of three untyped-request operations answering with a Boolean inside a GetResult,
	 * alongside partialworkingEmpInPeriod and wholePeriodInUnpaidVacation.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<java.lang.Boolean> isApplicableVacationOnEmp(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Gives a Boolean answer inside a GetResult; its shape matches isApplicableVacationOnEmp.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<java.lang.Boolean> partialworkingEmpInPeriod(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * The third operation with this exact shape, an untyped request returning
	 * DTOTimeAttendanceLine items.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.humanresource.contracts.details.DTOTimeAttendanceLine> readEmployeeTimeAttendanceLines(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Takes an untyped request; items are DTOAggrRewardPenaltieLine.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.humanresource.contracts.details.DTOAggrRewardPenaltieLine> recalculateAggrRewardAndPenaltieValues(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Takes a whole DTOEmployeeProvisionsRecalc, the DTO that EmployeeProvisionsRecalcWS serves,
	 * and returns DTOEmployeeProvisionsLine items.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.humanresource.contracts.details.DTOEmployeeProvisionsLine> recalculateEmpProvisionDoc(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.humanresource.contracts.entities.DTOEmployeeProvisionsRecalc> request);

	/**
	 * One of two operations taking an EntityOperationRequest; the other is the salary-sheet
	 * variant that follows.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse regenSalaryDocContractingCostEntriesAndAccountingEffects(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.EntityOperationRequest request);

	/**
	 * Has the same shape as regenSalaryDocContractingCostEntriesAndAccountingEffects.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse regenSalarySheetContractingCostEntriesAndAccountingEffects(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.EntityOperationRequest request);

	/**
	 * Takes an untyped request and replies with a ServiceResponse, as
	 * regenerateSalarySheetDocuments does.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse regenerateSalaryDocument(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Has the same shape as regenerateSalaryDocument.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse regenerateSalarySheetDocuments(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Maps a typed request to a typed result, DTOSalaryPaymentRequest to a single
	 * DTOSalaryPaymentResult.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.humanresource.contracts.valueobjects.DTOSalaryPaymentResult> salaryPayment(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.humanresource.contracts.valueobjects.DTOSalaryPaymentRequest> request);

	/**
	 * Takes an untyped request and replies with a ServiceResponse.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse saveAllDraftSalaryDocuments(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * The single-item counterpart of fetchEmployeesVacationsBalance, answering with one
	 * DTOAssignedVacationLine.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.humanresource.contracts.details.DTOAssignedVacationLine> updateEmployeeVactionsBalance(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.humanresource.contracts.valueobjects.DTOVacationBalanceModRequest> request);

	/**
	 * Gives a Boolean answer inside a GetResult for an untyped request.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<java.lang.Boolean> wholePeriodInUnpaidVacation(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);
}
