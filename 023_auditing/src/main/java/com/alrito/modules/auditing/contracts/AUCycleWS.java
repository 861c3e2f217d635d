/*
 * Service proxy typed to DTOAUCycle and EntityReferenceData; its no-argument constructor gives the
 * inherited base proxy the entity name "AUCycle".
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUCycle;

public class AUCycleWS extends BaseEntityServiceProxy<DTOAUCycle, EntityReferenceData> {
	public AUCycleWS() {
		super("AUCycle");
	}
}
