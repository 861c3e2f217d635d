/*
 * The planning material line inherits all its data from the generated parent; the class only makes
 * it a property-bound JAXB root element and serializable.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCRTNMaterialPlanningMaterialLine extends GeneratedDTOCRTNMaterialPlanningMaterialLine
		implements java.io.Serializable {

}
