/*
 * Abstract, serializable extension of DTOAbsTermsConditions with no members of its own; JAXB maps
 * it through its inherited getter/setter pairs.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentContractTermsCond extends DTOAbsTermsConditions implements Serializable { 

}
