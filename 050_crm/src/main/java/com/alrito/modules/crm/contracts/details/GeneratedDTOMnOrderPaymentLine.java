/*
 * Declares no fields or methods over DTOAbsCRMPaymentLine; it only adds Serializable and the JAXB
 * root-element and property-access annotations.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderPaymentLine extends DTOAbsCRMPaymentLine implements Serializable {
	

}
