/*
 * Holds two nullable flags on top of the inherited purchase term configuration, exposed to JAXB
 * through its getter and setter pairs because the access type is PROPERTY. The class is abstract,
 * so only subclasses are instantiated and serialized.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOPurchaseTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOExecutiveBudgetItemReqTermConfig extends DTOPurchaseTermConfig
		implements Serializable {

	/**
	 * A Boolean wrapper, so null means unset; unboxing a null value into a boolean throws
	 * NullPointerException.
	 */
	private Boolean allowToExceedApprovedPrice;

	private Boolean allowToExceedApprovedQty;

	public Boolean getAllowToExceedApprovedPrice() {
		return this.allowToExceedApprovedPrice;
	}

	public Boolean getAllowToExceedApprovedQty() {
		return this.allowToExceedApprovedQty;
	}

	public void setAllowToExceedApprovedPrice(Boolean allowToExceedApprovedPrice) {
		this.allowToExceedApprovedPrice = allowToExceedApprovedPrice;
	}

	public void setAllowToExceedApprovedQty(Boolean allowToExceedApprovedQty) {
		this.allowToExceedApprovedQty = allowToExceedApprovedQty;
	}



}
