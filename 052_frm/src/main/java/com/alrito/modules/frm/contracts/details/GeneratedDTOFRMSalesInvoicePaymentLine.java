package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract sales-invoice payment line carrying only DTOAbsFRMInvoicePaymentLine state. The public
 * no-argument constructor does nothing beyond calling the superclass constructor.
 */
@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMSalesInvoicePaymentLine extends DTOAbsFRMInvoicePaymentLine implements Serializable{

	public GeneratedDTOFRMSalesInvoicePaymentLine() {
	}

}
