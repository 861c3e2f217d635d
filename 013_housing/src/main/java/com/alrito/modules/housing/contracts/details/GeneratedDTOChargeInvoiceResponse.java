/*
 * Carries one charge invoice response line: SKU code and name, serial, expiry date, cost and
 * price, plus source line and transaction identifiers. It extends DTODetailLineWithAdditional and
 * only stores and returns values, with no checks, defaults or conversions, so every field starts
 * null.
 */
package com.alrito.modules.housing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOChargeInvoiceResponse extends DTODetailLineWithAdditional implements Serializable{

	/**
	 * Cost and price are BigDecimal, so each amount keeps the scale it was set with; nothing here
	 * rounds it.
	 */
	private BigDecimal cost;
	private BigDecimal price;
	/**
	 * The Date is held by reference. A caller that changes the object it passed in, or the one it
	 * got back, changes this line as well.
	 */
	private Date expiryDate;
	private String code;
	private String serial;
	private String sku;
	private String skuName;
	private String sourceLineId;
	private String transactionId;

	public BigDecimal getCost() {
		return this.cost;
	}

	public BigDecimal getPrice() {
		return this.price;
	}

	public Date getExpiryDate() {
		return this.expiryDate;
	}

	public String getCode() {
		return this.code;
	}

	public String getSerial() {
		return this.serial;
	}

	public String getSku() {
		return this.sku;
	}

	public String getSkuName() {
		return this.skuName;
	}

	public String getSourceLineId() {
		return this.sourceLineId;
	}

	public String getTransactionId() {
		return this.transactionId;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public void setSourceLineId(String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

}
