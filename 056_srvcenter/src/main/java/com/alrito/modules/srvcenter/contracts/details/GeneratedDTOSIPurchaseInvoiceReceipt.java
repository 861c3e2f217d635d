/*
 * Declares an abstract, serializable JAXB root type over DTOAbsPurchaseInvoiceReceipt that adds no
 * members, so instances of its subclasses carry only the inherited properties.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOAbsPurchaseInvoiceReceipt;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIPurchaseInvoiceReceipt extends DTOAbsPurchaseInvoiceReceipt
        implements java.io.Serializable {}
