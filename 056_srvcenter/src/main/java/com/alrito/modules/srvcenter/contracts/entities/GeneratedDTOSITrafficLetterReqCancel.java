/*
 * Keeps the cancel lines of a traffic-letter request on top of the DTOSIAbsSalesDoc header. Under
 * JAXB property access, the list is read and replaced only through getDetails and setDetails.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSITrafficLettReqCancelLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSITrafficLetterReqCancel extends DTOSIAbsSalesDoc implements Serializable {

	private List<DTOSITrafficLettReqCancelLine> details = new ArrayList<DTOSITrafficLettReqCancelLine>();

	public GeneratedDTOSITrafficLetterReqCancel() {
		super();   
	}

	public List<DTOSITrafficLettReqCancelLine> getDetails(){
		return this.details;
	}

	/**
	 * Stores whatever reference is passed, including null, which getDetails then returns as is.
	 */
	public void setDetails(List<DTOSITrafficLettReqCancelLine> entities){
		this.details = entities;
	}



}
