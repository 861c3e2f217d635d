/*
 * Extends MasterFileDTO with currency and subsidiary references, a list of DTOCarActionLine
 * details and a total cost. The fields are plain JAXB-bound properties, and nothing here ties them
 * together.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCarAction extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData currency;
	/**
	 * The list is empty on a new object. The getter hands out the same list, and the setter
	 * replaces it by reference.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarActionLine> details = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * totalCost is set directly and is not summed from the detail lines here, so it stays as given
	 * when lines change.
	 */
	private java.math.BigDecimal totalCost;

	public com.alrito.common.flatobjects.EntityReferenceData getCurrency() {
		return currency;
	}

	public void setCurrency(com.alrito.common.flatobjects.EntityReferenceData currency) {
		this.currency = currency;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarActionLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarActionLine> details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public java.math.BigDecimal getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(java.math.BigDecimal totalCost) {
		this.totalCost = totalCost;
	}
}
