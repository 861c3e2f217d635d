/*
 * Binds BaseEntityServiceProxy to DTOHOHousingEvacuationRequest and EntityReferenceData; the
 * no-argument constructor does nothing but pass the string "HOHousingEvacuationRequest" up to the
 * base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOHousingEvacuationRequest;

public class HOHousingEvacuationRequestWS
		extends BaseEntityServiceProxy<DTOHOHousingEvacuationRequest, EntityReferenceData> {

	public HOHousingEvacuationRequestWS() {
		super("HOHousingEvacuationRequest");
	}
}
