/*
 * Binds the shared entity service proxy to the entity name TRCity, typed on DTOTRCity and
 * EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRCity;

	public class TRCityWS extends BaseEntityServiceProxy<DTOTRCity, EntityReferenceData> {
		public TRCityWS() {
			super("TRCity");
		}
	}
