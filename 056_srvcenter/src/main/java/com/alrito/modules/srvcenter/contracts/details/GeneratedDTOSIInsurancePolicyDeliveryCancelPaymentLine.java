/*
 * Declares an abstract, serializable, JAXB-bound payment line for delivery cancellation that adds
 * no members, so its data comes entirely from DTOInvoicePaymentLine.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInsurancePolicyDeliveryCancelPaymentLine extends DTOInvoicePaymentLine
		implements Serializable {

}
