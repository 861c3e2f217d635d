/*
 * An abstract, Serializable DTO that is empty over GeneratedDTOAbsCRTNMaterialPlanningItemLine,
 * marshalled by JAXB as a root element through getters and setters.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsCRTNMaterialPlanningItemLine extends GeneratedDTOAbsCRTNMaterialPlanningItemLine
		implements Serializable {

}
