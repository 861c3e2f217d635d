/*
 * Adds nothing to DTOInvoicePaymentLine and only declares a distinct abstract, serializable JAXB
 * root type, so every property it carries comes from that superclass.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIProformaSalesInvoicePaymentLine extends DTOInvoicePaymentLine
        implements java.io.Serializable {}
