/*
 * Abstract detail line holding a single entity reference, doc, on top of
 * DTODetailLineWithAdditional. The getter and setter pass the reference through without copying,
 * so the same object is shared with the caller, and null is kept as is.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTODocToCreateFPLine extends DTODetailLineWithAdditional implements java.io.Serializable {
	
	

	/**
	 *  Doc
	 */
	
	private com.alrito.common.flatobjects.EntityReferenceData doc;
	

	


	
	/**
	*  Get Doc
	*/
	
	public  com.alrito.common.flatobjects.EntityReferenceData getDoc(){ 
		return this.doc; 
	}
	
	
	/**
	* setter for Doc
	*/
	
	public  void setDoc(com.alrito.common.flatobjects.EntityReferenceData val){ 
		this.doc=val; 
	}
	

}
