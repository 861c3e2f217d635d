/*
 * Adds nothing of its own: every property and accessor comes from GeneratedDTOCQCITPRegisterLine,
 * while the annotations make it JAXB-bindable and serializable.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCQCITPRegisterLine extends GeneratedDTOCQCITPRegisterLine implements Serializable {

   
}
