/*
 * Concrete subclass adding nothing to GeneratedDTOSIQuotationCustomerFollowUp, giving that
 * abstract bean an instantiable type for JAXB and serialization.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIQuotationCustomerFollowUp extends GeneratedDTOSIQuotationCustomerFollowUp implements Serializable {
	

}
