/*
 * Declares three web operations for DMS documents on top of NaMaUtilityWS. They create a new
 * document, duplicate one by id, and list one page of matching entries as EntityReferenceData.
 */
package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

/**
 * Each operation name comes from its method name, so renaming a method changes the service contract.
 */
@WebService(name = "dmsdocumentws")
public interface DMSDocumentWS extends NaMaUtilityWS {

	/**
	 * createNew and duplicate both return GetResult<Object>, so callers have to cast the payload
	 * to the concrete document type themselves.
	 */
	@WebMethod
	GetResult<Object> createNew(@WebParam(name = "request") CreateNewRequest request);

	@WebMethod
	GetResult<Object> duplicate(@WebParam(name = "request") ByIdRequest request);

	@WebMethod
	ListResult<EntityReferenceData> listPageMatchingRef(@WebParam(name = "request") ListPageMatchingRequest request);
}
