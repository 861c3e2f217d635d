/*
 * Abstract, serializable DTOAbsRERentContractDiscounts subclass with an empty body, carrying only
 * JAXB root-element and property-access annotations.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentOfferDiscountsLine extends DTOAbsRERentContractDiscounts implements Serializable { 

}
