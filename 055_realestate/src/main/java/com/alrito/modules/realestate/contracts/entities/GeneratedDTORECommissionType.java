/*
 * Describes a commission type as a MasterFileDTO with a default percentage, two references named
 * credit and debit, and a text field calcCommissionBasedOn. Each value is stored behind a
 * getter/setter pair for JAXB PROPERTY binding. The class neither applies the percentage nor
 * checks the string or the references.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTORECommissionType extends com.alrito.contracts.common.dtos.MasterFileDTO implements Serializable{

	///////////////////////////////////////
	/////// Attributes declarations ///////
	///////////////////////////////////////
	private java.math.BigDecimal defaultPercentage;

	/**
	 * Both references start as null and are set independently; nothing requires them to differ.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData credit;
	private com.alrito.common.flatobjects.EntityReferenceData debit;

	/**
	 * Free string; its allowed values are not enforced in this class.
	 */
	private java.lang.String calcCommissionBasedOn;

	///////////////////////////////////////
	///// Constructors and prototypes  ////
	///////////////////////////////////////

	public GeneratedDTORECommissionType() {
		super();
	}


	///////////////////////////////////////
	///////  generateGetAndSet()  /////////
	///////////////////////////////////////

	// getters ======================================

	public java.math.BigDecimal getDefaultPercentage() {
		// Null when unset; callers must not assume a zero default.
		return this.defaultPercentage;
	}


	public com.alrito.common.flatobjects.EntityReferenceData getCredit() {
		return this.credit;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDebit() {
		return this.debit;
	}


	public java.lang.String getCalcCommissionBasedOn() {
		return this.calcCommissionBasedOn;
	}

	// setters ======================================

	public void setCalcCommissionBasedOn(java.lang.String value) {
		this.calcCommissionBasedOn = value;
	}
	public void setCredit(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.credit = value;
	}
	public void setDebit(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.debit = value;
	}
	public void setDefaultPercentage(java.math.BigDecimal value) {
		// Stored as given, with no range or scale check, so any value, negative included, is kept.
		this.defaultPercentage = value;
	}


}
