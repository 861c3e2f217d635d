package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for ElectronicAttendance; the base receives the DTO name without its prefix.
 */
public class ElectronicAttendanceWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTOElectronicAttendance, com.alrito.common.flatobjects.EntityReferenceData> {
	public ElectronicAttendanceWS() {
		super("ElectronicAttendance");
	}
}
