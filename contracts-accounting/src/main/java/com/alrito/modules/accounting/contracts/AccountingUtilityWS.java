/*
 * Declares the SOAP operations of the accounting utility service on top of the shared
 * NaMaUtilityWS contract. Each operation takes one request wrapper and answers with a
 * ServiceResponse, a GetResult holding one value, a ListResult holding several, or a bare
 * EntityReferenceData. Most take a raw SendRequest, so the contract leaves their payload type
 * open; the rest fix it with a type argument or use ByIdRequest, SendListRequest or
 * CalcPartialPaidValueRequest.
 */
package com.alrito.modules.accounting.contracts;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

/** The accounting back-end's utility service; each operation is named after its method. */
@WebService(name = "accountingutilityws")
public interface AccountingUtilityWS extends com.alrito.contracts.common.services.base.NaMaUtilityWS {

	/**
	 * Every parameter is named request through WebParam, so the XML element is request rather than
	 * a generated name such as arg0; renaming it changes the wire format for clients.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.accounting.contracts.details.DTOExchangeRateUpdateResult> calcBalancesReq(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * The BigDecimal comes back inside a GetResult, so callers unwrap it rather than receive a
	 * plain number.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<java.math.BigDecimal> calcPartialPaidValueExceptMe(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.CalcPartialPaidValueRequest request);

	/**
	 * Returns a ServiceResponse rather than a typed result wrapper.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse checkDataBeforeClosing(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * The type argument pins the payload to DTOCollectInterestsRequest, unlike the raw SendRequest
	 * most operations take.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.accounting.contracts.valueobjects.DTOFixedDepositInterestEntry> collectInterests(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.accounting.contracts.valueobjects.DTOCollectInterestsRequest> request);

	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.contracts.common.dtos.config.valueobjects.DTOCSHShiftLineResult> collectPaymentMethodsValues(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Returns a bare EntityReferenceData with no result wrapper around it, like
	 * createSYSSettingsFileAndGroups.
	 */
	@WebMethod
	com.alrito.common.flatobjects.EntityReferenceData createCreditFacilityPaymentLineFromEntry(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.accounting.contracts.details.DTOCreditFacilityPaymentLine> createCreditFacilityPaymentLines(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * The only operation that takes a SendListRequest.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse createInstallmentForSelectedDocs(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendListRequest request);

	@WebMethod
	com.alrito.common.flatobjects.EntityReferenceData createSYSSettingsFileAndGroups(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * The answer is a boxed Boolean carried inside a GetResult.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<java.lang.Boolean> doesBRCFormulaIgnoresDateParsing(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.accounting.contracts.entities.DTOInvestmentDocROIProof> fetchInvestmentDocROIProofsSortedByValueDate(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * The payload is typed Object, so any value fits; getCurrentUserAccount uses the same form.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<java.lang.String> fetchLegalEntityLogo(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<java.lang.Object> request);

	/**
	 * fetchMultiOrderFormula, fetchMultiReceiptFormula, fetchOrderFormula and fetchReceiptFormula
	 * all share this raw request and GetResult of String shape.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<java.lang.String> fetchMultiOrderFormula(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<java.lang.String> fetchMultiReceiptFormula(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<java.lang.String> fetchOrderFormula(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Answers with a ServiceResponse, whereas fetchLegalEntityLogo returns its result as a
	 * GetResult of String.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse fetchOrdersLegalEntityLogo(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<java.lang.String> fetchReceiptFormula(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * The GetResult value is typed Object, so callers must cast it to what they expect.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<Object> fetchReceiptsConfig(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Both the request payload and the reply are typed here, as in findSubsidiaryOwnerAccounts.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.accounting.contracts.valueobjects.DTORVPVTermConfigAccountAndSubsidiarySource> findMatchingRVPVAccountAndSubsidiarySource(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.accounting.contracts.valueobjects.RVPVAccountSourceReq> request);

	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerResult> findSubsidiaryOwnerAccounts(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerRequest> request);

	@WebMethod
	com.alrito.common.ServiceResponse genFinPapersFromFPBook(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Takes a ByIdRequest, as updateBalancesCurrency does, instead of a SendRequest.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse genFinancialStatement(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.ByIdRequest request);

	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.common.flatobjects.EntityReferenceData> getAccountCurrency(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Returns a ListResult, so several references can come back.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.common.flatobjects.EntityReferenceData> getCurrentUserAccount(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<java.lang.Object> request);

	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.accounting.contracts.details.DTOBRCBankLine> importBRCBankLines(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Answers with one DTOReconciliationMatchingResult in a GetResult, while importBRCBankLines
	 * returns a list.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.accounting.contracts.valueobjects.DTOReconciliationMatchingResult> matchBRCLines(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	@WebMethod
	com.alrito.common.ServiceResponse updateBalancesCurrency(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.ByIdRequest request);

	/**
	 * The payload is typed String; the reply carries only a ServiceResponse.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse updateRVRequestPaymentStatusToPaid(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<java.lang.String> request);
}
