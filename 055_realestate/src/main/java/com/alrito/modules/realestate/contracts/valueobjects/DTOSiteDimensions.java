/*
 * Adds nothing to GeneratedDTOSiteDimensions beyond the JAXB root and property-access annotations
 * and Serializable.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSiteDimensions extends GeneratedDTOSiteDimensions implements Serializable {

}
