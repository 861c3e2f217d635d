/*
 * Declares no members, so its state and accessors all come from DTOCPATimeSheetLineAbs, under the
 * same JAXB annotations as the other lines.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCPATimeSheetLine extends com.alrito.modules.ecpa.contracts.details.DTOCPATimeSheetLineAbs implements java.io.Serializable {

}
