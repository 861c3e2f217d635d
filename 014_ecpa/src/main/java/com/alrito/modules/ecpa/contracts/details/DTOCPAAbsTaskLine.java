/*
 * Abstract task-line layer with no members; JAXB can only instantiate concrete subclasses of it.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOCPAAbsTaskLine extends GeneratedDTOCPAAbsTaskLine implements Serializable {

}
