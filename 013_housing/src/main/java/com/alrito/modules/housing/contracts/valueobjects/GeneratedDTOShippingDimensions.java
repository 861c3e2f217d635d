/*
 * Declares an abstract, Serializable JAXB root element that has no superclass and no properties,
 * so its XML form has no child elements.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOShippingDimensions implements Serializable {

	public GeneratedDTOShippingDimensions() {
	}

}
