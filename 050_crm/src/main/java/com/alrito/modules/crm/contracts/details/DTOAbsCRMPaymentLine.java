/*
 * Concrete invoice payment-line DTO with an empty body, so GeneratedDTOAbsCRMPaymentLine, or the
 * interface's default methods, must satisfy IDTOInvoicePaymentLine.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public   class  DTOAbsCRMPaymentLine extends GeneratedDTOAbsCRMPaymentLine implements Serializable, IDTOInvoicePaymentLine {

}
