/*
 * Holds three lists that a purchase return carries on top of what DTOAbsPurchaseReturn declares:
 * external payment lines, stock documents and detail lines. JAXB reads and writes them through the
 * getter and setter pairs because access is set to PROPERTY, and since the class is abstract only
 * a subclass can be created.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseRetExePaymentLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseReturnIssue;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseReturnLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAbsPurchaseReturn;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public abstract class GeneratedDTOSIPurchaseReturn extends DTOAbsPurchaseReturn
		implements java.io.Serializable {

	/**
	 * Each list starts empty, not null, so callers can add lines to a new object at once.
	 */
	private java.util.List<DTOSIPurchaseRetExePaymentLine> externalPaymentLines = new java.util.ArrayList<>();
	private java.util.List<DTOSIPurchaseReturnIssue> stockDocs = new java.util.ArrayList<>();
	private java.util.List<DTOSIPurchaseReturnLine> details = new java.util.ArrayList<>();


	public java.util.List<DTOSIPurchaseRetExePaymentLine> getExternalPaymentLines() {
		return externalPaymentLines;
	}

	public java.util.List<DTOSIPurchaseReturnIssue> getStockDocs() {
		return stockDocs;
	}

	public java.util.List<DTOSIPurchaseReturnLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<DTOSIPurchaseReturnLine> details) {
		this.details = details;
	}

	/**
	 * Keeps the passed list itself, not a copy; passing null makes the getter return null
	 * afterwards.
	 */
	public void setExternalPaymentLines(java.util.List<DTOSIPurchaseRetExePaymentLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setStockDocs(java.util.List<DTOSIPurchaseReturnIssue> stockDocs) {
		this.stockDocs = stockDocs;
	}
}
