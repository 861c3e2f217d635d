/*
 * Payload of calculateEcommercePrices, calculateEcommerceQuantities and readEcommerceQtyBySKU: the
 * item codes to look up and a Magento site code.
 */
package com.alrito.modules.magento.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOEcommercePricesAndQuantitiesRequest implements Serializable {

	/**
	 * Starts empty, so codes can be added through getItemCodes() on a new request; if nothing is
	 * added, the request carries no codes.
	 */
	private List<String> itemCodes = new ArrayList<>();
	private String magentoSiteCode;

	public List<String> getItemCodes() {
		return itemCodes;
	}

	public void setItemCodes(List<String> itemCodes) {
		this.itemCodes = itemCodes;
	}

	public String getMagentoSiteCode() {
		return magentoSiteCode;
	}

	public void setMagentoSiteCode(String magentoSiteCode) {
		this.magentoSiteCode = magentoSiteCode;
	}
}
