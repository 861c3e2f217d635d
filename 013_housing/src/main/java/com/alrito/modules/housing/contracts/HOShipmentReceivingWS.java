/*
 * Binds BaseEntityServiceProxy to DTOHOShipmentReceiving and EntityReferenceData; the no-argument
 * constructor only passes the string "HOShipmentReceiving" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOShipmentReceiving;

public class HOShipmentReceivingWS
		extends BaseEntityServiceProxy<DTOHOShipmentReceiving, EntityReferenceData> {

	public HOShipmentReceivingWS() {
		super("HOShipmentReceiving");
	}
}
