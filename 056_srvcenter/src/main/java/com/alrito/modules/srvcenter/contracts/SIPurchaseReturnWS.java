/*
 * Typed entity proxy for DTOSIPurchaseReturn with EntityReferenceData; its only code passes
 * SIPurchaseReturn, the DTO name without its prefix, to the base.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIPurchaseReturn;

public class SIPurchaseReturnWS  extends BaseEntityServiceProxy<DTOSIPurchaseReturn, EntityReferenceData> {

	public SIPurchaseReturnWS() {
		super("SIPurchaseReturn");
	}
}
