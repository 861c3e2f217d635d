/*
 * Binds BaseEntityServiceProxy to DTOTechnicianAppointment and EntityReferenceData, passing the
 * key "TechnicianAppointment" to the base constructor; it declares no other members.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOTechnicianAppointment;

public class TechnicianAppointmentWS extends BaseEntityServiceProxy<DTOTechnicianAppointment, EntityReferenceData>  {
	public TechnicianAppointmentWS() {
		super("TechnicianAppointment");
	}
}
