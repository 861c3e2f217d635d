/*
 * Binds the shared entity service proxy to the entity name TRTourService, typed on
 * DTOTRTourService and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRTourService;

public class TRTourServiceWS extends BaseEntityServiceProxy<DTOTRTourService, EntityReferenceData> {
	public TRTourServiceWS() {
		super("TRTourService");
	}
}
