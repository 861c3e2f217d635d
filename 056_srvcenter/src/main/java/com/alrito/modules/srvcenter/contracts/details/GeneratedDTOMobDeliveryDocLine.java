/*
 * Adds no fields or methods to DTOAbsMobDeliveryDocLine; it stays abstract, and its empty
 * no-argument constructor is all it defines.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMobDeliveryDocLine extends com.alrito.modules.srvcenter.contracts.details.DTOAbsMobDeliveryDocLine implements java.io.Serializable {

	
	public GeneratedDTOMobDeliveryDocLine(){

	}

	
}
