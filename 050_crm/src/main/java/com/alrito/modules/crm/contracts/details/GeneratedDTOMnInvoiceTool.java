package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * All properties are inherited from DTOMnAbsToolLine; this class itself adds none.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnInvoiceTool extends DTOMnAbsToolLine 
implements Serializable{

	
	
	public GeneratedDTOMnInvoiceTool() {
		super();
	}

}
