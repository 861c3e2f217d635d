/*
 * Binds BaseEntityServiceProxy to DTOChargeItem and EntityReferenceData; the no-argument
 * constructor only passes "ChargeItem" to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOChargeItem;

public class ChargeItemWS extends BaseEntityServiceProxy<DTOChargeItem, EntityReferenceData> {

	public ChargeItemWS() {
		super("ChargeItem");
	}
}
