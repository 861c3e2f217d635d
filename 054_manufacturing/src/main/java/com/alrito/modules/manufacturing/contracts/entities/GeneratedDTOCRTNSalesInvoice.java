/*
 * Extends the supply-chain sales invoice data object with six typed line collections, each exposed
 * to JAXB through a getter and setter pair. Each list starts as an empty ArrayList, so a new
 * instance returns empty lists rather than null. Getters hand back the stored list itself, and
 * setters store the given reference. Changes made through either are therefore seen both by the
 * invoice and by anyone else holding that list.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.modules.supplychain.contracts.entities.DTOAbsSalesInvoice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNSalesInvoice extends DTOAbsSalesInvoice

    implements Serializable {

	/**
	 * Replacing a list with null through its setter makes the matching getter return null
	 * afterwards, so code iterating getExternalPaymentLines() would then throw
	 * NullPointerException.
	 */
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvExternalPayLine> externalPaymentLines = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvScheduledPayLine> scheduleLines = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvStandTermsLine> terms = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvoiceIssue> stockDocs = new java.util.ArrayList<>();
	/**
	 * Nothing here relates the six lists to one another or limits their sizes; an invoice with
	 * empty details and a non-empty paymentLines list is accepted.
	 */
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvoiceLine> details = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvoicePaymentLine> paymentLines = new java.util.ArrayList<>();



    public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvExternalPayLine> getExternalPaymentLines(){
		return this.externalPaymentLines;
	}
	
    public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvScheduledPayLine> getScheduleLines(){
		return this.scheduleLines;
	}
	
    public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvStandTermsLine> getTerms(){
		return this.terms;
	}
	
    public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvoiceIssue> getStockDocs(){
		return this.stockDocs;
	}
	
    /**
     * Returns the live list: dto.getDetails().add(line) adds to this invoice directly, without any
     * setter call.
     */
    public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvoiceLine> getDetails(){
		return this.details;
	}
	
    public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvoicePaymentLine> getPaymentLines(){
		return this.paymentLines;
	}
	
	
	/**
	 * Stores the caller's list without copying, so later edits the caller makes to that list show
	 * up in this invoice.
	 */
	public void setDetails(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvoiceLine> details){
		this.details = details;
	}
	
	
	public void setExternalPaymentLines(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvExternalPayLine> externalPaymentLines){
		this.externalPaymentLines = externalPaymentLines;
	}
	
	
	public void setPaymentLines(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvoicePaymentLine> paymentLines){
		this.paymentLines = paymentLines;
	}
	
	
	public void setScheduleLines(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvScheduledPayLine> scheduleLines){
		this.scheduleLines = scheduleLines;
	}
	
	
	public void setStockDocs(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvoiceIssue> stockDocs){
		this.stockDocs = stockDocs;
	}
	
	
	public void setTerms(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvStandTermsLine> terms){
		this.terms = terms;
	}
	
	

}
