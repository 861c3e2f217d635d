/*
 * Abstract service execution detail line with JAXB annotations and serialization support; the body
 * is empty, so its structure is defined entirely by the generated parent.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsSrvExecutionDetailLine extends GeneratedDTOAbsSrvExecutionDetailLine implements Serializable {

}
