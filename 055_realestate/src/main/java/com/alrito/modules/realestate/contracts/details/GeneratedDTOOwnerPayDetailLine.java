/*
 * Abstract JAXB root element with no members of its own; every field and accessor comes from
 * DTOPayDetailsLine.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOOwnerPayDetailLine extends DTOPayDetailsLine implements java.io.Serializable {
	
	

	

}
