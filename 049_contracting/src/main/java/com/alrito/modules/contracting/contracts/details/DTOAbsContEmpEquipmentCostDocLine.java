/*
 * Turns the generated employee equipment cost document line DTO into an abstract, serializable
 * JAXB root, so only its concrete subclasses can be created.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsContEmpEquipmentCostDocLine extends GeneratedDTOAbsContEmpEquipmentCostDocLine implements Serializable {

}
