/*
 * Adds no code to the generated second production stage; the class declares it a JAXB root element
 * bound via properties and makes it serializable for transfer.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCRTNSpecificationSecondProductionStage extends GeneratedDTOCRTNSpecificationSecondProductionStage
		implements java.io.Serializable {

}
