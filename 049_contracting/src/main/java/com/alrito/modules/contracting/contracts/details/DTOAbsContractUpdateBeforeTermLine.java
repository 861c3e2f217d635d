/*
 * Abstract supertype with no members of its own; all properties come from
 * GeneratedDTOAbsContractUpdateBeforeTermLine and are mapped by JAXB through getter/setter pairs.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsContractUpdateBeforeTermLine extends GeneratedDTOAbsContractUpdateBeforeTermLine
        implements Serializable {

}
