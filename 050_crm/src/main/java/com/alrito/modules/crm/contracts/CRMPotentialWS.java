/*
 * Binds the shared entity service proxy to DTOCRMPotential with EntityReferenceData, passing the
 * entity name "CRMPotential" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOCRMPotential;

public class CRMPotentialWS extends BaseEntityServiceProxy<DTOCRMPotential, EntityReferenceData> {

	public CRMPotentialWS() {
		super("CRMPotential");
	}

}
