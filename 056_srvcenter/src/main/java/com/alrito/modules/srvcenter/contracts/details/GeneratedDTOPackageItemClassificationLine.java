/*
 * Adds an item-class reference and a package type string to the common detail line with additional
 * fields. The two values are plain JAXB-bound properties with no rule tying one to the other.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOPackageItemClassificationLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements java.io.Serializable {

	private com.alrito.common.flatobjects.EntityReferenceData itemClass;
	/**
	 * Free-form String; no allowed set of package types is enforced here.
	 */
	private java.lang.String packageType;
	
	public GeneratedDTOPackageItemClassificationLine(){

	}

	public com.alrito.common.flatobjects.EntityReferenceData getItemClass(){
		return this.itemClass;
	}
	public java.lang.String getPackageType(){
		return this.packageType;
	}

	public void setItemClass(com.alrito.common.flatobjects.EntityReferenceData itemClass){
		 this.itemClass = itemClass;
	}
	public void setPackageType(java.lang.String packageType){
		 this.packageType = packageType;
	}
	
}
