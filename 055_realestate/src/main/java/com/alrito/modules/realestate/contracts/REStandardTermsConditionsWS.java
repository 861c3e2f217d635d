/*
 * Specializes BaseEntityServiceProxy for DTOREStandardTermsConditions and EntityReferenceData; the
 * no-argument constructor forwards the entity name "REStandardTermsConditions" to the superclass
 * constructor.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTOREStandardTermsConditions;

public class REStandardTermsConditionsWS extends BaseEntityServiceProxy<DTOREStandardTermsConditions, EntityReferenceData>{

	public REStandardTermsConditionsWS() {
		super("REStandardTermsConditions");
	}
	
}
