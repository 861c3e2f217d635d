/*
 * Carries no code of its own: the companion order line takes its fields from the generated parent
 * and is a property-bound, serializable JAXB root element.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCRTNMaterialPlanningCompanionOrderLine extends GeneratedDTOCRTNMaterialPlanningCompanionOrderLine
		implements java.io.Serializable {

}
