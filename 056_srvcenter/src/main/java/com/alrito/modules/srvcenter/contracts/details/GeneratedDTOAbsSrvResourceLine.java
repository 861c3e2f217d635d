/*
 * Adds a resource reference, a resource count and free-text remarks to the common detail line with
 * additional fields, as an abstract base. Every member is an unvalidated get/set pair that JAXB
 * binds by property.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSrvResourceLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements java.io.Serializable {

	private com.alrito.common.flatobjects.EntityReferenceData resource;
	/**
	 * Integer wrapper, so an unset count is null rather than 0; nothing here rejects zero or
	 * negative counts.
	 */
	private java.lang.Integer resourcesCount;
	private java.lang.String remarks;
	
	public GeneratedDTOAbsSrvResourceLine(){

	}

	public com.alrito.common.flatobjects.EntityReferenceData getResource(){
		return this.resource;
	}
	public java.lang.Integer getResourcesCount(){
		return this.resourcesCount;
	}
	public java.lang.String getRemarks(){
		return this.remarks;
	}

	public void setRemarks(java.lang.String remarks){
		 this.remarks = remarks;
	}
	public void setResource(com.alrito.common.flatobjects.EntityReferenceData resource){
		 this.resource = resource;
	}
	public void setResourcesCount(java.lang.Integer resourcesCount){
		 this.resourcesCount = resourcesCount;
	}
	
}
