package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract sales-order payment line that adds nothing to DTOAbsFRMInvoicePaymentLine. The
 * no-argument constructor only chains to the superclass.
 */
@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMSalesOrderPaymentLine extends DTOAbsFRMInvoicePaymentLine implements Serializable{

	public GeneratedDTOFRMSalesOrderPaymentLine() {
	}

}
