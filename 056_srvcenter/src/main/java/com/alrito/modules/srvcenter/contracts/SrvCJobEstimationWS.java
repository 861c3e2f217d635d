/*
 * Binds the base proxy to DTOSrvCJobEstimation and EntityReferenceData, passing the entity name
 * SrvCJobEstimation to super and adding nothing else.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCJobEstimation;

public class SrvCJobEstimationWS extends BaseEntityServiceProxy<DTOSrvCJobEstimation, EntityReferenceData>{

	public SrvCJobEstimationWS() {
		super("SrvCJobEstimation");
	}
}
