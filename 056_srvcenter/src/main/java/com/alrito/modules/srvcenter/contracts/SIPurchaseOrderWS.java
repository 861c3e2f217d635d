/*
 * Binds the generic entity service proxy to DTOSIPurchaseOrder and EntityReferenceData, handing
 * the base constructor the entity name SIPurchaseOrder and adding nothing else.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIPurchaseOrder;

public class SIPurchaseOrderWS extends BaseEntityServiceProxy<DTOSIPurchaseOrder, EntityReferenceData> {

	public SIPurchaseOrderWS() {
		super("SIPurchaseOrder");
	}
}
