/*
 * Serializable JAXB root element over GeneratedDTOCPATimeSheetApprLine; it declares nothing, so
 * marshalling follows the superclass's getter/setter pairs.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPATimeSheetApprLine extends GeneratedDTOCPATimeSheetApprLine implements Serializable {

}
