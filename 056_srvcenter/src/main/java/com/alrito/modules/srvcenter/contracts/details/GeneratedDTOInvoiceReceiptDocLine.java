/*
 * Extends the sales-line DTO with a receipt quantity, a difference and a from/to time span.
 * Nothing here computes difference from receiptQuantity or from any inherited quantity, and
 * fromTime is not checked against toTime; each value comes back exactly as set.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOInvoiceReceiptDocLine extends com.alrito.modules.supplychain.contracts.details.DTOSalesLine implements java.io.Serializable {

	private java.math.BigDecimal difference;
	private java.math.BigDecimal receiptQuantity;
	/**
	 * java.util.Date is mutable and the setters keep the caller's instance, so changing that Date
	 * afterwards also changes this line's value.
	 */
	private java.util.Date fromTime;
	private java.util.Date toTime;
	
	public GeneratedDTOInvoiceReceiptDocLine(){

	}

	public java.math.BigDecimal getDifference(){
		return this.difference;
	}
	public java.math.BigDecimal getReceiptQuantity(){
		return this.receiptQuantity;
	}
	public java.util.Date getFromTime(){
		return this.fromTime;
	}
	public java.util.Date getToTime(){
		return this.toTime;
	}

	public void setDifference(java.math.BigDecimal difference){
		 this.difference = difference;
	}
	public void setFromTime(java.util.Date fromTime){
		 this.fromTime = fromTime;
	}
	public void setReceiptQuantity(java.math.BigDecimal receiptQuantity){
		 this.receiptQuantity = receiptQuantity;
	}
	public void setToTime(java.util.Date toTime){
		 this.toTime = toTime;
	}
	
}
