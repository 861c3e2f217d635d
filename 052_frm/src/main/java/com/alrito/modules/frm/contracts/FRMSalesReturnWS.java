/*
 * Binds BaseEntityServiceProxy to DTOFRMSalesReturn with EntityReferenceData references, and
 * passes the entity name "FRMSalesReturn" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMSalesReturn;

public class FRMSalesReturnWS extends BaseEntityServiceProxy<DTOFRMSalesReturn, EntityReferenceData> {

	public FRMSalesReturnWS() {
		super("FRMSalesReturn");
	}
}
