/*
 * Abstract, serializable subclass of DTOAbsRERentContractDiscounts that adds no fields or methods,
 * only JAXB root-element and property-binding annotations.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentOfferCancelDiscountLine extends DTOAbsRERentContractDiscounts implements Serializable { 

}
