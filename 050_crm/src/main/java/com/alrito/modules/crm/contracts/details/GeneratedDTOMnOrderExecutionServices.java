/*
 * Abstract service line over DTOMnAbsServiceLine declaring nothing new; the constructor only calls
 * the superclass, and JAXB binds inherited properties through their accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderExecutionServices extends DTOMnAbsServiceLine 
implements Serializable{

	
	
	public GeneratedDTOMnOrderExecutionServices() {
		super();
	}

	
	
	
	

}
