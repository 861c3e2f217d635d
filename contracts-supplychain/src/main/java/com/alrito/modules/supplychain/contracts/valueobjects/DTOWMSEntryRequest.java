/*
 * Carries one WMS entry update: the entry, order, picking document, locator and pallet are
 * identified by strings, and five quantities are held as BigDecimal. Accessors only store and
 * return values, and nothing here relates the quantities to each other.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOWMSEntryRequest implements Serializable {

	/**
	 * Each quantity may be null. BigDecimal.equals compares scale, so 5 and 5.00 are unequal under
	 * equals, while compareTo returns 0 for them.
	 */
	private BigDecimal damageQty;
	/**
	 * The identifiers and codes are free text. Nothing here checks their format or that they are
	 * non-empty.
	 */
	private String entryId;
	private String locatorCode;
	private String orderId;
	private BigDecimal packagedQty;
	private String palletCode;
	private BigDecimal pickedQty;
	private String pickingDocId;
	private BigDecimal putawayQty;
	/**
	 * Nothing here requires the received amount to match putaway, picked, packaged and damaged
	 * quantities in any way.
	 */
	private BigDecimal receiptQty;

	public BigDecimal getDamageQty() {
		return damageQty;
	}

	public void setDamageQty(BigDecimal damageQty) {
		this.damageQty = damageQty;
	}

	public String getEntryId() {
		return entryId;
	}

	public void setEntryId(String entryId) {
		this.entryId = entryId;
	}

	public String getLocatorCode() {
		return locatorCode;
	}

	public void setLocatorCode(String locatorCode) {
		this.locatorCode = locatorCode;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public BigDecimal getPackagedQty() {
		return packagedQty;
	}

	public void setPackagedQty(BigDecimal packagedQty) {
		this.packagedQty = packagedQty;
	}

	public String getPalletCode() {
		return palletCode;
	}

	public void setPalletCode(String palletCode) {
		this.palletCode = palletCode;
	}

	public BigDecimal getPickedQty() {
		return pickedQty;
	}

	public void setPickedQty(BigDecimal pickedQty) {
		this.pickedQty = pickedQty;
	}

	public String getPickingDocId() {
		return pickingDocId;
	}

	public void setPickingDocId(String pickingDocId) {
		this.pickingDocId = pickingDocId;
	}

	public BigDecimal getPutawayQty() {
		return putawayQty;
	}

	public void setPutawayQty(BigDecimal putawayQty) {
		this.putawayQty = putawayQty;
	}

	public BigDecimal getReceiptQty() {
		return receiptQty;
	}

	public void setReceiptQty(BigDecimal receiptQty) {
		this.receiptQty = receiptQty;
	}
}
