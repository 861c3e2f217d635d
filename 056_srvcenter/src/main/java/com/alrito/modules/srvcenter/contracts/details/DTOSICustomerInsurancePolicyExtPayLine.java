/*
 * Concrete subclass of the abstract generated payment-line DTO that adds no members, so it is the
 * type that can actually be instantiated; it inherits paid and remaining and binds to XML through
 * its getter/setter pairs.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSICustomerInsurancePolicyExtPayLine
		extends
		GeneratedDTOSICustomerInsurancePolicyExtPayLine
		implements
		Serializable {

}
