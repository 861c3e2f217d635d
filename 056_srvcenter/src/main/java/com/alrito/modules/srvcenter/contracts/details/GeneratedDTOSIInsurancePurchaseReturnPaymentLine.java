/*
 * Declares an empty abstract subtype of DTOInvoicePaymentLine, annotated as a JAXB root element
 * with property access and marked Serializable, so it holds only inherited data.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIInsurancePurchaseReturnPaymentLine extends DTOInvoicePaymentLine
        implements java.io.Serializable {}
