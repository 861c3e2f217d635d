/*
 * An abstract, Serializable DTO adding no members to GeneratedDTOAbsCRTNProductionStageLine; JAXB
 * binds it as a root element using property access.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsCRTNProductionStageLine extends GeneratedDTOAbsCRTNProductionStageLine
		implements Serializable{

}
