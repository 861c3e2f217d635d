/*
 * Abstract, serializable subclass of DTOAbsRERentContractDiscounts that declares no members; JAXB
 * binds its inherited properties through getter and setter pairs.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentContractDiscountsLine extends DTOAbsRERentContractDiscounts implements Serializable { 

}
