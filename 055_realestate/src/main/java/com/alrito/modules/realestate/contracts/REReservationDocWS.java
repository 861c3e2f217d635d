/*
 * Specializes BaseEntityServiceProxy for DTOREReservationDoc and EntityReferenceData, and on
 * construction hands the entity name "REReservationDoc" to the superclass.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTOREReservationDoc;

public class REReservationDocWS extends BaseEntityServiceProxy<DTOREReservationDoc, EntityReferenceData>{

	public REReservationDocWS() {
		super("REReservationDoc");
	}
	
}
