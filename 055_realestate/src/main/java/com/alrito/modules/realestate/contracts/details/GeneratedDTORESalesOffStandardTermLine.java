/*
 * Empty abstract subtype of DTOAbsRESalesStandardTermLine, marked as a JAXB root element and bound
 * through inherited getter/setter properties.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORESalesOffStandardTermLine extends DTOAbsRESalesStandardTermLine implements Serializable {

}
