/*
 * Purchase pricing strategy made of three optional flags, bound by JAXB through the accessors.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPurchasePriceStrategy implements Serializable {

	/**
	 * Each flag is a Boolean wrapper, so null means not given. Nothing here enforces a relation
	 * between forcePriceList and usePriceList, so a caller can set force without setting use.
	 */
	private Boolean forcePriceList;
	private Boolean usePriceList;
	private Boolean useVendorDiscounts;

	public Boolean getForcePriceList() {
		return forcePriceList;
	}

	public void setForcePriceList(Boolean forcePriceList) {
		this.forcePriceList = forcePriceList;
	}

	public Boolean getUsePriceList() {
		return usePriceList;
	}

	public void setUsePriceList(Boolean usePriceList) {
		this.usePriceList = usePriceList;
	}

	public Boolean getUseVendorDiscounts() {
		return useVendorDiscounts;
	}

	public void setUseVendorDiscounts(Boolean useVendorDiscounts) {
		this.useVendorDiscounts = useVendorDiscounts;
	}
}
