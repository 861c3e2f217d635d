/*
 * Abstract, memberless subclass of the supplychain DTOInvoicePaymentLine that adds only the JAXB
 * root-element annotation with property access and the Serializable marker, overriding nothing it
 * inherits.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrOrderPaymentLine extends DTOInvoicePaymentLine implements Serializable {

}
