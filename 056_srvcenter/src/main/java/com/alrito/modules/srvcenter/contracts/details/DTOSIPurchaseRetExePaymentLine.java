/*
 * Adds no members; it makes its generated parent marshallable as an XML root element via property
 * access, and Serializable.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOSIPurchaseRetExePaymentLine extends GeneratedDTOSIPurchaseRetExePaymentLine implements Serializable{
	
}
