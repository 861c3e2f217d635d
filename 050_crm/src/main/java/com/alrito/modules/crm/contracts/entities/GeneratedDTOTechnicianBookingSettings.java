/*
 * Describes a technician booking settings document: an optional attendance shift reference plus
 * two line collections, added to the inherited DocumentFileDTO fields. The lists start empty and
 * are handed out by reference. Callers fill a new instance either by adding to getDetails() and
 * getSectionDocuments() or by replacing whole lists through the setters.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.crm.contracts.details.DTOTechnicianBookingSettingsLine;
import com.alrito.modules.crm.contracts.details.DTOTechnicianBookingSettingsSecDocLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTechnicianBookingSettings extends DocumentFileDTO implements Serializable {

	private EntityReferenceData attendanceShift;
	/**
	 * Because the field starts as an empty ArrayList, a fresh instance returns an empty list
	 * rather than null; after setDetails(null), getDetails() returns null.
	 */
	private List<DTOTechnicianBookingSettingsLine> details = new ArrayList<DTOTechnicianBookingSettingsLine>();
	private List<DTOTechnicianBookingSettingsSecDocLine> sectionDocuments = new ArrayList<DTOTechnicianBookingSettingsSecDocLine>();

	public EntityReferenceData getAttendanceShift() {
		return this.attendanceShift;
	}

	public List<DTOTechnicianBookingSettingsLine> getDetails() {
		return this.details;
	}

	public List<DTOTechnicianBookingSettingsSecDocLine> getSectionDocuments() {
		return this.sectionDocuments;
	}

	public void setAttendanceShift(EntityReferenceData attendanceShift) {
		this.attendanceShift = attendanceShift;
	}

	public void setDetails(List<DTOTechnicianBookingSettingsLine> details) {
		this.details = details;
	}

	public void setSectionDocuments(List<DTOTechnicianBookingSettingsSecDocLine> sectionDocuments) {
		this.sectionDocuments = sectionDocuments;
	}
}
