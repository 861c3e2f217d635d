/*
 * Binds the shared entity service proxy to the entity name TRPlatform, typed on DTOTRPlatform and
 * EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRPlatform;

public class TRPlatformWS extends BaseEntityServiceProxy<DTOTRPlatform, EntityReferenceData> {
	public TRPlatformWS() {
		super("TRPlatform");
	}
}
