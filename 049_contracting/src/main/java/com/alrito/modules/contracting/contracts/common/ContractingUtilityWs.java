/*
 * Declares the SOAP web service contractingutilityws, which adds contracting operations to the
 * shared NaMaUtilityWS interface. Every operation takes one parameter named request. That
 * parameter is either a ByIdRequest or a SendRequest wrapping a typed payload. Each operation
 * returns a GetResult, a ListResult or a bare ServiceResponse, and each may throw
 * NaMaServiceExcepption. The interface itself holds no state and fixes no order of calls; the
 * pairing of request and result types below is the whole contract between client and server.
 */
package com.alrito.modules.contracting.contracts.common;

import com.alrito.common.ServiceResponse;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CollectAnalyticalTermCodesLineRequest;
import com.alrito.contracts.common.dtos.requests.CollectContractTaxesReq;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.contracting.contracts.details.DTOAbsExtractConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOContCostDocExecutionLine;
import com.alrito.modules.contracting.contracts.details.DTOContEmpEquipmentCostDocLine;
import com.alrito.modules.contracting.contracts.entities.DTOContrEmployeeEquipmentCost;
import com.alrito.modules.contracting.contracts.entities.DTOContractingCostExecution;
import com.alrito.modules.contracting.contracts.entities.DTOContractor;
import com.alrito.modules.contracting.contracts.valueobjects.DTOCalcUnProcessedResponse;
import com.alrito.modules.contracting.contracts.valueobjects.DTOCollectConditionsRequest;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContrExecutionResponse;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingExeRequest;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingPriceRequest;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingPriceResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

@WebService(name = "contractingutilityws")
public interface ContractingUtilityWs extends NaMaUtilityWS{
	
	/**
	 * The WebParam name request sets the element name used for this argument in the SOAP message,
	 * so renaming it changes the wire format for clients.
	 */
	@WebMethod
	public GetResult<DTOContractingPriceResponse> getContractingSalesPrice(@WebParam(name = "request") SendRequest<DTOContractingPriceRequest> request) throws NaMaServiceExcepption;
	/**
	 * The result wraps ContrCollectTaxesResp, whose map holds two decimal amounts for each key.
	 */
	@WebMethod
	public GetResult<ContrCollectTaxesResp> collectContrItemTaxes(@WebParam(name = "request") SendRequest<CollectContractTaxesReq> request) throws NaMaServiceExcepption;
	/**
	 * Takes the same DTOCollectConditionsRequest payload as collectContractingMetConditions but
	 * returns one DTOCalcUnProcessedResponse rather than a list.
	 */
	@WebMethod
	public GetResult<DTOCalcUnProcessedResponse> fetchUnProcessedMap(@WebParam(name = "request") SendRequest<DTOCollectConditionsRequest> request) throws NaMaServiceExcepption;
	/**
	 * The wildcard element type means callers receive some subtype of DTOAbsExtractConditionLine
	 * and can read each line only as that base type.
	 */
	@WebMethod
	public ListResult<? extends DTOAbsExtractConditionLine> collectContractingMetConditions(@WebParam(name = "request") SendRequest<DTOCollectConditionsRequest> request) throws NaMaServiceExcepption;
	/**
	 * This operation and the next two take only an id and return a bare ServiceResponse with no
	 * typed payload.
	 */
	@WebMethod
	public ServiceResponse copyCostsToFromDoc(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;
	@WebMethod
	public ServiceResponse copyCostsToAssayDoc(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;
	@WebMethod
	public ServiceResponse copyCostsFromAnalysisToDoc(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;
	/**
	 * Sends an EntityReferenceData wrapped in SendRequest and gets back a bare ServiceResponse.
	 */
	@WebMethod
	public ServiceResponse updateContractorInfo(@WebParam(name = "request") SendRequest<EntityReferenceData> request) throws NaMaServiceExcepption;
	/**
	 * Takes a whole DTOContractingCostExecution and returns a list of DTOContCostDocExecutionLine.
	 */
	@WebMethod
	public ListResult<DTOContCostDocExecutionLine> manuallyCollectCostDocs(@WebParam(name = "request") SendRequest<DTOContractingCostExecution> request) throws NaMaServiceExcepption;
	@WebMethod
	public ListResult<DTOContEmpEquipmentCostDocLine> collectEmployeeEquipmentDocs(@WebParam(name = "request") SendRequest<DTOContrEmployeeEquipmentCost> request) throws NaMaServiceExcepption;
	/**
	 * Needs only an id and returns a single DTOContractor in a GetResult.
	 */
	@WebMethod
	public GetResult<DTOContractor> createContractor(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;
	/**
	 * The request pairs a term id with one analysis item line, and the result carries a single
	 * unitCost decimal.
	 */
	@WebMethod
	public GetResult<UnitCostEffectsResponse> calcUnitCostEffects(@WebParam(name = "request") SendRequest<UnitCostEffectsReq> request) throws NaMaServiceExcepption;
	/**
	 * Returns a supply chain DTOCreateSCDocFromDocResult, so this contract depends on that
	 * module's types.
	 */
	@WebMethod
	public GetResult<DTOCreateSCDocFromDocResult> collectAnalysisCardsAndCodes(@WebParam(name = "request") SendRequest<CollectAnalyticalTermCodesLineRequest> request) throws NaMaServiceExcepption;
	@WebMethod
	public GetResult<DTOContrExecutionResponse> getContractingTermExecutions(@WebParam(name = "request") SendRequest<DTOContractingExeRequest> request) throws NaMaServiceExcepption;
	
}
