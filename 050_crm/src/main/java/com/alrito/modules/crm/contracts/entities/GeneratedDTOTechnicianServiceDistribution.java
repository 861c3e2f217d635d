/*
 * Models a technician service distribution document that points at one appointment and one crew
 * through EntityReferenceData and carries a list of distribution lines, extending DocumentFileDTO.
 * The references and the list are plain bean properties for JAXB property binding. The class adds
 * no rules linking the lines to the crew.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.crm.contracts.details.DTOTechnicianServiceDistributionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTechnicianServiceDistribution extends DocumentFileDTO implements Serializable {

	private EntityReferenceData technicianAppointment;
	private EntityReferenceData technicianCrew;
	/**
	 * Starts empty, so a fresh object needs no null check before adding lines. A later setDetails
	 * call stores null or the caller's list as is, without copying.
	 */
	private List<DTOTechnicianServiceDistributionLine> details = new ArrayList<DTOTechnicianServiceDistributionLine>();

	public EntityReferenceData getTechnicianAppointment() {
		return this.technicianAppointment;
	}

	public EntityReferenceData getTechnicianCrew() {
		return this.technicianCrew;
	}

	public List<DTOTechnicianServiceDistributionLine> getDetails() {
		return this.details;
	}

	public void setDetails(List<DTOTechnicianServiceDistributionLine> details) {
		this.details = details;
	}

	public void setTechnicianAppointment(EntityReferenceData technicianAppointment) {
		this.technicianAppointment = technicianAppointment;
	}

	public void setTechnicianCrew(EntityReferenceData technicianCrew) {
		this.technicianCrew = technicianCrew;
	}
}
