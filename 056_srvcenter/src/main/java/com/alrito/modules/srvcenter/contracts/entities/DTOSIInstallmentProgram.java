/*
 * Concrete serializable DTO with an empty body; JAXB maps it through the getter/setter pairs it
 * inherits from its base.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIInstallmentProgram extends GeneratedDTOSIInstallmentProgram implements Serializable{

}
