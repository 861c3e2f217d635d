package com.alrito.modules.crm.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/** The customer whose wish list gains or loses the item. */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class KitNetWishListRequest implements Serializable {

	private String customerId;
	private String itemId;

	public KitNetWishListRequest() {
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

}
