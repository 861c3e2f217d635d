/*
 * Binds BaseEntityServiceProxy to DTOHOHousingEvacuationVoucher and EntityReferenceData; the
 * no-argument constructor does nothing but pass the string "HOHousingEvacuationVoucher" up to the
 * base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOHousingEvacuationVoucher;

public class HOHousingEvacuationVoucherWS
		extends BaseEntityServiceProxy<DTOHOHousingEvacuationVoucher, EntityReferenceData> {

	public HOHousingEvacuationVoucherWS() {
		super("HOHousingEvacuationVoucher");
	}
}
