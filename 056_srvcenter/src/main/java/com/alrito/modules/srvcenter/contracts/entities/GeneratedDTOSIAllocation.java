/*
 * Extends DTOSIAbsSalesDoc with two line lists for an allocation: its detail lines and its
 * external payment lines. Both start empty, and JAXB binds them through their getter and setter
 * pairs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSIAllocationExtPaymentLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIAllocationLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIAllocation extends DTOSIAbsSalesDoc implements Serializable {
	private List<DTOSIAllocationExtPaymentLine> externalPaymentLines = new ArrayList<>();
	private List<DTOSIAllocationLine> details = new ArrayList<>();

	public List<DTOSIAllocationExtPaymentLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	public List<DTOSIAllocationLine> getDetails() {
		return this.details;
	}

	/**
	 * Stores the list reference given, without a copy; setExternalPaymentLines behaves the same
	 * way, and null replaces the empty default.
	 */
	public void setDetails(List<DTOSIAllocationLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(List<DTOSIAllocationExtPaymentLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

}
