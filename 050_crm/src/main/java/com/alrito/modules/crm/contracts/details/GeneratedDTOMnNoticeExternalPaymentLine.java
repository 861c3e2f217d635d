/*
 * Abstract external payment line over DTOAbsCRMExternalPaymentLine that adds no fields; it can
 * only be instantiated through a concrete subclass and maps inherited accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnNoticeExternalPaymentLine extends DTOAbsCRMExternalPaymentLine 
implements Serializable{

	
	
	public GeneratedDTOMnNoticeExternalPaymentLine() {
		super();
	}
	
	
	

}
