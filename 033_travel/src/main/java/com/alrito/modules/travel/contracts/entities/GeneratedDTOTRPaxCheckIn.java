/*
 * Document DTO for a check-in that links one tour reference to a list of check-in lines, each
 * bound to XML as a property through its getter/setter pair.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.travel.contracts.details.DTOTRPaxCheckInLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRPaxCheckIn extends DocumentFileDTO implements Serializable {
	private EntityReferenceData tour;
	/**
	 * Starts as an empty list, and getPaxData() returns that live list, ready for adding lines;
	 * setPaxData stores the given list without copying, and a null argument makes the getter
	 * return null.
	 */
	private List<DTOTRPaxCheckInLine> paxData = new ArrayList<>();

	public EntityReferenceData getTour() {
		return tour;
	}

	public List<DTOTRPaxCheckInLine> getPaxData() {
		return paxData;
	}

	public void setPaxData(List<DTOTRPaxCheckInLine> paxData) {
		this.paxData = paxData;
	}

	public void setTour(EntityReferenceData tour) {
		this.tour = tour;
	}

}
