/*
 * Binds the shared entity service proxy to DTOMnOrder with EntityReferenceData, passing the entity
 * name "MnOrder" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOMnOrder;

public class MnOrderWS extends BaseEntityServiceProxy<DTOMnOrder, EntityReferenceData> {

	public MnOrderWS() {
		super("MnOrder");
	}

}
