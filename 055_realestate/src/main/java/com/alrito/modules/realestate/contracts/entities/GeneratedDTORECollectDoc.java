/*
 * Extends the DTOAbsRECollect data with one DTOTaxAuthoritySysFields group and a list of
 * DTORECollectDocLine detail lines. Both are exposed as getter/setter pairs, which JAXB binds
 * under PROPERTY access. Nothing here computes or validates, and the tax fields and the lines are
 * not tied to each other in this class.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTORECollectDoc extends DTOAbsRECollect implements Serializable{

	///////////////////////////////////////
	/////// Attributes declarations ///////
	///////////////////////////////////////
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields taxAuthoritySysFields;


	/**
	 * Starts as an empty list so lines can be added at once; setDetails replaces it by reference,
	 * null included.
	 */
	private java.util.List<com.alrito.modules.realestate.contracts.details.DTORECollectDocLine> details = new java.util.ArrayList<>();


	///////////////////////////////////////
	///// Constructors and prototypes  ////
	///////////////////////////////////////

	public GeneratedDTORECollectDoc() {
		super();
	}


	///////////////////////////////////////
	///////  generateGetAndSet()  /////////
	///////////////////////////////////////

	// getters ======================================

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields getTaxAuthoritySysFields() {
		return this.taxAuthoritySysFields;
	}


	public java.util.List<com.alrito.modules.realestate.contracts.details.DTORECollectDocLine> getDetails() {
		// Hands out the live list, so changes made through it change this document.
		return this.details;
	}

	// setters ======================================

	public void setDetails(java.util.List<com.alrito.modules.realestate.contracts.details.DTORECollectDocLine> value) {
		this.details = value;
	}
	public void setTaxAuthoritySysFields(com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields value) {
		// Stores the group object as given; null clears it.
		this.taxAuthoritySysFields = value;
	}


}
