/*
 * Binds BaseEntityServiceProxy to DTOHOBuilding and EntityReferenceData; the no-argument
 * constructor only passes "HOBuilding" to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOBuilding;

public class HOBuildingWS extends BaseEntityServiceProxy<DTOHOBuilding, EntityReferenceData> {

	public HOBuildingWS() {
		super("HOBuilding");
	}
}
