/*
 * Extends a resource line with a single resourceRate value, which JAXB binds through its getter
 * and setter.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCTaskResourceLine extends DTOAbsSrvResourceLine implements Serializable{ 

	// Model Fields
	private BigDecimal resourceRate;

	/**
	 * Returns the stored BigDecimal as set, and null if it was never set.
	 */
	public BigDecimal getResourceRate() {
		return this.resourceRate;
	}

	public void setResourceRate(BigDecimal resourceRate) {
		this.resourceRate = resourceRate;
	}
}
