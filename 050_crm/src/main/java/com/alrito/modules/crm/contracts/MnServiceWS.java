/*
 * Binds the shared entity service proxy to DTOMnService with EntityReferenceData, passing the
 * entity name "MnService" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOMnService;

public class MnServiceWS extends BaseEntityServiceProxy<DTOMnService, EntityReferenceData> {

	public MnServiceWS() {
		super("MnService");
	}

}
