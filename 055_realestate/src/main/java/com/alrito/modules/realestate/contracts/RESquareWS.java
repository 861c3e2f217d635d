/*
 * Binds BaseEntityServiceProxy to DTORESquare with EntityReferenceData references, handing the
 * entity name "RESquare" to the superclass on construction.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTORESquare;

public class RESquareWS extends BaseEntityServiceProxy<DTORESquare, EntityReferenceData>{

	public RESquareWS() {
		super("RESquare");
	}
	
}
