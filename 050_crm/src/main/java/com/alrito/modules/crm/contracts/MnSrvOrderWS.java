/*
 * Binds the shared entity service proxy to DTOMnSrvOrder with EntityReferenceData, passing the
 * entity name "MnSrvOrder" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvOrder;

public class MnSrvOrderWS extends BaseEntityServiceProxy<DTOMnSrvOrder, EntityReferenceData> {

	public MnSrvOrderWS() {
		super("MnSrvOrder");
	}

}
