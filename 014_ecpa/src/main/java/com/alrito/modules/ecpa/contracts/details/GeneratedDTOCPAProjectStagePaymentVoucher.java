/*
 * Holds one payment voucher line for a stage: a date, the source document, the voucher and
 * supplier references, and a total, each behind a getter and setter. The layout mirrors the
 * purchase invoice line, with paymentVoucher in place of the invoice reference.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOCPAProjectStagePaymentVoucher extends DTODetailLineWithAdditional implements Serializable {
	
	private java.util.Date date;
	private com.alrito.common.flatobjects.EntityReferenceData fromDoc;
	/**
	 * Independent of fromDoc. Setting either reference leaves the other as it was.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData paymentVoucher;
	private com.alrito.common.flatobjects.EntityReferenceData supplier;
	/**
	 * Not computed from anything in this class. It keeps whatever BigDecimal was set last, or
	 * null.
	 */
	private java.math.BigDecimal total;
	
	public GeneratedDTOCPAProjectStagePaymentVoucher() {
		super();
	}
	
	public java.util.Date getDate() {
		return this.date;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getFromDoc() {
		return this.fromDoc;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getPaymentVoucher() {
		return this.paymentVoucher;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getSupplier() {
		return this.supplier;
	}
	
	public java.math.BigDecimal getTotal() {
		return this.total;
	}
	
	public void setDate(java.util.Date value) {
		this.date = value;
	}
	
	public void setFromDoc(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.fromDoc = value;
	}
	
	public void setPaymentVoucher(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.paymentVoucher = value;
	}
	
	public void setSupplier(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.supplier = value;
	}
	
	public void setTotal(java.math.BigDecimal value) {
		this.total = value;
	}
	
}
