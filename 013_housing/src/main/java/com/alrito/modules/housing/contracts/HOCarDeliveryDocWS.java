/*
 * Binds BaseEntityServiceProxy to DTOHOCarDeliveryDoc and EntityReferenceData; the no-argument
 * constructor only passes "HOCarDeliveryDoc" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOCarDeliveryDoc;

public class HOCarDeliveryDocWS extends BaseEntityServiceProxy<DTOHOCarDeliveryDoc, EntityReferenceData> {

	public HOCarDeliveryDocWS() {
		super("HOCarDeliveryDoc");
	}
}
