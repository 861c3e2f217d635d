/*
 * Document DTO with a firing reason, a work end date held as text and a list of
 * DTOAbsAggFiringLine details, readable through getDetails or fetchDetails.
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
public class DTOAbsAggFiring extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Starts as an empty ArrayList so a fresh object returns an empty list, not null; setDetails
	 * can still replace it with null.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOAbsAggFiringLine> details = new java.util.ArrayList<>();
	private java.lang.String firingReason;
	private java.lang.String workEndDate;

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOAbsAggFiringLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOAbsAggFiringLine> details) {
		// Stores the caller's list itself, so later changes to that list show through getDetails.
		this.details = details;
	}

	public java.lang.String getFiringReason() {
		return firingReason;
	}

	public void setFiringReason(java.lang.String firingReason) {
		this.firingReason = firingReason;
	}

	public java.lang.String getWorkEndDate() {
		return workEndDate;
	}

	public void setWorkEndDate(java.lang.String workEndDate) {
		this.workEndDate = workEndDate;
	}

	/**
	 * Delegates to getDetails, so a subclass override of getDetails also changes what this
	 * returns.
	 */
	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOAbsAggFiringLine> fetchDetails() {
		return getDetails();
	}
}
