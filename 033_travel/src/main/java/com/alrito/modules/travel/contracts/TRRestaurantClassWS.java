/*
 * Binds the shared entity service proxy to the entity name TRRestaurantClass, typed on
 * DTOTRRestaurantClass and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRRestaurantClass;

public class TRRestaurantClassWS extends BaseEntityServiceProxy<DTOTRRestaurantClass, EntityReferenceData> {
	public TRRestaurantClassWS() {
		super("TRRestaurantClass");
	}
}
