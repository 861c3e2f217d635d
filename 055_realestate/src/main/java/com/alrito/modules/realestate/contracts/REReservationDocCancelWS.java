/*
 * Fixes BaseEntityServiceProxy's types to DTOREReservationDocCancel and EntityReferenceData; the
 * no-argument constructor passes the entity name "REReservationDocCancel" to the superclass.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTOREReservationDocCancel;

public class REReservationDocCancelWS extends BaseEntityServiceProxy<DTOREReservationDocCancel, EntityReferenceData>{

	public REReservationDocCancelWS() {
		super("REReservationDocCancel");
	}
	
}
