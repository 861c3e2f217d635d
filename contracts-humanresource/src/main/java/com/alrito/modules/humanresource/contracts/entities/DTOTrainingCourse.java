package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTrainingCourse extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private java.math.BigDecimal estimatedCost;

	public java.math.BigDecimal getEstimatedCost() {
		return estimatedCost;
	}

	public void setEstimatedCost(java.math.BigDecimal estimatedCost) {
		this.estimatedCost = estimatedCost;
	}
}
