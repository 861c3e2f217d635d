/*
 * Declares an abstract, serializable DTOAbsRERentContractIncreases subclass that adds no state or
 * behaviour, only JAXB root-element and property-binding annotations.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentContractIncreasesLine extends DTOAbsRERentContractIncreases implements Serializable { 

}
