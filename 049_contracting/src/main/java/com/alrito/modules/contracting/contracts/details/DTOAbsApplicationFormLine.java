/*
 * Exposes the generated application form line DTO as a concrete, serializable JAXB root element
 * without adding any members.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsApplicationFormLine extends GeneratedDTOAbsApplicationFormLine implements Serializable {

}
