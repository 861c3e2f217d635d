/*
 * Binds the shared entity service proxy to the entity name TRExternalDriver, typed on
 * DTOTRExternalDriver and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRExternalDriver;

public class TRExternalDriverWS extends BaseEntityServiceProxy<DTOTRExternalDriver, EntityReferenceData> {
	public TRExternalDriverWS() {
		super("TRExternalDriver");
	}
}
