/*
 * Binds BaseEntityServiceProxy to DTOHOHall and EntityReferenceData; its no-argument constructor
 * just passes "HOHall" to the base.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOHall;

public class HOHallWS extends BaseEntityServiceProxy<DTOHOHall, EntityReferenceData> {

	public HOHallWS() {
		super("HOHall");
	}
}
