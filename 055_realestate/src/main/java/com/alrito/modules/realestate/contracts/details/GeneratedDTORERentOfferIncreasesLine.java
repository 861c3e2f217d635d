/*
 * Adds no members to DTOAbsRERentContractIncreases; it only makes that shape an abstract,
 * serializable JAXB root element bound through getter and setter properties.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentOfferIncreasesLine extends DTOAbsRERentContractIncreases implements Serializable {

}
