/*
 * Holds no members of its own: the first production stage inherits its fields from the generated
 * parent and is declared a serializable, property-bound JAXB root.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCRTNSpecificationFirstProductionStage extends GeneratedDTOCRTNSpecificationFirstProductionStage
		implements java.io.Serializable {

}
