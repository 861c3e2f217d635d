/*
 * Types the shared entity service proxy for DTOContractingOffer with EntityReferenceData, handing
 * the name ContractingOffer to the base class.
 */
package com.alrito.modules.contracting.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.contracting.contracts.entities.DTOContractingOffer;

public class ContractingOfferWS extends BaseEntityServiceProxy<DTOContractingOffer, EntityReferenceData> {

	public ContractingOfferWS() {
		super("ContractingOffer");
	}

}
