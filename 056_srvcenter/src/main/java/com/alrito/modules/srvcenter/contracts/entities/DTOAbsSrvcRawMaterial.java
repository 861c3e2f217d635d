/*
 * Abstract serializable DTO with no body of its own; JAXB maps it from the getter/setter pairs it
 * inherits.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsSrvcRawMaterial extends GeneratedDTOAbsSrvcRawMaterial implements Serializable {
	
}
