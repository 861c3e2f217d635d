/*
 * Gives GeneratedDTODailyLaborCostLine a Serializable JAXB root-element form and adds no members.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Property access: JAXB marshals the inherited accessors.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODailyLaborCostLine extends GeneratedDTODailyLaborCostLine implements Serializable {

}
