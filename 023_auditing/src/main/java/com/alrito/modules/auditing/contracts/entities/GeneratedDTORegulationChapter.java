/*
 * Abstract MasterFileDTO subclass whose only added value is a regulationLaw reference, which JAXB
 * binds through its getter and setter.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORegulationChapter extends MasterFileDTO implements Serializable {

	private EntityReferenceData regulationLaw;

	public EntityReferenceData getRegulationLaw() {
		return this.regulationLaw;
	}

	/**
	 * Stores the argument directly; null is accepted and no copy is made.
	 */
	public void setRegulationLaw(EntityReferenceData regulationLaw) {
		this.regulationLaw = regulationLaw;
	}

}
