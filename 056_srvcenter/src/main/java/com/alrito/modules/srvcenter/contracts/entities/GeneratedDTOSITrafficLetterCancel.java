/*
 * Extends the DTOSIAbsSalesDoc header with the lines of a traffic-letter cancel. They are kept in
 * one list that JAXB property access reads and writes by getDetails and setDetails.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSITrafficLetterCancelLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSITrafficLetterCancel extends DTOSIAbsSalesDoc implements Serializable {

	/**
	 * Initialized to an empty ArrayList, so a fresh object reports zero lines rather than null.
	 */
	private List<DTOSITrafficLetterCancelLine> details = new ArrayList<DTOSITrafficLetterCancelLine>();

	public GeneratedDTOSITrafficLetterCancel() {
		super();   
	}

	public List<DTOSITrafficLetterCancelLine> getDetails(){
		return this.details;
	}

	public void setDetails(List<DTOSITrafficLetterCancelLine> entities){
		this.details = entities;
	}



}
