/*
 * Extends DTOAbsPurchaseOrderDocsTermConfig with two nullable switches, createSubItemFromLineInfo
 * and spreadSubItemLinesIfQtyGreaterThanOne, read and written by JAXB through their public getter
 * and setter pairs. Being abstract, only a subclass instance is ever built.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOAbsPurchaseOrderDocsTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIPurchaseOrderTermConfig extends DTOAbsPurchaseOrderDocsTermConfig implements Serializable {
	
	/**
	 * Both values are boxed and begin as null; a null must be handled before unboxing, since
	 * unboxing it throws NullPointerException.
	 */
	private Boolean createSubItemFromLineInfo;	
	private Boolean spreadSubItemLinesIfQtyGreaterThanOne;	
	
	public GeneratedDTOSIPurchaseOrderTermConfig() {
	}
	
	public Boolean getCreateSubItemFromLineInfo(){
		return createSubItemFromLineInfo;
	}
	
	public Boolean getSpreadSubItemLinesIfQtyGreaterThanOne(){
		return spreadSubItemLinesIfQtyGreaterThanOne;
	}
	
	public void setCreateSubItemFromLineInfo(Boolean createSubItemFromLineInfo){
		this.createSubItemFromLineInfo = createSubItemFromLineInfo;
	}
	
	public void setSpreadSubItemLinesIfQtyGreaterThanOne(Boolean spreadSubItemLinesIfQtyGreaterThanOne){
		this.spreadSubItemLinesIfQtyGreaterThanOne = spreadSubItemLinesIfQtyGreaterThanOne;
	}
}
