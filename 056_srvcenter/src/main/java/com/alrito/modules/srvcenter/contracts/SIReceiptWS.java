/*
 * Entity proxy typed on DTOSIReceipt and EntityReferenceData whose constructor gives the base
 * class the name SIReceipt and nothing more.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIReceipt;

public class SIReceiptWS  extends BaseEntityServiceProxy<DTOSIReceipt, EntityReferenceData> {

	public SIReceiptWS() {
		super("SIReceipt");
	}
}
