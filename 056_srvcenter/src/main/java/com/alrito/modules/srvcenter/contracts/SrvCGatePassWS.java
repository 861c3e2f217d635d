/*
 * Entity proxy fixed to DTOSrvCGatePass and EntityReferenceData whose constructor supplies
 * SrvCGatePass, the DTO name without DTO, to super.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCGatePass;

public class SrvCGatePassWS extends BaseEntityServiceProxy<DTOSrvCGatePass, EntityReferenceData> {

	public SrvCGatePassWS() {
		super("SrvCGatePass");
	}
}
