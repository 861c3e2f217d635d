/*
 * Specializes BaseEntityServiceProxy for DTORESalesOffer with EntityReferenceData references,
 * forwarding the entity name "RESalesOffer" to the superclass.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTORESalesOffer;

public class RESalesOfferWS extends BaseEntityServiceProxy<DTORESalesOffer, EntityReferenceData>{

	public RESalesOfferWS() {
		super("RESalesOffer");
	}
	
}
