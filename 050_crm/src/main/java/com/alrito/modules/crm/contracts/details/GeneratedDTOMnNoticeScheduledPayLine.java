/*
 * Abstract scheduled payment line over DTOAbsCRMPaymentScheduleLine with no state of its own; it
 * is created only through a concrete subclass and bound by inherited accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnNoticeScheduledPayLine extends DTOAbsCRMPaymentScheduleLine 
implements Serializable{

	
	
	public GeneratedDTOMnNoticeScheduledPayLine() {
		super();
	}
	
	
	

}
