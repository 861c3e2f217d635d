/*
 * Binds BaseEntityServiceProxy to DTORERentOffer and EntityReferenceData, forwarding the entity
 * name "RERentOffer" to the superclass when constructed.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTORERentOffer;

public class RERentOfferWS extends BaseEntityServiceProxy<DTORERentOffer, EntityReferenceData>{

	public RERentOfferWS() {
		super("RERentOffer");
	}
	
}
