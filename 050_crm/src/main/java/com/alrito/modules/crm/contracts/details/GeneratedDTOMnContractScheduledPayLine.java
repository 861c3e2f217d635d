/*
 * Declares an abstract JAXB-bound, Serializable type that adds nothing to
 * DTOAbsCRMPaymentScheduleLine, so its XML and data match the parent.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnContractScheduledPayLine extends DTOAbsCRMPaymentScheduleLine
		implements Serializable {

}
