/*
 * Concrete JAXB root-element DTO with no members of its own; all properties come from
 * GeneratedDTOActualOverheadCalculator.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOActualOverheadCalculator extends GeneratedDTOActualOverheadCalculator implements Serializable {

}
