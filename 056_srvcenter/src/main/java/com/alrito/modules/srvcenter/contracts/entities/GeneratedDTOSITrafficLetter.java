/*
 * Holds the traffic-letter lines of a document whose header state comes from DTOSIAbsSalesDoc.
 * JAXB binds the single list through its getter and setter.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSITrafficLetterLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSITrafficLetter extends DTOSIAbsSalesDoc implements Serializable {

	private List<DTOSITrafficLetterLine> details = new ArrayList<DTOSITrafficLetterLine>();

	public GeneratedDTOSITrafficLetter() {
		super();   
	}

	public List<DTOSITrafficLetterLine> getDetails(){
		return this.details;
	}

	/**
	 * Replaces the list reference outright, so the earlier list is dropped rather than merged and
	 * lines added to it are no longer held here.
	 */
	public void setDetails(List<DTOSITrafficLetterLine> entities){
		this.details = entities;
	}



}
