/*
 * Fixes the entity service proxy's type parameters to DTOContractorContract and
 * EntityReferenceData and passes ContractorContract as the entity name.
 */
package com.alrito.modules.contracting.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.contracting.contracts.entities.DTOContractorContract;

public class ContractorContractWS extends BaseEntityServiceProxy<DTOContractorContract, EntityReferenceData> {

	public ContractorContractWS() {
		super("ContractorContract");
	}

}
