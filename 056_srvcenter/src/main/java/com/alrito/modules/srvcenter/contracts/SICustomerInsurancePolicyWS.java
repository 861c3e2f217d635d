/*
 * Specializes the entity service proxy base for DTOSICustomerInsurancePolicy, using
 * EntityReferenceData as the reference type.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSICustomerInsurancePolicy;

public class SICustomerInsurancePolicyWS extends BaseEntityServiceProxy<DTOSICustomerInsurancePolicy, EntityReferenceData> {

	public SICustomerInsurancePolicyWS() {
		// Passes the fixed entity name up to the base; no other state.
		super("SICustomerInsurancePolicy");
	}

}
