/*
 * Adds no members; it carries exactly what DTOAbsDiscipMilestoneLine defines, marked for JAXB
 * binding and Java serialization.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjDisciplineLine extends DTOAbsDiscipMilestoneLine implements Serializable {

}
