/*
 * Declares three web operations for employee agendas on top of NaMaUtilityWS. They create a new
 * entry, find one by id, and fetch one page of tabular rows as a PagedDTOTabularResult.
 */
package com.alrito.modules.basic.contracts;

import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.TabularRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.basic.contracts.entities.DTOEmployeeAgenda;
import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

/**
 * Each operation name comes from its method name, so renaming a method changes the service contract.
 */
@WebService(name = "employeeagendaws")
public interface EmployeeAgendaWS extends NaMaUtilityWS {

	/**
	 * createNew returns GetResult<Object>, while findByID is typed to DTOEmployeeAgenda. Only
	 * findByID hands back a typed record without a cast.
	 */
	@WebMethod
	GetResult<Object> createNew(@WebParam(name = "request") CreateNewRequest request);

	@WebMethod
	GetResult<DTOEmployeeAgenda> findByID(@WebParam(name = "request") FindByIDRequest request);

	@WebMethod
	PagedDTOTabularResult tabularListPage(@WebParam(name = "request") TabularRequest request);
}
