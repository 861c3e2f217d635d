/*
 * Makes GeneratedDTOCPASalesQuRemarksLine marshallable as a serializable XML root element, binding
 * through inherited getter/setter pairs rather than through fields.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPASalesQuRemarksLine extends GeneratedDTOCPASalesQuRemarksLine implements Serializable {

}
