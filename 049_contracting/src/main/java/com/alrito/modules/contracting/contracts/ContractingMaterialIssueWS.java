/*
 * Binds the generic entity service proxy to DTOContractingMaterialIssue and EntityReferenceData,
 * passing the entity name ContractingMaterialIssue to the base constructor.
 */
package com.alrito.modules.contracting.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.contracting.contracts.entities.DTOContractingMaterialIssue;

public class ContractingMaterialIssueWS extends BaseEntityServiceProxy<DTOContractingMaterialIssue, EntityReferenceData> {

	public ContractingMaterialIssueWS() {
		super("ContractingMaterialIssue");
	}

}
