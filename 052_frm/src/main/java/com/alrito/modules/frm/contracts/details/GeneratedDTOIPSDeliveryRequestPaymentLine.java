/*
 * Abstract JAXB root type with an empty body over DTOAbsFRMInvoicePaymentLine, the parent it
 * shares with the invoice payment line type.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSDeliveryRequestPaymentLine extends DTOAbsFRMInvoicePaymentLine implements Serializable {
}
