/*
 * An empty subclass of GeneratedDTOIPSDeliveryInvoicePaymentLine that adds only the JAXB
 * root-element and property-access annotations and the Serializable marker interface.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSDeliveryInvoicePaymentLine extends GeneratedDTOIPSDeliveryInvoicePaymentLine
    implements Serializable {}
