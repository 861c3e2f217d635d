/*
 * Reuses DTOAbsSIInsurancePurchaseInvoiceLine unchanged as an abstract, serializable JAXB root
 * type, so all of its data comes from that superclass.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIInsurancePurchaseReturnLine extends DTOAbsSIInsurancePurchaseInvoiceLine
        implements java.io.Serializable {}
