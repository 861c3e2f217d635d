/*
 * Binds BaseEntityServiceProxy to DTOFRMSalesOrder with EntityReferenceData references, and passes
 * the entity name "FRMSalesOrder" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMSalesOrder;

public class FRMSalesOrderWS extends BaseEntityServiceProxy<DTOFRMSalesOrder, EntityReferenceData> {

	public FRMSalesOrderWS() {
		super("FRMSalesOrder");
	}
}
