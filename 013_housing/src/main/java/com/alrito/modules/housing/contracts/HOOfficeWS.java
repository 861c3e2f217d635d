/*
 * Binds BaseEntityServiceProxy to DTOHOOffice and EntityReferenceData; its no-argument constructor
 * just passes "HOOffice" to the base.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOOffice;

public class HOOfficeWS extends BaseEntityServiceProxy<DTOHOOffice, EntityReferenceData> {

	public HOOfficeWS() {
		super("HOOffice");
	}
}
