/*
 * Abstract status-change line over DTOAbsMnStatusChangeLine with no fields of its own; it is
 * instantiated only through a concrete subclass and mapped by inherited accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnNoticeStatusChangeLine extends DTOAbsMnStatusChangeLine 
implements Serializable{

	
	
	public GeneratedDTOMnNoticeStatusChangeLine() {
		super();
	}
	
	
	
	

}
