/*
 * Binds BaseEntityServiceProxy to DTOREInitialSalesContract and EntityReferenceData, adding no
 * operations of its own.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTOREInitialSalesContract;

public class REInitialSalesContractWS extends BaseEntityServiceProxy<DTOREInitialSalesContract, EntityReferenceData> {

	public REInitialSalesContractWS() {
		// Only this name string differs from the sibling proxies.
		super("REInitialSalesContract");
	}

}
