/*
 * Concrete JAXB-mapped type that adds nothing to GeneratedDTOCPAProjectMileStone; its data is
 * inherited.
 */
package com.alrito.modules.ecpa.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPAProjectMileStone extends GeneratedDTOCPAProjectMileStone implements Serializable {

}
