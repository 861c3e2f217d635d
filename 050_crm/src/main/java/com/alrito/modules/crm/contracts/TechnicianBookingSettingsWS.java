/*
 * Binds BaseEntityServiceProxy to DTOTechnicianBookingSettings and EntityReferenceData, passing
 * the key "TechnicianBookingSettings" to the base constructor; it declares no other members.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOTechnicianBookingSettings;

public class TechnicianBookingSettingsWS extends BaseEntityServiceProxy<DTOTechnicianBookingSettings, EntityReferenceData>  {
	public TechnicianBookingSettingsWS() {
		super("TechnicianBookingSettings");
	}
}
