/*
 * Binds the shared entity service proxy to the entity name TRTourServiceClass, typed on
 * DTOTRTourServiceClass and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRTourServiceClass;

public class TRTourServiceClassWS extends BaseEntityServiceProxy<DTOTRTourServiceClass, EntityReferenceData> {
	public TRTourServiceClassWS() {
		super("TRTourServiceClass");
	}
}
