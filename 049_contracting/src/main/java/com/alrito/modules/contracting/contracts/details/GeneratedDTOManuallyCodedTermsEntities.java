/*
 * Abstract detail line that adds one text property, entityType, to DTODetailLineWithAdditional and
 * is bound by JAXB through getEntityType and setEntityType.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOManuallyCodedTermsEntities extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The constructor comes before the field here; field initialisation does not depend on where
	 * the field is declared in the source.
	 */
	public GeneratedDTOManuallyCodedTermsEntities() {
	}

	/** The entity type whose terms are coded by hand. */
	private String entityType;

	/**
	 * JAXB uses this getter and setEntityType together as one property, so both names must stay in
	 * step with each other.
	 */
	public String getEntityType() {
		return entityType;
	}

	/**
	 * Stores the value as passed, including null, with no check.
	 */
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

}
