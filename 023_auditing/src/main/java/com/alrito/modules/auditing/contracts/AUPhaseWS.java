/*
 * Service proxy typed to DTOAUPhase and EntityReferenceData; its no-argument constructor gives the
 * inherited base proxy the entity name "AUPhase".
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUPhase;

public class AUPhaseWS extends BaseEntityServiceProxy<DTOAUPhase, EntityReferenceData> {
	public AUPhaseWS() {
		super("AUPhase");
	}
}
