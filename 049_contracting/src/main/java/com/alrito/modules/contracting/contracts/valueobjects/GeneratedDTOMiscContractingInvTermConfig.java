/*
 * Adds nothing to the inherited misc contracting term configuration and is an abstract JAXB root
 * element type for subclasses to extend.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMiscContractingInvTermConfig extends DTOAbsMiscContractingTermConfig
		implements Serializable {

}
