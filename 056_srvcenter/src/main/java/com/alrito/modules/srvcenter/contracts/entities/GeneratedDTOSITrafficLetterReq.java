/*
 * Adds a list of traffic-letter request lines to the DTOSIAbsSalesDoc header, exposed as a JAXB
 * property through its getter and setter pair.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSITrafficLetterReqLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSITrafficLetterReq extends DTOSIAbsSalesDoc implements Serializable {

	private List<DTOSITrafficLetterReqLine> details = new ArrayList<DTOSITrafficLetterReqLine>();

	public GeneratedDTOSITrafficLetterReq() {
		super();   
	}

	/**
	 * Returns the stored list, not a copy, so edits made through the result stay on this object.
	 */
	public List<DTOSITrafficLetterReqLine> getDetails(){
		return this.details;
	}

	public void setDetails(List<DTOSITrafficLetterReqLine> entities){
		this.details = entities;
	}



}
