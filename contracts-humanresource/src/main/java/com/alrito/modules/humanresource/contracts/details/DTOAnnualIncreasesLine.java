/*
 * Describes one increase entry as a component type, an increase type, a target component and a
 * percentage. These values are independent and unchecked. The fields match
 * DTOAnnualIncreaseExceptionLine without its employee reference.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAnnualIncreasesLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData componentType;
	/**
	 * Kept as BigDecimal so values such as 2.5 are held exactly; compareTo finds 2.5 and 2.50
	 * equal, while equals sees them as different.
	 */
	private java.math.BigDecimal increasePercentage;
	private com.alrito.common.flatobjects.EntityReferenceData increaseType;
	/**
	 * The XML element name follows this exact spelling, targetComponant, through the accessor pair
	 * below.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData targetComponant;

	public com.alrito.common.flatobjects.EntityReferenceData getComponentType() {
		return componentType;
	}

	public void setComponentType(com.alrito.common.flatobjects.EntityReferenceData componentType) {
		this.componentType = componentType;
	}

	public java.math.BigDecimal getIncreasePercentage() {
		return increasePercentage;
	}

	/**
	 * Stores the value unchanged, null included.
	 */
	public void setIncreasePercentage(java.math.BigDecimal increasePercentage) {
		this.increasePercentage = increasePercentage;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getIncreaseType() {
		return increaseType;
	}

	public void setIncreaseType(com.alrito.common.flatobjects.EntityReferenceData increaseType) {
		this.increaseType = increaseType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTargetComponant() {
		return targetComponant;
	}

	public void setTargetComponant(com.alrito.common.flatobjects.EntityReferenceData targetComponant) {
		this.targetComponant = targetComponant;
	}
}
