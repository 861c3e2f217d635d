/*
 * Abstract scheduled payment line for sales invoices that adds no members to
 * DTOPaymentScheduleLine and carries only the JAXB root and PROPERTY access annotations.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSISalesInvScheduledPayLine extends DTOPaymentScheduleLine implements Serializable {

	public GeneratedDTOSISalesInvScheduledPayLine() {
	}

}
