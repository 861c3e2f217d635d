/*
 * Abstract DTOAbsTRPaymentLine subtype with an empty body; JAXB treats it as a root element and
 * maps inherited properties via accessors.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRSalesInvoicePaymentLine extends DTOAbsTRPaymentLine implements Serializable {

}
