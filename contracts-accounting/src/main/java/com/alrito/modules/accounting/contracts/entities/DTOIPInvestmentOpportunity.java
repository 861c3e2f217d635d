/*
 * Adds a single list of DTOIPInvestmentOpportunityLine entries to the inherited MasterFileDTO
 * fields.
 */
package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOIPInvestmentOpportunity extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Empty rather than null on construction. The getter hands out this same list, and setDetails
	 * replaces it with the caller's object, null included, without copying.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOIPInvestmentOpportunityLine> details = new java.util.ArrayList<>();

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOIPInvestmentOpportunityLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.accounting.contracts.details.DTOIPInvestmentOpportunityLine> details) {
		this.details = details;
	}
}
