/*
 * Specializes BaseEntityServiceProxy for DTORERentOfferCancel and EntityReferenceData;
 * construction passes the entity name "RERentOfferCancel" up to the superclass constructor.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTORERentOfferCancel;

public class RERentOfferCancelWS extends BaseEntityServiceProxy<DTORERentOfferCancel, EntityReferenceData>{

	public RERentOfferCancelWS() {
		super("RERentOfferCancel");
	}
	
}
