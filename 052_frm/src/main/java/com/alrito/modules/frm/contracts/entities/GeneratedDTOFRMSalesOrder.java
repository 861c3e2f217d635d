/*
 * Extends the same sales invoice base as the sales invoice, with three line lists: order lines,
 * payment lines and external payments. Each list starts empty and its getter returns it live, so
 * lines can be added in place. A setter swaps the whole list for the caller's own list, null
 * included.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.modules.frm.contracts.details.DTOFRMSalesOrdExternalPayment;
import com.alrito.modules.frm.contracts.details.DTOFRMSalesOrderLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSalesOrderPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMSalesOrder extends DTOFRMAbsSalesInvoice implements Serializable {

	/**
	 * Uses DTOFRMSalesOrdExternalPayment, not the invoice's DTOFRMSalesInvExternalPayment, so the
	 * two external payment lists cannot be assigned to each other without conversion.
	 */
	private List<DTOFRMSalesOrdExternalPayment> externalPaymentLines = new ArrayList<DTOFRMSalesOrdExternalPayment>();
	private List<DTOFRMSalesOrderLine> details = new ArrayList<DTOFRMSalesOrderLine>();
	private List<DTOFRMSalesOrderPaymentLine> paymentLines = new ArrayList<DTOFRMSalesOrderPaymentLine>();

	public List<DTOFRMSalesOrdExternalPayment> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	public List<DTOFRMSalesOrderLine> getDetails() {
		return this.details;
	}

	public List<DTOFRMSalesOrderPaymentLine> getPaymentLines() {
		return this.paymentLines;
	}

	public void setDetails(List<DTOFRMSalesOrderLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(List<DTOFRMSalesOrdExternalPayment> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setPaymentLines(List<DTOFRMSalesOrderPaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

}
