/*
 * Declares an abstract, XML-bindable, serializable line type that adds no members, leaving all of
 * its state and behaviour to DTOAbsContractingTaskLine.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({"included-type"})
public abstract  class GeneratedDTOProjContractTaskLine extends DTOAbsContractingTaskLine implements Serializable {
	

}
