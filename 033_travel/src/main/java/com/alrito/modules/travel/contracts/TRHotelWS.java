/*
 * Binds the shared entity service proxy to the entity name TRHotel, typed on DTOTRHotel and
 * EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRHotel;

public class TRHotelWS extends BaseEntityServiceProxy<DTOTRHotel, EntityReferenceData> {
	public TRHotelWS() {
		super("TRHotel");
	}
}
