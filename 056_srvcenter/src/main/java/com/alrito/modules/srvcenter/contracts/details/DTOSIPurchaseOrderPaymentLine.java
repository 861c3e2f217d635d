/*
 * Serializable JAXB root element, mapped through getter and setter pairs, whose content comes
 * entirely from its generated base class.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOSIPurchaseOrderPaymentLine extends GeneratedDTOSIPurchaseOrderPaymentLine implements Serializable{
	
}
