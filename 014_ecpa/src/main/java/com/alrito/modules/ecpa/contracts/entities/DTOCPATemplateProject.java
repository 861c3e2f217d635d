/*
 * Template-project DTO with no members of its own, exposing its generated base as a serializable
 * XML root element.
 */
package com.alrito.modules.ecpa.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPATemplateProject extends GeneratedDTOCPATemplateProject implements Serializable {

}
