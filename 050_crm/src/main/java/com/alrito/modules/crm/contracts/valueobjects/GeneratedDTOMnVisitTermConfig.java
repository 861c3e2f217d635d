/*
 * Adds one optional Boolean switch, considerLinesOfFromDoc, to what DTOTermConfig supplies, in an
 * abstract serializable bean that JAXB can bind.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOMnVisitTermConfig extends DTOTermConfig implements Serializable {
	
	/**
	 * Starts as null, so callers must handle null separately from false before unboxing it.
	 */
	private Boolean considerLinesOfFromDoc;


	public Boolean getConsiderLinesOfFromDoc(){
		return this.considerLinesOfFromDoc;
	}

	public void setConsiderLinesOfFromDoc(Boolean considerLinesOfFromDoc){
		this.considerLinesOfFromDoc = considerLinesOfFromDoc;
	}
}
