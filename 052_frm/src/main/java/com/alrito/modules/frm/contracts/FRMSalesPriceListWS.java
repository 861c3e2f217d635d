/*
 * Binds BaseEntityServiceProxy to DTOFRMSalesPriceList with EntityReferenceData references, and
 * passes the entity name "FRMSalesPriceList" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMSalesPriceList;

public class FRMSalesPriceListWS extends BaseEntityServiceProxy<DTOFRMSalesPriceList, EntityReferenceData> {

	public FRMSalesPriceListWS() {
		super("FRMSalesPriceList");
	}
}
