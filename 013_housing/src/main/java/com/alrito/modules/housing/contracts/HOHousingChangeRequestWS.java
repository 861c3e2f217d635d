/*
 * Binds BaseEntityServiceProxy to DTOHOHousingChangeRequest and EntityReferenceData; the
 * no-argument constructor only passes the string "HOHousingChangeRequest" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOHousingChangeRequest;

public class HOHousingChangeRequestWS
		extends BaseEntityServiceProxy<DTOHOHousingChangeRequest, EntityReferenceData> {

	public HOHousingChangeRequestWS() {
		super("HOHousingChangeRequest");
	}
}
