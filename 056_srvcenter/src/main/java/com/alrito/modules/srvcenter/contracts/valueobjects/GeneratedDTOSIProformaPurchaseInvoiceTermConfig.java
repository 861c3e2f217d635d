/*
 * Extends DTOAbsPurchaseDocsTermConfig with two nullable Boolean switches,
 * createSubItemFromLineInfo and spreadSubItemLinesIfQtyGreaterThanOne, each exposed through a
 * public getter and setter pair that JAXB uses for mapping. Being abstract, it only exists as a
 * subclass instance.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOAbsPurchaseDocsTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIProformaPurchaseInvoiceTermConfig extends DTOAbsPurchaseDocsTermConfig implements Serializable {
	
	/**
	 * Both switches are boxed and start as null, so readers must treat null apart from false;
	 * unboxing null throws NullPointerException.
	 */
	private Boolean createSubItemFromLineInfo;	
	private Boolean spreadSubItemLinesIfQtyGreaterThanOne;	
	
	public GeneratedDTOSIProformaPurchaseInvoiceTermConfig() {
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
