/*
 * Records three engineer references, civil, electric and mechanic, as EntityReferenceData values
 * in an abstract, serializable, JAXB-bound holder. Each is set and read on its own with no link
 * between them, so any of the three may stay null while the others are filled.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCQCReviewedByEngineers implements Serializable {

	/**
	 * JAXB binds this value through getCivilEngineer and setCivilEngineer, not through the private
	 * field.
	 */
	private EntityReferenceData civilEngineer;

	private EntityReferenceData electricEngineer;

	private EntityReferenceData mechanicEngineer;

	public GeneratedDTOCQCReviewedByEngineers() {
		super();
	}

	public EntityReferenceData getCivilEngineer() {
		return this.civilEngineer;
	}

	public EntityReferenceData getElectricEngineer() {
		return this.electricEngineer;
	}

	public EntityReferenceData getMechanicEngineer() {
		return this.mechanicEngineer;
	}

	public void setCivilEngineer(EntityReferenceData civilEngineer) {
		this.civilEngineer = civilEngineer;
	}

	public void setElectricEngineer(EntityReferenceData electricEngineer) {
		this.electricEngineer = electricEngineer;
	}

	public void setMechanicEngineer(EntityReferenceData mechanicEngineer) {
		this.mechanicEngineer = mechanicEngineer;
	}

}
