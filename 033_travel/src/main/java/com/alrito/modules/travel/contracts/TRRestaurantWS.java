/*
 * Binds the shared entity service proxy to the entity name TRRestaurant, typed on DTOTRRestaurant
 * and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRRestaurant;

public class TRRestaurantWS extends BaseEntityServiceProxy<DTOTRRestaurant, EntityReferenceData> {
	public TRRestaurantWS() {
		super("TRRestaurant");
	}
}
