/*
 * Declares a SOAP service contract under the port-type name fixedassetsutilityws that adds six
 * fixed-asset operations to those inherited from NaMaUtilityWS. Each operation takes one argument,
 * sent as the part named request. The two collect calls return a ListResult, the two single-item
 * calls return a GetResult, and the remaining two return a ServiceResponse.
 */
package com.alrito.modules.fixedassets.contracts.common.contracts;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

/** The fixedassets back-end's utility service; each operation is named after its method. */
@WebService(name = "fixedassetsutilityws")
public interface FixedAssetsUtilityWS extends com.alrito.contracts.common.services.base.NaMaUtilityWS {

	/**
	 * Takes the same request payload as collectFixedAssets but answers with full DTOFixedAsset
	 * entries rather than asset-and-installment rows.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset> collectAssetsForRevaluation(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.fixedassets.contracts.common.DTOCollectFixedAssetsRequest> request);

	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.fixedassets.contracts.common.DTOCollectFixedAssetsResponse> collectFixedAssets(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.modules.fixedassets.contracts.common.DTOCollectFixedAssetsRequest> request);

	/**
	 * The SendRequest is used raw here and in getItemData, so the contract fixes no payload type,
	 * and client and implementation must agree on it.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.fixedassets.contracts.valueobjects.DTOCarGenerationResponse> generateCarFromFixedAsset(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	@WebMethod
	com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.fixedassets.contracts.details.DTOFATakingActualLine> getItemData(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	@WebMethod
	com.alrito.common.ServiceResponse regenFADepreciationContractingCostEntriesAndAccountingEffects(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.EntityOperationRequest request);

	@WebMethod
	com.alrito.common.ServiceResponse updateProjectTerms(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.ByIdRequest request);
}
