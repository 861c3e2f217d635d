/*
 * Binds BaseEntityServiceProxy to DTOChargeItemInvoice and EntityReferenceData; the no-argument
 * constructor only passes "ChargeItemInvoice" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOChargeItemInvoice;

public class ChargeItemInvoiceWS extends BaseEntityServiceProxy<DTOChargeItemInvoice, EntityReferenceData> {

	public ChargeItemInvoiceWS() {
		super("ChargeItemInvoice");
	}
}
