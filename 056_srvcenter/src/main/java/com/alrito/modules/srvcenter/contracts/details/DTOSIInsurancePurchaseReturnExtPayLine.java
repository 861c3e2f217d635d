/*
 * Adds no members of its own; it only exposes its generated parent as a serializable XML root
 * element using property access.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOSIInsurancePurchaseReturnExtPayLine extends GeneratedDTOSIInsurancePurchaseReturnExtPayLine implements Serializable{
	
}
