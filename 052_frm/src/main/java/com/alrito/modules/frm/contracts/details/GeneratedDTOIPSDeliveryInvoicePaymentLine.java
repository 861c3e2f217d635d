/*
 * Abstract JAXB root type over DTOAbsFRMInvoicePaymentLine with no members of its own, so all its
 * state and bindings come from that parent.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSDeliveryInvoicePaymentLine extends DTOAbsFRMInvoicePaymentLine implements Serializable {
}
