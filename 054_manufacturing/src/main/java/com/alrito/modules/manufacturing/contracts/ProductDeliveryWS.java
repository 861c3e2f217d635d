/*
 * Binds BaseEntityServiceProxy to DTOProductDelivery and EntityReferenceData, declaring no
 * operations beyond the constructor.
 */
package com.alrito.modules.manufacturing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductDelivery;

public class ProductDeliveryWS extends BaseEntityServiceProxy<DTOProductDelivery, EntityReferenceData> {

	public ProductDeliveryWS() {
		// Hands the superclass the literal name ProductDelivery.
		super("ProductDelivery");
	}

}
