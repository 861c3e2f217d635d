/*
 * Serializable JAXB root element that binds through property accessors rather than fields and
 * inherits all content from its generated base.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOSIInsurancePolicyReceiptCancelExtPayLine extends GeneratedDTOSIInsurancePolicyReceiptCancelExtPayLine implements Serializable{
	
}
