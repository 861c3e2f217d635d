/*
 * Binds BaseEntityServiceProxy to DTOREProject and EntityReferenceData, and gives the superclass
 * constructor the fixed entity name "REProject" on construction.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTOREProject;

public class REProjectWS extends BaseEntityServiceProxy<DTOREProject, EntityReferenceData>{

	public REProjectWS() {
		super("REProject");
	}
	
}
