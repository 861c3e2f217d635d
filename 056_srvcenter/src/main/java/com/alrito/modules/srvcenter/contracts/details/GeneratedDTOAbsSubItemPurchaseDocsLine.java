/*
 * Extends the purchase-line DTO with sub-item properties and two large-data attachments. The
 * attachment fields are declared after the subItemProperties accessors, but like every other
 * member they are plain fields behind get/set pairs that JAXB binds by property.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSubItemPurchaseDocsLine extends com.alrito.modules.supplychain.contracts.details.DTOPurchaseLine implements java.io.Serializable {

	/**
	 * Sub-item properties value object, kept by reference exactly as passed to the setter.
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

	/**
	 * Two attachment slots of DTOLargeData, filled independently. Either may be null, and each
	 * setter keeps the object passed in rather than a copy.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}
}
