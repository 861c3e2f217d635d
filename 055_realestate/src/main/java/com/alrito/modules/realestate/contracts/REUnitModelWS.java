/*
 * Binds BaseEntityServiceProxy to DTOREUnitModel and EntityReferenceData, forwarding the entity
 * name "REUnitModel" to the superclass when constructed.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTOREUnitModel;

public class REUnitModelWS extends BaseEntityServiceProxy<DTOREUnitModel, EntityReferenceData>{

	public REUnitModelWS() {
		super("REUnitModel");
	}
	
}
