/*
 * Abstract payment line that takes its state from its generated parent and declares the shared
 * invoice payment line contract, serialized by JAXB through properties.
 */
package com.alrito.modules.travel.contracts.details;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsTRPaymentLine  extends GeneratedDTOAbsTRPaymentLine implements Serializable, IDTOInvoicePaymentLine {

}
