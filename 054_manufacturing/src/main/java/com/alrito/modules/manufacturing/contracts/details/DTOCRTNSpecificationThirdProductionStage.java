/*
 * Inherits all data from the generated third production stage parent and only declares JAXB root
 * binding through properties and Java serialization support.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCRTNSpecificationThirdProductionStage extends GeneratedDTOCRTNSpecificationThirdProductionStage
		implements java.io.Serializable {

}
