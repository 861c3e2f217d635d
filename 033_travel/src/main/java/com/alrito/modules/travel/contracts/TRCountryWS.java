/*
 * Binds the shared entity service proxy to the entity name TRCountry, typed on DTOTRCountry and
 * EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRCountry;

public class TRCountryWS extends BaseEntityServiceProxy<DTOTRCountry, EntityReferenceData> {
	public TRCountryWS() {
		super("TRCountry");
	}
}
