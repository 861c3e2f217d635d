/*
 * Binds BaseEntityServiceProxy to DTORECollectDoc and EntityReferenceData; all behaviour is
 * inherited.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTORECollectDoc;

public class RECollectDocWS extends BaseEntityServiceProxy<DTORECollectDoc, EntityReferenceData> {

	public RECollectDocWS() {
		// Passes the literal entity name unchanged to the superclass constructor.
		super("RECollectDoc");
	}

}
