/*
 * Binds the shared entity service proxy to the entity name TRTourGuide, typed on DTOTRTourGuide
 * and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRTourGuide;

public class TRTourGuideWS extends BaseEntityServiceProxy<DTOTRTourGuide, EntityReferenceData> {
	public TRTourGuideWS() {
		super("TRTourGuide");
	}
}
