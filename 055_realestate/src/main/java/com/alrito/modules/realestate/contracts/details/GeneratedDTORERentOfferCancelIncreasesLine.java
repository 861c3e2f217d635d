/*
 * Abstract, serializable DTOAbsRERentContractIncreases subclass with no members of its own; JAXB
 * binds its inherited getters and setters as XML properties.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentOfferCancelIncreasesLine extends DTOAbsRERentContractIncreases implements Serializable { 

}
