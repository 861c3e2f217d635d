/*
 * Binds BaseEntityServiceProxy to DTOHOShippingCost and EntityReferenceData; the no-argument
 * constructor only passes "HOShippingCost" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOShippingCost;

public class HOShippingCostWS extends BaseEntityServiceProxy<DTOHOShippingCost, EntityReferenceData> {

	public HOShippingCostWS() {
		super("HOShippingCost");
	}
}
