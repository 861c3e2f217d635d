/*
 * Sales payment line: the invoice payment fields come from DTOInvoicePaymentLine, and this class
 * adds one DTOPGWProperties value that JAXB maps through its getter and setter.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoicePaymentLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOPGWProperties;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSalesPaymentLine extends DTOInvoicePaymentLine implements Serializable, IDTOInvoicePaymentLine {

	/**
	 * Null until set; the setter stores the caller's object, not a copy.
	 */
	private DTOPGWProperties pgwProperties;

	public DTOPGWProperties getPgwProperties() {
		return pgwProperties;
	}

	public void setPgwProperties(DTOPGWProperties pgwProperties) {
		this.pgwProperties = pgwProperties;
	}
}
