/*
 * Sales-line counterpart of the purchase sub-item line: it adds only a sub-item properties value
 * to DTOSalesLine, with a getter and setter that JAXB uses to bind it.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSubItemSalesDocsLine extends com.alrito.modules.supplychain.contracts.details.DTOSalesLine implements java.io.Serializable {

	/**
	 * Null until setSubItemProperties is called; the setter does no check on the value.
	 */
	private com.alrito.modules.srvcenter.contracts.valueobjects.DTOSubItemProperties subItemProperties;
	
	public GeneratedDTOAbsSubItemSalesDocsLine(){

	}

	public com.alrito.modules.srvcenter.contracts.valueobjects.DTOSubItemProperties getSubItemProperties(){
		return this.subItemProperties;
	}

	public void setSubItemProperties(com.alrito.modules.srvcenter.contracts.valueobjects.DTOSubItemProperties subItemProperties){
		 this.subItemProperties = subItemProperties;
	}
	
}
