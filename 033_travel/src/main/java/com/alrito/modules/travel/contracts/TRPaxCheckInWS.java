/*
 * Binds the shared entity service proxy to the entity name TRPaxCheckIn, typed on DTOTRPaxCheckIn
 * and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRPaxCheckIn;

public class TRPaxCheckInWS extends BaseEntityServiceProxy<DTOTRPaxCheckIn, EntityReferenceData> {
	public TRPaxCheckInWS() {
		super("TRPaxCheckIn");
	}
}
