/*
 * Abstract payment line for sales invoices that adds no members to DTOInvoicePaymentLine and
 * carries only the JAXB root and PROPERTY access annotations.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSISalesInvoicePaymentLine extends DTOInvoicePaymentLine implements Serializable {

	public GeneratedDTOSISalesInvoicePaymentLine() {
	}

}
