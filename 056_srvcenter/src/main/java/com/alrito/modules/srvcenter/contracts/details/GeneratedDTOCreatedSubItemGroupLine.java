/*
 * Detail line that pairs generic dimensions with a reference to a created sub-item group, built on
 * the common detail line with additional fields. Both values are plain properties with no logic,
 * bound by JAXB through their accessors.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCreatedSubItemGroupLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements java.io.Serializable {

	/**
	 * The dimensions and the group reference are set separately; nothing here requires one when
	 * the other is present.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions;
	private com.alrito.common.flatobjects.EntityReferenceData createdSubItemGroup;
	
	/**
	 * Empty constructor for JAXB and subclasses; both fields start as null.
	 */
	public GeneratedDTOCreatedSubItemGroupLine(){

	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getGenericDimensions(){
		return this.genericDimensions;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getCreatedSubItemGroup(){
		return this.createdSubItemGroup;
	}

	public void setCreatedSubItemGroup(com.alrito.common.flatobjects.EntityReferenceData createdSubItemGroup){
		 this.createdSubItemGroup = createdSubItemGroup;
	}
	public void setGenericDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions){
		 this.genericDimensions = genericDimensions;
	}
	
}
