/*
 * Binds the order component line as a property-mapped JAXB root element; since the body is empty,
 * whatever HasDetailsProperty requires is met by GeneratedDTOOrderComponentLine or interface
 * defaults.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.modules.supplychain.contracts.details.HasDetailsProperty;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOOrderComponentLine extends GeneratedDTOOrderComponentLine
		implements Serializable, HasDetailsProperty  {
	 
}
