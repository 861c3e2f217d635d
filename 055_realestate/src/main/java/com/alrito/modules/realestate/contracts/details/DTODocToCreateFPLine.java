/*
 * Concrete, serializable line type with nothing declared here; its properties and accessors all
 * come from the generated superclass.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODocToCreateFPLine extends GeneratedDTODocToCreateFPLine implements Serializable {
}
