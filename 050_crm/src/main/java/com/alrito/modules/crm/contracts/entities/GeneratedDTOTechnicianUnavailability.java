/*
 * Carries a technician unavailability document: DocumentFileDTO fields plus a details list of
 * unavailability lines that begins as an empty ArrayList. getDetails() exposes that list by
 * reference, and setDetails() swaps it wholesale without copying.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.crm.contracts.details.DTOTechnicianUnavailabilityLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTechnicianUnavailability extends DocumentFileDTO implements Serializable {

	private List<DTOTechnicianUnavailabilityLine> details = new ArrayList<DTOTechnicianUnavailabilityLine>();

	public List<DTOTechnicianUnavailabilityLine> getDetails() {
		return this.details;
	}

	public void setDetails(List<DTOTechnicianUnavailabilityLine> details) {
		this.details = details;
	}
}
