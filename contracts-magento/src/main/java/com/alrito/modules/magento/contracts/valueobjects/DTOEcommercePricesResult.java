/*
 * Element of calculateEcommercePrices' result list, carrying only a sku and a notFound flag.
 */
package com.alrito.modules.magento.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOEcommercePricesResult implements Serializable {

	/**
	 * Boxed Boolean with three states: null, false and true. Unboxing a null value throws a
	 * NullPointerException.
	 */
	private Boolean notFound;
	private String sku;

	public Boolean getNotFound() {
		return notFound;
	}

	public void setNotFound(Boolean notFound) {
		this.notFound = notFound;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}
}
