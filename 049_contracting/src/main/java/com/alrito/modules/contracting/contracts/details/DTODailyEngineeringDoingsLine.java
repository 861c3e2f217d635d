/*
 * Exposes GeneratedDTODailyEngineeringDoingsLine as a Serializable JAXB root element, with no
 * members of its own.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB reads and writes the inherited getter/setter pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODailyEngineeringDoingsLine extends GeneratedDTODailyEngineeringDoingsLine
		implements Serializable {

}
