/*
 * Binds BaseEntityServiceProxy to DTOHOFloor and EntityReferenceData; its no-argument constructor
 * just passes "HOFloor" to the base.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOFloor;

public class HOFloorWS extends BaseEntityServiceProxy<DTOHOFloor, EntityReferenceData> {

	public HOFloorWS() {
		super("HOFloor");
	}
}
