/*
 * Specializes the entity service proxy for DTOContractingStandardTerm and EntityReferenceData; its
 * no-argument constructor supplies the entity name ContractingStandardTerm to super.
 */
package com.alrito.modules.contracting.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.contracting.contracts.entities.DTOContractingStandardTerm;

public class ContractingStandardTermWS extends BaseEntityServiceProxy<DTOContractingStandardTerm, EntityReferenceData> {

	public ContractingStandardTermWS() {
		super("ContractingStandardTerm");
	}

}
