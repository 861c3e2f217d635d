/*
 * Carries a group of contracting phases as a master-file record, adding one list of phase lines
 * that JAXB binds through its getter and setter.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOPhaseGroupLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement 
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingPhasesGroup extends MasterFileDTO implements Serializable {

	/**
	 * Starts empty, not null, and getPhases returns this same list, so changes made through it
	 * alter the group.
	 */
	private List<DTOPhaseGroupLine> phases = new ArrayList<>();

	// Details Getters

	public List<DTOPhaseGroupLine> getPhases() {
		return this.phases;
	}

	// Details Setters

	public void setPhases(List<DTOPhaseGroupLine> phases) {
		this.phases = phases;
	}

}
