/*
 * Specializes BaseEntityServiceProxy for DTORERentalUnit with EntityReferenceData references,
 * giving the superclass constructor the entity name "RERentalUnit".
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTORERentalUnit;

public class RERentalUnitWS extends BaseEntityServiceProxy<DTORERentalUnit, EntityReferenceData>{

	public RERentalUnitWS() {
		super("RERentalUnit");
	}
	
}
