/*
 * Adds nothing to its generated parent, so the manual adjustment line's fields come from there;
 * the class itself only declares JAXB property binding and serializability.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCRTNMaterialPlanningManualAdjustmentLine extends GeneratedDTOCRTNMaterialPlanningManualAdjustmentLine
		implements java.io.Serializable {

}
