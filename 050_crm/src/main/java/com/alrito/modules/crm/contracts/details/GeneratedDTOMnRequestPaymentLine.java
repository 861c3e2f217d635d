/*
 * Adds no fields or methods to DTOAbsCRMPaymentLine; it is abstract, Serializable and marked as a
 * JAXB root element with property access.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnRequestPaymentLine extends DTOAbsCRMPaymentLine implements Serializable {
	

}
