/*
 * Service proxy typed to DTOAUTeamWorkReq and EntityReferenceData; its no-argument constructor
 * passes the entity name "AUTeamWorkReq" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUTeamWorkReq;

public class AUTeamWorkReqWS extends BaseEntityServiceProxy<DTOAUTeamWorkReq, EntityReferenceData> {
	public AUTeamWorkReqWS() {
		super("AUTeamWorkReq");
	}
}
