package com.alrito.erp.kitchen.dtos;

/** Asks for the price of one item for a customer. */
public class ItemPriceRequest {

	private String itemId;
	private String customerId;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
}
