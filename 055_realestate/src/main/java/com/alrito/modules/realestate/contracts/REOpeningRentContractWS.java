/*
 * Binds BaseEntityServiceProxy to DTOREOpeningRentContract and EntityReferenceData, adding no
 * operations of its own.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTOREOpeningRentContract;

public class REOpeningRentContractWS extends BaseEntityServiceProxy<DTOREOpeningRentContract, EntityReferenceData> {

	public REOpeningRentContractWS() {
		// Only this name string differs from the sibling proxies.
		super("REOpeningRentContract");
	}

}
