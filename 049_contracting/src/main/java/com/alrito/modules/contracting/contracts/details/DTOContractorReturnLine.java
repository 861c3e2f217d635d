/*
 * Gives GeneratedDTOContractorReturnLine a Serializable, JAXB-bindable root form and adds no
 * members.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB marshals this type through the inherited getter/setter pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorReturnLine extends GeneratedDTOContractorReturnLine implements Serializable {

}
