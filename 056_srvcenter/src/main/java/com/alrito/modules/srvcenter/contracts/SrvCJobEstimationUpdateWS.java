/*
 * Entity proxy for DTOSrvCJobEstimationUpdate with EntityReferenceData whose constructor passes
 * SrvCJobEstimationUpdate, the DTO class name stripped of DTO, to the base class.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCJobEstimationUpdate;

public class SrvCJobEstimationUpdateWS  extends BaseEntityServiceProxy<DTOSrvCJobEstimationUpdate, EntityReferenceData> {

	public SrvCJobEstimationUpdateWS() {
		super("SrvCJobEstimationUpdate");
	}
}
