/*
 * Binds BaseEntityServiceProxy to DTOHOHousingRequest and EntityReferenceData; the no-argument
 * constructor only passes "HOHousingRequest" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOHousingRequest;

public class HOHousingRequestWS extends BaseEntityServiceProxy<DTOHOHousingRequest, EntityReferenceData> {

	public HOHousingRequestWS() {
		super("HOHousingRequest");
	}
}
