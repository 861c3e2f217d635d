/*
 * Holds one sales invoice line for a stage: customer and invoice references, a total and a value
 * date, all as plain JAXB-bound properties. Each setter stores its argument exactly, null
 * included.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOCPAProjectStageSalesInvoiceLine extends DTODetailLineWithAdditional implements Serializable {
	
	private com.alrito.common.flatobjects.EntityReferenceData customer;
	private com.alrito.common.flatobjects.EntityReferenceData salesInvoice;
	/**
	 * Stored as set. Nothing here adds it up from the invoice or checks its sign.
	 */
	private java.math.BigDecimal total;
	/**
	 * A mutable java.util.Date held by reference, so later changes to the passed object are
	 * visible through getValueDate.
	 */
	private java.util.Date valueDate;
	
	public GeneratedDTOCPAProjectStageSalesInvoiceLine() {
		super();
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return this.customer;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getSalesInvoice() {
		return this.salesInvoice;
	}
	
	public java.math.BigDecimal getTotal() {
		return this.total;
	}
	
	public java.util.Date getValueDate() {
		return this.valueDate;
	}
	
	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.customer = value;
	}
	
	public void setSalesInvoice(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.salesInvoice = value;
	}
	
	public void setTotal(java.math.BigDecimal value) {
		this.total = value;
	}
	
	public void setValueDate(java.util.Date value) {
		this.valueDate = value;
	}
	
}
