/*
 * Abstract dysfunction line over DTOMnAbsDysfunctionLine with no state of its own; the constructor
 * only delegates, and JAXB maps inherited properties.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderDysfunction extends DTOMnAbsDysfunctionLine 
implements Serializable{

	
	
	public GeneratedDTOMnOrderDysfunction() {
		super();
	}
	

}
