/*
 * Declares an abstract, serializable JAXB root type that adds nothing to DTOExternalPaymentLine,
 * so its instances carry exactly the superclass's properties.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIInsurancePurchaseInvoiceExtPayLine extends com.alrito.modules.supplychain.contracts.details.DTOExternalPaymentLine
        implements java.io.Serializable {}
