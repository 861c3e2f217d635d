/*
 * Inherits every field and accessor from its generated parent; the class exists to declare the
 * available-material line a JAXB root element, property-bound and serializable.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCRTNMaterialPlanningAvailableMaterial extends GeneratedDTOCRTNMaterialPlanningAvailableMaterial
		implements java.io.Serializable {

}
