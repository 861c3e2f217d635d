/*
 * Specializes BaseEntityServiceProxy for DTORERentContract with EntityReferenceData references;
 * the no-argument constructor supplies the entity name "RERentContract" to the superclass.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTORERentContract;

public class RERentContractWS extends BaseEntityServiceProxy<DTORERentContract, EntityReferenceData>{

	public RERentContractWS() {
		super("RERentContract");
	}
	
}
