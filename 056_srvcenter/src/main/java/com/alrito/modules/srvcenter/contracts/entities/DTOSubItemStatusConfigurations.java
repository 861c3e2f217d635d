/*
 * Empty Serializable subclass that exposes its base class's accessor properties as a JAXB root
 * element, whose default element name is derived from this class name.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSubItemStatusConfigurations extends GeneratedDTOSubItemStatusConfigurations
		implements Serializable {

}
