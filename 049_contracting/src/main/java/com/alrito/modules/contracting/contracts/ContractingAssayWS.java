/*
 * Typed service proxy for DTOContractingAssay entities, which passes the entity type name
 * "ContractingAssay" to BaseEntityServiceProxy.
 */
package com.alrito.modules.contracting.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.contracting.contracts.entities.DTOContractingAssay;

public class ContractingAssayWS extends BaseEntityServiceProxy<DTOContractingAssay, EntityReferenceData> {

	public ContractingAssayWS() {
		super("ContractingAssay");
	}

}
