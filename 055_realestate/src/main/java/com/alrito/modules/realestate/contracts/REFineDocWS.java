/*
 * Binds BaseEntityServiceProxy to DTOREFineDoc and EntityReferenceData; all behaviour is
 * inherited.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTOREFineDoc;

public class REFineDocWS extends BaseEntityServiceProxy<DTOREFineDoc, EntityReferenceData> {

	public REFineDocWS() {
		// Passes the literal entity name unchanged to the superclass constructor.
		super("REFineDoc");
	}

}
