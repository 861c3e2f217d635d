/*
 * Adds no members to DTOAbsSIInsurancePurchaseInvoiceLine; it is an abstract, serializable JAXB
 * root type whose properties all come from that superclass.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIInsurancePurchaseInvoiceLine
        extends DTOAbsSIInsurancePurchaseInvoiceLine
        implements java.io.Serializable {}
