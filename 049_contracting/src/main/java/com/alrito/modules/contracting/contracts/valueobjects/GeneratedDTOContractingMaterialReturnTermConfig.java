/*
 * Abstract JAXB-bound material return term configuration that adds two boxed Boolean flags to
 * DTOAbsContactingMaterialTermConfig, each exposed through a getter and setter pair that property
 * access binds to XML.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOAbsContactingMaterialTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingMaterialReturnTermConfig
		extends DTOAbsContactingMaterialTermConfig implements Serializable {

	 

	/**
	 * Boxed, so it can be null as well as true or false; a caller that unboxes it must handle null
	 * first or get a NullPointerException.
	 */
	private Boolean allowReturnedQtyBeGreaterThanIssuedQty;
	 

	public Boolean getAllowReturnedQtyBeGreaterThanIssuedQty() {
		return allowReturnedQtyBeGreaterThanIssuedQty;
	}

	private Boolean considerExecutiveTermCodeWhileValidateReturnItemQty;
	 

	public Boolean getConsiderExecutiveTermCodeWhileValidateReturnItemQty() {
		return considerExecutiveTermCodeWhileValidateReturnItemQty;
	}

	public void setAllowReturnedQtyBeGreaterThanIssuedQty(Boolean value) {
		this.allowReturnedQtyBeGreaterThanIssuedQty = value;
	}

	public void setConsiderExecutiveTermCodeWhileValidateReturnItemQty(
			Boolean value) {
		this.considerExecutiveTermCodeWhileValidateReturnItemQty = value;
	}

}
