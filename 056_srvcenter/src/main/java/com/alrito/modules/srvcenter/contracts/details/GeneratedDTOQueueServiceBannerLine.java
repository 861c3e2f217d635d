/*
 * Adds a banner as large data, a description and an inActive flag to the common detail line with
 * additional fields, each as a plain get/set property bound by JAXB.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOQueueServiceBannerLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements java.io.Serializable {

	/**
	 * Boolean wrapper that is null when unset, so a reader must decide whether null counts as
	 * active or not.
	 */
	private java.lang.Boolean inActive;
	/**
	 * Banner content is held as DTOLargeData by reference; setBanner does not copy it.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData banner;
	private java.lang.String description;
	
	public GeneratedDTOQueueServiceBannerLine(){

	}

	public java.lang.Boolean getInActive(){
		return this.inActive;
	}
	public com.alrito.contracts.common.dtos.DTOLargeData getBanner(){
		return this.banner;
	}
	public java.lang.String getDescription(){
		return this.description;
	}

	public void setBanner(com.alrito.contracts.common.dtos.DTOLargeData banner){
		 this.banner = banner;
	}
	public void setDescription(java.lang.String description){
		 this.description = description;
	}
	public void setInActive(java.lang.Boolean inActive){
		 this.inActive = inActive;
	}
	
}
