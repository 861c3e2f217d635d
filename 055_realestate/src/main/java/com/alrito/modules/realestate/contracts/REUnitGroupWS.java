/*
 * Specializes BaseEntityServiceProxy for DTOREUnitGroup with EntityReferenceData references,
 * giving the superclass constructor the fixed entity name "REUnitGroup".
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTOREUnitGroup;

public class REUnitGroupWS extends BaseEntityServiceProxy<DTOREUnitGroup, EntityReferenceData>{

	public REUnitGroupWS() {
		super("REUnitGroup");
	}
	
}
