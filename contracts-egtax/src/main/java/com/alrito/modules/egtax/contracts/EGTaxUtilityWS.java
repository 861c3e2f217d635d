package com.alrito.modules.egtax.contracts;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

/** The egtax back-end's utility service; each operation is named after its method. */
@WebService(name = "egtaxutilityws")
public interface EGTaxUtilityWS extends com.alrito.contracts.common.services.base.NaMaUtilityWS {

	@WebMethod
	com.alrito.common.ServiceResponse importTaxEInvoiceFromTaxAuthority(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);
}
