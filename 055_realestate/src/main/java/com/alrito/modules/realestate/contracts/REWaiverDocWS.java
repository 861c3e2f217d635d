/*
 * Specializes BaseEntityServiceProxy for DTOREWaiverDoc with EntityReferenceData references,
 * passing the entity name "REWaiverDoc" to the superclass constructor.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTOREWaiverDoc;

public class REWaiverDocWS extends BaseEntityServiceProxy<DTOREWaiverDoc, EntityReferenceData>{

	public REWaiverDocWS() {
		super("REWaiverDoc");
	}
	
}
