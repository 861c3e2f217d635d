/*
 * Binds BaseEntityServiceProxy to DTOHOBed and EntityReferenceData; its no-argument constructor
 * just passes "HOBed" to the base.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOBed;

public class HOBedWS extends BaseEntityServiceProxy<DTOHOBed, EntityReferenceData> {

	public HOBedWS() {
		super("HOBed");
	}
}
