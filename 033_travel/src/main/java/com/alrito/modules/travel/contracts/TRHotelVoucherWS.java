/*
 * Binds the shared entity service proxy to the entity name TRHotelVoucher, typed on
 * DTOTRHotelVoucher and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRHotelVoucher;

public class TRHotelVoucherWS extends BaseEntityServiceProxy<DTOTRHotelVoucher, EntityReferenceData> {
	public TRHotelVoucherWS() {
		super("TRHotelVoucher");
	}
}
