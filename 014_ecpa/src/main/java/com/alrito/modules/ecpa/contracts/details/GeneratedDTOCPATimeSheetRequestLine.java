/*
 * Adds nothing to DTOCPATimeSheetLineAbs; it only marks the abstract type as a JAXB root element
 * with property access.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPATimeSheetRequestLine extends DTOCPATimeSheetLineAbs implements Serializable {

}
