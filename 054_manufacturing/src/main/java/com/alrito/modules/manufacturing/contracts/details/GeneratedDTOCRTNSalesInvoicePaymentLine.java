/*
 * Derives an abstract payment line type with no added members; all data and behaviour come from
 * the inherited invoice payment line class.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNSalesInvoicePaymentLine extends DTOInvoicePaymentLine implements Serializable {

}
