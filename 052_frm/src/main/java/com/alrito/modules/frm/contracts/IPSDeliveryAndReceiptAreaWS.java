package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOIPSDeliveryAndReceiptArea;

/**
 * Binds BaseEntityServiceProxy to DTOIPSDeliveryAndReceiptArea with EntityReferenceData
 * references, and passes the entity name "IPSDeliveryAndReceiptArea" to the base constructor.
 */
public class IPSDeliveryAndReceiptAreaWS extends BaseEntityServiceProxy<DTOIPSDeliveryAndReceiptArea, EntityReferenceData> {

	public IPSDeliveryAndReceiptAreaWS() {
		super("IPSDeliveryAndReceiptArea");
	}
}
