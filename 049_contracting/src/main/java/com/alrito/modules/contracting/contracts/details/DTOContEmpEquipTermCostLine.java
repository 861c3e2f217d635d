/*
 * Empty JAXB root type over GeneratedDTOContEmpEquipTermCostLine; all of its state and accessors
 * live in that superclass and are bound through properties.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContEmpEquipTermCostLine extends GeneratedDTOContEmpEquipTermCostLine implements Serializable {
    
}
