/*
 * Binds BaseEntityServiceProxy to DTOHOHousingChangeVoucher and EntityReferenceData; the
 * no-argument constructor only passes the string "HOHousingChangeVoucher" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOHousingChangeVoucher;

public class HOHousingChangeVoucherWS
		extends BaseEntityServiceProxy<DTOHOHousingChangeVoucher, EntityReferenceData> {

	public HOHousingChangeVoucherWS() {
		super("HOHousingChangeVoucher");
	}
}
