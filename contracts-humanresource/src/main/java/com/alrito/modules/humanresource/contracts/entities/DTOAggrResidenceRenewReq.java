/*
 * Holds a list of DTOAggrResidenceRenewReqLine details and a total, added to the DocumentFileDTO
 * fields.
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
public class DTOAggrResidenceRenewReq extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * The list starts empty, and getDetails hands out this same list, so callers add lines in
	 * place.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOAggrResidenceRenewReqLine> details = new java.util.ArrayList<>();
	/**
	 * total is stored as given and is not summed from details here, so adding a line leaves it
	 * unchanged.
	 */
	private java.math.BigDecimal total;

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOAggrResidenceRenewReqLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOAggrResidenceRenewReqLine> details) {
		this.details = details;
	}

	public java.math.BigDecimal getTotal() {
		return total;
	}

	public void setTotal(java.math.BigDecimal total) {
		this.total = total;
	}
}
