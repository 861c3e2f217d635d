/*
 * Binds BaseEntityServiceProxy to DTOHOFlat and EntityReferenceData; its no-argument constructor
 * just passes "HOFlat" to the base.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOFlat;

public class HOFlatWS extends BaseEntityServiceProxy<DTOHOFlat, EntityReferenceData> {

	public HOFlatWS() {
		super("HOFlat");
	}
}
