/*
 * Reuses the supply chain module's DTOInvoicePaymentLine through an abstract subtype that adds no
 * fields, marked as an XML root element with JAXB property access.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOSalesOrderPaymentLine extends DTOInvoicePaymentLine
		implements Serializable {
}
