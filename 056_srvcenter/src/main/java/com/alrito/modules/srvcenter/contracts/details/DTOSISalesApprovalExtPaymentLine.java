/*
 * JAXB binds this serializable DTO through getter and setter pairs. All of its state and behaviour
 * come from GeneratedDTOSISalesApprovalExtPaymentLine.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSISalesApprovalExtPaymentLine extends GeneratedDTOSISalesApprovalExtPaymentLine implements Serializable {

}
