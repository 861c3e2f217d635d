/*
 * Adds no members to GeneratedDTOSMFProblemDeclarationLine; it gains only property-based JAXB
 * root-element binding and Java serialization support.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSMFProblemDeclarationLine extends GeneratedDTOSMFProblemDeclarationLine implements Serializable {

}
