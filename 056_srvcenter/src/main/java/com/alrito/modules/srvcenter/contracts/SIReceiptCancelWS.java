/*
 * Specialises the base entity proxy for DTOSIReceiptCancel and EntityReferenceData, supplying
 * SIReceiptCancel, the DTO class name minus DTO, as its entity name.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIReceiptCancel;

public class SIReceiptCancelWS  extends BaseEntityServiceProxy<DTOSIReceiptCancel, EntityReferenceData> {

	public SIReceiptCancelWS() {
		super("SIReceiptCancel");
	}
}
