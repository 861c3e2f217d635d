/*
 * Wraps the result of a contracting price lookup as a list of response lines, exposed through one
 * getter/setter pair that JAXB uses under PROPERTY access.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingPriceResponse implements Serializable {

	/**
	 * Empty by default; setDetails stores the caller's list itself, null included.
	 */
	private List<DTOContractingPriceResponseLine> details = new ArrayList<>();


	
	

	
	
	public List<DTOContractingPriceResponseLine> getDetails() {
		return this.details;
	}
	
	

	
	public void setDetails(List<DTOContractingPriceResponseLine> details) {
		this.details = details;
	}
	

}
