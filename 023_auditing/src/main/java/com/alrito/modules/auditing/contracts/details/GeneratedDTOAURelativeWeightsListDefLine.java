/*
 * Holds a single nullable auCycle reference for a relative-weights definition line. JAXB binds it
 * through its getter/setter pair, and the setter stores the reference without a copy.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAURelativeWeightsListDefLine extends DTODetailLineWithAdditional implements Serializable {
	private EntityReferenceData auCycle;

	public EntityReferenceData getAuCycle() {
		return this.auCycle;
	}

	/**
	 * Null is accepted and simply clears the reference.
	 */
	public void setAuCycle(EntityReferenceData value) {
		this.auCycle = value;
	}


}
