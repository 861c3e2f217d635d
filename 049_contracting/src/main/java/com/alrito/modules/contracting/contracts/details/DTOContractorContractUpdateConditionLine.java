/*
 * Makes GeneratedDTOContractorContractUpdateConditionLine usable as a JAXB root element and as a
 * Serializable object, with no added state.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Property access binds inherited accessors; the element name comes from the class name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorContractUpdateConditionLine
		extends GeneratedDTOContractorContractUpdateConditionLine
		implements Serializable {

}
