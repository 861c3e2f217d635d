/*
 * Concrete, serializable JAXB root element for a charge item payment line; it adds no members,
 * takes its properties from GeneratedDTOChargeItemInvoicePaymentLine and declares
 * IDTOInvoicePaymentLine.
 */
package com.alrito.modules.housing.contracts.details;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOChargeItemInvoicePaymentLine extends GeneratedDTOChargeItemInvoicePaymentLine implements Serializable, IDTOInvoicePaymentLine{
	 
}
