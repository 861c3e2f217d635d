package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSubItemPurchaseDocsLine extends com.alrito.modules.supplychain.contracts.details.DTOPurchaseLine implements java.io.Serializable {

	/**
	 * Null until set; the setter stores the caller's reference without copying it.
	 */
	private com.alrito.modules.srvcenter.contracts.valueobjects.DTOSubItemProperties subItemProperties;
	
	public GeneratedDTOAbsSubItemPurchaseDocsLine(){

	}

	public com.alrito.modules.srvcenter.contracts.valueobjects.DTOSubItemProperties getSubItemProperties(){
		return this.subItemProperties;
	}

	public void setSubItemProperties(com.alrito.modules.srvcenter.contracts.valueobjects.DTOSubItemProperties subItemProperties){
		 this.subItemProperties = subItemProperties;
	}
	
}
