/*
 * Holds no fields or methods of its own: the materials totals come from the generated parent, and
 * the class only declares JAXB property binding and serializability.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCRTNMaterialPlanningMaterialsTotals extends GeneratedDTOCRTNMaterialPlanningMaterialsTotals
		implements java.io.Serializable {

}
