/*
 * Abstract service line that adds two entity references, contractualJob and nationality, to
 * DTOAbsMCServiceLine; JAXB binds each through its public getter and setter.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCServiceLaborLine extends DTOAbsMCServiceLine implements Serializable {

	/**
	 * Both references start null, and the setters accept null and assign it without checks, so an
	 * unset job or nationality reaches XML output as a missing property.
	 */
	private EntityReferenceData contractualJob;
	private EntityReferenceData nationality;

	public GeneratedDTOMCServiceLaborLine() {
	}

	public EntityReferenceData getContractualJob() {
		return contractualJob;
	}

	public void setContractualJob(EntityReferenceData contractualJob) {
		this.contractualJob = contractualJob;
	}

	public EntityReferenceData getNationality() {
		return nationality;
	}

	public void setNationality(EntityReferenceData nationality) {
		this.nationality = nationality;
	}

}
