package com.alrito.modules.commonbasic.contracts;

import com.alrito.contracts.common.dtos.requests.ListRequest;
import com.alrito.contracts.common.dtos.results.ListEntityResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

/**
 * Each operation name comes from its method name, so renaming a method changes the service contract.
 */
@WebService(name = "approvaldefinitionws")
public interface ApprovalDefinitionWS extends NaMaUtilityWS {

	@WebMethod
	ListEntityResult list(@WebParam(name = "request") ListRequest request);
}
