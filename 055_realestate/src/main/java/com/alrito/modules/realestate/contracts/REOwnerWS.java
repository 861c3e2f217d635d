/*
 * Specializes BaseEntityServiceProxy for DTOREOwner records with EntityReferenceData references,
 * passing the entity name "REOwner" to the superclass constructor.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTOREOwner;

public class REOwnerWS extends BaseEntityServiceProxy<DTOREOwner, EntityReferenceData>{

	public REOwnerWS() {
		super("REOwner");
	}
	
}
