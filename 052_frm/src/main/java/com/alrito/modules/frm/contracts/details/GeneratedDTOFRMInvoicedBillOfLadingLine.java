/*
 * Holds a selection flag alongside a bill-of-lading reference, its number and a container number.
 * JAXB binds each of these through its getter and setter pair.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMInvoicedBillOfLadingLine extends DTODetailLineWithAdditional implements Serializable {
	/**
	 * A Boolean wrapper, so it has three states: true, false, and null when never set. Unboxing a
	 * null into a boolean throws NullPointerException.
	 */
	private Boolean selected;
	private com.alrito.common.flatobjects.EntityReferenceData billOfLadingCode;
	/**
	 * Stored apart from billOfLadingCode; nothing keeps the number and the reference in step.
	 */
	private String billOfLadingNumber;
	private String containerNumber;

	public Boolean getSelected() {
		return this.selected;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBillOfLadingCode() {
		return this.billOfLadingCode;
	}

	public String getBillOfLadingNumber() {
		return this.billOfLadingNumber;
	}

	public String getContainerNumber() {
		return this.containerNumber;
	}

	public void setBillOfLadingCode(com.alrito.common.flatobjects.EntityReferenceData billOfLadingCode0) {
		this.billOfLadingCode = billOfLadingCode0;
	}

	public void setBillOfLadingNumber(String billOfLadingNumber0) {
		this.billOfLadingNumber = billOfLadingNumber0;
	}

	public void setContainerNumber(String containerNumber0) {
		this.containerNumber = containerNumber0;
	}

	public void setSelected(Boolean selected0) {
		this.selected = selected0;
	}

}
