/*
 * Serializable counted line shared by the stock taking and order payloads. Every field is a
 * String, so the receiver must parse quantities, ids and dates.
 */
package com.alrito.erp.gui.core.server.mobile;

import java.io.Serializable;

/**
 * One counted line sent by the stock taking app; quantities and dates travel as strings.
 */
public class MobileStockTakingLine implements Serializable {

	/**
	 * The item is identified by its code, with its name carried alongside as text.
	 */
	private String itemCode;
	private String itemName;
	/**
	 * Quantity is text, so a count such as "12.5" reaches the server unparsed, and a malformed
	 * value is not rejected here.
	 */
	private String quantity;
	/**
	 * Unit and locator are given as id strings.
	 */
	private String uomId;
	private String locatorId;
	/**
	 * Production and expiry dates are strings in the sender's format.
	 */
	private String productionDate;
	private String expiryDate;
	/**
	 * Lot, the two serial numbers and revision are optional tracking strings, and any of them may
	 * be null.
	 */
	private String lotId;
	private String serialNumber;
	private String secondSerial;
	private String revisionId;
	/**
	 * department is free text with no check here.
	 */
	private String department;

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}

	public String getLocatorId() {
		return locatorId;
	}

	public void setLocatorId(String locatorId) {
		this.locatorId = locatorId;
	}

	public String getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(String productionDate) {
		this.productionDate = productionDate;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getLotId() {
		return lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSecondSerial() {
		return secondSerial;
	}

	public void setSecondSerial(String secondSerial) {
		this.secondSerial = secondSerial;
	}

	public String getRevisionId() {
		return revisionId;
	}

	public void setRevisionId(String revisionId) {
		this.revisionId = revisionId;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}
}
