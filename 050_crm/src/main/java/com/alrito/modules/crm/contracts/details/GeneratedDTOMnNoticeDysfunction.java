/*
 * Abstract dysfunction line over DTOMnAbsDysfunctionLine declaring nothing new; the constructor
 * only calls the superclass, and JAXB maps inherited properties.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnNoticeDysfunction extends DTOMnAbsDysfunctionLine 
implements Serializable{

	
	
	public GeneratedDTOMnNoticeDysfunction() {
		super();
	}
	

}
