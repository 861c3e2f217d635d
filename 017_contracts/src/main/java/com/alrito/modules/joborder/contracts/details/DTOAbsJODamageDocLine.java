/*
 * Abstract, serializable JAXB-mapped base for damage document lines, adding nothing to its
 * generated parent.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsJODamageDocLine extends GeneratedDTOAbsJODamageDocLine implements Serializable {



}
