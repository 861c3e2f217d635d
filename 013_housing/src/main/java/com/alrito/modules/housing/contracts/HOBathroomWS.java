/*
 * Binds BaseEntityServiceProxy to DTOHOBathroom and EntityReferenceData; the no-argument
 * constructor only passes "HOBathroom" to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOBathroom;

public class HOBathroomWS extends BaseEntityServiceProxy<DTOHOBathroom, EntityReferenceData> {

	public HOBathroomWS() {
		super("HOBathroom");
	}
}
