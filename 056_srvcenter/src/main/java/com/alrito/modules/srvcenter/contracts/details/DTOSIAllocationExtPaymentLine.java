/*
 * Gives the allocation external payment line an XML root binding by property; the class adds
 * nothing beyond what its generated base declares.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIAllocationExtPaymentLine extends GeneratedDTOSIAllocationExtPaymentLine implements Serializable {

}
