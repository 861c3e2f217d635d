/*
 * Sets up an XML-bindable, serializable type on top of DTOAbsTRExternalPaymentLine without adding
 * any fields or methods to it.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRSalesInvoiceExternalPayLine extends DTOAbsTRExternalPaymentLine implements Serializable {

}
