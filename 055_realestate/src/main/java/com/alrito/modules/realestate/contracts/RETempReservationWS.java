/*
 * Fixes BaseEntityServiceProxy's types to DTORETempReservation and EntityReferenceData, and its
 * no-argument constructor passes the entity name "RETempReservation" to the superclass.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTORETempReservation;

public class RETempReservationWS extends BaseEntityServiceProxy<DTORETempReservation, EntityReferenceData>{

	public RETempReservationWS() {
		super("RETempReservation");
	}
	
}
