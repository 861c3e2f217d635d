/*
 * A thin facade that obtains the "basic" utility web service client and forwards dimension lookups
 * to it. When no client is available, it returns a failed result instead of calling the service.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.ResultDTO;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.contracts.common.dtos.config.valueobjects.DTOEntryDimensions;
import com.alrito.contracts.common.dtos.requests.DimensionByCodeRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.guiserver.ServiceUtility;

public class GCUtilityServiceImpl {

	private static final long serialVersionUID = -6792946200978522304L;

	public BasicUtilityWS getBasicUtilityServiceClient() {
		return ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
	}

	public GetResult<DTOEntryDimensions> getDimensionsOf(DimensionByCodeRequest request) throws NaMaServiceExcepption {
		BasicUtilityWS basicUtilityServiceClient = getBasicUtilityServiceClient();
		// A null client produces a GetResult with null data and a failure ResultDTO rather than an
		// exception.
		if(basicUtilityServiceClient == null) {
			return new GetResult<>(null, ResultDTO.fail());
		}
		return basicUtilityServiceClient
				.getDimensionsOf(request);
	}

}
