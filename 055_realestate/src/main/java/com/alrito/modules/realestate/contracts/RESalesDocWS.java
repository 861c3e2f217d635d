/*
 * Binds BaseEntityServiceProxy to DTORESalesDoc and EntityReferenceData, giving the superclass
 * constructor the entity name "RESalesDoc" on construction.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTORESalesDoc;

public class RESalesDocWS extends BaseEntityServiceProxy<DTORESalesDoc, EntityReferenceData>{

	public RESalesDocWS() {
		super("RESalesDoc");
	}
	
}
