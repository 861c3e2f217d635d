/*
 * Abstract JAXB root type that adds no members to DTOAbsFRMExternalPayment, the same parent the
 * request external payment line type extends.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSInvoiceExternalPaymentLine extends DTOAbsFRMExternalPayment implements Serializable {
}
