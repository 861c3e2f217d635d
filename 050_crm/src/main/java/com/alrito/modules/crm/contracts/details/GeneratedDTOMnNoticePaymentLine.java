/*
 * Abstract payment line over DTOAbsCRMPaymentLine that declares nothing new; the constructor only
 * delegates, and JAXB maps the inherited properties.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnNoticePaymentLine extends DTOAbsCRMPaymentLine 
implements Serializable{

	
	
	public GeneratedDTOMnNoticePaymentLine() {
		super();
	}
	
	
	

}
