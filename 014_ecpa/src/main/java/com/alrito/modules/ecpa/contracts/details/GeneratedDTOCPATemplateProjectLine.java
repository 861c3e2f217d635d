/*
 * Adds nothing to the template line it extends, so every field and accessor comes from that
 * parent, under JAXB and serialization markers.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCPATemplateProjectLine extends com.alrito.modules.ecpa.contracts.details.DTOCPAAbsTemplateLine implements java.io.Serializable {

}
