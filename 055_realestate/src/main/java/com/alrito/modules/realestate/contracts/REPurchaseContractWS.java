/*
 * Fixes BaseEntityServiceProxy's type parameters to DTOREPurchaseContract and EntityReferenceData,
 * and its no-argument constructor hands the entity name "REPurchaseContract" to the superclass.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTOREPurchaseContract;

public class REPurchaseContractWS extends BaseEntityServiceProxy<DTOREPurchaseContract, EntityReferenceData>{

	public REPurchaseContractWS() {
		super("REPurchaseContract");
	}
	
}
