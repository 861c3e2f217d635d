/*
 * Abstract dysfunction line over DTOMnAbsDysfunctionLine that adds no fields; it is created only
 * through a concrete subclass and bound by inherited getter/setter pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderExecutionDysfunction extends DTOMnAbsDysfunctionLine 
implements Serializable{

	
	
	public GeneratedDTOMnOrderExecutionDysfunction() {
		super();
	}
	

}
