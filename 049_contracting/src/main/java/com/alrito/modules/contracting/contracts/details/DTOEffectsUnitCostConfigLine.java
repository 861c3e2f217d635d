/*
 * Makes GeneratedDTOEffectsUnitCostConfigLine a Serializable JAXB root element without adding
 * members.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB reads and writes through the inherited getter/setter pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEffectsUnitCostConfigLine extends GeneratedDTOEffectsUnitCostConfigLine
		implements Serializable {

}
