/*
 * Binds BaseEntityServiceProxy to DTOHOShipmentSending and EntityReferenceData; the no-argument
 * constructor only passes "HOShipmentSending" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOShipmentSending;

public class HOShipmentSendingWS extends BaseEntityServiceProxy<DTOHOShipmentSending, EntityReferenceData> {

	public HOShipmentSendingWS() {
		super("HOShipmentSending");
	}
}
