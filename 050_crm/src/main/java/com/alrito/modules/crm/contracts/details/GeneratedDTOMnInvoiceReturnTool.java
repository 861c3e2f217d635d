/*
 * Abstract tool line over DTOMnAbsToolLine with no state of its own; the constructor only
 * delegates to the superclass, and JAXB binds inherited properties by accessor.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnInvoiceReturnTool extends DTOMnAbsToolLine 
implements Serializable{

	
	
	public GeneratedDTOMnInvoiceReturnTool() {
		super();
	}

}
