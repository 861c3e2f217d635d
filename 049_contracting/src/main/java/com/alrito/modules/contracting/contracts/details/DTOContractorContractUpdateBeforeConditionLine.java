/*
 * Adds nothing to GeneratedDTOContractorContractUpdateBeforeConditionLine except the JAXB
 * root-element binding and the Serializable marker.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With property access, JAXB binds the inherited getter/setter pairs rather than the fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorContractUpdateBeforeConditionLine
		extends GeneratedDTOContractorContractUpdateBeforeConditionLine
		implements Serializable {

}
