/*
 * Binds the shared entity service proxy to the entity name TRHotelClass, typed on DTOTRHotelClass
 * and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRHotelClass;

public class TRHotelClassWS extends BaseEntityServiceProxy<DTOTRHotelClass, EntityReferenceData> {
	public TRHotelClassWS() {
		super("TRHotelClass");
	}
}
