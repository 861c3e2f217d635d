/*
 * Binds BaseEntityServiceProxy to DTOHOHousingVoucher and EntityReferenceData; the no-argument
 * constructor only passes "HOHousingVoucher" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOHousingVoucher;

public class HOHousingVoucherWS extends BaseEntityServiceProxy<DTOHOHousingVoucher, EntityReferenceData> {

	public HOHousingVoucherWS() {
		super("HOHousingVoucher");
	}
}
