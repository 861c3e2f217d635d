/*
 * Declares an abstract JAXB root type over DTOInvoicePaymentLine with no members of its own, so a
 * subclass is needed before an instance can be created.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIInsurancePurchaseInvoicePaymentLine extends DTOInvoicePaymentLine
        implements java.io.Serializable {}
