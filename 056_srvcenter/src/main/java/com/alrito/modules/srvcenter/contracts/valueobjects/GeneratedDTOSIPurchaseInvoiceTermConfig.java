/*
 * Adds to DTOAbsPurchaseInvoiceTermConfig the same two nullable switches the sibling term configs
 * carry, createSubItemFromLineInfo and spreadSubItemLinesIfQtyGreaterThanOne. JAXB maps them
 * through their public getter and setter, and the abstract class is only created as a subclass.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOAbsPurchaseInvoiceTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIPurchaseInvoiceTermConfig extends DTOAbsPurchaseInvoiceTermConfig implements Serializable {
	
	/**
	 * Boxed Boolean fields default to null, which callers must tell apart from false before
	 * unboxing, or a NullPointerException follows.
	 */
	private Boolean createSubItemFromLineInfo;	
	private Boolean spreadSubItemLinesIfQtyGreaterThanOne;	
	
	public GeneratedDTOSIPurchaseInvoiceTermConfig() {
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
