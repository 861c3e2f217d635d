/*
 * Gives GeneratedDTOContractorContractUpdateTermLine a concrete, Serializable form that JAXB can
 * marshal as a root element.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Bound through getter/setter pairs, so renaming an inherited accessor renames its XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorContractUpdateTermLine extends GeneratedDTOContractorContractUpdateTermLine
		implements Serializable {

}
