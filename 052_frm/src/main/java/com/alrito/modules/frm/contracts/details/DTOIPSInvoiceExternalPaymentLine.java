/*
 * Declares nothing beyond its superclass, GeneratedDTOIPSInvoiceExternalPaymentLine, but can be
 * instantiated, serialized, and marshalled by JAXB as a root element using property access.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSInvoiceExternalPaymentLine extends GeneratedDTOIPSInvoiceExternalPaymentLine
    implements Serializable {}
