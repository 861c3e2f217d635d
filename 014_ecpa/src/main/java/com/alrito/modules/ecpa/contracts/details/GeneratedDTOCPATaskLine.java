/*
 * Declares no members, so all its state and accessors come from the abstract task line it extends,
 * marked for JAXB like the other lines.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCPATaskLine extends com.alrito.modules.ecpa.contracts.details.DTOCPAAbsTaskLine implements java.io.Serializable {

}
