/*
 * Extends DTOExternalPaymentLine with no new members, so JAXB binds only the inherited accessor
 * pairs, and the class is abstract, so a concrete subclass is needed.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOExternalPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIAllocationExtPaymentLine extends DTOExternalPaymentLine implements Serializable {

}
