/*
 * Exposes GeneratedDTOCPATemplateProjectLine as a JAXB root element with property access, adding
 * no members to the inherited generated state.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPATemplateProjectLine extends GeneratedDTOCPATemplateProjectLine implements Serializable {

}
