package com.alrito.modules.hms.contracts;

/**
 * Client proxy for HMSPatientAdmission; the base receives the DTO name without its prefix.
 */
public class HMSPatientAdmissionWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.hms.contracts.entities.DTOHMSPatientAdmission, com.alrito.common.flatobjects.EntityReferenceData> {
	public HMSPatientAdmissionWS() {
		super("HMSPatientAdmission");
	}
}
