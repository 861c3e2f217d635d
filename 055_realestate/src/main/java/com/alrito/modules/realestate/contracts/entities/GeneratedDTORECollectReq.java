/*
 * Adds a single piece of state to DTOAbsRECollect: a list of DTORECollectReqLine detail lines,
 * read through getDetails and replaced through setDetails, the pair JAXB uses under PROPERTY
 * access.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTORECollectReq extends DTOAbsRECollect implements Serializable{

	///////////////////////////////////////
	/////// Attributes declarations ///////
	///////////////////////////////////////

	private java.util.List<com.alrito.modules.realestate.contracts.details.DTORECollectReqLine> details = new java.util.ArrayList<>();

	///////////////////////////////////////
	///// Constructors and prototypes  ////
	///////////////////////////////////////

	public GeneratedDTORECollectReq() {
		// The parent constructor runs before details is set to its empty list.
		super();
	}


	///////////////////////////////////////
	///////  generateGetAndSet()  /////////
	///////////////////////////////////////

	// getters ======================================

	public java.util.List<com.alrito.modules.realestate.contracts.details.DTORECollectReqLine> getDetails() {
		// Returns the live list, not a copy.
		return this.details;
	}

	// setters ======================================

	public void setDetails(java.util.List<com.alrito.modules.realestate.contracts.details.DTORECollectReqLine> value) {
		// Keeps the caller's list itself, so the caller's later changes show here; null is
		// accepted and then returned by getDetails.
		this.details = value;
	}


}
