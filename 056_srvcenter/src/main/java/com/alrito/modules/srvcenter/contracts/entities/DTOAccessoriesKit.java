/*
 * Concrete serializable DTO with no members of its own, bound to XML through its inherited
 * getter/setter pairs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAccessoriesKit extends GeneratedDTOAccessoriesKit implements Serializable {
	
}
