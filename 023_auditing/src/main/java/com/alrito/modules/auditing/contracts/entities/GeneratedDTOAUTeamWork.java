/*
 * Holds a customer reference and a team list of DTOAUTeamWorkLine entries on top of
 * DTOAUAbstractTest, bound by JAXB through the getters and setters.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.auditing.contracts.details.DTOAUTeamWorkLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUTeamWork extends DTOAUAbstractTest implements Serializable {

	private EntityReferenceData customer;

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	/**
	 * Starts empty. getTeam hands out the live list, and setTeam stores the given reference
	 * without copying, null included.
	 */
	private List<DTOAUTeamWorkLine> team = new ArrayList<DTOAUTeamWorkLine>();

	public List<DTOAUTeamWorkLine> getTeam() {
		return this.team;
	}

	public void setCustomer(EntityReferenceData val) {
		this.customer = val;
	}

	public void setTeam(List<DTOAUTeamWorkLine> val) {
		this.team = val;
	}
}
