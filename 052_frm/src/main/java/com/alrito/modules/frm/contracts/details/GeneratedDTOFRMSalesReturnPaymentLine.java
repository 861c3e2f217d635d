package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract sales-return payment line carrying only DTOAbsFRMInvoicePaymentLine state. The empty
 * public constructor just chains to super().
 */
@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMSalesReturnPaymentLine extends DTOAbsFRMInvoicePaymentLine implements Serializable{

	public GeneratedDTOFRMSalesReturnPaymentLine() {
	}

}
