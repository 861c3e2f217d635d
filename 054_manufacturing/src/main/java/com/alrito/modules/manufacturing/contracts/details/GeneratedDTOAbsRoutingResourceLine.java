/*
 * Extends DTOAbstractResourceLine with an operation sequence number and name, an autoCharge flag
 * and a final quantity, all held in unchecked getter/setter pairs that JAXB binds by property
 * access.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsRoutingResourceLine extends DTOAbstractResourceLine implements Serializable {
	/**
	 * autoCharge is a Boolean and operationSeq an Integer, and both are null until set. Unboxing
	 * either one while null throws NullPointerException, and operationSeq has no range or ordering
	 * check.
	 */
	private Boolean autoCharge;
	private DTORawQuantity finalQty;
	private Integer operationSeq;
	private String operationName;

	public GeneratedDTOAbsRoutingResourceLine() {
	}

	public Boolean getAutoCharge() {
		return this.autoCharge;
	}

	public DTORawQuantity getFinalQty() {
		return this.finalQty;
	}

	public Integer getOperationSeq() {
		return this.operationSeq;
	}

	public String getOperationName() {
		return this.operationName;
	}

	public void setAutoCharge(final Boolean autoCharge) {
		this.autoCharge = autoCharge;
	}

	public void setFinalQty(final DTORawQuantity finalQty) {
		this.finalQty = finalQty;
	}

	public void setOperationName(final String operationName) {
		this.operationName = operationName;
	}

	public void setOperationSeq(final Integer operationSeq) {
		this.operationSeq = operationSeq;
	}
}
