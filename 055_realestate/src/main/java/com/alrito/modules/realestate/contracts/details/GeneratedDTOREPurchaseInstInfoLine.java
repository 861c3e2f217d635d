/*
 * Abstract, serializable extension of DTOAbsInstallmentInfoLine with no fields or methods; it only
 * adds JAXB root-element and property-binding annotations.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREPurchaseInstInfoLine extends DTOAbsInstallmentInfoLine implements Serializable { 

}
