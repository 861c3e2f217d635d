/*
 * Adds no members to GeneratedDTOContEmpEquipmentCostDocLine; it is annotated so JAXB marshals it
 * as a root element through its inherited getters and setters.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContEmpEquipmentCostDocLine extends GeneratedDTOContEmpEquipmentCostDocLine implements Serializable {
    
}
