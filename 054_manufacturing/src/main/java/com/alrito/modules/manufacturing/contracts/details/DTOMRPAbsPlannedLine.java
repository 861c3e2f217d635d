/*
 * Abstract, so only subclasses get instantiated; it adds no members and only declares JAXB root
 * binding through properties and serializability.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class DTOMRPAbsPlannedLine extends GeneratedDTOMRPAbsPlannedLine
		implements java.io.Serializable {

}
