/*
 * Service proxy typed to DTOAUTeamWork and EntityReferenceData; its no-argument constructor passes
 * the entity name "AUTeamWork" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUTeamWork;

public class AUTeamWorkWS extends BaseEntityServiceProxy<DTOAUTeamWork, EntityReferenceData> {
	public AUTeamWorkWS() {
		super("AUTeamWork");
	}
}
