/*
 * Binds the shared entity service proxy to the entity name TRTour, typed on DTOTRTour and
 * EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRTour;

public class TRTourWS extends BaseEntityServiceProxy<DTOTRTour, EntityReferenceData> {
	public TRTourWS() {
		super("TRTour");
	}
}
