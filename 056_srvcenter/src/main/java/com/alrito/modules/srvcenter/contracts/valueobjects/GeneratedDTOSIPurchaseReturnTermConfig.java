/*
 * Extends DTOAbsPurchaseReturnTermConfig with the two nullable switches, createSubItemFromLineInfo
 * and spreadSubItemLinesIfQtyGreaterThanOne, that its sibling purchase configs also declare. JAXB
 * maps each through its public getter and setter, and the class is abstract.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOAbsPurchaseReturnTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIPurchaseReturnTermConfig extends DTOAbsPurchaseReturnTermConfig implements Serializable {
	
	/**
	 * Boxed Boolean fields start as null, a state distinct from false; unboxing one while null
	 * throws NullPointerException.
	 */
	private Boolean createSubItemFromLineInfo;	
	private Boolean spreadSubItemLinesIfQtyGreaterThanOne;	
	
	public GeneratedDTOSIPurchaseReturnTermConfig() {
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
