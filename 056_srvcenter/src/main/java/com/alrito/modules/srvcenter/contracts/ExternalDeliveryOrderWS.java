/*
 * Specializes the entity service proxy base for DTOExternalDeliveryOrder, with EntityReferenceData
 * as the reference type.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOExternalDeliveryOrder;

public class ExternalDeliveryOrderWS extends BaseEntityServiceProxy<DTOExternalDeliveryOrder, EntityReferenceData> {

	public ExternalDeliveryOrderWS() {
		// The entity name literal is the only value this class supplies to the base.
		super("ExternalDeliveryOrder");
	}

}
