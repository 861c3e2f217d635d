/*
 * Adds a single voter reference to DTODetailLineWithAdditional, exchanged by JAXB through its
 * getter and setter and allowed to stay null.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPriceVotingVoterLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData voter;

	public EntityReferenceData getVoter() {
		return voter;
	}

	public void setVoter(EntityReferenceData voter) {
		this.voter = voter;
	}
}
