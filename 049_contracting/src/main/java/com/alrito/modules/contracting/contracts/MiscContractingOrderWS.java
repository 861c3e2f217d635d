/*
 * Binds the base entity service proxy to DTOMiscContractingOrder and EntityReferenceData, with
 * MiscContractingOrder given as the entity name at construction.
 */
package com.alrito.modules.contracting.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.contracting.contracts.entities.DTOMiscContractingOrder;

public class MiscContractingOrderWS extends BaseEntityServiceProxy<DTOMiscContractingOrder, EntityReferenceData> {

	public MiscContractingOrderWS() {
		super("MiscContractingOrder");
	}

}
