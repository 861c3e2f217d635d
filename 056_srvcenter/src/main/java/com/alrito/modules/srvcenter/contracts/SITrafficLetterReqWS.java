/*
 * Specialises the base entity proxy for DTOSITrafficLetterReq and EntityReferenceData, giving
 * super the entity name SITrafficLetterReq, which matches the DTO name minus DTO.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSITrafficLetterReq;

public class SITrafficLetterReqWS extends BaseEntityServiceProxy<DTOSITrafficLetterReq, EntityReferenceData> {

	public SITrafficLetterReqWS() {
		super("SITrafficLetterReq");
	}
}
