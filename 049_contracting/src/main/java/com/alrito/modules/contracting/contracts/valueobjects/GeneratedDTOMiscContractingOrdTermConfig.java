/*
 * Declares no members of its own; it is an abstract JAXB root element that inherits every misc
 * contracting term configuration property.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMiscContractingOrdTermConfig extends DTOAbsMiscContractingTermConfig
		implements Serializable {

}
