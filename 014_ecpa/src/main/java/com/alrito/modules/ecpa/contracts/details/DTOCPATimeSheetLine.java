/*
 * Makes GeneratedDTOCPATimeSheetLine a concrete, serializable XML root element, with all
 * properties and accessors inherited from the generated superclass.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPATimeSheetLine extends GeneratedDTOCPATimeSheetLine implements Serializable {

}
