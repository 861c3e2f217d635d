/*
 * Introduces no fields: all properties come from DTOInvoicePaymentLine, and because it is
 * abstract, neither JAXB nor callers can create one without a concrete subclass.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORARentalReqPaymentLine extends DTOInvoicePaymentLine implements Serializable {

}
