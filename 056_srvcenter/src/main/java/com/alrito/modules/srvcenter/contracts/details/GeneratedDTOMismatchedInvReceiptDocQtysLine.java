/*
 * Extends DTOSalesLine with a difference amount, a missingItemFromInvoice flag and a lineNumber.
 * It has no behaviour beyond get/set pairs that JAXB binds by property.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMismatchedInvReceiptDocQtysLine extends com.alrito.modules.supplychain.contracts.details.DTOSalesLine implements java.io.Serializable {

	private java.math.BigDecimal difference;
	/**
	 * Boolean wrapper: null means not set, and callers must treat that apart from false.
	 */
	private java.lang.Boolean missingItemFromInvoice;
	/**
	 * Integer line number; null when unset, with no range or uniqueness check here.
	 */
	private java.lang.Integer lineNumber;
	
	public GeneratedDTOMismatchedInvReceiptDocQtysLine(){

	}

	public java.math.BigDecimal getDifference(){
		return this.difference;
	}
	public java.lang.Boolean getMissingItemFromInvoice(){
		return this.missingItemFromInvoice;
	}
	public java.lang.Integer getLineNumber(){
		return this.lineNumber;
	}

	public void setDifference(java.math.BigDecimal difference){
		 this.difference = difference;
	}
	public void setLineNumber(java.lang.Integer lineNumber){
		 this.lineNumber = lineNumber;
	}
	public void setMissingItemFromInvoice(java.lang.Boolean missingItemFromInvoice){
		 this.missingItemFromInvoice = missingItemFromInvoice;
	}
	
}
