/*
 * Binds the shared entity service proxy to the entity name TRRestaurantVoucher, typed on
 * DTOTRRestaurantVoucher and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRRestaurantVoucher;

public class TRRestaurantVoucherWS extends BaseEntityServiceProxy<DTOTRRestaurantVoucher, EntityReferenceData> {
	public TRRestaurantVoucherWS() {
		super("TRRestaurantVoucher");
	}
}
