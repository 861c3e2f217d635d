/*
 * Declares the SOAP web service contract "ecpautilityws", which extends the shared NaMaUtilityWS
 * interface. Every operation takes its payload wrapped in a SendRequest sent as the "request"
 * part, and every operation declares NaMaServiceExcepption for failures. Operations that change
 * state or generate records return a ServiceResponse, while the lookups return their value inside
 * a GetResult.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.ServiceResponse;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.ecpa.contracts.entities.DTOCPACreateProjectReq;
import com.alrito.modules.ecpa.contracts.entities.DTOCPATimeSheet;
import com.alrito.modules.ecpa.contracts.valueobjects.DTOCPAProjectGenReq;
import com.alrito.modules.ecpa.contracts.valueobjects.DTOCreateAutoInvoicesReq;
import com.alrito.modules.ecpa.contracts.valueobjects.DTOTaskStatusReq;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.math.BigDecimal;

@WebService(name = "ecpautilityws")
public interface CPAUtilityWS extends NaMaUtilityWS {

    /**
     * changeTasksStatus and changeProjectStatus take the same DTOTaskStatusReq payload, so one
     * request type serves both the task and the project status change.
     */
    @WebMethod
    ServiceResponse changeTasksStatus(@WebParam(name = "request") SendRequest<DTOTaskStatusReq> request)
            throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse changeProjectStatus(@WebParam(name = "request") SendRequest<DTOTaskStatusReq> request)
            throws NaMaServiceExcepption;

    /**
     * generateCpaProjects and generateProjectsMiles share the DTOCPAProjectGenReq payload.
     */
    @WebMethod
    ServiceResponse generateCpaProjects(@WebParam(name = "request") SendRequest<DTOCPAProjectGenReq> request)
            throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse generateProjectsMiles(@WebParam(name = "request") SendRequest<DTOCPAProjectGenReq> request)
            throws NaMaServiceExcepption;

    /**
     * The payload here is a plain String rather than a DTO.
     */
    @WebMethod
    ServiceResponse changeSheetApprovalStatus(@WebParam(name = "request") SendRequest<String> request)
            throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse createAutoInvoices(@WebParam(name = "request") SendRequest<DTOCreateAutoInvoicesReq> request)
            throws NaMaServiceExcepption;

    /**
     * Both time lookups take a DTOFindActualTaskTime naming a task and an employee, and they
     * return the time as a BigDecimal inside a GetResult.
     */
    @WebMethod
    GetResult<BigDecimal> getActualApprovedTime(@WebParam( name = "request") SendRequest<DTOFindActualTaskTime> request) throws NaMaServiceExcepption;

    @WebMethod
    GetResult<BigDecimal> getActualSheetTime(@WebParam( name = "request") SendRequest<DTOFindActualTaskTime> request) throws NaMaServiceExcepption;

    /**
     * The total comes back as a String, not as a number.
     */
    @WebMethod
    GetResult<String> calcTotalAttendanceTime(@WebParam( name = "request") SendRequest<DTOCPATimeSheet> request) throws NaMaServiceExcepption;


    @WebMethod
    ServiceResponse createCPAProjectAndTasks(@WebParam(name = "request") SendRequest<DTOCPACreateProjectReq> request) throws NaMaServiceExcepption;

    /**
     * The SendRequest here carries no type argument, so the contract does not fix its payload
     * type.
     */
    @WebMethod
    GetResult<BigDecimal> fetchStockIssueNetValue(@WebParam(name = "request") SendRequest request) throws NaMaServiceExcepption;
}
