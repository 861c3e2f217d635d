/*
 * Abstract, memberless subclass of the supplychain DTOInvoicePaymentLine that only adds JAXB
 * root-element binding through getters and setters and the Serializable marker, leaving inherited
 * members unchanged.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrInvoicePaymentLine extends DTOInvoicePaymentLine implements Serializable {

}
