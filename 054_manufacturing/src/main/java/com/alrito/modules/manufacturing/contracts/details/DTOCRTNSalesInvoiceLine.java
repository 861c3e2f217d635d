/*
 * Adds no members to the generated sales invoice line; the class only marks it as a JAXB root
 * bound through properties and as serializable.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCRTNSalesInvoiceLine extends GeneratedDTOCRTNSalesInvoiceLine
		implements java.io.Serializable {

}
