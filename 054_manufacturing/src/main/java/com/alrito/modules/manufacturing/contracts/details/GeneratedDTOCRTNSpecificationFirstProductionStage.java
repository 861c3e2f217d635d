/*
 * An abstract, JAXB-annotated subtype of the first production stage line with no members of its
 * own; all properties are inherited.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNSpecificationFirstProductionStage extends DTOAbsCRTNFirstProductionStageLine implements Serializable {

}
