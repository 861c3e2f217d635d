/*
 * Extends DTOAbsSalesInvoiceTermConfig with two nullable switches, createSubItemFromLineInfo and
 * spreadSubItemLinesIfQtyGreaterThanOne, matching those on the purchase configs. JAXB reads and
 * writes them through their public getter and setter pairs, and only a subclass can be
 * instantiated.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOAbsSalesInvoiceTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSISalesInvoiceTermConfig extends DTOAbsSalesInvoiceTermConfig implements Serializable {
	
	/**
	 * Both fields are boxed and default to null, so callers must check for null before unboxing or
	 * get a NullPointerException.
	 */
	private Boolean createSubItemFromLineInfo;	
	private Boolean spreadSubItemLinesIfQtyGreaterThanOne;	
	
	public GeneratedDTOSISalesInvoiceTermConfig() {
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
