/*
 * Declares an abstract JAXB root type over DTOInvoicePaymentLine with no members, so every
 * property it carries is inherited from that superclass.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIProformaPurchaseInvPayLine extends DTOInvoicePaymentLine
        implements java.io.Serializable {}
