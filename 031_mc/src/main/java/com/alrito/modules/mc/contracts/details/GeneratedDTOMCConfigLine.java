/*
 * Holds a configuration line made of a nationality reference and two Boolean allowance flags.
 * These are exposed only through plain getters and setters, which JAXB binds as properties.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCConfigLine extends DTODetailLineWithAdditional implements Serializable{

	private EntityReferenceData nationality;
	/**
	 * Both flags are Boolean wrappers, so null (unset) is distinct from FALSE. Code that unboxes
	 * them must handle null first, or it throws NullPointerException.
	 */
	private Boolean doNotAllowResidencyAllowance;
	private Boolean doNotAllowTravellingAllowance;
	public Boolean getDoNotAllowResidencyAllowance() {
		return doNotAllowResidencyAllowance;
	}
	public Boolean getDoNotAllowTravellingAllowance() {
		return doNotAllowTravellingAllowance;
	}
	public EntityReferenceData getNationality() {
		return nationality;
	}
	/**
	 * Setters store the value unchecked, null included.
	 */
	public void setDoNotAllowResidencyAllowance(Boolean doNotAllowResidencyAllowance) {
		this.doNotAllowResidencyAllowance = doNotAllowResidencyAllowance;
	}
	public void setDoNotAllowTravellingAllowance(Boolean doNotAllowTravellingAllowance) {
		this.doNotAllowTravellingAllowance = doNotAllowTravellingAllowance;
	}
	public void setNationality(EntityReferenceData nationality) {
		this.nationality = nationality;
	}
	
	
}
