/*
 * Inherits every field from its generated parent and only declares the invoice issue type a JAXB
 * root element, bound via properties, and serializable.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCRTNSalesInvoiceIssue extends GeneratedDTOCRTNSalesInvoiceIssue
		implements java.io.Serializable {

}
