/*
 * Concrete, serializable JAXB root type over GeneratedDTOShippingDimensions. It inherits all its
 * properties and adds no members.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOShippingDimensions extends GeneratedDTOShippingDimensions implements Serializable {

}
