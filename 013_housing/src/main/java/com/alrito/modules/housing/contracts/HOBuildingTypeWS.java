/*
 * Binds BaseEntityServiceProxy to DTOHOBuildingType and EntityReferenceData; the no-argument
 * constructor only passes "HOBuildingType" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOBuildingType;

public class HOBuildingTypeWS extends BaseEntityServiceProxy<DTOHOBuildingType, EntityReferenceData> {

	public HOBuildingTypeWS() {
		super("HOBuildingType");
	}
}
